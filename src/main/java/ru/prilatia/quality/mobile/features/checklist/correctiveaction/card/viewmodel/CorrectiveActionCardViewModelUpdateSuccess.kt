/*
 * After an upload, rebuilds the sheet entry with the photo's id using the new id, the uploaded
 * bytes, the entry's own uri and false, in copy's positional order.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.viewmodel

import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData

internal fun CorrectiveActionCardViewModel.updatePhotoWithBackendId(
    photo: PhotoData,
    newId: String,
) {
    updateSheetPhoto(photo.id) {
        it.copy(newId, photo.byteArray, it.uri, false)
    }
}
