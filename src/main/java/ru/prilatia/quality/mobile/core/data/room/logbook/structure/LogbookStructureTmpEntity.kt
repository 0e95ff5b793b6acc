/*
 * Mirrors the live logbook structure table as a separate staging table with the same columns and
 * composite key, so rows can be loaded there without changing the live rows.
 */
package ru.prilatia.quality.mobile.core.data.room.logbook.structure

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = LogbookStructureTmpEntity.TABLE_NAME,
    primaryKeys = [LogbookStructureTmpEntity.COLUMN_LOGBOOK_ID, LogbookStructureTmpEntity.COLUMN_AUTOFILL_GROUP_ID]
)
internal data class LogbookStructureTmpEntity(
    @ColumnInfo(name = COLUMN_LOGBOOK_ID) val logbookId: String,
    @ColumnInfo(name = COLUMN_AUTOFILL_GROUP_ID) val autofillGroupId: String,
    @ColumnInfo(name = COLUMN_DATA) val data: String,
    @ColumnInfo(name = COLUMN_CREATED_AT) val createdAt: Long,
) {
    companion object {
        /**
         * The name is the live table name with a _tmp suffix. The columns reuse the live names, so
         * the copy query lines up column for column.
         */
        const val TABLE_NAME = "${LogbookStructureEntity.TABLE_NAME}_tmp"
        const val COLUMN_LOGBOOK_ID = LogbookStructureEntity.COLUMN_LOGBOOK_ID
        const val COLUMN_AUTOFILL_GROUP_ID = LogbookStructureEntity.COLUMN_AUTOFILL_GROUP_ID
        const val COLUMN_DATA = LogbookStructureEntity.COLUMN_DATA
        const val COLUMN_CREATED_AT = LogbookStructureEntity.COLUMN_CREATED_AT
    }
}
