/*
 * Holds the photos being edited for one field, with a read-only flag.
 */
package ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models

import ru.prilatia.quality.mobile.core.domain.files.PhotosData

data class AdditionalPhotosData(
    val fieldId: String? = null,
    val readOnly: Boolean = false,
    val photosData: PhotosData = PhotosData()
)
