package ru.prilatia.quality.mobile.features.checklist.edit.viewmodel

import android.net.Uri
import android.util.Base64
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.prilatia.quality.mobile.core.domain.checklists.repository.ChecklistRepository
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.common.snackbar.SnackBarState
import ru.prilatia.quality.mobile.core.domain.logbook.errors.AttachedPhotoLimitExceeded
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.ImageSource
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PreviewType
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.photos.PhotosCacheRepository
import ru.prilatia.quality.mobile.core.ui.viewModel.BaseViewModel
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.CheckListEditViewAction
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.CheckListEditViewState
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.ChecklistEditViewEvent
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.PhotoAddedFrom
import ru.prilatia.quality.mobile.features.logging.logE

internal class ChecklistEditViewModel(
    private val checklistRepository: ChecklistRepository,
    private val fieldPhotosCacheRepository: PhotosCacheRepository,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel<CheckListEditViewState, CheckListEditViewAction, ChecklistEditViewEvent>() {

    private fun updatePhotoFieldContainers(fieldId: String, pickedPhotos: List<PhotoData>) {
        setViewState(viewState.copy(
            loadedPhotosState = viewState.loadedPhotosState.copy(
                photosFieldContainers = viewState.loadedPhotosState.photosFieldContainers.map { photoFieldContainer->
                    if (photoFieldContainer.fieldId == fieldId) {
                        // The picked photos are appended after the existing miniatures. Containers
                        // for other fields, or an unknown fieldId, are left unchanged.
                        photoFieldContainer.copy(
                            attachedPhotosMiniatures = photoFieldContainer.attachedPhotosMiniatures + pickedPhotos)
                    } else photoFieldContainer

                }
            )
        ))
    }

    private fun onPhotoLoadedFromMedia(
        addedFrom: PhotoAddedFrom,
        fieldId: String,
        uris: List<Uri>
    ) {
        onPhotosReceived(addedFrom, fieldId, uris.map { uri -> ImageSource.Gallery(uri) })
    }

    private fun getEditedPhotosFromImageViewer() {
        viewModelScope.launch(Dispatchers.IO) {
            // The cache is consumed on IO, and the result is applied on Main, where view state is
            // updated.
            val editedPhotos = fieldPhotosCacheRepository.consumePhotoFieldPhotosCache()
            withContext(Dispatchers.Main) {
                applyEditedPhotos(editedPhotos)
            }
        }
    }

    /**
     * With fromViewer the photo field's ids are replaced by updatedImageIds, otherwise the new ids
     * are appended to the existing keys. Duplicate ids collapse into one key. Only the photo field
     * whose id equals currentPhotoFieldId is changed, so that id must be set before this is
     * called.
     */
    private fun updatePhotoFieldsImageIds(fromViewer: Boolean = false, updatedImageIds: List<String>) {
        // A checklist without stages keeps its partitions at the top level. Otherwise the same
        // update is applied to the partitions inside every stage.
        if (viewState.checklist.stages.isEmpty()) {
            setViewState(viewState.copy(
                checklist = viewState.checklist.copy(
                    partitions = viewState.checklist.partitions.map { partitionStructure ->
                        partitionStructure.copy(fields = partitionStructure.fields.map { field ->
                            if (field is FieldsEditForm.PhotoField
                                && field.structure.id == viewState.loadedPhotosState.currentPhotoFieldId) {
                                // Image ids are kept as map keys with empty values
                                field.update(
                                    (if (fromViewer) updatedImageIds
                                    else field.imageIdsMap.keys + updatedImageIds).associateWith { "" }
                                )
                            } else field
                        })
                    }
                )
            ))
        } else {
            setViewState(viewState.copy(
                checklist = viewState.checklist.copy(
                    stages = viewState.checklist.stages.map { stageStructure ->
                        stageStructure.copy(partitions = stageStructure.partitions.map { partitionStructure ->
                            partitionStructure.copy(
                                fields = partitionStructure.fields.map { field ->
                                    if (field is FieldsEditForm.PhotoField
                                        && field.structure.id == viewState.loadedPhotosState.currentPhotoFieldId) {
                                        field.update(
                                            (if (fromViewer) updatedImageIds
                                            else field.imageIdsMap.keys + updatedImageIds).associateWith { "" }
                                        )
                                    } else field
                                }
                            )
                        })
                    }
                )
            ))
        }
    }

    private fun addPhoto(fieldId: String, from: PhotoAddedFrom) {
        setViewState(viewState.copy(photoAddedFrom = from))
        // Additional photos have no field container, so the limit check and current-field tracking
        // only apply to field photos.
        if (from != PhotoAddedFrom.ADDITIONAL_PHOTO) {
            getCurrentPhotoFieldContainer(fieldId)?.let { container ->
                if (container.isLimitExceeded()) {
                    // When the limit is exceeded, a snackbar error is shown and the field id is
                    // not recorded as the one being edited.
                    setViewState(viewState.copy(
                        error = SnackBarState(AttachedPhotoLimitExceeded())
                    ))
                    return
                }
                savedStateHandle["LAST_EDITED_PHOTO_FIELD_ID_KEY"] = fieldId
                setViewState(
                    viewState.copy(
                        loadedPhotosState = viewState.loadedPhotosState.copy(
                            currentPhotoFieldId = fieldId
                        )
                    )
                )
            }
        }
    }

    private fun navigateToCamera(fieldId: String, from: PhotoAddedFrom) {
        if (from == PhotoAddedFrom.ADDITIONAL_PHOTO) {
            setViewState(viewState.copy(bottomSheet = null))
            var tempPhotos = viewState.tempAdditionalPhotosData.photosData
            setViewAction(
                CheckListEditViewAction.OpenCamera(
                    photosCount = tempPhotos.allAvailablePhotosCount
                )
            )
        } else {
            // If no container matches fieldId, no camera action is emitted.
            viewState.loadedPhotosState.photosFieldContainers.firstOrNull { it.fieldId == fieldId }?.let { container ->
                setViewAction(
                    CheckListEditViewAction.OpenCamera(
                        photosCount = container.allAvailablePhotosCount
                    )
                )
            }
        }
    }

    private fun navigateToImageViewer(fieldId: String, photoIndex: Int, from: PhotoAddedFrom) {
        setViewState(viewState.copy(photoAddedFrom = from))

        // Additional photos are cached from the temporary sheet data, and the sheet is closed
        // before the viewer opens.
        if (from == PhotoAddedFrom.ADDITIONAL_PHOTO) {
            fieldPhotosCacheRepository.cachePhotoFieldPhotos(
                photos = viewState.tempAdditionalPhotosData.photosData.attachedPhotos
            )
            setViewState(viewState.copy(bottomSheet = null))
            setViewAction(
                CheckListEditViewAction.OpenImageViewer(
                    photoIndex = photoIndex,
                    isReadOnly = viewState.tempAdditionalPhotosData.readOnly
                )
            )
            return
        }

        // The SavedStateHandle entry lets the edited field id survive recreation of the ViewModel,
        // alongside the in-memory currentPhotoFieldId.
        savedStateHandle["LAST_EDITED_PHOTO_FIELD_ID_KEY"] = fieldId
        setViewState(viewState.copy(
            loadedPhotosState = viewState.loadedPhotosState.copy(
                currentPhotoFieldId = fieldId
            ))
        )
        // This runs after currentPhotoFieldId is set, because the sending check reads it. While
        // that field's photos are still sending, nothing is cached and the viewer is not opened.
        if (viewState.loadedPhotosState.isCurrentFieldPhotoSending()) return

        viewModelScope.launch(Dispatchers.IO) {
            getCurrentPhotoFieldContainer(fieldId)?.let {
                fieldPhotosCacheRepository.cachePhotoFieldPhotos(
                    photos = it.attachedPhotosMiniatures
                )
            }
        }

        // The viewer opens read-only when the current field is disabled. If no field matches, it
        // opens editable.
        setViewAction(CheckListEditViewAction.OpenImageViewer(photoIndex,
            viewState.checklist.fields
                .firstOrNull { it.structure.id == viewState.loadedPhotosState.currentPhotoFieldId }
                ?.structure?.isDisabled == true)
        )
    }

    private fun getImageFromServer(fieldId: String, photoId: String, addedFrom: PhotoAddedFrom) {
        viewModelScope.launch(Dispatchers.IO) {
            // The photo is marked as loading before the request starts, so the UI can show
            // progress until applyImageFromServer replaces the data.
            updatePhotoData(fieldId, photoId, from = addedFrom) { data ->
                data.copy(loading = true)
            }
            // A failed request is logged and an empty byte array is passed on instead of an
            // exception, so the caller always receives a result.
            val loadedImage =  runCatching {
                checklistRepository.getImageBase64(imageId = photoId, previewType = PreviewType.L)
            }
                .onFailure { logE(tag = "ChecklistEditViewModel", "Can't load image from server, because: $it", it) }
                .getOrNull()
                ?.let { Base64.decode(it, Base64.DEFAULT) }
                ?: byteArrayOf()

            withContext(Dispatchers.Main) {
                applyImageFromServer(fieldId, photoId, addedFrom, loadedImage)
            }
        }
    }

    /**
     * The error is logged and shown as a snackbar through view state.
     */
    fun onError(error: Throwable) {
        logE("ChecklistEditViewModel", "onError called", exception = error)
        setViewState(viewState.copy(
            error = SnackBarState(error)
        ))
    }
}
