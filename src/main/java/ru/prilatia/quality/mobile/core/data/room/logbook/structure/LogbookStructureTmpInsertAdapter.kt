/*
 * Writes one staging entity to the temporary table with a plain INSERT whose four placeholders
 * take the entity fields in column order.
 */
package ru.prilatia.quality.mobile.core.data.room.logbook.structure

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

internal class LogbookStructureTmpInsertAdapter: EntityInsertAdapter<LogbookStructureTmpEntity>() {
    override fun createQuery(): String =
        "INSERT INTO `${LogbookStructureTmpEntity.TABLE_NAME}` (" +
                "`${LogbookStructureTmpEntity.COLUMN_LOGBOOK_ID}`," +
                "`${LogbookStructureTmpEntity.COLUMN_AUTOFILL_GROUP_ID}`," +
                "`${LogbookStructureTmpEntity.COLUMN_DATA}`," +
                "`${LogbookStructureTmpEntity.COLUMN_CREATED_AT}`" +
                ") VALUES (?,?,?,?)"


    /**
     * Indices are 1-based and follow the column list in createQuery, so reordering one needs the
     * same change in the other. With no conflict clause, SQLite rejects a row whose key pair is
     * already stored.
     */
    override fun bind(statement: SQLiteStatement, entity: LogbookStructureTmpEntity) {
        statement.bindText(index = 1, value = entity.logbookId)
        statement.bindText(index = 2, value = entity.autofillGroupId)
        statement.bindText(index = 3, value = entity.data)
        statement.bindLong(index = 4, value = entity.createdAt)
    }
}
