/*
 * Room entity for one logbook entry blank owned by a user. The entry content is stored as a single
 * String in data, and the draft and pending-request times are kept as Long values.
 * pendingRequestCreatedTimestamp is null when no value is set.
 */
package ru.prilatia.quality.mobile.core.data.room.logbook.blank

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookEntryBlank

@Entity(tableName = LogbookEntryBlankEntity.TABLE_NAME)
data class LogbookEntryBlankEntity(
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    val id: String,

    @ColumnInfo(name = COLUMN_USER_ID)
    val userId: String,

    @ColumnInfo(name = COLUMN_DRAFT_CREATED_TIMESTAMP)
    val draftCreatedTimestamp: Long,

    @ColumnInfo(name = COLUMN_PENDING_REQUEST_CREATED_TIMESTAMP)
    val pendingRequestCreatedTimestamp: Long?,

    @ColumnInfo(name = COLUMN_STATUS)
    val status: LogbookEntryBlank.Status,

    @ColumnInfo(name = COLUMN_DATA)
    val data: String
) {
    /**
     * COLUMN_ID is the parent column of the Relation in LogbookEntryBlankMainEntity. Renaming
     * these constants changes the stored schema and the SQL literals in LogbookEntryBlankDao.
     */
    companion object {
        const val TABLE_NAME = "logbook_entry_blank"

        const val COLUMN_ID = "id"
        const val COLUMN_USER_ID = "user_id"
        const val COLUMN_DRAFT_CREATED_TIMESTAMP = "draft_created_timestamp"
        const val COLUMN_PENDING_REQUEST_CREATED_TIMESTAMP = "pending_request_created_timestamp"
        const val COLUMN_STATUS = "status"
        const val COLUMN_DATA = "data"
    }
}
