/*
 * Finishes a server image load by storing the fetched bytes in the matching photo entry and
 * clearing its loading flag. Its three branches mirror those of ImageFromServerLoader, so an entry
 * marked as loading there is found here by the same source and ids. An empty byte array is stored
 * the same way as real data.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.viewmodel

import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.PhotoAddedFrom

internal class ImageFromServerUpdater(
    private val addedFrom: PhotoAddedFrom,
    private val viewModel: LogbookEditViewModel,
    private val fieldId: String,
    private val mobileImageId: String,
    private val bytes: ByteArray,
) {
    fun update() {
        when (addedFrom) {
            PhotoAddedFrom.LOGBOOK_FIELD -> viewModel.updatePhotoData(
                fieldId = fieldId,
                photoId = mobileImageId,
            ) { photoData ->
                photoData.copy(
                    byteArray = bytes,
                    isLoading = false
                )
            }

            PhotoAddedFrom.ADDITIONAL_PHOTO ->
                viewModel.updateAdditionalPhotoData(
                    photoId = mobileImageId,
                ) { photoData ->
                    photoData.copy(
                        byteArray = bytes,
                        isLoading = false
                    )
                }

            // For a null signature the safe call yields null, so no bytes are attached.
            PhotoAddedFrom.SIGNATURE ->
                viewModel.updateSignatureData(
                    fieldId = fieldId,
                    imageId = mobileImageId,
                ) { photoData ->
                    photoData?.copy(
                        byteArray = bytes,
                        isLoading = false
                    )
                }
        }
    }
}
