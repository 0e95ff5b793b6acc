package ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel

import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData

/**
 * Обновляет состояние фотографии, заполняя `id` который возвращает бэк, и
 * переносит идентификаторы прикреплённых фото в данные корректирующего действия.
 */
internal fun CreateCorrectiveActionViewModel.applyPhotoBackendId(
    photoData: PhotoData,
    itemImageId: String?,
) {
    // Matched by the local id, which is then replaced; a null itemImageId throws here.
    updatePhotoData(photoData.id) {
        it.copy(
            id = itemImageId!!,
            byteArray = photoData.byteArray,
            showLoader = false,
        )
    }
    // Read after the update, so images holds the backend id.
    val currentPhotos = viewState.photosData.attachedPhotos.map { it.id }
    setViewState(viewState.copy(correctiveActionData = viewState.correctiveActionData.copy(images = currentPhotos)))
}
