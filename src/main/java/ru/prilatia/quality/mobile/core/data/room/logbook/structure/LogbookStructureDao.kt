/*
 * Declares access to the logbook_structure table: a live, newest-first list filtered on the
 * autofill group column, a single-row lookup by logbook and autofill group pair, and a full
 * replace of the table. The replace runs deleteAll and then upsertLogbookStructures inside one
 * transaction, so a failing upsert also rolls the delete back.
 */
package ru.prilatia.quality.mobile.core.data.room.logbook.structure

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface LogbookStructureDao {
    @Query(
        value = QUERY_GET_WITHOUT_AUTOFILL,
    )
    fun getLogbooksWithoutAutofill(): Flow<List<LogbookStructureEntity>>

    @Query(
        value = QUERY_GET,
    )
    /**
     * The query caps the result at one row, so the list holds zero or one entity.
     */
    fun getLogbookStructure(
        logbookId: String,
        autofillGroupId: String,
    ): List<LogbookStructureEntity>

    @Transaction
    suspend fun clearAndInsertLogbookStructures(
        logbookStructureEntityList: List<LogbookStructureEntity>,
    ) {
        // Deleting first drops every row that is absent from the new list, and an empty list
        // leaves the table empty.
        deleteAll()

        upsertLogbookStructures(
            notificationEntityList = logbookStructureEntityList,
        )
    }

    @Upsert
    suspend fun upsertLogbookStructures(
        notificationEntityList: List<LogbookStructureEntity>,
    )

    @Query(
        value = QUERY_DELETE_TABLE,
    )
    suspend fun deleteAll()

    private companion object {
        // language=AndroidRoomSql
        const val QUERY_DELETE_TABLE: String = """
            DELETE FROM logbook_structure
        """

        // language=AndroidRoomSql
        const val QUERY_GET_WITHOUT_AUTOFILL: String = """
            SELECT * FROM logbook_structure
            WHERE autofill_group_id = ''
            ORDER BY created_at DESC,
                logbook_id DESC
            """

        // language=AndroidRoomSql
        const val QUERY_GET: String = """
            SELECT * FROM logbook_structure
            WHERE logbook_id = :logbookId
            AND autofill_group_id = :autofillGroupId
            LIMIT 1
            """
    }
}
