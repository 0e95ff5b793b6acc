/*
 * Fetches one server image for the given image field through getImageFromServer, marking its
 * source as ADDITIONAL_PHOTO.
 */
package ru.prilatia.quality.mobile.features.checklist.edit.viewmodel

import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.PhotoAddedFrom

internal suspend fun ChecklistEditViewModel.loadAdditionalPhotoFromServer(imageFieldId: String, imageId: String) {
    getImageFromServer(imageFieldId = imageFieldId, imageId = imageId, photoAddedFrom = PhotoAddedFrom.ADDITIONAL_PHOTO)
}
