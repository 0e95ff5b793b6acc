/*
 * Manages the staging table for logbook structures and its copy into the live table. Upserts fill
 * logbook_structure_tmp. Plain statements delete the live rows, copy the staged rows across, and
 * empty the staging table. swapWithLive runs the interface's own body inside a transaction opened
 * here.
 */
package ru.prilatia.quality.mobile.core.data.room.logbook.structure

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

/**
 * Room DAO implementation for the staging table `logbook_structure_tmp`. Pages are upserted into
 * it, and swapWithLive replaces the live table with its rows in one transaction.
 */
@Suppress("ktlint", "DEPRECATION")
internal class LogbookStructureTmpDao_Impl(
  __db: RoomDatabase,
) : LogbookStructureTmpDao {
  private val __db: RoomDatabase

  private val __upsertAdapterOfLogbookStructureTmpEntity: EntityUpsertAdapter<LogbookStructureTmpEntity>

  init {
    this.__db = __db
    // The upsert tries an insert and, when the key (logbook_id, autofill_group_id) already exists,
    // updates that row instead.
    this.__upsertAdapterOfLogbookStructureTmpEntity = EntityUpsertAdapter<LogbookStructureTmpEntity>(
      LogbookStructureTmpInsertAdapter(),
      LogbookStructureTmpUpdateAdapter(),
    )
  }

  public override suspend fun insertPage(logbookStructureTmpEntityList: List<LogbookStructureTmpEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfLogbookStructureTmpEntity.upsert(_connection, logbookStructureTmpEntityList)
  }

  public override suspend fun swapWithLive(): Unit = performInTransactionSuspending(__db) {
    super@LogbookStructureTmpDao_Impl.swapWithLive()
  }

  /**
   * This is a plain INSERT with no conflict clause, so a key already present in logbook_structure
   * makes the statement fail; live rows with that key must be gone first.
   */
  public override suspend fun copyTmpToLive(): Unit {
    val _sql: String = """
            INSERT INTO logbook_structure (
                logbook_id,
                autofill_group_id,
                data,
                created_at
            )
            SELECT
                logbook_id,
                autofill_group_id,
                data,
                created_at
            FROM logbook_structure_tmp
        """
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step runs the whole INSERT ... SELECT and copies all staged rows at once.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * There is no WHERE clause, so every live row is removed.
   */
  public override suspend fun deleteLive(): Unit {
    val _sql: String = """
            DELETE FROM logbook_structure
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

  /**
   * Only the staging table is emptied; the live table keeps its rows.
   */
  public override suspend fun clear(): Unit {
    val _sql: String = """
            DELETE FROM logbook_structure_tmp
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
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
