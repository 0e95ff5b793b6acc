/*
 * Clears one photo by passing updatePhotoData a transform that returns null for the entry matched
 * by field id, photo id and the origin the photo was added from.
 */
package ru.prilatia.quality.mobile.features.checklist.edit.viewmodel

import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.PhotoAddedFrom

fun clearPhotoData(
        model: ChecklistEditViewModel,
        fieldId: String,
        photo: PhotoData,
        photoAddedFrom: PhotoAddedFrom
) {
    model.updatePhotoData(
            fieldId = fieldId,
            photoId = photo.id,
            photoAddedFrom = photoAddedFrom
    ) { null }
}
