/*
 * Provides the logbook repository: it fetches logbook structures, entries, images and formula
 * results from the server and caches logbook structures, entry blanks and images in the local Room
 * database. Every API call goes through UnauthorizedRequestHandler with
 * userRepository::getFreshToken, and the token it supplies is sent with the bearer prefix. Logbook
 * structures are stored as JSON strings and decoded into domain models through
 * LogbookEntryBlankMapper whenever they are read. A full offline sync pages through all logbooks
 * into a temporary table, saving its cursor after each page in CacheUpdateDataStore so an
 * interrupted run can resume, and then swaps that table into the live one. A mutex, the
 * offlineSyncJob field and a context marker keep a single sync running and let a cache clear
 * cancel it and wait for its lock.
 */
package ru.prilatia.quality.mobile.core.data.repositories.logbooks

import java.time.Instant
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException
import ru.prilatia.quality.mobile.core.Constants
import ru.prilatia.quality.mobile.core.data.UnauthorizedRequestHandler
import ru.prilatia.quality.mobile.core.data.datastore.CacheUpdateDataStore
import ru.prilatia.quality.mobile.core.data.datastore.UserDataStore
import ru.prilatia.quality.mobile.core.data.mappers.logbook.IncompleteLogbookMapper
import ru.prilatia.quality.mobile.core.data.mappers.logbook.LogbookEntryBlankMapper
import ru.prilatia.quality.mobile.core.data.mappers.logbook.LogbookNetworkMapper
import ru.prilatia.quality.mobile.core.data.network.ErrorParser
import ru.prilatia.quality.mobile.core.data.network.api.FilesApi
import ru.prilatia.quality.mobile.core.data.network.api.FormulaCalculationApi
import ru.prilatia.quality.mobile.core.data.network.api.LogbooksApi
import ru.prilatia.quality.mobile.core.data.room.QCheckDatabase
import ru.prilatia.quality.mobile.core.data.room.logbook.image.LogbookImageEntity
import ru.prilatia.quality.mobile.core.data.serialization.logbook.LogbookStructureSerializable
import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository
import ru.prilatia.quality.mobile.core.domain.common.exceptions.NoInternetException
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.logbook.errors.CantEarlyStageFillingLogbook
import ru.prilatia.quality.mobile.core.domain.logbook.errors.LogbookEntryNotFound
import ru.prilatia.quality.mobile.core.domain.logbook.errors.LogbookNotFound
import ru.prilatia.quality.mobile.core.domain.logbook.errors.LogbookWithStagesNoInternetException
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookEditForm
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookEntryBlank
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookImage
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookStructure
import ru.prilatia.quality.mobile.core.domain.logbook.models.fillrecord.LogbookEntryFillStructure
import ru.prilatia.quality.mobile.core.domain.logbook.models.fillrecord.LogbookEntryStructure
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PreviewType
import ru.prilatia.quality.mobile.core.domain.logbook.repository.LogbookRepository
import ru.prilatia.quality.mobile.core.domain.timer.DurationTimeType
import ru.prilatia.quality.mobile.features.logging.logE
import ru.prilatia.quality.mobile.features.logging.logW

/**
 * Held as a singleton so the mutex and offlineSyncJob are shared by every caller; separate
 * instances would each have their own lock and could run syncs side by side.
 */
