/*
 * Stores, reads and removes JPEG images tied to logbook entry blanks in the logbook_image table.
 * Reads find images by entry blank id or by mobile id, and writes replace a whole row keyed by
 * mobile id. deleteImageById chains the mobile-id lookup into the list-based delete.
 */
package ru.prilatia.quality.mobile.core.data.room.logbook.image

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface LogbookImageDao {
    @Transaction
    @Query(
        value = QUERY_GET_BY_LOGBOOK_ID,
    )
    fun getImages(
        logbookId: String,
    ): List<LogbookImageEntity>

    /**
     * A row with the same mobile_id is replaced as a whole, so an entity with a null backendId
     * overwrites a stored one.
     */
    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    suspend fun upsertImage(
        logbookImageEntity: LogbookImageEntity,
    )

    @Delete
    suspend fun deleteImage(
        logbookImageEntityList: List<LogbookImageEntity>,
    )

    @Transaction
    @Query(
        value = QUERY_GET_BY_MOBILE_ID,
    )
    fun getImageByMobileId(
        mobileId: String,
    ): LogbookImageEntity?

    suspend fun deleteImageById(mobileImageId: String) {
        // An unknown id returns without deleting anything. @Delete matches rows by primary key, so
        // only the looked-up row is removed.
        val imageForDelete: LogbookImageEntity = getImageByMobileId(
            mobileId = mobileImageId,
        ) ?: return

        deleteImage(
            listOf(imageForDelete),
        )
    }

    private companion object {
        // language=AndroidRoomSql
        const val QUERY_GET_BY_LOGBOOK_ID: String = """
            SELECT * FROM logbook_image
            WHERE logbook_entry_blank_id = :logbookId
            """

        // language=AndroidRoomSql
        const val QUERY_GET_BY_MOBILE_ID: String = """
            SELECT * FROM logbook_image
            WHERE mobile_id = :mobileId
            """
    }
}
