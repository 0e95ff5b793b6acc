/*
 * Updates one staging row in the temporary table, finding it by logbook id and autofill group id
 * and rewriting all four columns from the entity.
 */
package ru.prilatia.quality.mobile.core.data.room.logbook.structure

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

internal class LogbookStructureTmpUpdateAdapter : EntityDeleteOrUpdateAdapter<LogbookStructureTmpEntity>() {
    override fun createQuery(): String =
        "UPDATE `${LogbookStructureTmpEntity.TABLE_NAME}` " +
                "SET `${LogbookStructureTmpEntity.COLUMN_LOGBOOK_ID}` = ?," +
                "`${LogbookStructureTmpEntity.COLUMN_AUTOFILL_GROUP_ID}` = ?," +
                "`${LogbookStructureTmpEntity.COLUMN_DATA}` = ?," +
                "`${LogbookStructureTmpEntity.COLUMN_CREATED_AT}` = ? " +
                "WHERE `${LogbookStructureTmpEntity.COLUMN_LOGBOOK_ID}` = ? " +
                "AND `${LogbookStructureTmpEntity.COLUMN_AUTOFILL_GROUP_ID}` = ?"

    /**
     * Placeholders 1 to 4 fill the SET list in the same order as the insert adapter.
     */
    override fun bind(statement: SQLiteStatement, entity: LogbookStructureTmpEntity) {
        statement.bindText(index = 1, value = entity.logbookId)
        statement.bindText(index = 2, value = entity.autofillGroupId)
        statement.bindText(index = 3, value = entity.data)
        statement.bindLong(index = 4, value = entity.createdAt)

        // Placeholders 5 and 6 bind the WHERE clause to the entity's own key. The SET therefore
        // writes the key columns back to the values they already hold, so only data and created_at
        // change. A row with no matching key is left untouched.
        statement.bindText(index = 5, value = entity.logbookId)
        statement.bindText(index = 6, value = entity.autofillGroupId)
    }
}
