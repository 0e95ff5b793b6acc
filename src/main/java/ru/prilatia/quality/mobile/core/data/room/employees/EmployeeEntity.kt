/*
 * Room entity for the employees table, with one row per id. The table and column names must match
 * the SQL literals in EmployeeDao and EmployeeInsertAdapter.
 */
package ru.prilatia.quality.mobile.core.data.room.employees

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = EmployeeEntity.TABLE_NAME)
data class EmployeeEntity(
    @PrimaryKey @ColumnInfo(name = COLUMN_ID) val id: String,
    @ColumnInfo(name = COLUMN_USER_ID) val userId: String,
    @ColumnInfo(name = COLUMN_TASK_ROLE) val role: String
) {
    companion object {
        const val TABLE_NAME = "employees"

        const val COLUMN_ID = "id"
        const val COLUMN_USER_ID = "user_id"
        const val COLUMN_TASK_ROLE = "role"
    }
}