@Singleton
class LogbookRepositoryImpl @Inject constructor(
    qCheckDatabase: QCheckDatabase,
    private val logbooksApi: LogbooksApi,
    private val filesApi: FilesApi,
    private val formulaCalculationApi: FormulaCalculationApi,
    private val logbookNetworkMapper: LogbookNetworkMapper,
    internal val logbookEntryBlankMapper: LogbookEntryBlankMapper,
    private val userRepository: UserRepository,
    private val incompleteLogbookMapper: IncompleteLogbookMapper,
    private val cacheUpdateDataStore: CacheUpdateDataStore,
    private val errorParser: ErrorParser,
    internal val serializationJson: Json,
    private val userDataStore: UserDataStore,
) : LogbookRepository {

    @Volatile
    private var offlineSyncJob: Job? = null

    /**
     * Builds the value passed as authToken to each API call from the token supplied by
     * UnauthorizedRequestHandler.
     */
    private fun createBearerToken(token: String) = "Bearer $token"

    /**
     * Takes the current user profile from the data store; the value is passed to the mappers of
     * entry responses.
     */
    private suspend fun getOrganizationTimeZone(): Int {
        return userDataStore.userProfile.data.first().organizationTimeZone
    }

    /**
     * Reports the persisted in-progress flag, the same value runOfflineSync uses to decide whether
     * to resume.
     */
    override suspend fun isOfflineSyncInProgress(): Boolean {
        return cacheUpdateDataStore.offlineSyncState.first().inProgress
    }

    /**
     * Returns false at once when another sync holds the mutex, and also when the sync job was
     * cancelled, for example by clearLogbookStructureList; returns true once all pages are fetched
     * and swapped in.
     */
    override suspend fun syncOfflineLogbooks(): Boolean {
        // Only one offline sync may run at a time
        if (!offlineSyncMutex.tryLock()) return false
        // The finally block runs on success, cancellation and failure alike, so the job reference
        // is dropped and the mutex freed even when runOfflineSync throws; that exception then
        // leaves coroutineScope to the caller.
        try {
            return coroutineScope {
                // The sync runs as a child job tagged with OfflineSyncMarker so code it calls can
                // tell it is inside the sync, and so the job can be cancelled alone; a cancelled
                // child does not fail the enclosing scope, so join returns normally and
                // isCancelled gives the result.
                val job = launch(OfflineSyncMarker()) { runOfflineSync() }
                offlineSyncJob = job
                job.join()
                !job.isCancelled
            }
        } finally {
            offlineSyncJob = null
            offlineSyncMutex.unlock()
        }
    }

    /**
     * Fetches all logbooks in full mode page by page, each request keyed by the last id of the
     * previous page, into the temporary table, then swaps that table into the live one.
     */
    private suspend fun runOfflineSync() {
        val now = Instant.now().toEpochMilli()
        val state = cacheUpdateDataStore.offlineSyncState.first()
        // Example: with the flag set and startedAt four hours ago, four hours exceed the
        // three-hour limit, so the saved run counts as stale and the sync starts over with a null
        // cursor.
        val isStale = state.inProgress && now - state.startedAt > OFFLINE_SYNC_STALE_AFTER_MS
        // An unfinished sync that is not stale continues from its saved cursor
        val isResuming = state.inProgress && !isStale
        // A resumed run keeps its cursor and original start time, so fetching continues after the
        // last saved page and the final update timestamp is the time that run first began.
        var cursor: String? = if (isResuming) state.cursor else null
        val startedAt = if (isResuming) state.startedAt else now
        // Only a fresh run empties the temporary table; a resumed run must keep the pages stored
        // before the interruption.
        if (!isResuming) {
            logbookStructureTmpDao.clear()
            cacheUpdateDataStore.startOfflineSync(now)
        }

        // The first request uses the saved cursor when resuming and no cursor when starting fresh;
        // the same request is repeated inside the loop.
        var response = UnauthorizedRequestHandler.request(userRepository::getFreshToken) { token ->
            logbooksApi.getLogbooks(
                authToken = createBearerToken(token),
                fullMode = true,
                lastId = cursor,
                limit = OFFLINE_SYNC_PAGE_LIMIT,
            )
        }

        // The loop stops on an empty page, or when a page ends at the current cursor; without the
        // second check a full page ending where the previous one ended would be requested again
        // and again with the same lastId.
        while (response.logbooks.isNotEmpty() && response.logbooks.last().id != cursor) {
            // Each page is written before its cursor is saved, so a resumed run asks for pages
            // after the last one stored.
            logbookStructureTmpDao.insertPage(logbookNetworkMapper.toLogbookStructureTmpEntityList(response))
            val lastId = response.logbooks.last().id
            cursor = lastId
            cacheUpdateDataStore.saveOfflineSyncCursor(lastId)
            // Example with the limit of 100: for 250 logbooks the pages hold 100, 100 and 50, and
            // the short third page ends the loop without another request; for exactly 200 a third
            // request returns an empty page and the while condition ends it.
            if (response.logbooks.size < OFFLINE_SYNC_PAGE_LIMIT) break
            response = UnauthorizedRequestHandler.request(userRepository::getFreshToken) { token ->
                logbooksApi.getLogbooks(
                    authToken = createBearerToken(token),
                    fullMode = true,
                    lastId = cursor,
                    limit = OFFLINE_SYNC_PAGE_LIMIT,
                )
            }
        }

        // Reached only after the last page, so the live table is replaced once rather than page by
        // page; the saved timestamp is the run's start, not the time it ends.
        logbookStructureTmpDao.swapWithLive()
        cacheUpdateDataStore.saveLogbooksUpdateTimestamp(startedAt)
        cacheUpdateDataStore.finishOfflineSync()
    }

    /**
     * Fetches the first page without full mode, sending a blank query as null, upserts it and
     * returns the same rows decoded from their stored JSON, so the result matches later reads from
     * the cache.
     */
    override suspend fun refreshFirstPageLogbooks(query: String?): List<LogbookStructure> {
        val response = UnauthorizedRequestHandler.request(userRepository::getFreshToken) { token ->
            logbooksApi.getLogbooks(
                authToken = createBearerToken(token),
                query = query?.takeIf { it.isNotBlank() },
                fullMode = false,
                limit = Constants.PAGINATION_LIMIT,
            )
        }
        val entities = logbookNetworkMapper.toLogbookStructureEntityList(response)
        logbookStructureDao.upsertLogbookStructures(entities)
        return entities.map {
            logbookEntryBlankMapper.toLogbookStructure(
                serializationJson.decodeFromString(LogbookStructureSerializable.serializer(), it.data)
            )
        }
    }

    /**
     * Same as refreshFirstPageLogbooks but continues after lastId; rows are only upserted, so
     * logbooks from earlier pages stay in the cache.
     */
    override suspend fun refreshNextPageLogbooks(lastId: String, query: String?): List<LogbookStructure> {
        val response = UnauthorizedRequestHandler.request(userRepository::getFreshToken) { token ->
            logbooksApi.getLogbooks(
                authToken = createBearerToken(token),
                query = query?.takeIf { it.isNotBlank() },
                fullMode = false,
                lastId = lastId,
                limit = Constants.PAGINATION_LIMIT,
            )
        }
        val entities = logbookNetworkMapper.toLogbookStructureEntityList(response)
        logbookStructureDao.upsertLogbookStructures(entities)
        return entities.map {
            logbookEntryBlankMapper.toLogbookStructure(
                serializationJson.decodeFromString(LogbookStructureSerializable.serializer(), it.data)
            )
        }
    }

    /**
     * Cancels any running sync and then waits on the mutex, which the sync frees in the finally
     * block of syncOfflineLogbooks, so the cache is not cleared while pages are still being
     * written.
     */
    override suspend fun clearLogbookStructureList() {
        // Called from inside the offline sync itself: the mutex is already held
        if (coroutineContext[OfflineSyncMarker] != null) {
            // The mutex is not reentrant, so taking it here would suspend forever on the lock the
            // same sync already holds.
            clearLogbookCache()
            return
        }
        offlineSyncJob?.cancel()
        offlineSyncMutex.withLock {
            clearLogbookCache()
        }
    }

    /**
     * Resets the update timestamp to 0, empties both the live and the temporary table and marks
     * the sync finished, the same call runOfflineSync makes at its end.
     */
    private suspend fun clearLogbookCache() {
        cacheUpdateDataStore.saveLogbooksUpdateTimestamp(0L)
        logbookStructureDao.deleteAll()
        logbookStructureTmpDao.clear()
        cacheUpdateDataStore.finishOfflineSync()
    }

    /**
     * Each list emitted by the DAO query is decoded from stored JSON into domain models; flowOn
     * moves the query collection and the decoding to Dispatchers.IO.
     */
    override fun getLogbooksWithValidPermissions(): Flow<List<LogbookStructure>> {
        return flow {
            emitAll(
                logbookStructureDao.getLogbooksWithoutAutofill().map { entities ->
                    entities.map {
                        logbookEntryBlankMapper.toLogbookStructure(
                            serializationJson.decodeFromString(LogbookStructureSerializable.serializer(), it.data)
                        )
                    }
                }
            )
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Refreshes one logbook from the server into the cache and then returns the cached row, so the
     * network step only updates what is read back.
     */
    override suspend fun getLogbookStructure(
        logbookId: String,
        autofillGroupId: String?,
        logbookEntryId: String?
    ): LogbookStructure {
        try {
            val response = UnauthorizedRequestHandler.request(userRepository::getFreshToken) { token ->
                logbooksApi.getLogbookStructure(
                    logbookId = logbookId,
                    logbookEntryId = logbookEntryId,
                    autofillGroupId = autofillGroupId,
                    authToken = createBearerToken(token)
                )
            }
            // The existing row's createdAt is carried into the new entity, or 0 when the logbook
            // was not cached; a null autofillGroupId is keyed as an empty string, the same key
            // getLogbookStructureFromDb uses.
            val existingEntry = logbookStructureDao.getLogbookStructure(
                logbookId = response.id,
                autofillGroupId = response.autofillGroupId ?: ""
            ).firstOrNull()
            logbookStructureDao.upsertLogbookStructures(
                listOf(logbookNetworkMapper.toLogbookStructureEntity(response, existingEntry?.createdAt ?: 0L))
            )
        } catch (error: Throwable) {
            // Only a missing connection triggers the cache check; getLogbookStructureFromDb throws
            // LogbookNotFound when nothing is cached, so offline with no cached copy that
            // exception leaves this catch.
            val isNoInternetException = error is NoInternetException
            val cachedLogbookIsStaged = if (isNoInternetException) {
                val cachedLogbook = getLogbookStructureFromDb(logbookId, autofillGroupId)
                cachedLogbook.hasStages
            } else false
            // Order matters: a staged cached logbook wins over everything else, then any failure
            // with an entry id is rethrown unchanged, then HTTP error codes 203 and 241 become
            // domain exceptions; other HTTP errors are logged and all remaining failures are
            // dropped, falling through to the cache.
            when {
                cachedLogbookIsStaged -> throw LogbookWithStagesNoInternetException()
                logbookEntryId != null -> throw error
                error is HttpException -> {
                    val errorCode = errorParser.parseErrorCode(error)?.code
                    when (errorCode) {
                        203 -> throw LogbookNotFound(
                            error.message(),
                            error
                        )
                        241 -> throw LogbookEntryNotFound(
                            error.message(),
                            error
                        )
                        else -> logW(
                            TAG,
                            "Failed to update logbook: $logbookId, autofillGroupId: $autofillGroupId, logbookEntryId: $logbookEntryId",
                            error
                        )
                    }
                }
            }
        }
        // Reached on success and on dropped errors; example: offline for a cached logbook without
        // stages and with no entry id, the catch ends quietly and the cached structure is
        // returned.
        return getLogbookStructureFromDb(logbookId, autofillGroupId)
    }

    /**
     * Takes the first row matching the logbook id and autofill group key and decodes its JSON; no
     * row or a null data field ends in LogbookNotFound.
     */
    override fun getLogbookStructureFromDb(logbookId: String, autofillGroupId: String?): LogbookStructure {
        return logbookStructureDao.getLogbookStructure(logbookId, autofillGroupId ?: "").firstOrNull()?.data
            ?.let { logbookEntryBlankMapper.toLogbookStructure(serializationJson.decodeFromString(it)) }
            ?: throw LogbookNotFound("Failed to find logbook in cache")
    }

    override suspend fun getLogbookStructuresUpdateTimestamp(): Long {
        return cacheUpdateDataStore.logbooksUpdateTimestamp.first()
    }

    /**
     * Maps each incomplete entry with the organization time zone, which is read from the data
     * store once per entry; any failure is logged and rethrown.
     */
    override suspend fun getLogbookIncompleteEntries(logbookId: String): List<LogbookEntryStructure> {
        return try {
            UnauthorizedRequestHandler.request(userRepository::getFreshToken) { token ->
                logbooksApi.getLogbookIncompleteEntries(
                    logbookId,
                    authToken = createBearerToken(token)
                ).entries.map {
                    incompleteLogbookMapper.mapResponseToLogbookEntryStructure(
                        it,
                        getOrganizationTimeZone()
                    )
                }
            }
        } catch (error: Throwable) {
            logE(TAG, "Failed to get logbook incomplete entries. LogbookId: $logbookId", error)
            throw error
        }
    }

    /**
     * Unlike the other fetchers, any failure here is logged and turned into null, so callers must
     * handle a missing prefill structure.
     */
    override suspend fun getLogbookEntryFillStructure(
        logbookId: String,
        logbookEntryId: String
    ): LogbookEntryFillStructure? {
        return try {
            UnauthorizedRequestHandler.request(userRepository::getFreshToken) { token ->
                logbookNetworkMapper.responseToLogbookEntryStructure(
                    logbooksApi.getLogbookEntryPreFillFields(
                        logbookId, logbookEntryId, authToken = createBearerToken(token)
                    ),
                    getOrganizationTimeZone(),
                )
            }
        } catch (error: Throwable) {
            logE(TAG, "Failed to get logbook entries fields for prefill. LogbookId: $logbookId, entryId: $logbookEntryId", error)
            null
        }
    }

    /**
     * Requests an image preview under the type "logbook" and the preview type's enum name in lower
     * case, returning the response's preview string; failures are logged and rethrown.
     */
    override suspend fun getImageBase64(imageId: String, previewType: PreviewType): String {
        return try {
            UnauthorizedRequestHandler.request(userRepository::getFreshToken) { token ->
                filesApi.getImage(
                    "LOGBOOK".lowercase(),
                    imageId,
                    previewType.name.lowercase(),
                    createBearerToken(token)
                ).preview
            }
        } catch (error: Throwable) {
            logE(TAG, "Failed to get image by id: $imageId", error)
            throw error
        }
    }

    /**
     * The blank's id is sent as the idempotency key, so posting the same blank twice carries the
     * same key; requestCreatedAt and now are passed to the mapper as the creation and send times.
     */
    override suspend fun postLogbookEntry(
        logbookEntryBlankId: String?,
        logbookEntryId: String?,
        stageId: String?,
        logbookForm: LogbookEditForm,
        logbookImageList: List<LogbookImage>,
        autofillGroupId: String?,
        requestCreatedAt: String?,
        now: String?
    ) {
        try {
            UnauthorizedRequestHandler.request(userRepository::getFreshToken) { token ->
                logbooksApi.postLogbookEntry(
                    logbookId = logbookForm.id,
                    authToken = createBearerToken(token),
                    idempotencyKey = logbookEntryBlankId,
                    postLogbookEntryRequest = logbookNetworkMapper.toPostLogbookEntryRequest(
                        form = logbookForm,
                        logbookImageList = logbookImageList,
                        autofillGroupId = autofillGroupId,
                        logbookEntryId = logbookEntryId,
                        logbookEntryStageId = stageId,
                        requestCreatedAt = requestCreatedAt,
                        requestSentAt = now,
                    )
                )
            }
        } catch (throwable: Throwable) {
            // Every failure is passed on to handleUnsuccessfulResponseErrors, whose chosen handler
            // decides what reaches the caller.
            handleUnsuccessfulResponseErrors(
                logbookEntryId = logbookEntryId,
                error = throwable,
                logbookForm = logbookForm
            )
        }
    }

    /**
     * Picks the handler by whether an entry id was given: with one, handleErrorForIncompleteEntry;
     * without, handleErrorForSimpleLogbookOrFirstStage.
     */
    private fun handleUnsuccessfulResponseErrors(
        logbookEntryId: String?,
        error: Throwable,
        logbookForm: LogbookEditForm
    ) {
        when {
            logbookEntryId != null -> handleErrorForIncompleteEntry(
                error, errorParser, logbookForm, logbookEntryId
            )
            else -> handleErrorForSimpleLogbookOrFirstStage(error, logbookForm, errorParser)
        }
    }

    /**
     * Uploads the bytes as one multipart part named file with a JPEG media type and a file name
     * built from the current epoch milliseconds, sends the mobile image id alongside, and returns
     * the file id from the response; failures are logged and rethrown.
     */
    override suspend fun sendImage(mobileImageId: String, byteArray: ByteArray): String {
        try {
            return UnauthorizedRequestHandler.request(userRepository::getFreshToken) { token ->
                val multiPartPhoto = MultipartBody.Part.createFormData(
                    "file",
                    "img_${Instant.now().toEpochMilli()}.jpg",
                    byteArray.toRequestBody("image/jpeg".toMediaTypeOrNull())
                )
                filesApi.sendFile(
                    createBearerToken(token),
                    mobileImageId,
                    multiPartPhoto
                ).file.id
            }
        } catch (throwable: Throwable) {
            logE(TAG, "Failed to send image file to server. Error: $throwable", throwable)
            throw throwable
        }
    }

    /**
     * Blanks are converted to entities by the mapper before the DAO upsert.
     */
    override suspend fun saveLogbookEntryBlank(logbookEntryBlank: LogbookEntryBlank) {
        logbookEntryBlankDao.upsert(logbookEntryBlankMapper.toLogbookEntryBlankEntity(logbookEntryBlank))
    }

    /**
     * Blanks are mapped back to entities before deletion; deleteLogbookEntryBlankById removes one
     * by id without needing the whole blank.
     */
    override suspend fun deleteLogbookEntryBlank(logbookEntryBlankList: List<LogbookEntryBlank>) {
        logbookEntryBlankDao.delete(logbookEntryBlankList.map(logbookEntryBlankMapper::toLogbookEntryBlankEntity))
    }

    override suspend fun deleteLogbookEntryBlankById(logbookEntryBlankId: String) {
        logbookEntryBlankDao.deleteById(logbookEntryBlankId)
    }

    /**
     * Returns null when no blank has this id.
     */
    override suspend fun getLogbookEntryBlank(logbookEntryBlankId: String): LogbookEntryBlank? {
        return logbookEntryBlankDao.getById(logbookEntryBlankId)
            ?.let { logbookEntryBlankMapper.toLogbookEntryBlank(it) }
    }

    override suspend fun getLogbookEntryBlankList(userId: String): List<LogbookEntryBlank> {
        return logbookEntryBlankDao.getByUserId(userId)
            .map { logbookEntryBlankMapper.toLogbookEntryBlank(it) }
    }

    /**
     * Each list the DAO flow emits for the user is mapped to domain blanks.
     */
    override suspend fun listenLogbookEntryBlankList(userId: String): Flow<List<LogbookEntryBlank>> {
        return logbookEntryBlankDao.listenByUserId(userId)
            .map { entities -> entities.map { logbookEntryBlankMapper.toLogbookEntryBlank(it) } }
    }

    /**
     * Images go through the same mapper as blanks on the way in; getLogbookImages returns the
     * stored entities without mapping them back.
     */
    override suspend fun saveLogbookImageInDB(logbookImage: LogbookImage) {
        logbookImageDao.upsertImage(logbookEntryBlankMapper.toLogbookImageEntity(logbookImage))
    }

    override suspend fun getLogbookImages(logbookId: String): List<LogbookImageEntity> {
        return logbookImageDao.getImages(logbookId)
    }

    override suspend fun deleteLogbookImageInDB(mobileImageId: String) {
        logbookImageDao.deleteImageById(mobileImageId)
    }

    /**
     * Sends the current field values with the ids of the logbook, entry, autofill group and
     * formula field, and returns the server's result as a Double; failures propagate unchanged,
     * without logging.
     */
    override suspend fun getResultFromFormulaCalculation(
        logbookId: String,
        logbookEntryId: String?,
        autofillGroupId: String?,
        formulaFieldId: String,
        fieldsForRequest: List<FieldsEditForm.Field>
    ): Double {
        return UnauthorizedRequestHandler.request(userRepository::getFreshToken) { token ->
            formulaCalculationApi.postFieldForLogbookCalculateFormula(
                createBearerToken(token),
                logbookNetworkMapper.toPostFieldForFormulaCalculation(
                    logbookId = logbookId,
                    logbookEntryId = logbookEntryId,
                    autofillGroupId = autofillGroupId,
                    formulaFieldId = formulaFieldId,
                    fieldsForCalculation = fieldsForRequest
                )
            ).resultDouble
        }
    }

    /**
     * Server error code 226 becomes CantEarlyStageFillingLogbook; other HTTP errors and all other
     * failures are rethrown unchanged.
     */
    override suspend fun completeTimerTask(logbookId: String, entryId: String, timerFieldId: String) {
        try {
            UnauthorizedRequestHandler.request(userRepository::getFreshToken) { token ->
                logbooksApi.completeTimerTask(
                    createBearerToken(token),
                    logbookId,
                    entryId,
                    timerFieldId
                )
            }
        } catch (throwable: Throwable) {
            when (throwable) {
                is HttpException -> {
                    val errorCode = errorParser.parseErrorCode(throwable)?.code
                    when(errorCode) {
                        226 -> throw CantEarlyStageFillingLogbook()
                        else -> throw throwable
                    }
                }
                else -> throw throwable
            }
        }
    }

    /**
     * The duration arrives as a string value with its unit type and is turned into the request
     * body by the mapper; failures propagate unchanged.
     */
    override suspend fun postponeTimerTask(
        durationTimeValue: String,
        durationTimeType: DurationTimeType,
        logbookId: String,
        entryId: String,
        timerFieldId: String
    ) {
        UnauthorizedRequestHandler.request(userRepository::getFreshToken) { token ->
            logbooksApi.postponeTimerTask(
                authToken = createBearerToken(token),
                logbookId = logbookId,
                entryId = entryId,
                timerFieldId = timerFieldId,
                postPostponeDurationRequest = logbookNetworkMapper.toPostPostponeDurationRequest(
                    durationValue = durationTimeValue,
                    durationTimeType = durationTimeType
                )
            )
        }
    }

    /**
     * DAOs are taken from the database once, while the instance is built; these initializers run
     * in the constructor even though they sit after the methods.
     */
    private val logbookStructureDao = qCheckDatabase.logbookStructureDao
    private val logbookStructureTmpDao = qCheckDatabase.logbookStructureTmpDao
    private val logbookEntryBlankDao = qCheckDatabase.logbookEntryBlankDao
    private val logbookImageDao = qCheckDatabase.logbookImageDao
    /**
     * Held for a whole sync and by a cache clear; it is not reentrant, which is why
     * clearLogbookStructureList checks OfflineSyncMarker before locking.
     */
    private val offlineSyncMutex = Mutex()

    companion object {
        // Page size for the offline sync; a page shorter than this ends the loop in
        // runOfflineSync.
        const val OFFLINE_SYNC_PAGE_LIMIT = 100
        // 10,800,000 ms is three hours; an in-progress sync started longer ago than this is
        // restarted instead of resumed.
        private const val OFFLINE_SYNC_STALE_AFTER_MS = 10_800_000L
        private const val TAG = "LogbookRepositoryImpl"
    }

    // Marks the coroutine context of the running offline sync
    private class OfflineSyncMarker : AbstractCoroutineContextElement(Key) {
        /**
         * The companion is the key, so coroutineContext[OfflineSyncMarker] finds the marker that
         * syncOfflineLogbooks adds to the sync coroutine and its children.
         */
        companion object Key : CoroutineContext.Key<OfflineSyncMarker>
    }
}
