/*
 * Implements the checklist repository: it fetches task pages and counts, template structures,
 * check data, corrective actions, formula results and images from the server, and posts check
 * creation, check data, completion and corrective-action results. Every network call runs inside
 * UnauthorizedRequestHandler.request with userRepository::getFreshToken, and the token it supplies
 * is sent as a "Bearer" header. Responses pass through ChecklistNetworkMapper or MainTasksMapper,
 * several of which need the organization time zone read from the user profile datastore. Where a
 * method catches HttpException, it turns known server error codes into domain exceptions and
 * rethrows anything else unchanged. Template lists are cached per user in Room: refreshTemplates
 * writes the server list through the DAO and then reads it back with getAllTemplates, which is
 * also its fallback.
 */
package ru.prilatia.quality.mobile.core.data.repositories.checklists

import io.sentry.SentryLevel
import io.sentry.android.core.SentryLogcatAdapter
import java.time.Instant
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException
import ru.prilatia.quality.mobile.core.Constants
import ru.prilatia.quality.mobile.core.data.UnauthorizedRequestHandler
import ru.prilatia.quality.mobile.core.data.datastore.UserDataStore
import ru.prilatia.quality.mobile.core.data.mappers.checklists.ChecklistMapper
import ru.prilatia.quality.mobile.core.data.mappers.checklists.ChecklistNetworkMapper
import ru.prilatia.quality.mobile.core.data.mappers.main_tasks.MainTasksMapper
import ru.prilatia.quality.mobile.core.data.network.ErrorParser
import ru.prilatia.quality.mobile.core.data.network.api.ChecklistApi
import ru.prilatia.quality.mobile.core.data.network.api.FilesApi
import ru.prilatia.quality.mobile.core.data.network.api.FormulaCalculationApi
import ru.prilatia.quality.mobile.core.data.network.api.TaskApi
import ru.prilatia.quality.mobile.core.data.network.data.checklist.check.request.CompleteCheckRequest
import ru.prilatia.quality.mobile.core.data.room.QCheckDatabase
import ru.prilatia.quality.mobile.core.data.room.checklist_templates.ChecklistTemplateEntity
import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsRepository
import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository
import ru.prilatia.quality.mobile.core.domain.checklists.errors.CheckAlreadyCompleted
import ru.prilatia.quality.mobile.core.domain.checklists.errors.CheckAlreadyStarted
import ru.prilatia.quality.mobile.core.domain.checklists.errors.CheckNoRights
import ru.prilatia.quality.mobile.core.domain.checklists.errors.CheckNotFound
import ru.prilatia.quality.mobile.core.domain.checklists.errors.ChecklistOutdatedAutofillError
import ru.prilatia.quality.mobile.core.domain.checklists.errors.ErrScheduleIntervalGreaterThanDay
import ru.prilatia.quality.mobile.core.domain.checklists.errors.ErrScheduleIntervalGreaterThanMonth
import ru.prilatia.quality.mobile.core.domain.checklists.errors.ErrScheduleIntervalGreaterThanWeek
import ru.prilatia.quality.mobile.core.domain.checklists.errors.ErrScheduleIntervalGreaterThanYear
import ru.prilatia.quality.mobile.core.domain.checklists.errors.ErrScheduleIntervalInThePast
import ru.prilatia.quality.mobile.core.domain.checklists.errors.ErrScheduleStartAfterEnd
import ru.prilatia.quality.mobile.core.domain.checklists.errors.InvalidDeadline
import ru.prilatia.quality.mobile.core.domain.checklists.errors.PreviousCheckStageNotCompleted
import ru.prilatia.quality.mobile.core.domain.checklists.errors.StageAlreadyCompleted
import ru.prilatia.quality.mobile.core.domain.checklists.errors.StageIdForCompleteCheckRequired
import ru.prilatia.quality.mobile.core.domain.checklists.errors.StageIdNotFound
import ru.prilatia.quality.mobile.core.domain.checklists.errors.TemplateNotFound
import ru.prilatia.quality.mobile.core.domain.checklists.errors.TemplateVersionNotFound
import ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action.CorrectiveActionStructure
import ru.prilatia.quality.mobile.core.domain.checklists.models.create_check.NotificationTimeBeforeType
import ru.prilatia.quality.mobile.core.domain.checklists.models.edit.CheckDataStructure
import ru.prilatia.quality.mobile.core.domain.checklists.models.edit.ChecklistEditForm
import ru.prilatia.quality.mobile.core.domain.checklists.models.edit.ChecklistTemplateStructure
import ru.prilatia.quality.mobile.core.domain.checklists.models.tasks.ChecklistTaskPage
import ru.prilatia.quality.mobile.core.domain.checklists.models.tasks.ChecklistTaskSectionType
import ru.prilatia.quality.mobile.core.domain.checklists.models.tasks.ChecklistTaskSectionType.Companion.toApiTaskType
import ru.prilatia.quality.mobile.core.domain.checklists.models.template.ChecklistTemplateModel
import ru.prilatia.quality.mobile.core.domain.checklists.repository.ChecklistRepository
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.common.sections.ChecklistTaskModel
import ru.prilatia.quality.mobile.core.domain.logbook.errors.UserUnauthorized
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PreviewType
import ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel.models.PeriodicityData
import ru.prilatia.quality.mobile.features.logging.logE

