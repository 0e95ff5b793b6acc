/*
 * Applies an image id to a photo through updatePhotoData, replacing its id, setting its bytes from
 * the given photo and clearing its loading flag. For origins other than additional photos, it
 * first passes that id to updatePhotoFieldsImageIds as a removed id with actual set to false.
 */
package ru.prilatia.quality.mobile.features.checklist.edit.viewmodel

import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.PhotoAddedFrom

// Replaces the local photo id with the image id returned by the server.
fun updatePhotoImage(
        photoAddedFrom: PhotoAddedFrom,
        model: ChecklistEditViewModel,
        imageId: String?,
        fieldId: String,
        photo: PhotoData,
) {
    if (photoAddedFrom != PhotoAddedFrom.ADDITIONAL_PHOTO) {
        // A null imageId throws NullPointerException in both branches, and here it does so before
        // any update is made.
        model.updatePhotoFieldsImageIds(
                actual = false,
                removedPhotoImageIds = listOf(element = imageId!!),
        )
        model.updatePhotoData(
                fieldId = fieldId,
                photoId = photo.id,
                photoAddedFrom = photoAddedFrom,
        ) { photoData: PhotoData ->
            photoData.copy(
                    id = imageId,
                    byteArray = photo.byteArray,
                    isLoading = false,
            )
        }
    } else {
        model.updatePhotoData(
                fieldId = fieldId,
                photoId = photo.id,
                photoAddedFrom = photoAddedFrom,
        ) { photoData: PhotoData ->
            photoData.copy(
                    id = imageId!!,
                    byteArray = photo.byteArray,
                    isLoading = false,
            )
        }
    }
}
