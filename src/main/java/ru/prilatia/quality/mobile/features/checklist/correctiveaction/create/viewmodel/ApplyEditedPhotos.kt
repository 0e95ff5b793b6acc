/*
 * Replaces the attached photo list in the view state with an edited one.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel

import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData

/**
 * Применяет отредактированный список фото.
 */
internal fun CreateCorrectiveActionViewModel.applyEditedPhotos(editedPhotos: List<PhotoData>) {
    // The list is swapped whole, not merged, so photos missing from editedPhotos drop out.
    setViewState(viewState.copy(photosData = viewState.photosData.copy(attachedPhotos = editedPhotos)))
}
