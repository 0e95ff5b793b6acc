/*
 * Runs the SQL for checklist template rows on Room's connection. Entities are bound into an INSERT
 * OR REPLACE statement, selects are read column by column into entities, and deletes match on
 * user_id. refreshTemplates opens a transaction and then calls the interface's own body, so its
 * delete and insert calls run inside that transaction.
 */
package ru.prilatia.quality.mobile.core.data.room.checklist_templates

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

/**
 * Room DAO implementation for the `checklist_templates` table.
 */
@Suppress("ktlint", "DEPRECATION")
public class ChecklistTemplateDao_Impl(
  __db: RoomDatabase,
) : ChecklistTemplateDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfChecklistTemplateEntity: EntityInsertAdapter<ChecklistTemplateEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfChecklistTemplateEntity = object : EntityInsertAdapter<ChecklistTemplateEntity>() {
      // This statement carries out the REPLACE conflict strategy: a row with the same id is
      // overwritten, even if it belonged to another user_id.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `checklist_templates` (`id`,`user_id`,`title`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ChecklistTemplateEntity) {
        statement.bindText(1, entity.id)
        // The entity's sub goes to user_id, and its name goes to title.
        statement.bindText(2, entity.sub)
        statement.bindText(3, entity.name)
      }
    }
  }

  /**
   * The insert runs in a write transaction, so a failing row rolls back every row of the same
   * list.
   */
  public override suspend fun insertTemplates(templates: List<ChecklistTemplateEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfChecklistTemplateEntity.insert(_connection, templates)
  }

  /**
   * The delete and insert called from the interface body run inside this transaction rather than
   * on their own.
   */
  public override suspend fun refreshTemplates(userId: String, templates: List<ChecklistTemplateEntity>): Unit = performInTransactionSuspending(__db) {
    super@ChecklistTemplateDao_Impl.refreshTemplates(userId, templates)
  }

  public override suspend fun getTemplates(userId: String): List<ChecklistTemplateEntity> {
    val _sql: String = """
              SELECT * FROM checklist_templates
            WHERE user_id = ?
            """
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        // Column positions are looked up by name before stepping, so a missing column throws
        // instead of reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSub: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "title")
        val _result: MutableList<ChecklistTemplateEntity> = mutableListOf()
        // Each step yields one row; when nothing matches, the loop never runs and an empty list is
        // returned.
        while (_stmt.step()) {
          val _item: ChecklistTemplateEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpSub: String
          _tmpSub = _stmt.getText(_columnIndexOfSub)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _item = ChecklistTemplateEntity(_tmpId,_tmpSub,_tmpName)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a read throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteTemplatesByUser(userId: String): Unit {
    val _sql: String = """
            DELETE FROM checklist_templates
            WHERE user_id = ?
            """
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
