/*
 * Uploads locally stored logbook entry drafts to the backend one at a time and reports each
 * outcome as a flow of results. Each draft gets a request-created time stamped once, has any
 * images without a backend id uploaded, and has its form restored with declined signature fields
 * cleared. The user's signature is then tried, the entry is posted, and the local draft is deleted
 * on success. Failures are routed by error type: the draft is saved with ERROR or PENDING status,
 * or a warning is emitted, while logout errors end the flow. Draft ids missing from the database
 * are reported as errors before any sending starts.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.usecase

import java.time.Instant
import java.time.ZoneId
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsUseCase
import ru.prilatia.quality.mobile.core.domain.analytics.BreadcrumbsLogsType
import ru.prilatia.quality.mobile.core.domain.common.exceptions.ErrorType
import ru.prilatia.quality.mobile.core.domain.common.exceptions.getErrorType
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.common.fields.SignatureData
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookEditForm
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookEntryBlank
import ru.prilatia.quality.mobile.core.domain.logbook.repository.LogbookRepository
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank.RestoreLogbookFormStateUseCase
import ru.prilatia.quality.mobile.core.misc.formatTimestampUtc
import ru.prilatia.quality.mobile.features.logging.logE
import ru.prilatia.quality.mobile.features.logging.logW

class SendLogbookFormsUseCase @Inject constructor(
    private val logbookRepository: LogbookRepository,
    private val restoreLogbookFormState: RestoreLogbookFormStateUseCase,
    private val sendMySignatureIfNeededUseCase: SendMySignatureIfNeededUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
) {

    /**
     * The flow is cold, so nothing is read or sent until it is collected. Drafts are sent oldest
     * first by draftCreatedTimestamp, and every post uses the same logbookEntryId and stageId.
     */
    operator fun invoke(
        logbookEntryBlankIdList: List<String>,
        logbookEntryId: String?,
        stageId: String?,
    ): Flow<FormSendingResult> = flow {
        // get forms from local DB
        val logbookEntryBlankList = logbookEntryBlankIdList.mapNotNull { logbookEntryBlankId ->
            logbookRepository.getLogbookEntryBlank(logbookEntryBlankId) ?: run {
                logE(TAG, "LogbookEntryBlank with is $logbookEntryBlankId not found", null)
                // mapNotNull is inline, so emit can run inside its lambda; the missing id gets an
                // Error result and is then dropped from the list.
                emit(FormSendingResult(logbookEntryBlankId, FormSendingStatus.Error(Exception("LogbookEntryBlank not found"))))
                null
            }
        }

        // send forms one by one
        for (logbookEntryBlank in logbookEntryBlankList.sortedBy { it.draftCreatedTimestamp }) {
            // Checked between drafts so a cancelled collector stops before the next network call,
            // and the remaining drafts stay in the database untouched.
            if (!coroutineContext.isActive) throw CancellationException()
            // This one value serves both as the first-attempt timestamp and as the time sent as
            // now.
            val currentTime = Instant.now().toEpochMilli()
            // set timestamp for the form to send just as new
            val updatedLogbookEntryBlank = updateRequestCreatedTimestampIfNeeded(logbookEntryBlank, currentTime)

            // send pending images if needed
            val afterSendImages = if (updatedLogbookEntryBlank.formState != null && updatedLogbookEntryBlank.imageList.isNotEmpty()) {
                try {
                    // Single image failures are absorbed inside sendPendingImages, so this catch
                    // sees failures such as the draft vanishing on re-read.
                    val afterSendImages = sendPendingImages(updatedLogbookEntryBlank)
                    // keep only the images that have been uploaded to the backend
                    afterSendImages.copy(imageList = afterSendImages.imageList.filter { !it.backendId.isNullOrBlank() })
                } catch (e: Throwable) {
                    logW(TAG, "Failed to send all images", e)
                    // The draft's status and result depend on the error type; a logout error
                    // rethrows here and ends the whole flow.
                    processSendingError(updatedLogbookEntryBlank, e)
                    continue
                }
            } else {
                // Drafts without images pass through unchanged; a null formState is handled just
                // below.
                updatedLogbookEntryBlank
            }

            // get form state
            val formState =
                if (afterSendImages.formState == null) {
                    // critical error - we do not know what to send in this form
                    analyticsUseCase.sendBreadcrumbs(BreadcrumbsLogsType.CommonLog("$TAG: updatedLogbookEntryBlank.formState == null"))
                    // Always marked ERROR regardless of error type, since there is no form content
                    // to send.
                    processCriticalError(afterSendImages, Exception("Form state is null when sending"))
                    continue
                } else {
                    // Non-null here because the null branch continues to the next draft.
                    afterSendImages.formState!!
                }

            // Declined signatures are blanked before both the signature upload and the post, so
            // neither sees their data.
            val logbookForm = clearSignatureFieldsIfUnsigned(restoreLogbookFormState(formState))

            // send signature if needed
            try {
                // A signature failure is only logged; the entry is still posted.
                sendMySignatureIfNeededUseCase(
                    logbookForm = logbookForm,
                    logbookImageList = afterSendImages.imageList
                )
            } catch (e: Throwable) {
                logW(TAG, "Failed to send my signature", e)
            }

            // pendingRequestCreatedTimestamp is already set in updateRequestCreatedTimestampIfNeeded
            val pendingTime = Instant.ofEpochMilli(afterSendImages.pendingRequestCreatedTimestamp!!)
                .atZone(ZoneId.of("UTC"))
                .formatTimestampUtc()
            // pendingTime keeps the first attempt while startFilling is this attempt. For example,
            // a draft that first failed as pending at 10:00 and is retried at 10:05 is posted with
            // requestCreatedAt 10:00 and now 10:05.
            val startFilling = Instant.ofEpochMilli(currentTime)
                .atZone(ZoneId.of("UTC"))
                .formatTimestampUtc()

            // send the form
            val successfullySent = try {
                // Only images with a backend id are in this list, so images that failed to upload
                // are left out of the post.
                logbookRepository.postLogbookEntry(
                    logbookEntryBlankId = afterSendImages.id,
                    logbookEntryId = logbookEntryId,
                    stageId = stageId,
                    logbookForm = logbookForm,
                    logbookImageList = afterSendImages.imageList,
                    autofillGroupId = formState.autofillGroupId,
                    requestCreatedAt = pendingTime,
                    now = startFilling
                )
                true
            } catch (e: Throwable) {
                logW(TAG, "Failed to send logbook form", e)
                // The draft keeps its local copy with the updated status; only a logout error
                // escapes from here.
                processSendingError(afterSendImages, e)
                false
            }

            // delete successfully sent form from local DB
            if (successfullySent) {
                // Deletion happens only after postLogbookEntry returns, and Success is emitted
                // after the delete.
                logbookRepository.deleteLogbookEntryBlankById(afterSendImages.id)
                emit(FormSendingResult(afterSendImages.id, FormSendingStatus.Success))
            }
        }
    }

    /**
     * Uploads only images with a blank backendId, so images uploaded on an earlier attempt are not
     * sent again. The method then re-reads the draft so the caller sees the stored ids.
     */
    private suspend fun sendPendingImages(logbookEntryBlank: LogbookEntryBlank): LogbookEntryBlank {
        val pendingToSendImages = logbookEntryBlank.imageList.filter { it.backendId.isNullOrBlank() }

        for (image in pendingToSendImages) {
            if (!coroutineContext.isActive) throw CancellationException()
            // backendId is null if error occurred while the image being sent, if no error - backendId from response
            val backendId = try {
                // The returned value becomes the image's backendId.
                logbookRepository.sendImage(image.mobileId, image.imageJpegBytes)
            } catch (e: Throwable) {
                analyticsUseCase.sendReport("Failed to send image while posting entry, because: $e")
                // A failed upload is reported to analytics and leaves backendId null, so the image
                // stays pending.
                null
            }
            // Saved whether or not the upload succeeded, recording the id or the still-pending
            // state.
            logbookRepository.saveLogbookImageInDB(image.copy(backendId = backendId))
        }

        // Throws if the draft is no longer in the database, which the caller treats as a sending
        // error.
        return logbookRepository.getLogbookEntryBlank(logbookEntryBlank.id)
            ?: throw Exception("LogbookEntryBlank ${logbookEntryBlank.id} is not found")
    }

    /**
     * Maps an error to one of four handlers by its type; each handler, except the logout rethrow,
     * emits exactly one result for the draft.
     */
    private suspend fun FlowCollector<FormSendingResult>.processSendingError(
        logbookEntryBlank: LogbookEntryBlank,
        error: Throwable
    ) {
        when (error.getErrorType()) {
            ErrorType.CRITICAL -> processCriticalError(logbookEntryBlank, error)
            ErrorType.NONCRITICAL -> processNonCriticalError(logbookEntryBlank, error)
            ErrorType.LOGOUT -> throw error
            ErrorType.WARNING -> processWarning(logbookEntryBlank, error)
        }
    }

    /**
     * The stored status is left as it is; only a Warning result carrying the error is emitted.
     */
    private suspend fun FlowCollector<FormSendingResult>.processWarning(logbookEntryBlank: LogbookEntryBlank, error: Throwable) {
        // no need to change status, if error is warning
        logW(TAG, "logbookEntryBlank ${logbookEntryBlank.id} status set to warning because of WarningError", error)
        emit(FormSendingResult(logbookEntryBlank.id, FormSendingStatus.Warning(error)))
    }

    private suspend fun FlowCollector<FormSendingResult>.processCriticalError(logbookEntryBlank: LogbookEntryBlank, error: Throwable) {
        // Persists ERROR status on the given copy, which may include uploaded image ids or the
        // stamped timestamp.
        logbookRepository.saveLogbookEntryBlank(
            logbookEntryBlank.copy(status = LogbookEntryBlank.Status.ERROR)
        )
        logW(TAG, "logbookEntryBlank ${logbookEntryBlank.id} status set to error because of CriticalError", error)
        emit(FormSendingResult(logbookEntryBlank.id, FormSendingStatus.Error(error)))
    }

    private suspend fun FlowCollector<FormSendingResult>.processNonCriticalError(logbookEntryBlank: LogbookEntryBlank, error: Throwable) {
        // Persists PENDING status and emits a Pending result carrying the error.
        logbookRepository.saveLogbookEntryBlank(
            logbookEntryBlank.copy(status = LogbookEntryBlank.Status.PENDING)
        )
        logW(TAG, "logbookEntryBlank ${logbookEntryBlank.id} status set to pending because of NonCriticalError", error)
        emit(FormSendingResult(logbookEntryBlank.id, FormSendingStatus.Pending(error)))
    }

    private suspend fun updateRequestCreatedTimestampIfNeeded(
        logbookEntryBlank: LogbookEntryBlank,
        currentTime: Long
    ): LogbookEntryBlank {
        // Stamped only on the first attempt; later attempts keep the original timestamp, which the
        // caller relies on being non-null.
        if (logbookEntryBlank.pendingRequestCreatedTimestamp == null) {
            logbookRepository.saveLogbookEntryBlank(
                logbookEntryBlank.copy(pendingRequestCreatedTimestamp = currentTime)
            )
            // Re-read after saving so the returned draft matches what is stored.
            return logbookRepository.getLogbookEntryBlank(logbookEntryBlank.id)
                ?: throw Exception("LogbookEntryBlank ${logbookEntryBlank.id} is not found")
        } else {
            return logbookEntryBlank
        }
    }

    /**
     * Blanks a signature field only when wishToSign is exactly false; true or null leave the field
     * unchanged. All six SignatureData values are set to null.
     */
    private fun clearSignatureFieldsIfUnsigned(
        logbookForm: LogbookEditForm
    ): LogbookEditForm = logbookForm.copy(
        fields = logbookForm.fields.map { field ->
            if (field is FieldsEditForm.SignatureField && field.signatureData.wishToSign == false) {
                field.copy(
                    signatureData = SignatureData(null, null, null, null, null, null)
                )
            } else {
                field
            }
        }
    )

    companion object {
        private const val TAG = "SendLogbookFormsUseCase"
    }
}
