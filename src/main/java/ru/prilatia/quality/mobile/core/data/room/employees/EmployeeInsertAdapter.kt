/*
 * Binds an EmployeeEntity to an INSERT OR REPLACE on employees. The 1-based placeholder indexes
 * follow the column order id, user_id, role, and changing one side means changing the other.
 */
package ru.prilatia.quality.mobile.core.data.room.employees

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class EmployeeInsertAdapter internal constructor() : EntityInsertAdapter<EmployeeEntity>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `employees` (`id`,`user_id`,`role`) VALUES (?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: EmployeeEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.userId)
        statement.bindText(3, entity.role)
    }
}
