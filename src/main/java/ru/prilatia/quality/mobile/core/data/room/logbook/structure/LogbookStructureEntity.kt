/*
 * Defines the Room table for logbook structure rows, each holding a text payload and a numeric
 * creation time for one logbook id and autofill group id pair. Its name constants are reused by
 * the temporary table and by the copy SQL.
 */
package ru.prilatia.quality.mobile.core.data.room.logbook.structure

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key allows only one row per logbook and autofill group pair.
 */
@Entity(
    tableName = LogbookStructureEntity.TABLE_NAME,
    primaryKeys = [LogbookStructureEntity.COLUMN_LOGBOOK_ID, LogbookStructureEntity.COLUMN_AUTOFILL_GROUP_ID]
)
data class LogbookStructureEntity(
    @ColumnInfo(name = COLUMN_LOGBOOK_ID) val logbookId: String,
    @ColumnInfo(name = COLUMN_AUTOFILL_GROUP_ID) val autofillGroupId: String,
    @ColumnInfo(name = COLUMN_DATA) val data: String,
    @ColumnInfo(name = COLUMN_CREATED_AT) val createdAt: Long,
) {
    companion object {
        const val TABLE_NAME = "logbook_structure"
        const val COLUMN_LOGBOOK_ID = "logbook_id"
        const val COLUMN_AUTOFILL_GROUP_ID = "autofill_group_id"
        const val COLUMN_DATA = "data"
        const val COLUMN_CREATED_AT = "created_at"
    }
}
