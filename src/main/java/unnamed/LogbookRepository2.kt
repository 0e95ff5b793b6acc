/*
 * Keeps logbook structures and entries in sync between Room DAOs, remote logbook and file APIs,
 * and a datastore-held sync state. Each remote call goes through AuthorizedCall.execute, which is
 * given authRepository::getFreshToken and a block that builds a bearer header from the token;
 * numeric codes that errorParser reads from ProcessingException failures are turned into domain
 * exceptions. Structures are cached as JSON strings in logbookDao and decoded into Logbook through
 * entryMapper. refreshLogbooks pages through the server and saves a cursor after each page so an
 * interrupted run can resume; syncPendingEntries and syncWithRetry coordinate through the shared
 * mutex and syncJob.
 */
package unnamed

import ru.prilatia.quality.mobile.core.data.network.data.base.ErrorResponse
import ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response.GetLogbookStructureResponse
import ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response.SendFileResponse
import ru.prilatia.quality.mobile.core.data.network.data.logbook.list.GetLogbooksResponse
import ru.prilatia.quality.mobile.core.data.room.QCheckDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.time.Instant
import kotlin.coroutines.coroutineContext

class LogbookRepository2(
    database: QCheckDatabase,
    private val apiClient: LogbookApi,
    private val uploadApi: FileApi,
    private val tokenProvider: EntryApi,
    private val mapper: LogbookMapper,
    private val entryMapper: SnapshotConverter,
    private val authRepository: AuthRepository,
    private val serializer: PathFactory,
    private val dispatcherHolder: DispatcherHolder,
    private val errorParser: ErrorParser,
    private val jsonCodec: Json,
    private val photoRepository: PhotoRepository
) : ServiceHolder {

    private val logbookDao = database.getLogbookStructureDao()
    private val entryDao = database.getLogbookEntryBlankDao()
    private val logbookStructureDao = database.getEmployeeDao()
    private val entryCache = database.getLogbookStructureTmpDao()

    @Volatile
    private var syncJob: Job? = null
    /**
     * Shared lock: syncPendingEntries only tries it and gives up, while syncWithRetry waits on it,
     * so a reset never overlaps a running refresh.
     */
    private val mutex = Mutex()

    // Drops the cached structures and resets the stored sync state
    suspend fun runSync() {
        // Setting lastSyncAt to 0 marks that no completed sync exists once the cached rows are
        // gone.
        dispatcherHolder.dataStore.updateData { it.copy(lastSyncAt = 0L) }
        logbookDao.deleteAll()
        entryDao.clear()
        // Clearing inProgress and cursor makes the next refreshLogbooks start from the first page
        // instead of resuming.
        dispatcherHolder.dataStore.updateData { it.copy(inProgress = false, cursor = null) }
    }

    suspend fun syncWithRetry() {
        // Already running under the sync lock: no need to take it again
        if (coroutineContext[SyncLockKey] != null) {
            runSync()
            return
        }

        // Cancelling the running refresh lets syncPendingEntries finish its join and release the
        // mutex in its finally block, so the withLock below can get it.
        syncJob?.cancel()

        mutex.withLock { runSync() }
    }

    @Throws(TimerRestrictionException::class)
    override suspend fun startStage(logbookId: String, entryId: String, stageId: String) {
        try {
            AuthorizedCall.execute(authRepository::getFreshToken) { token ->
                apiClient.startStage(bearerHeader(token), logbookId, entryId, stageId)
            }
        } catch (e: Throwable) {
            // Only ProcessingException carries a server error body; every other failure is passed
            // up unchanged.
            if (e !is ProcessingException) {
                throw e
            }
            val error: ErrorResponse? = errorParser.parse(e)
            // Code 226 means the stage may not be started yet because of a timer; any other code
            // rethrows the original exception.
            if (error?.code == 226) {
                throw TimerRestrictionException(null, null)
            }
            throw e
        }
    }

    override suspend fun saveEntries(snapshots: List<LogbookEntryDraft>) {
        // The whole converted list goes to the DAO in one save call.
        snapshots.map(entryMapper::fromEnvelope).run {
            logbookStructureDao.save(this)
        }
    }

    override suspend fun fetchEntryToken(
        logbookId: String,
        snapshot: EntryPayload
    ): String {
        return AuthorizedCall.execute(authRepository::getFreshToken) { token ->
            apiClient.createEntry(bearerHeader(token), logbookId, snapshot)
        }
    }

    override fun findLogbook(entryId: String): LogbookEntryDraft? {
        // Returns null when no row has this id.
        return logbookStructureDao.findById(entryId)?.let { entryMapper.toEnvelope(it) }
    }

    override fun listLogbooks(entryId: String): List<LogbookEntryDraft> {
        return logbookStructureDao.listById(entryId).map { entryMapper.toEnvelope(it) }
    }

    override suspend fun fetchLogbookFile(blobId: String, category: String): LogbookFile? {
        return try {
            AuthorizedCall.execute(authRepository::getFreshToken) { token ->
                uploadApi.getFile(bearerHeader(token), blobId, category)
            }
        } catch (e: Throwable) {
            // Every Throwable from the request ends here, so any failure yields null.
            null
        }
    }

    override fun blankIds(logbookId: String): List<String> = entryCache.listByLogbookId(logbookId)

    override suspend fun fetchLogbookList(logbookId: String): List<LogbookEntryDraft> {
        return AuthorizedCall.execute(authRepository::getFreshToken) { token ->
            apiClient.getEntries(bearerHeader(token), logbookId)
        }
    }

    @Throws(OutdatedException::class, OfflineException::class, LogbookEntryNotFoundException::class)
    override suspend fun syncLogbookStructure(
        structureId: String,
        autofillGroupId: String?,
        savedAtHeader: String?
    ): Logbook {
        try {
            val response: GetLogbookStructureResponse =
                AuthorizedCall.execute(authRepository::getFreshToken) { token ->
                    apiClient.getLogbookStructure(bearerHeader(token), structureId, savedAtHeader, autofillGroupId)
                }

            // A missing group id is stored under the empty string, the same key buildLogbook uses,
            // so both find the same row.
            val groupId = response.autofillGroupId ?: ""
            val cached = logbookDao.find(response.id, groupId).firstOrNull()

            // The cached row's timestamp is carried over, or 0 when nothing is cached yet.
            val timestamp = cached?.timestamp ?: 0L
            val logbook = mapper.toLogbook(response, timestamp)

            logbookDao.insertAll(listOf(logbook))
        } catch (e: Throwable) {
            // When the request could not reach the server and the cached logbook is marked
            // onlineOnly, the caller gets OfflineException; buildLogbook itself throws
            // OutdatedException if nothing is cached.
            if (e is NoConnectionException && buildLogbook(structureId, autofillGroupId).onlineOnly) {
                throw OfflineException(null, null)
            }
            // With a savedAt header the caller wants the raw failure rather than a cached
            // fallback.
            if (savedAtHeader != null) {
                throw e
            }
            if (e is ProcessingException) {
                val error: ErrorResponse? = errorParser.parse(e)
                val code = error?.code
                val message = e.errorMessage
                // 203 maps to OutdatedException and 241 to LogbookEntryNotFoundException; any
                // other error falls through to the cached copy below.
                if (code == 203) {
                    throw OutdatedException(message, e)
                }
                if (code == 241) {
                    throw LogbookEntryNotFoundException(message, e)
                }
            }
        }

        // On both success and fallback the result is read back from the cache, so the returned
        // Logbook always comes from stored JSON.
        return buildLogbook(
            logbookId = structureId,
            autofillGroupId = autofillGroupId
        )
    }

    @Throws(OutdatedException::class)
    fun buildLogbook(
        logbookId: String,
        autofillGroupId: String?
    ): Logbook {
        val groupId = autofillGroupId ?: ""

        val cached = logbookDao.find(logbookId, groupId).firstOrNull()

        val content = cached?.content
        if (content != null) {
            // decodeFromString throws a SerializationException on malformed content rather than
            // returning null.
            val structure: LogbookStructure? = jsonCodec.decodeFromString<LogbookStructure>(content)
            if (structure != null) {
                return entryMapper.toLogbook(structure)
            }
        }

        // Reached when no row matches or its content is null.
        throw OutdatedException(null)
    }

    override fun createEntriesFlow(): Flow<Long?> = flow {
        // Emits one value, the startedAt of the current sync state, and then completes.
        emit(dispatcherHolder.syncState.first().startedAt)
    }.flowOn(Dispatchers.IO)

    override suspend fun pendingPhotoCount(): Int {
        // Reads only the first stats emission, so the count is a snapshot, not a stream.
        return photoRepository.photoDao.observeStats().first().pendingCount()
    }

    override suspend fun isSyncInProgress(): Boolean {
        return dispatcherHolder.syncState.first().inProgress
    }

    override suspend fun postLogbookEntry(
        structureId: String,
        entryId: String?,
        stageId: String?,
        snapshot: LogbookSnapshot,
        blobs: List<ByteArray>,
        bearerToken: String,
        fileIdsHeader: String?,
        tsHeader: String?
    ) {
        try {
            AuthorizedCall.execute(authRepository::getFreshToken) { token ->
                apiClient.postLogbookEntry(
                    bearerHeader(token),
                    snapshot,
                    structureId,
                    blobs,
                    bearerToken,
                    entryId,
                    stageId,
                    fileIdsHeader,
                    tsHeader
                )
            }
        } catch (e: Throwable) {
            // A non-null entryId means an existing entry is being filled; its failures map to
            // entry-level exceptions, while the branch below handles a logbook post without an
            // entry.
            if (entryId != null) {
                if (e is NoConnectionException) {
                    // Unlike the logbook path, a lost connection here is wrapped in
                    // OfflineException.
                    throw OfflineException("Cannot post logbook entry without ethernet", e)
                }
                if (e !is ProcessingException) {
                    throw EntryPostException(e.message, e)
                }
                val error: ErrorResponse? = errorParser.parse(e)
                val code = error?.code
                when (code) {
                    208 -> throw LogbookVersionMismatchException("Logbook version mismatch", e)
                    213 -> throw EntryCompletedByAnotherUserException(
                        "Logbook entry $entryId was completed by another user", e
                    )
                    214 -> throw StageAccessDeniedException(
                        "No access for logbook entry $entryId stage for this user", e
                    )
                    215 -> throw PreviousStageNotCompletedException(
                        "Previous stage of logbook entry $entryId not completed", e
                    )
                    241 -> throw LogbookEntryNotFoundException(
                        "Logbook entry id: $entryId not found. Maybe it was deleted by administrator or logbook changed",
                        e
                    )
                    226 -> throw TimerRestrictionException(
                        "Early stage filling is not allowed due to timer restrictions", e
                    )
                    251 -> throw OutdatedEntryAutofillGroupsException(
                        "Outdated autofill groups for logbook entry $entryId", e
                    )
                }
                // Codes not matched above are handed to throwLogbookError with the snapshot; if it
                // returns, the HTTP status checks below still run.
                throwLogbookError(code, snapshot, e)
            }

            if (e !is ProcessingException) {
                // Without an entry id, a lost connection is rethrown as-is and other non-server
                // failures become LogbookPostException.
                if (e is NoConnectionException) {
                    throw e
                }
                throw LogbookPostException(e.message, e)
            }

            // e.code is the HTTP status: client errors are read for the 251 autofill code, server
            // errors are wrapped, and a status in neither range ends the method without throwing.
            if (e.code in HttpStatusRanges.CLIENT_ERRORS) {
                val error: ErrorResponse? = errorParser.parse(e)
                val code = error?.code
                if (code == 251) {
                    throw OutdatedLogbookAutofillGroupsException(
                        "Outdated autofill groups for logbook ${snapshot.id}", e
                    )
                }
                throwLogbookError(code, snapshot, e)
            }
            if (e.code in HttpStatusRanges.SERVER_ERRORS) {
                throw LogbookPostException(e.message, e)
            }
        }
    }

    @Throws(TimerRestrictionException::class)
    override suspend fun postponeTimer(
        entryId: String,
        action: TimerAction,
        stageId: String,
        timerId: String,
        comment: String
    ) {
        try {
            AuthorizedCall.execute(authRepository::getFreshToken) { token ->
                apiClient.postponeTimer(bearerHeader(token), entryId, action, stageId, timerId, comment)
            }
        } catch (e: Throwable) {
            if (e !is ProcessingException) {
                throw e
            }
            val error: ErrorResponse? = errorParser.parse(e)
            // 253 means the timer cannot be postponed before it fires; other codes rethrow the
            // original error.
            if (error?.code == 253) {
                throw TimerRestrictionException("Timer postpone is not allowed until the timer went off", e)
            }
            throw e
        }
    }

    override suspend fun fetchLogbooksRemote(clientId: String): List<Logbook> {
        val response: GetLogbooksResponse = AuthorizedCall.execute(authRepository::getFreshToken) { token ->
            apiClient.getLogbooks(bearerHeader(token), clientId)
        }
        val logbooks = mapper.toLogbooks(response)
        // The rows are stored first and each result is decoded from the same stored JSON, so the
        // returned list matches the cache.
        logbookDao.insertAll(logbooks)
        return logbooks.map { entryMapper.toLogbook(jsonCodec.decodeFromString<LogbookStructure>(it.content)) }
    }

    override suspend fun fetchLogbooksWithEntries(
        productId: String,
        structureId: String
    ): List<Logbook> {
        val response: GetLogbooksResponse = AuthorizedCall.execute(authRepository::getFreshToken) { token ->
            apiClient.getLogbooksByStructure(bearerHeader(token), structureId, productId)
        }
        val logbooks = mapper.toLogbooks(response)
        logbookDao.insertAll(logbooks)
        // Same store-then-decode flow as fetchLogbooksRemote, narrowed by structure and product
        // id.
        return logbooks.map { entryMapper.toLogbook(jsonCodec.decodeFromString<LogbookStructure>(it.content)) }
    }

    override suspend fun refreshLogbooks() {
        val timestamp = Instant.now().toEpochMilli()
        val state = dispatcherHolder.syncState.first()
        val inProgress = state.inProgress
        var syncStartedAt = state.startedAt
        // An interrupted sync older than three hours is started over
        val expired = inProgress && timestamp - syncStartedAt > 10800000L
        val resume = inProgress && !expired
        var cursor: String? = if (resume) state.cursor else null
        // A fresh run clears earlier partial pages and records its own start time; a resumed run
        // keeps both the pages and the original startedAt.
        if (!resume) {
            syncStartedAt = timestamp
            entryDao.clear()
            dispatcherHolder.dataStore.updateData { it.copy(inProgress = true, startedAt = timestamp) }
        }

        while (true) {
            // A null cursor requests the first page; afterwards each request continues after the
            // last id saved.
            val response: GetLogbooksResponse = AuthorizedCall.execute(authRepository::getFreshToken) { token ->
                apiClient.getLogbooksPage(bearerHeader(token), cursor)
            }

            // Stop on an empty page or when the server returns the same page again
            if (response.logbooks.isEmpty() || response.logbooks.last().id == cursor) {
                break
            }

            // Each structure is re-encoded to JSON, keyed by id and group id; an updatedAt that
            // cannot be parsed is stored as 0.
            val entities = response.logbooks.map { structure ->
                val id = structure.id
                val groupId = structure.autofillGroupId ?: ""
                val json = mapper.json
                val content = json.encodeToString(mapper.toStructure(structure))
                LogbookStructureTmpEntity(mapper.parseTimestamp(structure.updatedAt) ?: 0L, id, groupId, content)
            }
            entryDao.insertAll(entities)

            // The cursor is saved only after the page's rows are inserted, so a restart resumes
            // after the last stored page.
            val lastId = response.logbooks.last().id
            cursor = lastId
            dispatcherHolder.dataStore.updateData { it.copy(cursor = lastId) }

            // A page shorter than 100 items is the last one
            if (response.logbooks.size < 100) {
                break
            }
        }

        // Partial rows are committed only after the last page, then lastSyncAt is set to the run's
        // start time, not its end.
        entryDao.commitSync()
        dispatcherHolder.dataStore.updateData { it.copy(lastSyncAt = syncStartedAt) }
        dispatcherHolder.dataStore.updateData { it.copy(inProgress = false, cursor = null) }
    }

    override suspend fun saveEntry(snapshot: LogbookEntryDraft) {
        logbookStructureDao.save(
            entryMapper.fromEnvelope(snapshot)
        )
    }

    override suspend fun sendFile(fileName: String, blob: ByteArray): String {
        try {
            val response: SendFileResponse = AuthorizedCall.execute(authRepository::getFreshToken) { token ->
                uploadApi.uploadFile(bearerHeader(token), fileName, blob)
            }
            // Returns the server id of the uploaded file; failures are rethrown.
            return response.file.id
        } catch (e: Throwable) {
            e.toString()
            throw e
        }
    }

    // Runs a sync only when no other sync holds the lock
    override suspend fun syncPendingEntries(): Boolean {
        // tryLock does not wait: if a sync or reset holds the lock, this returns false at once.
        if (!mutex.tryLock()) {
            return false
        }
        try {
            return coroutineScope {
                // Running the refresh as a child job gives syncWithRetry something to cancel; join
                // waits for it, and true is returned even when it was cancelled.
                val job = launch { refreshLogbooks() }
                syncJob = job
                job.join()
                true
            }
        } finally {
            // Runs on every exit, including when refreshLogbooks throws, so the lock and job
            // reference are always released.
            syncJob = null
            mutex.unlock()
        }
    }

    companion object {
        @JvmStatic
        fun bearerHeader(token: String?): String = "Bearer $token"
    }
}
