/*
 * Hands camera photos to the view model: it reads the cached photos through
 * consumePhotoFieldPhotosCache, wraps each one's bytes as a camera image source, and passes them
 * to onPhotosReceived for the resolved field.
 */
package ru.prilatia.quality.mobile.features.checklist.edit.viewmodel

import ru.prilatia.quality.mobile.core.domain.logbook.errors.AddPhotoError
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.ImageSource
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData

fun onPhotoLoadedFromCamera(
        fieldId: String?,
        model: ChecklistEditViewModel
) {
    // Falls back to the last edited photo field; with neither available it throws AddPhotoError.
    val effectiveFieldId: String = fieldId ?: (model.savedLastEditedPhotoField ?: throw AddPhotoError())

    val photoListFromCache: List<PhotoData> = model.fieldPhotosCacheRepository.consumePhotoFieldPhotosCache()

    val photoListFromCamera: List<ImageSource> = photoListFromCache.map { photoData ->
        ImageSource.Camera(photoData.byteArray)
    }

    model.onPhotosReceived(
            photoAddedFrom = model.viewState.photoAddedFrom,
            fieldId = effectiveFieldId,
            imageSources = photoListFromCamera
    )
}
