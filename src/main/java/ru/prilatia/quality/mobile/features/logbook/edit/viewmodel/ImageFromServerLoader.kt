/*
 * Loads a server image into a photo entry of the view state in three steps. It marks the entry as
 * loading, requests the large preview of backendImageId as Base64 from the repository, and hands
 * the decoded bytes to ImageFromServerUpdater on the main dispatcher. The entry is found by
 * addedFrom, fieldId and mobileImageId, so the updater receives the same values and clears the
 * flag on the same entry.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.viewmodel

import android.util.Base64

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PreviewType
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.PhotoAddedFrom
import ru.prilatia.quality.mobile.features.logging.logE

internal class ImageFromServerLoader(
    private val viewModel: LogbookEditViewModel,
    private val addedFrom: PhotoAddedFrom,
    private val fieldId: String,
    private val mobileImageId: String,
    private val backendImageId: String,
) {
    /**
     * isLoading is set before the request and is cleared by the updater whether or not the
     * request succeeds.
     */
    suspend fun load() {
        // Each source has its own update path. The additional-photo path is keyed by photo id
        // alone, so fieldId is not used there.
        when (addedFrom) {
            PhotoAddedFrom.LOGBOOK_FIELD -> viewModel.updatePhotoData(
                fieldId = fieldId,
                photoId = mobileImageId,
            ) { photoData ->
                photoData.copy(
                    isLoading = true
                )
            }

            PhotoAddedFrom.ADDITIONAL_PHOTO ->
                viewModel.updateAdditionalPhotoData(
                    photoId = mobileImageId,
                ) { photoData ->
                    photoData.copy(
                        isLoading = true
                    )
                }

            // Signature data may be null. In that case the safe call passes null back instead of a
            // loading copy.
            PhotoAddedFrom.SIGNATURE ->
                viewModel.updateSignatureData(
                    fieldId = fieldId,
                    imageId = mobileImageId,
                ) { photoData ->
                    photoData?.copy(
                        isLoading = true
                    )
                }
        }
        // Any Throwable from the request is logged and turned into null, so the method still
        // reaches the update step instead of propagating.
        val base64 = try {
            viewModel.logbookRepository.getImageBase64(
                imageId = backendImageId,
                previewType = PreviewType.L
            )
        } catch (exception: Throwable) {
            logE("LogbookEditViewModel", "Can't load image from server, because: $exception", exception)
            null
        }
        // A failed load still ends the loading state, with empty preview bytes
        val bytes = if (base64 != null) {
            Base64.decode(base64, Base64.DEFAULT)
        } else {
            ByteArray(0)
        }
        // The state writes in the updater run on the main dispatcher, whatever context load was
        // called from.
        withContext(Dispatchers.Main) {
            ImageFromServerUpdater(
                addedFrom = addedFrom,
                viewModel = viewModel,
                fieldId = fieldId,
                mobileImageId = mobileImageId,
                bytes = bytes,
            ).update()
        }
    }
}