/**
 * A singleton whose only state is the DAO taken at construction, so concurrent callers share no
 * mutable fields here.
 */
@Singleton
class ChecklistRepositoryImpl @Inject constructor(
    qCheckDatabase: QCheckDatabase,
    private val userRepository: UserRepository,
    private val userDataStore: UserDataStore,
    private val checklistApi: ChecklistApi,
    private val taskApi: TaskApi,
    private val checklistNetworkMapper: ChecklistNetworkMapper,
    private val checklistMapper: ChecklistMapper,
    private val mainTasksMapper: MainTasksMapper,
    private val formulaCalculationApi: FormulaCalculationApi,
    private val filesApi: FilesApi,
    private val errorParser: ErrorParser,
    private val analyticsRepository: AnalyticsRepository
) : ChecklistRepository {

    /**
     * The only local storage this class touches, and only getAllTemplates and refreshTemplates use
     * it.
     */
    private val templateDao = qCheckDatabase.checklistTemplateDao

    companion object {
        /**
         * Used as the log tag in sendImage.
         */
        const val TAG = "ChecklistRepositoryImpl"
    }

    /**
     * Formats a raw token for the authToken parameters, e.g. "abc" becomes "Bearer abc".
     */
    private fun String.createBearerToken() = "Bearer $this"

    /**
     * Takes the first emission of the profile flow, so it suspends until the datastore has a
     * value; the number is passed on to the mappers that convert times.
     */
    private suspend fun getOrganizationTimeZone(): Int {
        return userDataStore.userProfile.data.first().organizationTimeZone
    }

    override suspend fun getChecklistTaskSectionPage(
        section: ChecklistTaskSectionType,
        cursor: String?,
        search: String?,
        templateIds: List<String>?,
        modules: List<String>?
    ): ChecklistTaskPage {

        // Read once before the request so every task on this page is mapped with the same time
        // zone.
        val organizationTimeZone = getOrganizationTimeZone()

        // The block receives the token obtained through getFreshToken; the page size is fixed at
        // Constants.PAGINATION_LIMIT and the cursor is passed through as given.
        val response = UnauthorizedRequestHandler.request(userRepository::getFreshToken) { jwtToken ->
            taskApi.getTasks(
                authToken = jwtToken.createBearerToken(),
                mainTaskSectionType = section.toApiTaskType(),
                limit = Constants.PAGINATION_LIMIT,
                cursor = cursor,
                modules = modules,
                templateIds = templateIds,
                search = search
            )
        }

        // Items the mapper returns null for are dropped, and so is anything that is not a
        // ChecklistTaskModel; a null tasks list gives an empty page. With three DTOs where one
        // maps to null and one to another model type, the page holds one item.
        val models = response.tasks?.mapNotNull { dto ->
            mainTasksMapper.mapToItemModel(
                section = section,
                organizationTimeZone = organizationTimeZone,
                item = dto
            )
        }?.filterIsInstance<ChecklistTaskModel>() ?: emptyList()

        // nextCursor is passed through unchanged for the caller to send back as the cursor for the
        // next page.
        return ChecklistTaskPage(
            items = models,
            nextCursor = response.nextCursor
        )
    }

    override suspend fun getChecklistTaskSectionCount(
        section: ChecklistTaskSectionType,
        search: String?,
        templateIds: List<String>?,
        modules: List<String>?
    ): Int {
        // Uses the same section, search, template and module filters as the page request, without
        // cursor or limit, so the total describes the whole filtered list.
        val response = UnauthorizedRequestHandler.request(userRepository::getFreshToken) { jwtToken ->
            taskApi.getTasksCount(
                authToken = jwtToken.createBearerToken(),
                mainTaskSectionType = section.toApiTaskType(),
                modules = modules,
                templateIds = templateIds,
                search = search
            )
        }
        return response.total
    }

    override suspend fun getChecklistTemplateStructure(
        templateId: String,
        templateVersion: Int?,
        autofillGroupId: String?
    ): ChecklistTemplateStructure {
        // Only HttpException is translated; token, mapping or I/O failures reach the caller
        // unchanged.
        try {
            return UnauthorizedRequestHandler.request(userRepository::getFreshToken) { jwtToken ->
                val response = checklistApi.getChecklistTemplateStructure(
                    templateId = templateId,
                    templateVersion = templateVersion,
                    autofillGroupId = autofillGroupId,
                    authToken = jwtToken.createBearerToken()
                )
                // Mapping runs inside the block, so the mapped structure is what request returns.
                checklistNetworkMapper.toChecklistTemplateStructure(response = response)
            }
        } catch (e: HttpException) {
            // parseErrorCode may yield no code; 309, 310 and 321 become domain errors, and a null
            // or unmatched code falls through to rethrowing the original exception.
            when (errorParser.parseErrorCode(exception = e)?.code) {
                309 -> throw TemplateNotFound()
                310 -> throw TemplateVersionNotFound()
                321 -> throw ChecklistOutdatedAutofillError()
            }
            throw e
        }
    }

    override suspend fun getCheckData(checkId: String): CheckDataStructure {
        try {
            return UnauthorizedRequestHandler.request(userRepository::getFreshToken) { jwtToken ->
                val response = checklistApi.getCheckData(checkId, jwtToken.createBearerToken())
                // The time zone is read inside the request block, after the response arrives, and
                // passed to the mapper with it.
                checklistNetworkMapper.toChecklistFilledDataStructure(
                    organizationTimeZone = getOrganizationTimeZone(),
                    response = response
                )
            }
        } catch (e: HttpException) {
            // 301 means the check was not found and 302 an invalid deadline; any other code
            // rethrows the HttpException.
            when (errorParser.parseErrorCode(exception = e)?.code) {
                301 -> throw CheckNotFound()
                302 -> throw InvalidDeadline()
            }
            throw e
        }
    }

    /**
     * No error translation here, so an HttpException reaches the caller as is.
     */
    override suspend fun getFieldCorrectiveAction(correctiveActionId: String): CorrectiveActionStructure {
        return UnauthorizedRequestHandler.request(userRepository::getFreshToken) { jwtToken ->
            val response =
                checklistApi.getCorrectiveActionStructure(correctiveActionId, jwtToken.createBearerToken())
            checklistNetworkMapper.toCorrectiveActionStructure(
                correctiveActionResponse = response,
                organizationTimeZone = getOrganizationTimeZone()
            )
        }
    }

    override suspend fun getAllTemplates(): List<ChecklistTemplateModel> {
        // Reads only Room, never the network. Any Throwable, including a missing user id, is
        // logged and turned into an empty list, so callers cannot tell an empty cache from a
        // failed read.
        return try {
            val jwt = userRepository.getJwt()
            // The JWT user id scopes the cached templates to the current user.
            val userId = jwt.userId ?: throw UserUnauthorized("Failed to get user id")

            val templates = templateDao.getTemplates(userId = userId)
            templates.map {
                checklistMapper.entityToChecklistTemplateModel(entity = it)
            }
        } catch (t: Throwable) {
            SentryLogcatAdapter.e("getAllTemplates", "Can't get templates from database", t)
            emptyList()
        }
    }

    /**
     * The server fetch comes first; if it throws, nothing is written to the DAO and the catch
     * returns whatever is cached.
     */
    override suspend fun refreshTemplates(): List<ChecklistTemplateModel> {
        return try {
            val response = UnauthorizedRequestHandler.request(userRepository::getFreshToken) { jwtToken ->
                checklistApi.getChecklistTemplates(jwtToken.createBearerToken())
            }

            // The user id is read after the fetch and used both to scope the DAO call and as the
            // sub of every entity.
            val jwt = userRepository.getJwt()
            val userId = jwt.userId ?: throw UserUnauthorized("Failed to get user id")

            templateDao.refreshTemplates(
                userId,
                templates = checklistNetworkMapper.toChecklistTemplateModels(getAllTemplatesResponse = response)
                    .map {
                        // Each entity is built from the template id and title only, with sub set
                        // to the current user id.
                        ChecklistTemplateEntity(
                            id = it.id,
                            sub = userId,
                            name = it.title,
                        )
                    }
            )
            // The result is re-read from the database so it goes through
            // entityToChecklistTemplateModel exactly as getAllTemplates does.
            getAllTemplates()
        } catch (t: Throwable) {
            // Failures are logged and also reported through analytics at INFO level; if the
            // fallback read fails too, it returns an empty list.
            SentryLogcatAdapter.e("refreshTemplates", "Refreshing templates failed", t)
            analyticsRepository.sendReport("Failed to refreshTemplates. Error: $t", SentryLevel.INFO)
            // Fall back to the templates stored locally
            getAllTemplates()
        }
    }

    override suspend fun postCreateCheck(
        checkName: String,
        templateId: String,
        responsibleEmployeesIds: List<String>,
        notifyEmployeesIds: List<String>,
        periodicityData: PeriodicityData,
        notifyByTime: Pair<Int, NotificationTimeBeforeType>?
    ): String {
        // Returns the checkId from the server response for the newly created check.
        try {
            return UnauthorizedRequestHandler.request(userRepository::getFreshToken) { token ->
                checklistApi.postCreateCheckRequest(
                    authToken = token.createBearerToken(),
                    postCreateCheckRequest = checklistNetworkMapper.toPostCheckRequest(
                        checkName,
                        templateId,
                        responsibleEmployeesIds,
                        notifyEmployeesIds,
                        notifyByTime,
                        periodicityData
                    )
                ).checkId
            }
        } catch (e: HttpException) {
            // 307 and 313–316 concern rights and check stages; 230–235 are schedule validation
            // errors tied to periodicityData. Any other code rethrows the HttpException.
            when (errorParser.parseErrorCode(exception = e)?.code) {
                307 -> throw CheckNoRights()
                313 -> throw StageIdNotFound()
                314 -> throw StageAlreadyCompleted()
                315 -> throw PreviousCheckStageNotCompleted()
                316 -> throw StageIdForCompleteCheckRequired()
                230 -> throw ErrScheduleStartAfterEnd()
                231 -> throw ErrScheduleIntervalGreaterThanDay()
                232 -> throw ErrScheduleIntervalGreaterThanWeek()
                233 -> throw ErrScheduleIntervalGreaterThanMonth()
                234 -> throw ErrScheduleIntervalGreaterThanYear()
                235 -> throw ErrScheduleIntervalInThePast()
            }
            throw e
        }
    }

    /**
     * No error translation; HttpException and other failures propagate to the caller.
     */
    override suspend fun postCorrectiveActionExecution(
        actionId: String,
        comment: String,
        photoIds: List<String>
    ) {
        UnauthorizedRequestHandler.request(userRepository::getFreshToken) { token ->
            checklistApi.postCorrectiveActionExecutionRequest(
                authToken = token.createBearerToken(),
                actionId = actionId,
                correctiveActionExecutionRequest = checklistNetworkMapper.toCorrectiveActionExecutionRequest(
                    comment,
                    photoIds
                )
            )
        }
    }

    override suspend fun postChecklistData(
        checkId: String,
        checklistForm: ChecklistEditForm,
        autofillGroupId: String?,
    ) {
        // A null autofillGroupId is sent as an empty string through orEmpty.
        try {
            UnauthorizedRequestHandler.request(userRepository::getFreshToken) { token ->
                checklistApi.postCheckData(
                    checkId = checkId,
                    autofillGroupId = autofillGroupId.orEmpty(),
                    authToken = token.createBearerToken(),
                    postCheckDataRequest = checklistNetworkMapper.toCheckDataRequest(checklistForm = checklistForm)
                )
            }
        } catch (e: HttpException) {
            // Same code mapping as completeCheck: 303 already started, 307 no rights, 308 already
            // completed, 321 outdated autofill.
            when (errorParser.parseErrorCode(exception = e)?.code) {
                303 -> throw CheckAlreadyStarted()
                307 -> throw CheckNoRights()
                308 -> throw CheckAlreadyCompleted()
                321 -> throw ChecklistOutdatedAutofillError()
            }
            throw e
        }
    }

    /**
     * currentStageId and autofillGroupId go into CompleteCheckRequest as given, nulls included,
     * unlike postChecklistData, which replaces a null group id.
     */
    override suspend fun completeCheck(checkId: String, currentStageId: String?, autofillGroupId: String?) {
        try {
            UnauthorizedRequestHandler.request(userRepository::getFreshToken) { token ->
                checklistApi.postCheckCompletion(
                    checkId = checkId,
                    authToken = token.createBearerToken(),
                    completeCheckRequest = CompleteCheckRequest(currentStageId, autofillGroupId)
                )
            }
        } catch (e: HttpException) {
            when (errorParser.parseErrorCode(exception = e)?.code) {
                303 -> throw CheckAlreadyStarted()
                307 -> throw CheckNoRights()
                308 -> throw CheckAlreadyCompleted()
                321 -> throw ChecklistOutdatedAutofillError()
            }
            throw e
        }
    }

    override suspend fun getResultFromFormulaCalculation(
        moduleId: String,
        formulaFieldId: String,
        fieldsForRequest: List<FieldsEditForm.Field>
    ): Double {
        // Returns the response's resultDouble; no error translation is done here.
        return UnauthorizedRequestHandler.request(userRepository::getFreshToken) { token ->
            formulaCalculationApi.postFieldForChecklistCalculateFormula(
                authToken = token.createBearerToken(),
                postFieldsForFormulaRequest = checklistNetworkMapper.toPostFieldForFormulaCalculation(
                    moduleId = moduleId,
                    formulaFieldId = formulaFieldId,
                    fieldsForCalculation = fieldsForRequest
                )
            ).resultDouble
        }
    }

    override suspend fun syncCheckValues(
        checkId: String,
        nowDateTime: String
    ): List<CheckDataStructure.ChecklistField> {
        // nowDateTime is sent unchanged as the date; each returned value is mapped separately and
        // the server order is kept.
        return UnauthorizedRequestHandler.request(userRepository::getFreshToken) { token ->
            checklistApi.syncCheckValues(
                authToken = token.createBearerToken(),
                date = nowDateTime,
                checkId = checkId
            ).values.map { checklistNetworkMapper.getCheckSyncValuesToCheckData(response = it) }
        }
    }

    override suspend fun getImageBase64(imageId: String, previewType: PreviewType): String {
        // The module type is "checklist", and the preview type is the enum constant's name
        // lowercased; the response's preview string is returned.
        return UnauthorizedRequestHandler.request(userRepository::getFreshToken) { token ->
            filesApi.getImage(
                moduleType = "CHECKLIST".lowercase(),
                imageId = imageId,
                previewType = previewType.name.lowercase(),
                authToken = token.createBearerToken()
            ).preview
        }
    }

    override suspend fun sendImage(mobileImageId: String, byteArray: ByteArray): String {
        return try {
            // mobileImageId is passed as the idempotency key. The filename is built as img_<epoch
            // millis>.jpg, and the bytes are sent as an image/jpeg multipart part named "file".
            UnauthorizedRequestHandler.request(userRepository::getFreshToken) { token ->
                filesApi.sendFile(
                    authToken = token.createBearerToken(),
                    idempotencyKey = mobileImageId,
                    image = MultipartBody.Part.createFormData(
                        name = "file",
                        filename = "img_${Instant.now().toEpochMilli()}.jpg",
                        body = byteArray.toRequestBody("image/jpeg".toMediaTypeOrNull())
                    )
                )
            }.file.id
        } catch (t: Throwable) {
            // The failure is logged and then rethrown, so callers still see the original error;
            // the returned id is the server's file id.
            logE(TAG, "Failed to send image file to server. Error: $t", t)
            throw t
        }
    }
}
