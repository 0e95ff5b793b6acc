/*
 * On a failed upload, removes the photo's sheet entry by mapping it to null through
 * updateSheetPhoto.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.viewmodel

import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData

internal fun CorrectiveActionCardViewModel.clearSheetPhoto(photo: PhotoData) {
    updateSheetPhoto(photo.id) { null }
}
