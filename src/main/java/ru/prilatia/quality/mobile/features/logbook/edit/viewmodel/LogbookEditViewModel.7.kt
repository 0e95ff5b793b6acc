package ru.prilatia.quality.mobile.features.logbook.edit.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData
import ru.prilatia.quality.mobile.core.domain.logbook.repository.LogbookRepository
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.photos.PhotosCacheRepository
import ru.prilatia.quality.mobile.core.ui.viewModel.BaseViewModel
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditViewAction
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditViewEvent
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditViewState
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.PhotoAddedFrom

class LogbookEditViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val logbookRepository: LogbookRepository,
    private val fieldPhotosCacheRepository: PhotosCacheRepository,
) : BaseViewModel<LogbookEditViewState, LogbookEditViewAction, LogbookEditViewEvent>(
    initialViewState = LogbookEditViewState(),
) {

    /**
     * Picked photos are appended to every container with this field id, without removing
     * duplicates; with no match the state is unchanged.
     */
    fun updatePhotoFieldContainers(fieldId: String, pickedPhotos: List<PhotoData>) {
        setViewState(getViewState().copy(
            loadedPhotosState = getViewState().loadedPhotosState.copy(
                photosFieldContainers = getViewState().loadedPhotosState.photosFieldContainers
                    .map { photoFieldContainer ->
                        if (photoFieldContainer.fieldId == fieldId) {
                            photoFieldContainer.copy(
                                attachedPhotosMiniatures = photoFieldContainer.attachedPhotosMiniatures + pickedPhotos
                            )
                        } else {
                            photoFieldContainer
                        }
                    }
            )
        ))
    }

    private fun navigateToImageViewer(fieldId: String, photoIndex: Int, from: PhotoAddedFrom) {
        setViewState(getViewState().copy(
            photoAddedFrom = from,
        ))

        if (from == PhotoAddedFrom.ADDITIONAL_PHOTO) {
            // Additional photos are cached synchronously and take their own read-only flag; the
            // saved field id is left untouched.
            fieldPhotosCacheRepository.cachePhotoFieldPhotos(getViewState().additionalPhotosData.photosData.attachedPhotos)
            setViewState(getViewState().copy(
                errorPhoto = null
            ))
            setViewAction(LogbookEditViewAction.OpenImageViewer(
                photoIndex,
                readOnly = getViewState().additionalPhotosData.readOnly
            ))
            return
        }

        // The field id goes into SavedStateHandle rather than only view state, so it outlives
        // process recreation while the image viewer is open.
        savedStateHandle["LAST_EDITED_PHOTO_FIELD_ID_KEY"] = fieldId
        val loadedPhotoState = getViewState().loadedPhotosState.copy(
            currentPhotoFieldId = fieldId
        )
        setViewState(getViewState().copy(
            loadedPhotosState = loadedPhotoState
        ))

        // While this field's photos are sending, nothing is cached and the viewer is not opened;
        // only the current field id is updated.
        if (loadedPhotoState.isCurrentFieldPhotoSending) {
            return
        }

        // This caching runs on IO and is not awaited; the viewer action below is set without
        // waiting for it.
        viewModelScope.launch(Dispatchers.IO) {
            val currentContainer = getCurrentPhotoFieldContainer(fieldId) ?: return@launch

            fieldPhotosCacheRepository.cachePhotoFieldPhotos(currentContainer.attachedPhotosMiniatures)
        }

        // The viewer is read-only only when a field with this id exists and is disabled; with no
        // match it opens editable.
        setViewAction(LogbookEditViewAction.OpenImageViewer(
            initialPosition = photoIndex,
            readOnly = getViewState().form.fields.firstOrNull { field ->
                field.structure.id == loadedPhotoState.currentPhotoFieldId
            }?.structure?.isDisabled == true,
        ))
    }

    private fun getEditedPhotosFromImageViewer() {
        viewModelScope.launch(Dispatchers.IO) {
            val editedPhotos = fieldPhotosCacheRepository.consumePhotoFieldPhotosCache()
            withContext(Dispatchers.Main) {
                editedPhotosOnMain(editedPhotos)
            }
        }
    }

    private suspend fun updateDraftPhotoContainers() {
        val entryBlankId = getViewState().logbookEntryBlankId

        // associateBy keeps the last image when several share a mobileId.
        val cachedImages = logbookRepository.getLogbookImages(entryBlankId)
            .associateBy { it.mobileId }

        val photoFields = getViewState().form.fields.filterIsInstance<FieldsEditForm.PhotoField>()
        // Fields sharing one structure id are merged into a single list of photos.
        val imageIdsByField = photoFields
            .groupBy { field -> field.structure.id }

        val photosByFieldId = imageIdsByField.mapValues { (_, fields) ->
            fields
                .flatMap { field ->
                    field.imageIdsMap.keys
                }
                .filter { resId ->
                    resId.isNotBlank()
                }
                .mapNotNull { resId ->
                    val image = cachedImages[resId] ?: return@mapNotNull null
                    PhotoData(
                        resId = resId,
                        bytes = image.imageJpegBytes,
                        isLoading = false,
                    )
                }
        }

        withContext(Dispatchers.Main) {
            draftPhotoContainersOnMain(photosByFieldId)
        }
    }
}
