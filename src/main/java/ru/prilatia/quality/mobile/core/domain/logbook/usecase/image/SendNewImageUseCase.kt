/*
 * Uploads a photo through the logbook or checklist repository, picked by module type, and can also
 * store the JPEG bytes locally against a logbook entry blank. A send failure is always reported to
 * analytics. If local saving is not wanted, the failure is thrown again. If saving is wanted and
 * the error is NONCRITICAL, the image is still saved, with a null backend id. saveImage builds the
 * stored record and can also be called on its own.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.usecase.image

import javax.inject.Inject
import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsUseCase
import ru.prilatia.quality.mobile.core.domain.checklists.repository.ChecklistRepository
import ru.prilatia.quality.mobile.core.domain.common.exceptions.ErrorType
import ru.prilatia.quality.mobile.core.domain.common.exceptions.getErrorType
import ru.prilatia.quality.mobile.core.domain.files.ImageModuleType
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookImage
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData
import ru.prilatia.quality.mobile.core.domain.logbook.repository.LogbookRepository

class SendNewImageUseCase @Inject constructor(
    private val logbookRepository: LogbookRepository,
    private val checklistRepository: ChecklistRepository,
    private val analyticsUseCase: AnalyticsUseCase,
) {

    companion object {
        private const val TAG = "SendNewImageUseCase"
    }

    /**
     * Возвращает id картинки, полученный от бека при отправке
     * Если [needSave] и [logbookEntryBlankId] != null, то будет:
     *    - сохранение массива байтов и id картинки, полученных от бека, в бд
     */
    suspend operator fun invoke(
        moduleType: ImageModuleType,
        logbookEntryBlankId: String?,
        image: PhotoData,
        needSave: Boolean,
    ): String? {
        // Saving needs both the flag and a blank id: with needSave true but a null id, nothing is
        // stored and every send error propagates.
        val needToSave = needSave && logbookEntryBlankId != null
        val backendImageId: String? = try {
            when (moduleType) {
                ImageModuleType.LOGBOOK -> logbookRepository.sendImage(
                    image.id,
                    image.byteArray,
                )

                ImageModuleType.CHECKLIST -> checklistRepository.sendImage(
                    image.id,
                    image.byteArray,
                )
            }
        } catch (e: Throwable) {
            analyticsUseCase.sendReport("Failed to send image while attaching, because: $e")
            if (!needToSave) throw e
            // A NONCRITICAL error yields a null backend id and lets the local save go ahead; any
            // other error type is rethrown before anything is saved.
            when (e.getErrorType()) {
                ErrorType.NONCRITICAL -> null
                else -> throw e
            }
        }

        // Without saving, the caller gets the backend id, which is never null on this path because
        // every failure was rethrown.
        if (!needToSave) return backendImageId

        saveImage(
            logbookEntryBlankId = logbookEntryBlankId,
            jpgByteArray = image.byteArray,
            mobileImageId = image.id,
            backendImageId = backendImageId,
        )
        return backendImageId
    }

    suspend fun saveImage(
        logbookEntryBlankId: String?,
        jpgByteArray: ByteArray,
        mobileImageId: String,
        backendImageId: String?,
    ) {
        // A null blank id is stored as an empty string by orEmpty; a null backend id marks an
        // image that was saved locally but not accepted by the backend.
        logbookRepository.saveLogbookImageInDB(
            logbookImage = LogbookImage(
                mobileId = mobileImageId,
                backendId = backendImageId,
                logbookEntryBlankId = logbookEntryBlankId.orEmpty(),
                imageJpegBytes = jpgByteArray,
            )
        )
    }
}
