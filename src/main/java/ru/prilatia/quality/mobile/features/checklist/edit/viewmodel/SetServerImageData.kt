package ru.prilatia.quality.mobile.features.checklist.edit.viewmodel

import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.PhotoAddedFrom

internal suspend fun ChecklistEditViewModel.setServerImageData(fieldId: String, imageId: String, photoAddedFrom: PhotoAddedFrom, imageByteArray: ByteArray?) {
    // imageByteArray must be non-null here, since the !! throws otherwise. The photo also stops
    // showing as loading.
    updatePhotoData(fieldId, imageId, photoAddedFrom) { photoData ->
        photoData.copy(
            imageByteArray = imageByteArray!!,
            isLoading = false
        )
    }
}
