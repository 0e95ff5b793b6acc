/*
 * Room access to the employees table, where every query is filtered by user id. refreshEmployees
 * runs the delete and then the insert in one transaction, so a user's old rows are swapped for the
 * new list as one unit.
 */
package ru.prilatia.quality.mobile.core.data.room.employees

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface EmployeeDao {

    /**
     * Because id is the primary key, an incoming employee whose id already exists replaces that
     * row, even one stored under another user id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEmployees(employees: List<EmployeeEntity>)

    @Transaction
    suspend fun refreshEmployees(userId: String, employees: List<EmployeeEntity>) {
        // Deleting first removes employees that are missing from the new list. Passing an empty
        // list leaves the user with no rows.
        deleteEmployeesByUser(userId = userId)
        insertEmployees(employees = employees)
    }

    @Query(QUERY_DELETE_BY_USER_ID)
    suspend fun deleteEmployeesByUser(userId: String)

    /**
     * This method does not suspend, so the query runs on the caller's thread.
     */
    @Query(QUERY_GET_EMPLOYEES_BY_USER_ID)
    fun getEmployees(userId: String): List<EmployeeEntity>

    private companion object {
        const val QUERY_DELETE_BY_USER_ID =
            """
            DELETE FROM employees
            WHERE user_id = :userId
            """

        const val QUERY_GET_EMPLOYEES_BY_USER_ID =
            """
              SELECT * FROM employees
            WHERE user_id = :userId
            """
    }
}
