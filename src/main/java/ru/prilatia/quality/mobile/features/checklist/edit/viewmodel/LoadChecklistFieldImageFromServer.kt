/*
 * Fetches one server image for the given image field through getImageFromServer, marking its
 * source as CHECKLIST_FIELD.
 */
package ru.prilatia.quality.mobile.features.checklist.edit.viewmodel

import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.PhotoAddedFrom

internal suspend fun ChecklistEditViewModel.loadChecklistFieldImageFromServer(imageFieldId: String, imageId: String) {
    getImageFromServer(imageFieldId = imageFieldId, imageId = imageId, photoAddedFrom = PhotoAddedFrom.CHECKLIST_FIELD)
}
