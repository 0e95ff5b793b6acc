/*
 * Marks an image as loading from the server, either by switching on the loader of an existing
 * entry or by appending a loading placeholder.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel

import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData

/**
 * Включает лоадер у изображения в [updatePhotoData] при наличии записи или
 * регистрирует новое.
 */
internal fun CreateCorrectiveActionViewModel.applyImageFromServer(
    existingPhoto: PhotoData?,
    photoId: String,
) {
    // A non-null existingPhoto means an entry is already present, so only its loader flag changes.
    if (existingPhoto != null) {
        updatePhotoData(photoId) {
            it.copy(showLoader = true)
        }
    } else {
        // The placeholder has no bytes yet, only the photo id and the loader and new-image flags.
        val newPhoto = PhotoData(
            id = photoId,
            byteArray = emptyArray<Byte>().toByteArray(),
            showLoader = true,
            isNewImage = true,
        )
        setViewState(
            viewState.copy(
                photosData = viewState.photosData.copy(
                    attachedPhotos = viewState.photosData.attachedPhotos + newPhoto,
                ),
            ),
        )
    }
}
