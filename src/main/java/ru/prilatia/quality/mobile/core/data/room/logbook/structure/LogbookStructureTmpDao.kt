/*
 * Loads logbook structure rows into a temporary table and then swaps them into the live table in
 * one step. insertPage upserts rows into the temporary table, and swapWithLive replaces the live
 * contents with them.
 */
package ru.prilatia.quality.mobile.core.data.room.logbook.structure

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert

@Dao
internal interface LogbookStructureTmpDao {

    /**
     * Upsert inserts each row, or updates the existing row with the same logbook and autofill
     * group pair, so a repeated pair keeps the last value written.
     */
    @Upsert
    suspend fun insertPage(logbookStructureTmpEntityList: List<LogbookStructureTmpEntity>)

    @Query(QUERY_COPY_TMP_TO_LIVE)
    suspend fun copyTmpToLive()

    @Query(QUERY_DELETE_LIVE)
    suspend fun deleteLive()

    @Query(QUERY_DELETE_TMP)
    suspend fun clear()

    /**
     * The transaction makes the three steps atomic, so if any step fails the live table keeps its
     * old rows. Deleting live rows first keeps the copy free of key conflicts, and clearing last
     * leaves the temporary table empty for the next load.
     */
    @Transaction
    suspend fun swapWithLive() {
        deleteLive()
        copyTmpToLive()
        clear()
    }

    companion object {
        // language=RoomSql
        private const val QUERY_COPY_TMP_TO_LIVE = """
            INSERT INTO ${LogbookStructureEntity.TABLE_NAME} (
                ${LogbookStructureEntity.COLUMN_LOGBOOK_ID},
                ${LogbookStructureEntity.COLUMN_AUTOFILL_GROUP_ID},
                ${LogbookStructureEntity.COLUMN_DATA},
                ${LogbookStructureEntity.COLUMN_CREATED_AT}
            )
            SELECT
                ${LogbookStructureEntity.COLUMN_LOGBOOK_ID},
                ${LogbookStructureEntity.COLUMN_AUTOFILL_GROUP_ID},
                ${LogbookStructureEntity.COLUMN_DATA},
                ${LogbookStructureEntity.COLUMN_CREATED_AT}
            FROM ${LogbookStructureTmpEntity.TABLE_NAME}
        """

        // language=RoomSql
        private const val QUERY_DELETE_TMP = """
            DELETE FROM ${LogbookStructureTmpEntity.TABLE_NAME}
        """

        // language=RoomSql
        private const val QUERY_DELETE_LIVE = """
            DELETE FROM ${LogbookStructureEntity.TABLE_NAME}
        """
    }
}
