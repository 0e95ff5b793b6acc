/*
 * Stores and reads logbook entry blanks in the logbook_entry_blank table through Room, and
 * attaches each entry's logbook_image rows when reading. The writes are suspend functions that run
 * in a write transaction via CoroutinesRoom. They use statement adapters that the constructor
 * builds once and keeps in fields. Each read opens a transaction and scans the entry cursor once
 * to collect ids. It then batch-loads the images for those ids into a map, rewinds the cursor and
 * builds the results from the rows and the map. Status enums are stored as their constant names
 * and converted by two private switch helpers; each call sits in an optional Sentry child span
 * that is marked OK only on success.
 */
package ru.prilatia.quality.mobile.core.data.room.logbook.blank;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import ru.prilatia.quality.mobile.core.data.room.logbook.image.LogbookImageEntity;
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookEntryBlank;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LogbookEntryBlankDao_Impl implements LogbookEntryBlankDao {
  // Database shared by every adapter and query here; it supplies the transactions and the cursors.
  private final RoomDatabase __db;

  // Deletes one row per entity by its id only; the other fields of the entity are never bound.
  private final EntityDeletionOrUpdateAdapter<LogbookEntryBlankEntity> __deletionAdapterOfLogbookEntryBlankEntity;

  // Pairs an INSERT adapter with an UPDATE adapter, so an upsert that conflicts on an existing row
  // is applied as an update of that row.
  private final EntityUpsertionAdapter<LogbookEntryBlankEntity> __upsertionAdapterOfLogbookEntryBlankEntity;

  // Both adapters are built once here and reused for every call, so their SQL and binding order
  // must match the six table columns.
  public LogbookEntryBlankDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__deletionAdapterOfLogbookEntryBlankEntity = new EntityDeletionOrUpdateAdapter<LogbookEntryBlankEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches on the primary key alone, so an entity whose other fields differ from the stored
        // row still deletes it.
        return "DELETE FROM `logbook_entry_blank` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LogbookEntryBlankEntity entity) {
        // Argument 1 is the only placeholder, so the id is the only value bound.
        statement.bindString(1, entity.getId());
      }
    };
    // The first adapter is the insert attempt and the second is the update fallback.
    this.__upsertionAdapterOfLogbookEntryBlankEntity = new EntityUpsertionAdapter<LogbookEntryBlankEntity>(new EntityInsertionAdapter<LogbookEntryBlankEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes the bind indexes 1 to 6 in bind below.
        return "INSERT INTO `logbook_entry_blank` (`id`,`user_id`,`draft_created_timestamp`,`pending_request_created_timestamp`,`status`,`data`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LogbookEntryBlankEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getUserId());
        statement.bindLong(3, entity.getDraftCreatedTimestamp());
        // The pending-request timestamp is nullable, so a null is written as SQL NULL rather than
        // unboxed; getById and the list readers turn it back into null.
        if (entity.getPendingRequestCreatedTimestamp() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getPendingRequestCreatedTimestamp());
        }
        // The status is stored as its constant name, for example Status.PENDING becomes the text
        // PENDING, which __LogbookEntryBlank_Status_stringToEnum reverses on read.
        statement.bindString(5, __LogbookEntryBlank_Status_enumToString(entity.getStatus()));
        statement.bindString(6, entity.getData());
      }
    }, new EntityDeletionOrUpdateAdapter<LogbookEntryBlankEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The id appears twice, once in SET and once in WHERE, so the statement has seven
        // placeholders.
        return "UPDATE `logbook_entry_blank` SET `id` = ?,`user_id` = ?,`draft_created_timestamp` = ?,`pending_request_created_timestamp` = ?,`status` = ?,`data` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LogbookEntryBlankEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getUserId());
        statement.bindLong(3, entity.getDraftCreatedTimestamp());
        if (entity.getPendingRequestCreatedTimestamp() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getPendingRequestCreatedTimestamp());
        }
        statement.bindString(5, __LogbookEntryBlank_Status_enumToString(entity.getStatus()));
        statement.bindString(6, entity.getData());
        // Argument 7 is the WHERE id. It reuses the entity's own id, so the update only targets
        // the row with that same id.
        statement.bindString(7, entity.getId());
      }
    });
  }

  // Deletes all the given entities in one write transaction; with an empty list no statement runs,
  // but the transaction still commits.
  @Override
  public Object delete(final List<LogbookEntryBlankEntity> logbookEntryBlankEntityList,
      final Continuation<? super Unit> $completion) {
    // The true flag marks the work as running in a transaction, and CoroutinesRoom runs the
    // Callable off the caller's thread, resuming $completion with Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // A span is opened only when Sentry has an active span on this thread; otherwise all span
        // handling below is skipped through the null checks.
        final ISpan _sentry_tracer = Sentry.getSpan();
        ISpan _sentry_span = null;
        if (_sentry_tracer != null) {
          _sentry_span = _sentry_tracer.startChild("db.sql.room", "ru.prilatia.quality.mobile.core.data.room.logbook.blank.LogbookEntryBlankDao");
        }
        // One transaction around all deletes means a failure on any entity rolls back the ones
        // already deleted.
        __db.beginTransaction();
        try {
          // Runs the delete statement once per list element.
          __deletionAdapterOfLogbookEntryBlankEntity.handleMultiple(logbookEntryBlankEntityList);
          // This is reached only if every delete succeeded; without it endTransaction would roll
          // the work back.
          __db.setTransactionSuccessful();
          if (_sentry_span != null) {
            _sentry_span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          // endTransaction runs even on an exception, and the span is finished either way, but
          // without OK status when the work failed.
          __db.endTransaction();
          if (_sentry_span != null) {
            _sentry_span.finish();
          }
        }
      }
    }, $completion);
  }

  // Runs the interface's own deleteById body inside a suspending Room transaction, passing this
  // DAO as the receiver so its other methods join that transaction.
  @Override
  public Object deleteById(final String logbookEntryBlankId,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> LogbookEntryBlankDao.DefaultImpls.deleteById(LogbookEntryBlankDao_Impl.this, logbookEntryBlankId, __cont), $completion);
  }

  // Writes one entity, inserting it if its id is new or updating the existing row with that id.
  @Override
  public Object upsert(final LogbookEntryBlankEntity logbookEntryBlankEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        ISpan _sentry_span = null;
        if (_sentry_tracer != null) {
          _sentry_span = _sentry_tracer.startChild("db.sql.room", "ru.prilatia.quality.mobile.core.data.room.logbook.blank.LogbookEntryBlankDao");
        }
        __db.beginTransaction();
        try {
          // The adapter tries the INSERT first and falls back to the UPDATE on a conflict, all
          // inside the transaction opened above.
          __upsertionAdapterOfLogbookEntryBlankEntity.upsert(logbookEntryBlankEntity);
          __db.setTransactionSuccessful();
          if (_sentry_span != null) {
            _sentry_span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_sentry_span != null) {
            _sentry_span.finish();
          }
        }
      }
    }, $completion);
  }

  // Returns the entry with the given id together with its images, or null when no row matches. It
  // runs synchronously on the calling thread.
  @Override
  public LogbookEntryBlankMainEntity getById(final String id) {
    final ISpan _sentry_tracer = Sentry.getSpan();
    ISpan _sentry_span = null;
    if (_sentry_tracer != null) {
      _sentry_span = _sentry_tracer.startChild("db.sql.room", "ru.prilatia.quality.mobile.core.data.room.logbook.blank.LogbookEntryBlankDao");
    }
    final String _sql = "\n"
            + "            SELECT * FROM logbook_entry_blank\n"
            + "            WHERE id = ?\n"
            + "            ";
    // The acquired query holds one bind argument and is released in the inner finally once the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // Guards against running this blocking read from a coroutine context inherited from a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The entry rows and the image rows are read in one transaction, so both reflect the same
    // database state.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
        final int _cursorIndexOfDraftCreatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_created_timestamp");
        final int _cursorIndexOfPendingRequestCreatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_request_created_timestamp");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
        // Maps each entry id to its image list. Every id found gets an empty list first, so an
        // entry without images ends up with an empty list rather than null.
        final ArrayMap<String, ArrayList<LogbookImageEntity>> _collectionImages = new ArrayMap<String, ArrayList<LogbookImageEntity>>();
        // The first pass only collects the ids; duplicate ids share one list through the
        // containsKey check.
        while (_cursor.moveToNext()) {
          final String _key;
          _key = _cursor.getString(_cursorIndexOfId);
          if (!_collectionImages.containsKey(_key)) {
            _collectionImages.put(_key, new ArrayList<LogbookImageEntity>());
          }
        }
        // Rewinds to before the first row so that moveToFirst or moveToNext can read the rows
        // again after the images are loaded.
        _cursor.moveToPosition(-1);
        // Fills the lists in _collectionImages in place with images whose logbook_entry_blank_id
        // matches an id from the first pass.
        __fetchRelationshiplogbookImageAsruCheckQualityMobileCoreDataRoomLogbookImageLogbookImageEntity(_collectionImages);
        final LogbookEntryBlankMainEntity _result;
        // Only the first row is used; since id is matched exactly, at most one entry is expected.
        if (_cursor.moveToFirst()) {
          final LogbookEntryBlankEntity _tmpLogbookEntry;
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpUserId;
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          final long _tmpDraftCreatedTimestamp;
          _tmpDraftCreatedTimestamp = _cursor.getLong(_cursorIndexOfDraftCreatedTimestamp);
          final Long _tmpPendingRequestCreatedTimestamp;
          if (_cursor.isNull(_cursorIndexOfPendingRequestCreatedTimestamp)) {
            _tmpPendingRequestCreatedTimestamp = null;
          } else {
            _tmpPendingRequestCreatedTimestamp = _cursor.getLong(_cursorIndexOfPendingRequestCreatedTimestamp);
          }
          final LogbookEntryBlank.Status _tmpStatus;
          // An unknown status text throws here, which aborts the read and rolls back the
          // transaction.
          _tmpStatus = __LogbookEntryBlank_Status_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
          final String _tmpData;
          _tmpData = _cursor.getString(_cursorIndexOfData);
          _tmpLogbookEntry = new LogbookEntryBlankEntity(_tmpId,_tmpUserId,_tmpDraftCreatedTimestamp,_tmpPendingRequestCreatedTimestamp,_tmpStatus,_tmpData);
          final ArrayList<LogbookImageEntity> _tmpImages;
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfId);
          // Always finds a list, because the same id was put into the map during the first pass.
          _tmpImages = _collectionImages.get(_tmpKey);
          _result = new LogbookEntryBlankMainEntity(_tmpLogbookEntry,_tmpImages);
        } else {
          // No matching row means the caller gets null, and the image lookup above ran with an
          // empty map and so issued no query.
          _result = null;
        }
        // Marks the read transaction successful so endTransaction commits instead of rolling back.
        __db.setTransactionSuccessful();
        if (_sentry_span != null) {
          _sentry_span.setStatus(SpanStatus.OK);
        }
        return _result;
      } finally {
        _cursor.close();
        // The query object goes back to Room's pool after the cursor is closed and must not be
        // used afterwards.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
      if (_sentry_span != null) {
        _sentry_span.finish();
      }
    }
  }

  // Returns every entry of the user, each with its images, in cursor order; with no match the list
  // is empty.
  @Override
  public List<LogbookEntryBlankMainEntity> getByUserId(final String userId) {
    final ISpan _sentry_tracer = Sentry.getSpan();
    ISpan _sentry_span = null;
    if (_sentry_tracer != null) {
      _sentry_span = _sentry_tracer.startChild("db.sql.room", "ru.prilatia.quality.mobile.core.data.room.logbook.blank.LogbookEntryBlankDao");
    }
    final String _sql = "\n"
            + "            SELECT * FROM logbook_entry_blank\n"
            + "            WHERE user_id = ?\n"
            + "            ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
        final int _cursorIndexOfDraftCreatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_created_timestamp");
        final int _cursorIndexOfPendingRequestCreatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_request_created_timestamp");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
        final ArrayMap<String, ArrayList<LogbookImageEntity>> _collectionImages = new ArrayMap<String, ArrayList<LogbookImageEntity>>();
        while (_cursor.moveToNext()) {
          final String _key;
          _key = _cursor.getString(_cursorIndexOfId);
          if (!_collectionImages.containsKey(_key)) {
            _collectionImages.put(_key, new ArrayList<LogbookImageEntity>());
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshiplogbookImageAsruCheckQualityMobileCoreDataRoomLogbookImageLogbookImageEntity(_collectionImages);
        // The list is presized to the row count, because every row becomes exactly one result.
        final List<LogbookEntryBlankMainEntity> _result = new ArrayList<LogbookEntryBlankMainEntity>(_cursor.getCount());
        // Second pass over the rewound cursor; each row is paired with the image list collected
        // for its id.
        while (_cursor.moveToNext()) {
          final LogbookEntryBlankMainEntity _item;
          final LogbookEntryBlankEntity _tmpLogbookEntry;
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpUserId;
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          final long _tmpDraftCreatedTimestamp;
          _tmpDraftCreatedTimestamp = _cursor.getLong(_cursorIndexOfDraftCreatedTimestamp);
          final Long _tmpPendingRequestCreatedTimestamp;
          if (_cursor.isNull(_cursorIndexOfPendingRequestCreatedTimestamp)) {
            _tmpPendingRequestCreatedTimestamp = null;
          } else {
            _tmpPendingRequestCreatedTimestamp = _cursor.getLong(_cursorIndexOfPendingRequestCreatedTimestamp);
          }
          final LogbookEntryBlank.Status _tmpStatus;
          _tmpStatus = __LogbookEntryBlank_Status_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
          final String _tmpData;
          _tmpData = _cursor.getString(_cursorIndexOfData);
          _tmpLogbookEntry = new LogbookEntryBlankEntity(_tmpId,_tmpUserId,_tmpDraftCreatedTimestamp,_tmpPendingRequestCreatedTimestamp,_tmpStatus,_tmpData);
          final ArrayList<LogbookImageEntity> _tmpImages;
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          // The list comes from the map filled before the loop, so two rows with the same id would
          // share one list object.
          _tmpImages = _collectionImages.get(_tmpKey_1);
          _item = new LogbookEntryBlankMainEntity(_tmpLogbookEntry,_tmpImages);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        if (_sentry_span != null) {
          _sentry_span.setStatus(SpanStatus.OK);
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
      if (_sentry_span != null) {
        _sentry_span.finish();
      }
    }
  }

  // Returns a Flow that runs the user query again whenever logbook_entry_blank or logbook_image
  // changes, emitting a fresh list each time.
  @Override
  public Flow<List<LogbookEntryBlankMainEntity>> listenByUserId(final String userId) {
    final String _sql = "\n"
            + "            SELECT * FROM logbook_entry_blank\n"
            + "            WHERE user_id = ?\n"
            + "            ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    // Both tables are observed, because a change to either the entries or their images changes the
    // emitted result.
    return CoroutinesRoom.createFlow(__db, true, new String[] {
        "logbook_image",
        "logbook_entry_blank"}, new Callable<List<LogbookEntryBlankMainEntity>>() {
      @Override
      @NonNull
      public List<LogbookEntryBlankMainEntity> call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        ISpan _sentry_span = null;
        if (_sentry_tracer != null) {
          _sentry_span = _sentry_tracer.startChild("db.sql.room", "ru.prilatia.quality.mobile.core.data.room.logbook.blank.LogbookEntryBlankDao");
        }
        // Each emission reads the entries and their images inside its own transaction, the same
        // way getByUserId does.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfDraftCreatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_created_timestamp");
            final int _cursorIndexOfPendingRequestCreatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_request_created_timestamp");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final ArrayMap<String, ArrayList<LogbookImageEntity>> _collectionImages = new ArrayMap<String, ArrayList<LogbookImageEntity>>();
            while (_cursor.moveToNext()) {
              final String _key;
              _key = _cursor.getString(_cursorIndexOfId);
              if (!_collectionImages.containsKey(_key)) {
                _collectionImages.put(_key, new ArrayList<LogbookImageEntity>());
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshiplogbookImageAsruCheckQualityMobileCoreDataRoomLogbookImageLogbookImageEntity(_collectionImages);
            final List<LogbookEntryBlankMainEntity> _result = new ArrayList<LogbookEntryBlankMainEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final LogbookEntryBlankMainEntity _item;
              final LogbookEntryBlankEntity _tmpLogbookEntry;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpUserId;
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              final long _tmpDraftCreatedTimestamp;
              _tmpDraftCreatedTimestamp = _cursor.getLong(_cursorIndexOfDraftCreatedTimestamp);
              final Long _tmpPendingRequestCreatedTimestamp;
              if (_cursor.isNull(_cursorIndexOfPendingRequestCreatedTimestamp)) {
                _tmpPendingRequestCreatedTimestamp = null;
              } else {
                _tmpPendingRequestCreatedTimestamp = _cursor.getLong(_cursorIndexOfPendingRequestCreatedTimestamp);
              }
              final LogbookEntryBlank.Status _tmpStatus;
              _tmpStatus = __LogbookEntryBlank_Status_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
              final String _tmpData;
              _tmpData = _cursor.getString(_cursorIndexOfData);
              _tmpLogbookEntry = new LogbookEntryBlankEntity(_tmpId,_tmpUserId,_tmpDraftCreatedTimestamp,_tmpPendingRequestCreatedTimestamp,_tmpStatus,_tmpData);
              final ArrayList<LogbookImageEntity> _tmpImages;
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              _tmpImages = _collectionImages.get(_tmpKey_1);
              _item = new LogbookEntryBlankMainEntity(_tmpLogbookEntry,_tmpImages);
              _result.add(_item);
            }
            // Only after a full successful read is the transaction marked for commit and the span
            // marked OK.
            __db.setTransactionSuccessful();
            if (_sentry_span != null) {
              _sentry_span.setStatus(SpanStatus.OK);
            }
            return _result;
          } finally {
            // Only the cursor is closed per emission; the query is kept for the next time the Flow
            // re-runs.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
          if (_sentry_span != null) {
            _sentry_span.finish();
          }
        }
      }

      // The shared query is released only when the Callable is finalized, because every emission
      // of the Flow reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // This DAO uses no type converters, so the list of required converter classes is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Converts a status to the text stored in the status column, one case per constant.
  private String __LogbookEntryBlank_Status_enumToString(
      @NonNull final LogbookEntryBlank.Status _value) {
    switch (_value) {
      case DRAFT:
      return "DRAFT";
      case PENDING:
      return "PENDING";
      case ERROR:
      return "ERROR";
      // Reached only for a constant that has no case above; it throws rather than write unknown
      // text.
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Loads logbook_image rows for every entry id in _map and appends each image to the list stored
  // under its entry id. The lists are changed in place and nothing is returned.
  private void __fetchRelationshiplogbookImageAsruCheckQualityMobileCoreDataRoomLogbookImageLogbookImageEntity(
      @NonNull final ArrayMap<String, ArrayList<LogbookImageEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no ids there is nothing to load, so no query is built; this covers the empty result of
    // getById.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are fetched in chunks to stay within SQLite's bound-argument limit.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshiplogbookImageAsruCheckQualityMobileCoreDataRoomLogbookImageLogbookImageEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `mobile_id`,`backend_id`,`logbook_entry_blank_id`,`image_jpeg_bytes` FROM `logbook_image` WHERE `logbook_entry_blank_id` IN (");
    // One placeholder per key; for example keys a and b give IN (?,?).
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The IN list holds the only arguments, so the argument count equals the number of keys.
    final int _argCount = 0 + _inputSize;
    // This query is never released back to the pool after use here.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    // Runs directly inside the caller's transaction, with the false flag so the cursor is not
    // copied.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the key column is missing from the result, no image is attached and every list stays
      // empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "logbook_entry_blank_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indexes follow the column order of the SELECT above, so the two must be changed
      // together.
      final int _cursorIndexOfMobileId = 0;
      final int _cursorIndexOfBackendId = 1;
      final int _cursorIndexOfLogbookEntryBlankId = 2;
      final int _cursorIndexOfImageJpegBytes = 3;
      while (_cursor.moveToNext()) {
        // Rows whose entry id is not a key in the map are skipped.
        final ArrayList<LogbookImageEntity> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final String _item_1;
          _item_1 = _cursor.getString(_cursorIndexOfMobileId);
          final String _tmpBackendId;
          // backend_id is nullable, so a NULL column gives a null field instead of a string.
          if (_cursor.isNull(_cursorIndexOfBackendId)) {
            _tmpBackendId = null;
          } else {
            _tmpBackendId = _cursor.getString(_cursorIndexOfBackendId);
          }
          final String _tmpLogbookEntryBlankId;
          _tmpLogbookEntryBlankId = _cursor.getString(_cursorIndexOfLogbookEntryBlankId);
          final byte[] _tmpImageJpegBytes;
          // The image bytes are read as a blob into a new array held by each image entity.
          _tmpImageJpegBytes = _cursor.getBlob(_cursorIndexOfImageJpegBytes);
          final LogbookImageEntity _item_2 = new LogbookImageEntity(_item_1,_tmpBackendId,_tmpLogbookEntryBlankId,_tmpImageJpegBytes);
          _tmpRelation.add(_item_2);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Converts stored status text back to the enum; the match is exact and case-sensitive, so
  // pending would not match.
  private LogbookEntryBlank.Status __LogbookEntryBlank_Status_stringToEnum(
      @NonNull final String _value) {
    switch (_value) {
      case "DRAFT":
      return LogbookEntryBlank.Status.DRAFT;
      case "PENDING":
      return LogbookEntryBlank.Status.PENDING;
      case "ERROR":
      return LogbookEntryBlank.Status.ERROR;
      // Any other text, including text with a different case, throws, and so the read that met the
      // row fails.
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
