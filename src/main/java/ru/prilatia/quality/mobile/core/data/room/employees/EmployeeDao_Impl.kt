/*
 * Runs the SQL for employee rows. Inserts go through a separate insert adapter, reads map each row
 * to an entity, and deletes match on user_id. refreshEmployees wraps the interface's own body in a
 * transaction opened here.
 */
package ru.prilatia.quality.mobile.core.data.room.employees

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

/**
 * Room DAO implementation for the `employees` table.
 */
@Suppress("ktlint", "DEPRECATION")
public class EmployeeDao_Impl(
  __db: RoomDatabase,
) : EmployeeDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfEmployeeEntity: EntityInsertAdapter<EmployeeEntity>

  init {
    this.__db = __db
    // The SQL and parameter binding for inserts live in EmployeeInsertAdapter, not in this class.
    this.__insertAdapterOfEmployeeEntity = EmployeeInsertAdapter()
  }

  /**
   * The whole list is written inside one transaction.
   */
  public override suspend fun insertEmployees(employees: List<EmployeeEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfEmployeeEntity.insert(_connection, employees)
  }

  public override suspend fun refreshEmployees(userId: String, employees: List<EmployeeEntity>): Unit = performInTransactionSuspending(__db) {
    super@EmployeeDao_Impl.refreshEmployees(userId, employees)
  }

  /**
   * This method does not suspend: performBlocking runs the query on the calling thread and blocks
   * that thread until the list is built.
   */
  public override fun getEmployees(userId: String): List<EmployeeEntity> {
    val _sql: String = """
              SELECT * FROM employees
            WHERE user_id = ?
            """
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        // Indexes are looked up by name once, and a column missing from the result throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
        val _result: MutableList<EmployeeEntity> = mutableListOf()
        // A user with no rows yields an empty list, never null.
        while (_stmt.step()) {
          val _item: EmployeeEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpRole: String
          _tmpRole = _stmt.getText(_columnIndexOfRole)
          _item = EmployeeEntity(_tmpId,_tmpUserId,_tmpRole)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement whether the loop finishes or throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteEmployeesByUser(userId: String): Unit {
    val _sql: String = """
            DELETE FROM employees
            WHERE user_id = ?
            """
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        // A single step executes the delete, and deleting zero rows is not an error.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Every column is read as plain text, so no type converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
