package ru.prilatia.quality.mobile.features.logbook.edit.viewmodel

import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.PhotoAddedFrom

/**
 * Stores downloaded preview bytes on the photo that requested them and clears its loading flag,
 * routed by the same source the loader used.
 */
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
                photoFieldId = fieldId,
                photoMobileId = mobileImageId,
            ) { photoData ->
                photoData.copy(
                    previewBytes = bytes,
                    isLoadingPreview = false
                )
            }

            // Additional photos are located by mobile id alone, so fieldId is not used here.
            PhotoAddedFrom.ADDITIONAL_PHOTO ->
                viewModel.updateAdditionalPhotoData(
                    photoMobileId = mobileImageId,
                ) { photoData ->
                    photoData.copy(
                        previewBytes = bytes,
                        isLoadingPreview = false
                    )
                }

            PhotoAddedFrom.SIGNATURE ->
                viewModel.updateSignatureData(
                    photoFieldId = fieldId,
                    photoMobileId = mobileImageId,
                ) { photoData ->
                    photoData.copy(
                        previewBytes = bytes,
                        isLoadingPreview = false
                    )
                }
        }
    }
}
