package ru.prilatia.quality.mobile.core.domain.common.photoState

import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotosFieldContainer

/**
 * The photos of each photo field and the field that the camera or picker works for now.
 */
data class LoadedPhotosState(
    val photosFieldContainers: List<PhotosFieldContainer> = emptyList(),
    val currentPhotoFieldId: String? = null,
) {
    val isOneOfPhotoSending: Boolean
        get() = photosFieldContainers.any { container -> container.attachedPhotosMiniatures.any { it.isLoading } }

    fun isCurrentFieldPhotoSending(): Boolean = photosFieldContainers
        .firstOrNull { it.fieldId == currentPhotoFieldId }
        ?.attachedPhotosMiniatures?.any { it.isLoading } == true
}
