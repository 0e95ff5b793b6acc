/*
 * Holds a read-only flag, photos and an image id map for a photo set that has no real form field.
 * Every instance reports one fixed constant as its fieldId.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models

import ru.prilatia.quality.mobile.core.domain.files.PhotosData

data class AdditionalPhotosData(
    val readOnly: Boolean = false,
    val photosData: PhotosData = PhotosData(),
    val imageIdsMap: Map<String, String> = mapOf(),
) {
    val fieldId = ADDITIONAL_DATA_FAKE_FIELD_ID
    companion object {
        const val ADDITIONAL_DATA_FAKE_FIELD_ID = "ADDITIONAL_DATA_FAKE_FIELD_ID"
    }
}
