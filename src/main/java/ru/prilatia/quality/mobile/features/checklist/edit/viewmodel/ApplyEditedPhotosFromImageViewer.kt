package ru.prilatia.quality.mobile.features.checklist.edit.viewmodel

import ru.prilatia.quality.mobile.core.domain.files.PhotosData
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.BottomSheetType
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.PhotoAddedFrom

internal suspend fun ChecklistEditViewModel.applyEditedPhotosFromImageViewer(editedPhotos: List<PhotoData>) {
    // Edits that came from the additional-photo flow reopen the add-photo sheet as a pending list.
    // Edits from any other source replace the photos of the current field.
    if (viewState.photoAddedFrom == PhotoAddedFrom.ADDITIONAL_PHOTO) {
        viewState = viewState.copy(
            bottomSheetType = BottomSheetType.ADD_PHOTO,
            tempAdditionalPhotosData = viewState.tempAdditionalPhotosData.copy(loadingAdditionalPhotoImage = PhotosData(editedPhotos))
        )
    } else {
        viewState = viewState.copy(
            loadedPhotosState = viewState.loadedPhotosState.copy(
                photosFieldContainers = viewState.loadedPhotosState.photosFieldContainers.map { photosFieldContainer ->
                    if (photosFieldContainer.fieldId == viewState.loadedPhotosState.currentPhotoFieldId) {
                        photosFieldContainer.copy(
                            photosData = editedPhotos
                        )
                    } else {
                        photosFieldContainer
                    }
                }
            )
        )
        // Marks the field as changed, passing the edited photo ids in their edited order.
        updatePhotoFieldsImageIds(hasBeenChanged = true, imageIds = editedPhotos.map { it.id })
    }
    // fieldValueChangedFlow is lateinit; nothing is emitted until it has been set
    runCatching { fieldValueChangedFlow }.getOrNull()?.let { flow ->
        flow.tryEmit(Unit)
    }
}
