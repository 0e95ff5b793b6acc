/*
 * Schema of the Room tasks table: one non-null row per task, keyed by id and owned by a user id.
 * Dates are stored as strings, and the logbook title is copied into each row next to its logbook
 * id.
 */
package ru.prilatia.quality.mobile.core.data.room.tasks

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = TaskEntity.TABLE_NAME)
data class TaskEntity(
    @PrimaryKey @ColumnInfo(name = COLUMN_ID) val id: String,
    @ColumnInfo(name = COLUMN_USER_ID) val userId: String,
    @ColumnInfo(name = COLUMN_TASK_TYPE) val type: String,
    @ColumnInfo(name = COLUMN_TASK_TITLE) val title: String,
    @ColumnInfo(name = COLUMN_STATUS) val status: String,
    @ColumnInfo(name = COLUMN_ALL_DAY) val allDay: Boolean,
    @ColumnInfo(name = COLUMN_START_DATE) val startDate: String,
    @ColumnInfo(name = COLUMN_END_DATE) val endDate: String,
    @ColumnInfo(name = COLUMN_LOGBOOK_ID) val logbookId: String,
    @ColumnInfo(name = COLUMN_LOGBOOK_TITLE) val logbookTitle: String,
) {
    /**
     * TaskDao builds its SQL from these names, so a change here alters both the schema and the
     * queries.
     */
    companion object {
        const val TABLE_NAME = "tasks"

        const val COLUMN_ID = "id"
        const val COLUMN_USER_ID = "user_id"
        const val COLUMN_TASK_TYPE = "type"
        const val COLUMN_TASK_TITLE = "title"
        const val COLUMN_STATUS = "status"
        const val COLUMN_ALL_DAY = "all_day"
        const val COLUMN_START_DATE = "start_date"
        const val COLUMN_END_DATE = "end_date"
        const val COLUMN_LOGBOOK_ID = "logbook_id"
        const val COLUMN_LOGBOOK_TITLE = "logbook_title"
    }
}
