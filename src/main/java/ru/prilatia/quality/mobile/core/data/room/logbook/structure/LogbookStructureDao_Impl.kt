/*
 * Implements LogbookStructureDao on a RoomDatabase by preparing SQLite statements directly on its
 * connections. Upserts go through an adapter that first tries an INSERT and, on a key conflict,
 * falls back to an UPDATE keyed on logbook_id and autofill_group_id. Reads bind parameters by
 * position, look up column indexes by name and map each stepped row to a LogbookStructureEntity.
 * The newest-first list is wrapped in a Flow that reruns after writes to logbook_structure. The
 * transactional replace runs the interface's default body inside a database transaction.
 */
package ru.prilatia.quality.mobile.core.data.room.logbook.structure

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress(
    names = [
        "CAST_NEVER_SUCCEEDS",
        "UNCHECKED_CAST",
    ],
)
public class LogbookStructureDao_Impl(
    __db: RoomDatabase,
) : LogbookStructureDao {
    /**
     * This is the database that every method borrows connections from, and it also raises the
     * table-change events that drive the Flow query.
     */
    private val __db: RoomDatabase

    private val __upsertAdapterOfLogbookStructureEntity:
            EntityUpsertAdapter<LogbookStructureEntity>

    init {
        this.__db = __db
        // The insert half binds all four columns, starting at index 1, in the order the INSERT
        // text lists them.
        this.__upsertAdapterOfLogbookStructureEntity = EntityUpsertAdapter<LogbookStructureEntity>(
            entityInsertAdapter = object : EntityInsertAdapter<LogbookStructureEntity>() {
                protected override fun createQuery(): String =
                    "INSERT INTO `logbook_structure` (`logbook_id`,`autofill_group_id`,`data`,`created_at`) VALUES (?,?,?,?)"

                protected override fun bind(statement: SQLiteStatement, entity: LogbookStructureEntity) {
                    statement.bindText(index = 1, value = entity.logbookId)
                    statement.bindText(index = 2, value = entity.autofillGroupId)
                    statement.bindText(index = 3, value = entity.data)
                    statement.bindLong(index = 4, value = entity.createdAt)
                }
            },
            updateAdapter = object : EntityDeleteOrUpdateAdapter<LogbookStructureEntity>() {
                protected override fun createQuery(): String =
                    "UPDATE `logbook_structure` SET `logbook_id` = ?,`autofill_group_id` = ?,`data` = ?,`created_at` = ? WHERE `logbook_id` = ? AND `autofill_group_id` = ?"

                protected override fun bind(statement: SQLiteStatement, entity: LogbookStructureEntity) {
                    statement.bindText(index = 1, value = entity.logbookId)
                    statement.bindText(index = 2, value = entity.autofillGroupId)
                    statement.bindText(index = 3, value = entity.data)
                    statement.bindLong(index = 4, value = entity.createdAt)
                    // Indexes 5 and 6 fill the WHERE clause with the entity's own key, so an
                    // update rewrites the row that already has that key and never moves it to a
                    // different key.
                    statement.bindText(index = 5, value = entity.logbookId)
                    statement.bindText(index = 6, value = entity.autofillGroupId)
                }
            },
        )
    }

    public override suspend fun clearAndInsertLogbookStructures(logbookStructureEntityList:
            List<LogbookStructureEntity>): Unit = performInTransactionSuspending(__db, {
        // super@LogbookStructureDao_Impl targets the interface's default body, which calls
        // deleteAll and upsertLogbookStructures on this instance. Those calls join the surrounding
        // transaction, so the delete and the upsert commit or roll back together.
        super@LogbookStructureDao_Impl.clearAndInsertLogbookStructures(logbookStructureEntityList)
    })

    /**
     * The flags ask for a writable connection inside a transaction, so a failure partway through
     * the list leaves none of its rows written.
     */
    public override suspend fun upsertLogbookStructures(notificationEntityList:
            List<LogbookStructureEntity>): Unit = performSuspending(__db, false, true) { _connection
            ->
        __upsertAdapterOfLogbookStructureEntity.upsert(_connection, notificationEntityList)
    }

    public override fun getLogbooksWithoutAutofill(): Flow<List<LogbookStructureEntity>> {
        // trimMargin strips each line up to its '|' and drops the blank first and last lines,
        // which leaves the same query text as the interface's constant.
        val _sql: String = """
            |
            |            SELECT * FROM logbook_structure
            |            WHERE autofill_group_id = ''
            |            ORDER BY created_at DESC,
            |                logbook_id DESC
            |            
            """.trimMargin()
        // createFlow runs the block when the Flow is collected and again each time a write
        // invalidates logbook_structure, emitting a fresh list each time. The false flag means the
        // read opens no transaction.
        return createFlow(__db, false, arrayOf("logbook_structure")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Indexes are looked up by name, so a result set that lacks any of these columns
                // throws before any row is read.
                val _columnIndexOfLogbookId: Int = getColumnIndexOrThrow(_stmt, "logbook_id")
                val _columnIndexOfAutofillGroupId: Int = getColumnIndexOrThrow(_stmt,
                        "autofill_group_id")
                val _columnIndexOfData: Int = getColumnIndexOrThrow(_stmt, "data")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
                val _result: MutableList<LogbookStructureEntity> = mutableListOf()
                // Each step advances one row, and a false result means no rows remain, so an empty
                // table yields an empty list.
                while (_stmt.step()) {
                    val _item: LogbookStructureEntity
                    val _tmpLogbookId: String
                    _tmpLogbookId = _stmt.getText(_columnIndexOfLogbookId)
                    val _tmpAutofillGroupId: String
                    _tmpAutofillGroupId = _stmt.getText(_columnIndexOfAutofillGroupId)
                    val _tmpData: String
                    _tmpData = _stmt.getText(_columnIndexOfData)
                    val _tmpCreatedAt: Long
                    _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                    _item =
                            LogbookStructureEntity(logbookId = _tmpLogbookId,
                            autofillGroupId = _tmpAutofillGroupId, data = _tmpData, createdAt =
                            _tmpCreatedAt)
                    _result.add(_item)
                }
                _result
            } finally {
                // Closing in finally releases the statement even when mapping a row throws.
                _stmt.close()
            }
        }
    }

    public override fun getLogbookStructure(logbookId: String, autofillGroupId: String):
            List<LogbookStructureEntity> {
        val _sql: String = """
            |
            |            SELECT * FROM logbook_structure
            |            WHERE logbook_id = ?
            |            AND autofill_group_id = ?
            |            LIMIT 1
            |            
            """.trimMargin()
        // Runs on the calling thread with a read-only connection and no transaction, as a plain
        // non-suspending call.
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Parameters bind in placeholder order: logbookId fills the first placeholder and
                // autofillGroupId the second.
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, logbookId)
                _argIndex = 2
                _stmt.bindText(_argIndex, autofillGroupId)
                val _columnIndexOfLogbookId: Int = getColumnIndexOrThrow(_stmt, "logbook_id")
                val _columnIndexOfAutofillGroupId: Int = getColumnIndexOrThrow(_stmt,
                        "autofill_group_id")
                val _columnIndexOfData: Int = getColumnIndexOrThrow(_stmt, "data")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
                val _result: MutableList<LogbookStructureEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: LogbookStructureEntity
                    val _tmpLogbookId: String
                    _tmpLogbookId = _stmt.getText(_columnIndexOfLogbookId)
                    val _tmpAutofillGroupId: String
                    _tmpAutofillGroupId = _stmt.getText(_columnIndexOfAutofillGroupId)
                    val _tmpData: String
                    _tmpData = _stmt.getText(_columnIndexOfData)
                    val _tmpCreatedAt: Long
                    _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                    _item =
                            LogbookStructureEntity(logbookId = _tmpLogbookId,
                            autofillGroupId = _tmpAutofillGroupId, data = _tmpData, createdAt =
                            _tmpCreatedAt)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Uses a writable connection inside a transaction. When clearAndInsertLogbookStructures calls
     * it, it runs within that outer transaction.
     */
    public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection
            ->
        val _sql: String = """
            |
            |            DELETE FROM logbook_structure
            |        
            """.trimMargin()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            // A DELETE returns no rows, so a single step runs it to completion.
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    public companion object {
        /**
         * The list is empty because every column binds directly as text or long, with no type
         * converter.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
