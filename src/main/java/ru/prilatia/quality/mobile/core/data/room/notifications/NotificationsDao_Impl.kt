/*
 * Stores, queries and deletes notification rows in the SQLite table `notifications` through a
 * RoomDatabase, converting each row to and from NotificationEntity. Writes go through one shared
 * insert adapter built in init or through single UPDATE and DELETE statements. Reads either return
 * one result from performSuspending or a Flow from createFlow that runs its query again whenever
 * the `notifications` table changes. Every read block prepares a statement, binds arguments by
 * 1-based index, finds columns by name, walks the rows with step() and closes the statement in a
 * finally block. Boolean columns are stored as 0/1 integers, and created_at is written and read
 * only through Converters.
 */
package ru.prilatia.quality.mobile.core.data.room.notifications

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import java.time.Instant
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.prilatia.quality.mobile.core.data.room.Converters

@Suppress("ktlint", "DEPRECATION")
public class NotificationsDao_Impl(
  __db: RoomDatabase,
) : NotificationsDao {
  /**
   * Database every statement runs against; set once in init from the constructor argument of the
   * same name.
   */
  private val __db: RoomDatabase

  /**
   * Converts Instant to a Long timestamp for created_at on write and back on read. Pagination
   * cursors and createdAtOf use the raw Long in the unit this converter writes.
   */
  private val __converters: Converters = Converters()

  /**
   * One adapter is built in init and reused by insertNotifications and insertAll, so both write
   * rows with the same SQL and column binding.
   */
  private val __insertAdapterOfNotificationEntity: EntityInsertAdapter<NotificationEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfNotificationEntity = object : EntityInsertAdapter<NotificationEntity>() {
      // With OR REPLACE, an incoming row that clashes on a unique or primary key deletes the
      // stored row and inserts the new one, so inserting a list that holds already stored
      // notifications overwrites them instead of failing. The 18 column names are listed in the
      // same order as the 18 placeholders filled by bind.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `notifications` (`id`,`type`,`user_id`,`title`,`text`,`is_critical`,`created_at`,`is_read`,`logbook_id`,`check_id`,`corrective_action_id`,`employee_type`,`entry_id`,`stage_id`,`timer_task_id`,`timer_field_id`,`stage_is_completed`,`data`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Fills placeholders 1 to 18 in the order of the column list in createQuery. Moving a column
      // in one place without moving it in the other would write values into the wrong column.
      protected override fun bind(statement: SQLiteStatement, entity: NotificationEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.type)
        statement.bindText(3, entity.userId)
        statement.bindText(4, entity.title)
        statement.bindText(5, entity.text)
        // Booleans are stored as integers: true becomes 1 and false becomes 0. The read paths turn
        // any nonzero value back into true.
        val _tmp: Int = if (entity.isCritical) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        // A null from the converter is bound as SQL NULL. The read blocks treat a NULL created_at
        // as an error, so such a row can be inserted but breaks every later SELECT * over it.
        val _tmp_1: Long? = __converters.instantToTimestamp(entity.notificationCreatedAt)
        if (_tmp_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp_1)
        }
        val _tmp_2: Int = if (entity.isRead) 1 else 0
        statement.bindLong(8, _tmp_2.toLong())
        // Each nullable String column from here to data follows the same rule: a null property is
        // bound as SQL NULL and any other value as text.
        val _tmp_3: String? = entity.logbookId
        if (_tmp_3 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmp_3)
        }
        val _tmp_4: String? = entity.checkId
        if (_tmp_4 == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmp_4)
        }
        val _tmp_5: String? = entity.correctiveActionId
        if (_tmp_5 == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmp_5)
        }
        val _tmp_6: String? = entity.employeeType
        if (_tmp_6 == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmp_6)
        }
        val _tmp_7: String? = entity.logbookEntryId
        if (_tmp_7 == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmp_7)
        }
        val _tmp_8: String? = entity.entryStageId
        if (_tmp_8 == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmp_8)
        }
        val _tmp_9: String? = entity.timerTaskId
        if (_tmp_9 == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmp_9)
        }
        val _tmp_10: String? = entity.timerFieldId
        if (_tmp_10 == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmp_10)
        }
        val _tmp_11: Boolean? = entity.isCompleted
        // isCompleted has three states: null, false and true are stored as NULL, 0 and 1, so
        // "unknown" survives a round trip and does not collapse to false.
        val _tmp_12: Int? = if (_tmp_11 == null) null else if (_tmp_11) 1 else 0
        if (_tmp_12 == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, _tmp_12.toLong())
        }
        val _tmp_13: String? = entity.data
        if (_tmp_13 == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmp_13)
        }
      }
    }
  }

  /**
   * performSuspending(__db, false, true) opens a writable connection and runs the insert inside a
   * transaction, so the whole list is written or none of it is. An empty list writes nothing.
   */
  public override suspend fun insertNotifications(notificationEntityList: List<NotificationEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfNotificationEntity.insert(_connection, notificationEntityList)
  }

  /**
   * Does the same as insertNotifications: the same adapter, the same REPLACE rule and the same
   * single transaction.
   */
  public override suspend fun insertAll(items: List<NotificationEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfNotificationEntity.insert(_connection, items)
  }

  /**
   * Runs the body that NotificationsDao defines for this method inside one transaction. Its steps
   * commit together, or all roll back if any step throws. Flow observers see the table change
   * once, after the commit.
   */
  public override suspend fun clearAndInsertNotifications(userId: String, notificationEntityList: List<NotificationEntity>): Unit = performInTransactionSuspending(__db) {
    super@NotificationsDao_Impl.clearAndInsertNotifications(userId, notificationEntityList)
  }

  public override fun getPagingNotesOrderByDate(
    userId: String,
    limit: Int,
    offset: Int,
  ): Flow<List<NotificationEntity>> {
    // Offset paging, newest first. For example, limit 20 and offset 40 return the 41st to 60th
    // newest rows of the user. Rows with equal created_at have no order set here, unlike pageFirst
    // and pageAfter, which break ties by id.
    val _sql: String = "SELECT * FROM notifications WHERE user_id == ? ORDER BY created_at DESC LIMIT ? OFFSET ?"
    // createFlow watches the `notifications` table and runs this block again after each committed
    // write to it, so every insert, update or delete emits a fresh list. An insert for another
    // user also triggers a new query.
    return createFlow(__db, false, arrayOf("notifications")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, limit.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, offset.toLong())
        // SELECT * gives columns in schema order, so each column's position is looked up by name
        // once before the loop. A missing column throws here instead of returning misread data.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfIsCritical: Int = getColumnIndexOrThrow(_stmt, "is_critical")
        val _columnIndexOfNotificationCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "is_read")
        val _columnIndexOfLogbookId: Int = getColumnIndexOrThrow(_stmt, "logbook_id")
        val _columnIndexOfCheckId: Int = getColumnIndexOrThrow(_stmt, "check_id")
        val _columnIndexOfCorrectiveActionId: Int = getColumnIndexOrThrow(_stmt, "corrective_action_id")
        val _columnIndexOfEmployeeType: Int = getColumnIndexOrThrow(_stmt, "employee_type")
        val _columnIndexOfLogbookEntryId: Int = getColumnIndexOrThrow(_stmt, "entry_id")
        val _columnIndexOfEntryStageId: Int = getColumnIndexOrThrow(_stmt, "stage_id")
        val _columnIndexOfTimerTaskId: Int = getColumnIndexOrThrow(_stmt, "timer_task_id")
        val _columnIndexOfTimerFieldId: Int = getColumnIndexOrThrow(_stmt, "timer_field_id")
        val _columnIndexOfIsCompleted: Int = getColumnIndexOrThrow(_stmt, "stage_is_completed")
        val _columnIndexOfData: Int = getColumnIndexOrThrow(_stmt, "data")
        val _result: MutableList<NotificationEntity> = mutableListOf<NotificationEntity>()
        // Each step() moves to the next row and returns false after the last one. With no matching
        // rows the loop never runs and an empty list is returned.
        while (_stmt.step()) {
          val _item: NotificationEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpText: String
          _tmpText = _stmt.getText(_columnIndexOfText)
          val _tmpIsCritical: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsCritical).toInt()
          // Any nonzero stored value counts as true. For example, 2 reads back as true and 0 as
          // false.
          _tmpIsCritical = _tmp != 0
          val _tmpNotificationCreatedAt: Instant
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfNotificationCreatedAt)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfNotificationCreatedAt)
          }
          // created_at goes through the converter as a nullable Long. If the result is null,
          // error() throws IllegalStateException and the whole query fails, which for a Flow ends
          // collection with that exception.
          val _tmp_2: Instant? = __converters.fromTimestamp(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.time.Instant', but it was NULL.")
          } else {
            _tmpNotificationCreatedAt = _tmp_2
          }
          val _tmpIsRead: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsRead).toInt()
          _tmpIsRead = _tmp_3 != 0
          val _tmpLogbookId: String?
          if (_stmt.isNull(_columnIndexOfLogbookId)) {
            _tmpLogbookId = null
          } else {
            _tmpLogbookId = _stmt.getText(_columnIndexOfLogbookId)
          }
          val _tmpCheckId: String?
          if (_stmt.isNull(_columnIndexOfCheckId)) {
            _tmpCheckId = null
          } else {
            _tmpCheckId = _stmt.getText(_columnIndexOfCheckId)
          }
          val _tmpCorrectiveActionId: String?
          if (_stmt.isNull(_columnIndexOfCorrectiveActionId)) {
            _tmpCorrectiveActionId = null
          } else {
            _tmpCorrectiveActionId = _stmt.getText(_columnIndexOfCorrectiveActionId)
          }
          val _tmpEmployeeType: String?
          if (_stmt.isNull(_columnIndexOfEmployeeType)) {
            _tmpEmployeeType = null
          } else {
            _tmpEmployeeType = _stmt.getText(_columnIndexOfEmployeeType)
          }
          val _tmpLogbookEntryId: String?
          if (_stmt.isNull(_columnIndexOfLogbookEntryId)) {
            _tmpLogbookEntryId = null
          } else {
            _tmpLogbookEntryId = _stmt.getText(_columnIndexOfLogbookEntryId)
          }
          val _tmpEntryStageId: String?
          if (_stmt.isNull(_columnIndexOfEntryStageId)) {
            _tmpEntryStageId = null
          } else {
            _tmpEntryStageId = _stmt.getText(_columnIndexOfEntryStageId)
          }
          val _tmpTimerTaskId: String?
          if (_stmt.isNull(_columnIndexOfTimerTaskId)) {
            _tmpTimerTaskId = null
          } else {
            _tmpTimerTaskId = _stmt.getText(_columnIndexOfTimerTaskId)
          }
          val _tmpTimerFieldId: String?
          if (_stmt.isNull(_columnIndexOfTimerFieldId)) {
            _tmpTimerFieldId = null
          } else {
            _tmpTimerFieldId = _stmt.getText(_columnIndexOfTimerFieldId)
          }
          val _tmpIsCompleted: Boolean?
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfIsCompleted)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfIsCompleted).toInt()
          }
          // A NULL stays null, 0 becomes false and any other number becomes true. This mirrors how
          // bind writes isCompleted.
          _tmpIsCompleted = _tmp_4?.let { it != 0 }
          val _tmpData: String?
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmpData = null
          } else {
            _tmpData = _stmt.getText(_columnIndexOfData)
          }
          // Arguments are passed by position, so their order must match the NotificationEntity
          // constructor parameter order exactly.
          _item = NotificationEntity(_tmpId,_tmpType,_tmpUserId,_tmpTitle,_tmpText,_tmpIsCritical,_tmpNotificationCreatedAt,_tmpIsRead,_tmpLogbookId,_tmpCheckId,_tmpCorrectiveActionId,_tmpEmployeeType,_tmpLogbookEntryId,_tmpEntryStageId,_tmpTimerTaskId,_tmpTimerFieldId,_tmpIsCompleted,_tmpData)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed even when a lookup or the created_at check throws, so a failed
        // read does not leave a prepared statement open on the connection.
        _stmt.close()
      }
    }
  }

  public override fun listenNotifications(userId: String): Flow<List<NotificationEntity>> {
    // Returns all of the user's notifications with no limit, oldest first. This is the opposite
    // order from the paging queries.
    val _sql: String = """
            SELECT * FROM notifications
            WHERE user_id = ? 
            ORDER BY created_at
            """
    // Emits the full list again after every committed change to `notifications`, so collectors
    // always get a complete snapshot and not a diff.
    return createFlow(__db, false, arrayOf("notifications")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfIsCritical: Int = getColumnIndexOrThrow(_stmt, "is_critical")
        val _columnIndexOfNotificationCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "is_read")
        val _columnIndexOfLogbookId: Int = getColumnIndexOrThrow(_stmt, "logbook_id")
        val _columnIndexOfCheckId: Int = getColumnIndexOrThrow(_stmt, "check_id")
        val _columnIndexOfCorrectiveActionId: Int = getColumnIndexOrThrow(_stmt, "corrective_action_id")
        val _columnIndexOfEmployeeType: Int = getColumnIndexOrThrow(_stmt, "employee_type")
        val _columnIndexOfLogbookEntryId: Int = getColumnIndexOrThrow(_stmt, "entry_id")
        val _columnIndexOfEntryStageId: Int = getColumnIndexOrThrow(_stmt, "stage_id")
        val _columnIndexOfTimerTaskId: Int = getColumnIndexOrThrow(_stmt, "timer_task_id")
        val _columnIndexOfTimerFieldId: Int = getColumnIndexOrThrow(_stmt, "timer_field_id")
        val _columnIndexOfIsCompleted: Int = getColumnIndexOrThrow(_stmt, "stage_is_completed")
        val _columnIndexOfData: Int = getColumnIndexOrThrow(_stmt, "data")
        val _result: MutableList<NotificationEntity> = mutableListOf<NotificationEntity>()
        while (_stmt.step()) {
          val _item: NotificationEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpText: String
          _tmpText = _stmt.getText(_columnIndexOfText)
          val _tmpIsCritical: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsCritical).toInt()
          _tmpIsCritical = _tmp != 0
          val _tmpNotificationCreatedAt: Instant
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfNotificationCreatedAt)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfNotificationCreatedAt)
          }
          val _tmp_2: Instant? = __converters.fromTimestamp(_tmp_1)
          if (_tmp_2 == null) {
            // This is the same NON-NULL rule as in the paging query: one row with a NULL
            // created_at makes every emission of this Flow fail.
            error("Expected NON-NULL 'java.time.Instant', but it was NULL.")
          } else {
            _tmpNotificationCreatedAt = _tmp_2
          }
          val _tmpIsRead: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsRead).toInt()
          _tmpIsRead = _tmp_3 != 0
          val _tmpLogbookId: String?
          if (_stmt.isNull(_columnIndexOfLogbookId)) {
            _tmpLogbookId = null
          } else {
            _tmpLogbookId = _stmt.getText(_columnIndexOfLogbookId)
          }
          val _tmpCheckId: String?
          if (_stmt.isNull(_columnIndexOfCheckId)) {
            _tmpCheckId = null
          } else {
            _tmpCheckId = _stmt.getText(_columnIndexOfCheckId)
          }
          val _tmpCorrectiveActionId: String?
          if (_stmt.isNull(_columnIndexOfCorrectiveActionId)) {
            _tmpCorrectiveActionId = null
          } else {
            _tmpCorrectiveActionId = _stmt.getText(_columnIndexOfCorrectiveActionId)
          }
          val _tmpEmployeeType: String?
          if (_stmt.isNull(_columnIndexOfEmployeeType)) {
            _tmpEmployeeType = null
          } else {
            _tmpEmployeeType = _stmt.getText(_columnIndexOfEmployeeType)
          }
          val _tmpLogbookEntryId: String?
          if (_stmt.isNull(_columnIndexOfLogbookEntryId)) {
            _tmpLogbookEntryId = null
          } else {
            _tmpLogbookEntryId = _stmt.getText(_columnIndexOfLogbookEntryId)
          }
          val _tmpEntryStageId: String?
          if (_stmt.isNull(_columnIndexOfEntryStageId)) {
            _tmpEntryStageId = null
          } else {
            _tmpEntryStageId = _stmt.getText(_columnIndexOfEntryStageId)
          }
          val _tmpTimerTaskId: String?
          if (_stmt.isNull(_columnIndexOfTimerTaskId)) {
            _tmpTimerTaskId = null
          } else {
            _tmpTimerTaskId = _stmt.getText(_columnIndexOfTimerTaskId)
          }
          val _tmpTimerFieldId: String?
          if (_stmt.isNull(_columnIndexOfTimerFieldId)) {
            _tmpTimerFieldId = null
          } else {
            _tmpTimerFieldId = _stmt.getText(_columnIndexOfTimerFieldId)
          }
          val _tmpIsCompleted: Boolean?
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfIsCompleted)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfIsCompleted).toInt()
          }
          _tmpIsCompleted = _tmp_4?.let { it != 0 }
          val _tmpData: String?
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmpData = null
          } else {
            _tmpData = _stmt.getText(_columnIndexOfData)
          }
          _item = NotificationEntity(_tmpId,_tmpType,_tmpUserId,_tmpTitle,_tmpText,_tmpIsCritical,_tmpNotificationCreatedAt,_tmpIsRead,_tmpLogbookId,_tmpCheckId,_tmpCorrectiveActionId,_tmpEmployeeType,_tmpLogbookEntryId,_tmpEntryStageId,_tmpTimerTaskId,_tmpTimerFieldId,_tmpIsCompleted,_tmpData)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the user's unread count and emits again after each change to `notifications`. For
   * example, markAllRead commits and the next emission is 0.
   */
  public override fun listenUnreadNotificationCount(userId: String): Flow<Int> {
    val _sql: String = """
            SELECT COUNT(*) FROM notifications 
            WHERE is_read=0
            AND user_id = ?
        """
    return createFlow(__db, false, arrayOf("notifications")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        val _result: Int
        // COUNT(*) yields one row even when nothing matches, so the value is normally read from
        // column 0. The 0 fallback only covers a step that returns no row.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs a one-shot read-only count with no transaction (performSuspending with true, false).
   * Unlike listenUnreadNotificationCount it counts read and unread rows alike and does not observe
   * later changes.
   */
  public override suspend fun countByUser(userId: String): Int {
    val _sql: String = "SELECT COUNT(*) FROM notifications WHERE user_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the first page for keyset paging, newest first. id DESC breaks ties between rows with
   * the same created_at, so the order is total and the last row of a page can serve as the cursor
   * for pageAfter.
   */
  public override suspend fun pageFirst(userId: String, limit: Int): List<NotificationEntity> {
    val _sql: String = """
        SELECT * FROM notifications
        WHERE user_id = ?
        ORDER BY created_at DESC, id DESC
        LIMIT ?
    """
    // Read-only and outside a transaction. The result is a snapshot that does not refresh after
    // later writes.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfIsCritical: Int = getColumnIndexOrThrow(_stmt, "is_critical")
        val _columnIndexOfNotificationCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "is_read")
        val _columnIndexOfLogbookId: Int = getColumnIndexOrThrow(_stmt, "logbook_id")
        val _columnIndexOfCheckId: Int = getColumnIndexOrThrow(_stmt, "check_id")
        val _columnIndexOfCorrectiveActionId: Int = getColumnIndexOrThrow(_stmt, "corrective_action_id")
        val _columnIndexOfEmployeeType: Int = getColumnIndexOrThrow(_stmt, "employee_type")
        val _columnIndexOfLogbookEntryId: Int = getColumnIndexOrThrow(_stmt, "entry_id")
        val _columnIndexOfEntryStageId: Int = getColumnIndexOrThrow(_stmt, "stage_id")
        val _columnIndexOfTimerTaskId: Int = getColumnIndexOrThrow(_stmt, "timer_task_id")
        val _columnIndexOfTimerFieldId: Int = getColumnIndexOrThrow(_stmt, "timer_field_id")
        val _columnIndexOfIsCompleted: Int = getColumnIndexOrThrow(_stmt, "stage_is_completed")
        val _columnIndexOfData: Int = getColumnIndexOrThrow(_stmt, "data")
        val _result: MutableList<NotificationEntity> = mutableListOf<NotificationEntity>()
        while (_stmt.step()) {
          val _item: NotificationEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpText: String
          _tmpText = _stmt.getText(_columnIndexOfText)
          val _tmpIsCritical: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsCritical).toInt()
          _tmpIsCritical = _tmp != 0
          val _tmpNotificationCreatedAt: Instant
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfNotificationCreatedAt)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfNotificationCreatedAt)
          }
          val _tmp_2: Instant? = __converters.fromTimestamp(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.time.Instant', but it was NULL.")
          } else {
            _tmpNotificationCreatedAt = _tmp_2
          }
          val _tmpIsRead: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsRead).toInt()
          _tmpIsRead = _tmp_3 != 0
          val _tmpLogbookId: String?
          if (_stmt.isNull(_columnIndexOfLogbookId)) {
            _tmpLogbookId = null
          } else {
            _tmpLogbookId = _stmt.getText(_columnIndexOfLogbookId)
          }
          val _tmpCheckId: String?
          if (_stmt.isNull(_columnIndexOfCheckId)) {
            _tmpCheckId = null
          } else {
            _tmpCheckId = _stmt.getText(_columnIndexOfCheckId)
          }
          val _tmpCorrectiveActionId: String?
          if (_stmt.isNull(_columnIndexOfCorrectiveActionId)) {
            _tmpCorrectiveActionId = null
          } else {
            _tmpCorrectiveActionId = _stmt.getText(_columnIndexOfCorrectiveActionId)
          }
          val _tmpEmployeeType: String?
          if (_stmt.isNull(_columnIndexOfEmployeeType)) {
            _tmpEmployeeType = null
          } else {
            _tmpEmployeeType = _stmt.getText(_columnIndexOfEmployeeType)
          }
          val _tmpLogbookEntryId: String?
          if (_stmt.isNull(_columnIndexOfLogbookEntryId)) {
            _tmpLogbookEntryId = null
          } else {
            _tmpLogbookEntryId = _stmt.getText(_columnIndexOfLogbookEntryId)
          }
          val _tmpEntryStageId: String?
          if (_stmt.isNull(_columnIndexOfEntryStageId)) {
            _tmpEntryStageId = null
          } else {
            _tmpEntryStageId = _stmt.getText(_columnIndexOfEntryStageId)
          }
          val _tmpTimerTaskId: String?
          if (_stmt.isNull(_columnIndexOfTimerTaskId)) {
            _tmpTimerTaskId = null
          } else {
            _tmpTimerTaskId = _stmt.getText(_columnIndexOfTimerTaskId)
          }
          val _tmpTimerFieldId: String?
          if (_stmt.isNull(_columnIndexOfTimerFieldId)) {
            _tmpTimerFieldId = null
          } else {
            _tmpTimerFieldId = _stmt.getText(_columnIndexOfTimerFieldId)
          }
          val _tmpIsCompleted: Boolean?
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfIsCompleted)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfIsCompleted).toInt()
          }
          _tmpIsCompleted = _tmp_4?.let { it != 0 }
          val _tmpData: String?
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmpData = null
          } else {
            _tmpData = _stmt.getText(_columnIndexOfData)
          }
          _item = NotificationEntity(_tmpId,_tmpType,_tmpUserId,_tmpTitle,_tmpText,_tmpIsCritical,_tmpNotificationCreatedAt,_tmpIsRead,_tmpLogbookId,_tmpCheckId,_tmpCorrectiveActionId,_tmpEmployeeType,_tmpLogbookEntryId,_tmpEntryStageId,_tmpTimerTaskId,_tmpTimerFieldId,_tmpIsCompleted,_tmpData)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the page that follows a cursor taken from the last row of the previous page, as its
   * raw created_at value and its id. Using the same ORDER BY as pageFirst keeps pages free of gaps
   * and overlaps, even when rows are inserted at the head between calls.
   */
  public override suspend fun pageAfter(
    userId: String,
    cursorCreatedAt: Long,
    cursorId: String,
    limit: Int,
  ): List<NotificationEntity> {
    // The WHERE clause keeps only rows strictly after the cursor in (created_at DESC, id DESC)
    // order. For example, with a cursor of (1000, "b"), the row (999, "z") is kept, (1000, "a") is
    // kept, and (1000, "b") and (1000, "c") are skipped. id is compared as text.
    val _sql: String = """
        SELECT * FROM notifications
        WHERE user_id = ?
          AND (
             created_at < ?
             OR (created_at = ? AND id < ?)
          )
        ORDER BY created_at DESC, id DESC
        LIMIT ?
    """
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        // cursorCreatedAt fills two placeholders, once for the strict < test and once for the
        // equality test in the tie branch. It must be in the same unit the converter stores, such
        // as a value taken from createdAtOf.
        _stmt.bindLong(_argIndex, cursorCreatedAt)
        _argIndex = 3
        _stmt.bindLong(_argIndex, cursorCreatedAt)
        _argIndex = 4
        // cursorId is only consulted for rows whose created_at equals the cursor's, and it decides
        // which of those tied rows come after the cursor.
        _stmt.bindText(_argIndex, cursorId)
        _argIndex = 5
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfIsCritical: Int = getColumnIndexOrThrow(_stmt, "is_critical")
        val _columnIndexOfNotificationCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "is_read")
        val _columnIndexOfLogbookId: Int = getColumnIndexOrThrow(_stmt, "logbook_id")
        val _columnIndexOfCheckId: Int = getColumnIndexOrThrow(_stmt, "check_id")
        val _columnIndexOfCorrectiveActionId: Int = getColumnIndexOrThrow(_stmt, "corrective_action_id")
        val _columnIndexOfEmployeeType: Int = getColumnIndexOrThrow(_stmt, "employee_type")
        val _columnIndexOfLogbookEntryId: Int = getColumnIndexOrThrow(_stmt, "entry_id")
        val _columnIndexOfEntryStageId: Int = getColumnIndexOrThrow(_stmt, "stage_id")
        val _columnIndexOfTimerTaskId: Int = getColumnIndexOrThrow(_stmt, "timer_task_id")
        val _columnIndexOfTimerFieldId: Int = getColumnIndexOrThrow(_stmt, "timer_field_id")
        val _columnIndexOfIsCompleted: Int = getColumnIndexOrThrow(_stmt, "stage_is_completed")
        val _columnIndexOfData: Int = getColumnIndexOrThrow(_stmt, "data")
        val _result: MutableList<NotificationEntity> = mutableListOf<NotificationEntity>()
        while (_stmt.step()) {
          val _item: NotificationEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpText: String
          _tmpText = _stmt.getText(_columnIndexOfText)
          val _tmpIsCritical: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsCritical).toInt()
          _tmpIsCritical = _tmp != 0
          val _tmpNotificationCreatedAt: Instant
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfNotificationCreatedAt)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfNotificationCreatedAt)
          }
          val _tmp_2: Instant? = __converters.fromTimestamp(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.time.Instant', but it was NULL.")
          } else {
            _tmpNotificationCreatedAt = _tmp_2
          }
          val _tmpIsRead: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsRead).toInt()
          _tmpIsRead = _tmp_3 != 0
          val _tmpLogbookId: String?
          if (_stmt.isNull(_columnIndexOfLogbookId)) {
            _tmpLogbookId = null
          } else {
            _tmpLogbookId = _stmt.getText(_columnIndexOfLogbookId)
          }
          val _tmpCheckId: String?
          if (_stmt.isNull(_columnIndexOfCheckId)) {
            _tmpCheckId = null
          } else {
            _tmpCheckId = _stmt.getText(_columnIndexOfCheckId)
          }
          val _tmpCorrectiveActionId: String?
          if (_stmt.isNull(_columnIndexOfCorrectiveActionId)) {
            _tmpCorrectiveActionId = null
          } else {
            _tmpCorrectiveActionId = _stmt.getText(_columnIndexOfCorrectiveActionId)
          }
          val _tmpEmployeeType: String?
          if (_stmt.isNull(_columnIndexOfEmployeeType)) {
            _tmpEmployeeType = null
          } else {
            _tmpEmployeeType = _stmt.getText(_columnIndexOfEmployeeType)
          }
          val _tmpLogbookEntryId: String?
          if (_stmt.isNull(_columnIndexOfLogbookEntryId)) {
            _tmpLogbookEntryId = null
          } else {
            _tmpLogbookEntryId = _stmt.getText(_columnIndexOfLogbookEntryId)
          }
          val _tmpEntryStageId: String?
          if (_stmt.isNull(_columnIndexOfEntryStageId)) {
            _tmpEntryStageId = null
          } else {
            _tmpEntryStageId = _stmt.getText(_columnIndexOfEntryStageId)
          }
          val _tmpTimerTaskId: String?
          if (_stmt.isNull(_columnIndexOfTimerTaskId)) {
            _tmpTimerTaskId = null
          } else {
            _tmpTimerTaskId = _stmt.getText(_columnIndexOfTimerTaskId)
          }
          val _tmpTimerFieldId: String?
          if (_stmt.isNull(_columnIndexOfTimerFieldId)) {
            _tmpTimerFieldId = null
          } else {
            _tmpTimerFieldId = _stmt.getText(_columnIndexOfTimerFieldId)
          }
          val _tmpIsCompleted: Boolean?
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfIsCompleted)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfIsCompleted).toInt()
          }
          _tmpIsCompleted = _tmp_4?.let { it != 0 }
          val _tmpData: String?
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmpData = null
          } else {
            _tmpData = _stmt.getText(_columnIndexOfData)
          }
          _item = NotificationEntity(_tmpId,_tmpType,_tmpUserId,_tmpTitle,_tmpText,_tmpIsCritical,_tmpNotificationCreatedAt,_tmpIsRead,_tmpLogbookId,_tmpCheckId,_tmpCorrectiveActionId,_tmpEmployeeType,_tmpLogbookEntryId,_tmpEntryStageId,_tmpTimerTaskId,_tmpTimerFieldId,_tmpIsCompleted,_tmpData)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the stored created_at of one notification as the raw Long, ready to pass to pageAfter
   * as cursorCreatedAt. It does not go through the Instant converter.
   */
  public override suspend fun createdAtOf(id: String): Long? {
    val _sql: String = "SELECT created_at FROM notifications WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // A null result has two causes: no row with this id exists, or the row's created_at is
        // NULL. The caller cannot tell which.
        val _result: Long?
        if (_stmt.step()) {
          val _tmp: Long?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0)
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets stage_is_completed to 1 on the row with this id. IN (?) with one placeholder matches a
   * single value, so it behaves like id = ?. An unknown id updates nothing and raises no error.
   */
  public override suspend fun setNotificationCompleted(notificationId: String): Unit {
    val _sql: String = """
            UPDATE notifications
            SET stage_is_completed = 1
            WHERE id IN (?)
            """
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, notificationId)
        // A single step() runs the UPDATE. No rows come back, and the number of rows changed is
        // not reported.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Marks the user's unread rows as read inside a transaction. The is_read = 0 condition limits
   * the UPDATE to rows that are not yet read, so rows that are already read are not rewritten.
   */
  public override suspend fun markAllRead(userId: String): Unit {
    val _sql: String = """
            UPDATE notifications
            SET is_read = 1
            WHERE user_id = ?
              AND is_read = 0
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

  /**
   * Builds the IN list at call time, with one placeholder per id. For example, three ids give
   * "WHERE id IN (?,?,?)", filled at indexes 1 to 3 in list order.
   */
  public override suspend fun deleteNotifications(notificationIdList: List<String>): Unit {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("""
            DELETE FROM notifications
            WHERE id IN (""")
    val _inputSize: Int = notificationIdList.size
    // appendPlaceholders writes exactly _inputSize comma-separated question marks, so the number
    // of placeholders always equals the number of ids bound below.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("            ")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binding starts at 1 and advances once per id, so each id lands in its own placeholder.
        // Duplicate ids only repeat the same condition.
        for (_item: String in notificationIdList) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row of the user in one statement inside a transaction. Rows of other users are
   * left as they are, and observing Flows emit again after the commit.
   */
  public override suspend fun clearNotificationsByUser(userId: String): Unit {
    val _sql: String = """
            DELETE FROM notifications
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

  /**
   * Deletes every row in the table for all users, inside a transaction. After the commit, the
   * listening Flows emit an empty list or a count of 0.
   */
  public override suspend fun deleteAll(): Unit {
    val _sql: String = """
            DELETE FROM notifications
        """
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list, so no converter class is declared here as needing to be supplied from
     * outside. The Converters instance used above is created directly in the field initializer.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
