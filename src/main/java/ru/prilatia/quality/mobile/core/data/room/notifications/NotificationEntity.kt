/*
 * Maps one notification to a row of the notifications table, which Room builds from this class.
 * Each row belongs to one user through user_id, and the DAO's queries filter on that column. The
 * nullable columns hold optional ids (logbook, check, corrective action, entry, stage, timer task
 * and field), an employee type, a stage completion flag and a data string. The companion keeps the
 * table and column names as constants for the annotations.
 */
package ru.prilatia.quality.mobile.core.data.room.notifications

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.Instant

/**
 * Room needs a type converter to store the Instant field; the DAO's createdAtOf reads created_at
 * back as a Long.
 */
@Entity(tableName = NotificationEntity.TABLE_NAME)
data class NotificationEntity(
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    val id: String,
    @ColumnInfo(name = COLUMN_TYPE)
    val type: String,
    @ColumnInfo(name = COLUMN_USER_ID)
    val userId: String,
    @ColumnInfo(name = COLUMN_TITLE)
    val title: String,
    @ColumnInfo(name = COLUMN_TEXT)
    val text: String,
    @ColumnInfo(name = COLUMN_IS_CRITICAL)
    val isCritical: Boolean,
    @ColumnInfo(name = COLUMN_CREATED_AT)
    val notificationCreatedAt: Instant,
    @ColumnInfo(name = COLUMN_IS_READ)
    val isRead: Boolean,
    @ColumnInfo(name = COLUMN_LOGBOOK_ID)
    val logbookId: String?,
    @ColumnInfo(name = COLUMN_CHECK_ID)
    val checkId: String?,
    @ColumnInfo(name = COLUMN_CORRECTIVE_ACTION_ID)
    val correctiveActionId: String?,
    @ColumnInfo(name = COLUMN_EMPLOYEE_TYPE)
    val employeeType: String?,
    @ColumnInfo(name = COLUMN_LOGBOOK_ENTRY_ID)
    val logbookEntryId: String?,
    @ColumnInfo(name = COLUMN_STAGE_ID)
    val entryStageId: String?,
    @ColumnInfo(name = COLUMN_TASK_ID)
    val timerTaskId: String?,
    @ColumnInfo(name = COLUMN_FIELD_ID)
    val timerFieldId: String?,
    @ColumnInfo(name = COLUMN_STAGE_IS_COMPLETED)
    val isCompleted: Boolean?,
    @ColumnInfo(name = COLUMN_DATA)
    val data: String?,

    ) {
    companion object {
        const val TABLE_NAME = "notifications"

        /**
         * id is the primary key, so insertAll with REPLACE overwrites a row with the same id,
         * while insertNotifications throws on one.
         */
        const val COLUMN_ID = "id"
        const val COLUMN_TYPE = "type"
        const val COLUMN_USER_ID = "user_id"
        const val COLUMN_TITLE = "title"
        const val COLUMN_TEXT = "text"
        const val COLUMN_IS_CRITICAL = "is_critical"
        /**
         * created_at orders every list query, and with id it forms the cursor for keyset paging.
         */
        const val COLUMN_CREATED_AT = "created_at"
        const val COLUMN_IS_READ = "is_read"
        const val COLUMN_LOGBOOK_ID = "logbook_id"
        const val COLUMN_CHECK_ID = "check_id"
        const val COLUMN_CORRECTIVE_ACTION_ID = "corrective_action_id"
        const val COLUMN_EMPLOYEE_TYPE = "employee_type"
        const val COLUMN_LOGBOOK_ENTRY_ID = "entry_id"
        const val COLUMN_STAGE_ID = "stage_id"
        const val COLUMN_TASK_ID = "timer_task_id"
        const val COLUMN_FIELD_ID = "timer_field_id"
        /**
         * The only write shown is the DAO's setNotificationCompleted, which sets this to 1; rows
         * inserted with null stay null otherwise.
         */
        const val COLUMN_STAGE_IS_COMPLETED = "stage_is_completed"
        const val COLUMN_DATA = "data"
    }
}
