/*
 * Stores and loads JPEG images tied to logbook entry blanks in the logbook_image table, keyed by
 * mobile_id. Writes go through an INSERT OR REPLACE adapter and through a delete adapter that
 * matches on mobile_id only. Reads select by entry blank or by mobile_id and rebuild entities,
 * mapping a NULL backend_id to null. Both reads block the calling thread.
 */
package ru.prilatia.quality.mobile.core.data.room.logbook.image

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

/**
 * Room DAO implementation for the `logbook_image` table. deleteImageById is the interface's own
 * body and runs its lookup and delete as two calls.
 */
@Suppress("ktlint", "DEPRECATION")
public class LogbookImageDao_Impl(
  __db: RoomDatabase,
) : LogbookImageDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfLogbookImageEntity: EntityInsertAdapter<LogbookImageEntity>

  /**
   * The delete matches on the primary key only, so the other fields of a passed entity are not
   * compared.
   */
  private val __deleteAdapterOfLogbookImageEntity: EntityDeleteOrUpdateAdapter<LogbookImageEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfLogbookImageEntity = object : EntityInsertAdapter<LogbookImageEntity>() {
      // REPLACE: an image whose mobile_id is already stored replaces the stored row.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `logbook_image` (`mobile_id`,`backend_id`,`logbook_entry_blank_id`,`image_jpeg_bytes`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: LogbookImageEntity) {
        statement.bindText(1, entity.mobileId)
        val _tmpBackendId: String? = entity.backendId
        // backend_id may be null, so it is bound explicitly as NULL rather than as text.
        if (_tmpBackendId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpBackendId)
        }
        statement.bindText(3, entity.logbookEntryBlankId)
        // The full byte array is written into the row's BLOB column.
        statement.bindBlob(4, entity.imageJpegBytes)
      }
    }
    this.__deleteAdapterOfLogbookImageEntity = object : EntityDeleteOrUpdateAdapter<LogbookImageEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `logbook_image` WHERE `mobile_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: LogbookImageEntity) {
        statement.bindText(1, entity.mobileId)
      }
    }
  }

  /**
   * This works as an upsert through the REPLACE insert: a new mobile_id adds a row, and a known
   * one has all four columns overwritten.
   */
  public override suspend fun upsertImage(logbookImageEntity: LogbookImageEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLogbookImageEntity.insert(_connection, logbookImageEntity)
  }

  /**
   * handleMultiple runs the delete once per entity inside one write transaction. Entities that are
   * not stored, or an empty list, delete nothing.
   */
  public override suspend fun deleteImage(logbookImageEntityList: List<LogbookImageEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfLogbookImageEntity.handleMultiple(_connection, logbookImageEntityList)
  }

  /**
   * The argument is matched against logbook_entry_blank_id, which the version 3 migration indexes.
   */
  public override fun getImages(logbookId: String): List<LogbookImageEntity> {
    val _sql: String = """
            SELECT * FROM logbook_image
            WHERE logbook_entry_blank_id = ?
            """
    // The read is read-only but runs inside a transaction, on the calling thread.
    return performBlocking(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, logbookId)
        val _columnIndexOfMobileId: Int = getColumnIndexOrThrow(_stmt, "mobile_id")
        val _columnIndexOfBackendId: Int = getColumnIndexOrThrow(_stmt, "backend_id")
        val _columnIndexOfLogbookEntryBlankId: Int = getColumnIndexOrThrow(_stmt, "logbook_entry_blank_id")
        val _columnIndexOfImageJpegBytes: Int = getColumnIndexOrThrow(_stmt, "image_jpeg_bytes")
        val _result: MutableList<LogbookImageEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: LogbookImageEntity
          val _tmpMobileId: String
          _tmpMobileId = _stmt.getText(_columnIndexOfMobileId)
          val _tmpBackendId: String?
          if (_stmt.isNull(_columnIndexOfBackendId)) {
            _tmpBackendId = null
          } else {
            _tmpBackendId = _stmt.getText(_columnIndexOfBackendId)
          }
          val _tmpLogbookEntryBlankId: String
          _tmpLogbookEntryBlankId = _stmt.getText(_columnIndexOfLogbookEntryBlankId)
          val _tmpImageJpegBytes: ByteArray
          // Each row's whole image is loaded into memory, so the list holds every JPEG of the
          // blank at once.
          _tmpImageJpegBytes = _stmt.getBlob(_columnIndexOfImageJpegBytes)
          _item = LogbookImageEntity(_tmpMobileId,_tmpBackendId,_tmpLogbookEntryBlankId,_tmpImageJpegBytes)
          _result.add(_item)
        }
        // A blank with no images yields an empty list.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * mobile_id is the primary key, so at most one row matches and a single step is enough.
   */
  public override fun getImageByMobileId(mobileId: String): LogbookImageEntity? {
    val _sql: String = """
            SELECT * FROM logbook_image
            WHERE mobile_id = ?
            """
    return performBlocking(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, mobileId)
        val _columnIndexOfMobileId: Int = getColumnIndexOrThrow(_stmt, "mobile_id")
        val _columnIndexOfBackendId: Int = getColumnIndexOrThrow(_stmt, "backend_id")
        val _columnIndexOfLogbookEntryBlankId: Int = getColumnIndexOrThrow(_stmt, "logbook_entry_blank_id")
        val _columnIndexOfImageJpegBytes: Int = getColumnIndexOrThrow(_stmt, "image_jpeg_bytes")
        val _result: LogbookImageEntity?
        if (_stmt.step()) {
          val _tmpMobileId: String
          _tmpMobileId = _stmt.getText(_columnIndexOfMobileId)
          val _tmpBackendId: String?
          if (_stmt.isNull(_columnIndexOfBackendId)) {
            _tmpBackendId = null
          } else {
            _tmpBackendId = _stmt.getText(_columnIndexOfBackendId)
          }
          val _tmpLogbookEntryBlankId: String
          _tmpLogbookEntryBlankId = _stmt.getText(_columnIndexOfLogbookEntryBlankId)
          val _tmpImageJpegBytes: ByteArray
          _tmpImageJpegBytes = _stmt.getBlob(_columnIndexOfImageJpegBytes)
          _result = LogbookImageEntity(_tmpMobileId,_tmpBackendId,_tmpLogbookEntryBlankId,_tmpImageJpegBytes)
        } else {
          // When no row has that mobile_id, the result is null rather than an exception.
          _result = null
        }
        _result
      } finally {
        // The statement is closed in finally whether or not a row was found.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No converters are needed, since the columns are only text and blob.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
