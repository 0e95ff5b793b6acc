/*
 * Implements CardRepository as a wrapper around the checklist, record, logbook, template, check
 * and file server calls, plus a per-user local template table. Each network call runs inside
 * TokenRetryExecutor.execute with authRepository::getFreshToken as the token source, and the token
 * it passes in is turned into a Bearer header. On failure, an ApiException's parsed server code is
 * mapped to a method-specific domain exception, while unmapped codes and other throwables are
 * rethrown unchanged. The template list is stored in Room: refreshTemplates writes the server list
 * into it, and getAllTemplates reads it back and falls back to an empty list on any error.
 */
package unnamed

import io.sentry.SentryLevel
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.flow.first
import ru.prilatia.quality.mobile.core.data.network.data.checklist.check.response.GetAllTemplatesResponse
import ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response.SendFileResponse
import ru.prilatia.quality.mobile.core.data.room.QCheckDatabase

class TemplateRepositoryImpl(
    database: QCheckDatabase,
    private val authRepository: AuthRepository,
    private val photoRepository: PhotoRepository,
    private val templateApi: ChecklistApi,
    private val appConfig: AppConfig,
    private val checklistMappers: ChecklistMappers,
    templateCache: TemplateCache,
    private val taskMapper: TaskMapper,
    private val errorMapper: ErrorMapper,
    private val fileApi: FileApi,
    private val errorParser: ErrorParser,
    private val analytics: AnalyticsLogger
) : CardRepository {
    /**
     * Taken once from the database at construction; only getAllTemplates and refreshTemplates use
     * it.
     */
    private val templateDao = database.checklistTemplateDao()

    //region Template data plane

    @Throws(
        ChecklistCode303Exception::class,
        ChecklistCode307Exception::class,
        ChecklistCode308Exception::class,
        ChecklistCode321Exception::class
    )
    /**
     * The token parameter is sent as the last API argument and is separate from the fresh auth
     * token that goes into the header.
     */
    override suspend fun checkAccess(token: String, siteId: String, userId: String) {
        try {
            TokenRetryExecutor.execute(authRepository::getFreshToken) { freshToken ->
                templateApi.checkAccess(toBearerHeader(freshToken), siteId, userId, token)
            }
        } catch (e: Throwable) {
            // Anything that is not an ApiException is rethrown before any parsing, so only server
            // error responses reach the code mapping.
            if (e !is ApiException) throw e
            // Server error codes are translated into domain exceptions
            when (errorParser.parse(e)?.code) {
                // The domain exceptions are built with a null cause, so the ApiException is not
                // attached here, unlike downloadFile and sendEntry.
                303 -> throw ChecklistCode303Exception(null, null)
                307 -> throw ChecklistCode307Exception(null, null)
                308 -> throw ChecklistCode308Exception(null, null)
                321 -> throw ChecklistCode321Exception(null, null)
            }
            throw e
        }
    }

    /**
     * Errors are not translated here; any failure from the executor or fileApi reaches the caller
     * as thrown.
     */
    override suspend fun uploadPhoto(uri: String, file: PhotoFile): String {
        return TokenRetryExecutor.execute(authRepository::getFreshToken) { token ->
            fileApi.uploadPhoto(toBearerHeader(token), uri, file)
        }
    }

    @Throws(
        RecordCode230Exception::class,
        ChecklistCode307Exception::class,
        RecordCode314Exception::class,
        RecordCode316Exception::class,
        RecordCode313Exception::class,
        RecordCode231Exception::class,
        RecordCode233Exception::class,
        RecordCode232Exception::class,
        RecordCode234Exception::class,
        RecordCode235Exception::class,
        RecordCode315Exception::class
    )
    /**
     * The API call takes user before createdAt, the reverse of this signature, so keep that order
     * when editing the call.
     */
    override suspend fun createRecord(
        entryId: String,
        signs: String,
        consumables: ArrayList<Consumable>,
        photos: List<Photo>,
        createdAt: RecurrenceValue,
        user: SyncPair
    ): String {
        try {
            return TokenRetryExecutor.execute(authRepository::getFreshToken) { token ->
                templateApi.createRecord(toBearerHeader(token), entryId, signs, consumables, photos, user, createdAt)
            }
        } catch (e: Throwable) {
            if (e !is ApiException) throw e
            // Code 307 reuses the checklist exception that checkAccess also throws; the 23x and
            // 313–316 codes map to record-specific exceptions.
            when (errorParser.parse(e)?.code) {
                307 -> throw ChecklistCode307Exception(null, null)
                313 -> throw RecordCode313Exception(null, null)
                314 -> throw RecordCode314Exception(null, null)
                315 -> throw RecordCode315Exception(null, null)
                316 -> throw RecordCode316Exception(null, null)
                230 -> throw RecordCode230Exception(null, null)
                231 -> throw RecordCode231Exception(null, null)
                232 -> throw RecordCode232Exception(null, null)
                233 -> throw RecordCode233Exception(null, null)
                234 -> throw RecordCode234Exception(null, null)
                235 -> throw RecordCode235Exception(null, null)
            }
            throw e
        }
    }

    /**
     * first() suspends until the settings flow emits, then returns that single snapshot's
     * versionCode without observing later changes.
     */
    override suspend fun getVersionCode(): Int {
        val profile = photoRepository.settings.observe().first()
        return profile.versionCode
    }

    override suspend fun sendLogbookEntry(
        logbookId: LogbookId,
        templateId: String,
        signs: String,
        consumables: List<Consumable>,
        photos: ArrayList<Photo>,
    ) {
        // The version is read once before the request and passed as the last API argument.
        val version = getVersionCode()

        // Unlike the other submit methods, failures here are not mapped to domain exceptions.
        TokenRetryExecutor.execute(authRepository::getFreshToken) { token ->
            templateApi.sendLogbookEntry(toBearerHeader(token), logbookId, templateId, photos, consumables, signs, version)
        }
    }

    @Throws(
        TemplateDetailsCode309Exception::class,
        TemplateDetailsCode310Exception::class,
        ChecklistCode321Exception::class
    )
    /**
     * A null version is forwarded to the API as is.
     */
    override suspend fun fetchTemplateDetails(
        entryId: String,
        version: Int?,
        entryOwnerId: String
    ): TemplateDetails {
        try {
            // Only codes 309, 310 and 321 are translated; 321 shares its exception with
            // checkAccess and submitChecklist.
            return TokenRetryExecutor.execute(authRepository::getFreshToken) { token ->
                templateApi.getTemplateDetails(toBearerHeader(token), entryId, version, entryOwnerId)
            }
        } catch (e: Throwable) {
            if (e !is ApiException) throw e
            when (errorParser.parse(e)?.code) {
                309 -> throw TemplateDetailsCode309Exception(null, null)
                310 -> throw TemplateDetailsCode310Exception(null, null)
                321 -> throw ChecklistCode321Exception(null, null)
            }
            throw e
        }
    }

    //endregion Template data plane

    //region Template submit / refresh

    @Throws(
        ChecklistCode303Exception::class,
        ChecklistCode307Exception::class,
        ChecklistCode308Exception::class,
        ChecklistCode321Exception::class
    )
    /**
     * Maps the same four codes as checkAccess. The API receives form before entryId.
     */
    override suspend fun submitChecklist(entryId: String, form: ChecklistEditForm, templateId: String) {
        try {
            TokenRetryExecutor.execute(authRepository::getFreshToken) { token ->
                templateApi.submitChecklist(toBearerHeader(token), form, entryId, templateId)
            }
        } catch (e: Throwable) {
            if (e !is ApiException) throw e
            when (errorParser.parse(e)?.code) {
                303 -> throw ChecklistCode303Exception(null, null)
                307 -> throw ChecklistCode307Exception(null, null)
                308 -> throw ChecklistCode308Exception(null, null)
                321 -> throw ChecklistCode321Exception(null, null)
            }
            throw e
        }
    }

    @Suppress("TooGenericExceptionCaught")
    override suspend fun getAllTemplates(): List<TemplateItem> {
        // A missing user id becomes an AuthorizationException that this same catch handles, so a
        // user without an id gets an empty list rather than an error.
        val user = try {
            authRepository.getCurrentUser().userId
                ?: throw AuthorizationException("Failed to get user id", null)
        } catch (e: Throwable) {
            SentryLogcatAdapter.d("getAllTemplates", "Can't get templates from database", e)
            return emptyList()
        }
        return try {
            // Only rows for this user id are read, and each is reduced to its id and name.
            val templates = templateDao.getAll(user)
                .map { TemplateItem(it.templateId, it.name) }
            templates
        } catch (e: Throwable) {
            SentryLogcatAdapter.d("getAllTemplates", "Can't get templates from database", e)
            emptyList()
        }
    }

    /**
     * Codes 301 and 302 map to check exceptions. The error is not attached as a cause.
     */
    override suspend fun fetchCheckById(checkId: String): CheckDetails {
        try {
            return TokenRetryExecutor.execute(authRepository::getFreshToken) { token ->
                templateApi.getCheck(toBearerHeader(token), checkId)
            }
        } catch (e: Throwable) {
            if (e !is ApiException) throw e
            when (errorParser.parse(e)?.code) {
                301 -> throw CheckCode301Exception(null, null)
                302 -> throw CheckCode302Exception(null, null)
            }
            throw e
        }
    }

    /**
     * The steps run in a fixed order: fetch from the server, resolve the user id, write through
     * replaceAll, then read back through getAllTemplates. The returned list therefore always comes
     * from the database, not directly from the response.
     */
    override suspend fun refreshTemplates(): List<TemplateItem> {
        return try {
            val response: GetAllTemplatesResponse =
                TokenRetryExecutor.execute(authRepository::getFreshToken) { token ->
                    templateApi.getTemplates(toBearerHeader(token))
                }

            val user = authRepository.getCurrentUser().userId
                ?: throw AuthorizationException("Failed to get user id", null)
            // Server templates keep only id and title, which become TemplateItem id and name.
            val newTemplates = response.templates.map { qCheckTemplate ->
                TemplateItem(qCheckTemplate.id, qCheckTemplate.title)
            }
            // Every mapped template is stored with the current user id, so getAll(user) in
            // getAllTemplates finds these rows.
            templateDao.replaceAll(
                userId = user,
                templates = newTemplates.map {
                    TemplateEntity(templateId = it.id, userId = user, name = it.name)
                }
            )
            return getAllTemplates()
        } catch (it: Throwable) {
            SentryLogcatAdapter.d("refreshTemplates", "Refreshing templates failed", it)
            analytics.log("Failed to refreshTemplates. Error: $it", SentryLevel.INFO)
            getAllTemplates()
        }
    }

    /**
     * Загружает файл и возвращает его идентификатор.
     */
    override suspend fun uploadFile(fileName: String, bytes: ByteArray): String {
        // Returns the id from the response's data object; failures still propagate to the caller.
        return try {
            val response: SendFileResponse =
                TokenRetryExecutor.execute(authRepository::getFreshToken) { token ->
                    fileApi.uploadFile(toBearerHeader(token), fileName, bytes)
                }
            response.data.id
        } catch (e: Throwable) {
            e.toString()
            throw e
        }
    }

    //endregion Template submit / refresh

    suspend fun <T> downloadFile(request: suspend (String) -> T): T {
        // The caller supplies the request lambda, which receives the complete "Bearer …" header,
        // so any download endpoint can go through the same token handling and error mapping. The
        // mapped exceptions keep the ApiException as their cause.
        try {
            return TokenRetryExecutor.execute(authRepository::getFreshToken) { token ->
                request(toBearerHeader(token))
            }
        } catch (e: Throwable) {
            if (e !is ApiException) throw e
            when (errorParser.parse(e)?.code) {
                302 -> throw DownloadCode302Exception(null, e)
                307 -> throw DownloadCode307Exception(null, e)
                // The same numeric code can mean different things per method: 319 becomes a
                // download exception here but an entry exception in sendEntry.
                319 -> throw DownloadCode319Exception(null, e)
                320 -> throw DownloadCode320Exception(null, e)
                324 -> throw DownloadCode324Exception(null, e)
                325 -> throw DownloadCode325Exception(null, e)
                326 -> throw DownloadCode326Exception(null, e)
                328 -> throw DownloadCode328Exception(null, e)
                329 -> throw DownloadCode329Exception(null, e)
                331 -> throw DownloadCode331Exception(null, e)
                334 -> throw DownloadCode334Exception(null, e)
            }
            throw e
        }
    }

    /**
     * Sends an entry request for entryId and maps codes 304, 319, 323, 332 and 333 to entry
     * exceptions, keeping the original ApiException as the cause.
     */
    suspend fun sendEntry(entry: EntryRequest, entryId: String): EntryResult {
        try {
            return TokenRetryExecutor.execute(authRepository::getFreshToken) { token ->
                templateApi.sendEntry(toBearerHeader(token), entryId, entry)
            }
        } catch (e: Throwable) {
            if (e !is ApiException) throw e
            when (errorParser.parse(e)?.code) {
                304 -> throw EntryCode304Exception(null, e)
                319 -> throw EntryCode319Exception(null, e)
                323 -> throw EntryCode323Exception(null, e)
                332 -> throw EntryCode332Exception(null, e)
                333 -> throw EntryCode333Exception(null, e)
            }
            throw e
        }
    }

    /**
     * Every request header in this class is built here by prefixing the raw token with "Bearer "
     * with no trimming or validation.
     */
    private fun toBearerHeader(raw: String): String {
        val value = raw
        return "Bearer $value"
    }
}
