/*
 * Prepares incoming photos and hands them to the view model. Each photo takes its bytes from its
 * URI through the scaling use case, or keeps the bytes it already has. The prepared copies then go
 * to sendPhotosAndFillIds, and check values are sent afterwards unless the photos were added as
 * additional photos.
 */
package ru.prilatia.quality.mobile.features.checklist.edit.viewmodel

import ru.prilatia.quality.mobile.core.domain.logbook.errors.AddPhotoError
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.PhotoAddedFrom
import ru.prilatia.quality.mobile.features.logging.logE

internal suspend fun receivePhotos(
        photoDataList: List<PhotoData>,
        model: ChecklistEditViewModel,
        photoAddedFrom: PhotoAddedFrom,
        fieldId: String
) {
    val preparedPhotoDataList: List<PhotoData> =
            photoDataList.map { photoData: PhotoData ->
                val uri = photoData.uri
                // A URI takes precedence over any bytes already stored in photoData.
                val byteArray: ByteArray =
                        if (uri != null) {
                            try {
                                model.getByteArrayFromScaledBitmapUseCase(uri = uri)
                            } catch (e: Exception) {
                                model.onAddPhotoModalError(
                                        error =
                                                AddPhotoError(
                                                        message = "Failed to get photo by URI ${photoData.uri}",
                                                        cause = e
                                                )
                                )
                                "ChecklistEditViewModel".logE(
                                        message = "Failed to get photo by URI ${photoData.uri}",
                                        throwable = e
                                )
                                // Returns from receivePhotos itself, since map's lambda is inline,
                                // so one unreadable URI aborts the whole batch: no photos and no
                                // check values are sent.
                                return
                            }
                        } else {
                            // Without a URI the existing bytes are kept; an empty array becomes a
                            // fresh empty one, so such a photo is sent with no bytes.
                            if (photoData.byteArray.isNotEmpty()) {
                                photoData.byteArray
                            } else {
                                ByteArray(size = 0)
                            }
                        }

                photoData.copy(byteArray = byteArray)
            }

    model.sendPhotosAndFillIds(
            photoAddedFrom = photoAddedFrom,
            fieldId = fieldId,
            photos = preparedPhotoDataList
    )

    if (photoAddedFrom != PhotoAddedFrom.ADDITIONAL_PHOTO) {
        model.sendCheckValuesIfNeeded()
    }
}
