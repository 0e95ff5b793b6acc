/*
 * Room access to logbook entry blanks, which are read together with their images as
 * LogbookEntryBlankMainEntity. Reads by user come either as a one-shot list or as a Flow.
 */
package ru.prilatia.quality.mobile.core.data.room.logbook.blank

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface LogbookEntryBlankDao {
    @Transaction
    @Upsert
    suspend fun upsert(logbookEntryBlankEntity: LogbookEntryBlankEntity)

    @Delete
    suspend fun delete(logbookEntryBlankEntityList: List<LogbookEntryBlankEntity>)

    @Transaction
    suspend fun deleteById(logbookEntryBlankId: String) {
        // If no row matches, getById returns null and nothing is deleted. Only the embedded blank
        // entity is passed to delete, not its images.
        getById(id = logbookEntryBlankId)?.let { logbookEntryBlankMainEntity ->
            delete(listOf(logbookEntryBlankMainEntity.logbookEntryBlankEntity))
        }
    }

    /**
     * The Relation loads images in a second query. The transaction makes both queries see the same
     * data.
     */
    @Transaction
    @Query(QUERY_GET_BY_ID)
    fun getById(id: String): LogbookEntryBlankMainEntity?

    @Transaction
    @Query(QUERY_GET_BY_USER_ID)
    fun getByUserId(userId: String): List<LogbookEntryBlankMainEntity>

    /**
     * Room re-emits this Flow after writes to the tables it reads.
     */
    @Transaction
    @Query(QUERY_GET_BY_USER_ID)
    fun listenByUserId(userId: String): Flow<List<LogbookEntryBlankMainEntity>>

    private companion object {
        const val QUERY_GET_BY_ID =
            """
            SELECT * FROM logbook_entry_blank
            WHERE id = :id
            """

        const val QUERY_GET_BY_USER_ID =
            """
            SELECT * FROM logbook_entry_blank
            WHERE user_id = :userId
            """
    }
}
