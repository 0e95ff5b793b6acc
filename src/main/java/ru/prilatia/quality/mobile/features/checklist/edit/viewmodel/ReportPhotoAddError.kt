/*
 * Reports a failed photo add: for additional photos the error goes to the add-photo modal, while
 * every other origin puts a generic AddPhotoError into the view state's snack bar.
 */
package ru.prilatia.quality.mobile.features.checklist.edit.viewmodel

import ru.prilatia.quality.mobile.core.domain.common.snackbar.SnackBarState
import ru.prilatia.quality.mobile.core.domain.logbook.errors.AddPhotoError
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.PhotoAddedFrom

fun reportPhotoAddError(
        photoAddedFrom: PhotoAddedFrom,
        model: ChecklistEditViewModel
) {
    if (photoAddedFrom == PhotoAddedFrom.ADDITIONAL_PHOTO) {
        model.onAddPhotoModalError(error = AddPhotoError())
    } else {
        model.setViewState(
                viewState =
                        model.viewState.copy(
                                snackBarState = SnackBarState(throwable = AddPhotoError())
                        )
        )
    }
}
