/*
 * Drives the image viewer state. The starting index and read-only flag come from the navigation
 * arguments, and the photo list is read from the photos cache repository once at construction. UI
 * events either replace the state with a copy or set a one-shot view action. The UI must send
 * ActionInvoked after handling an action and DialogShown after showing a dialog, so that each gets
 * cleared. Confirming writes the photos back to the cache unless read-only; deleting removes the
 * image through the use case and then either clamps the index or navigates back.
 */
package ru.prilatia.quality.mobile.features.imageviewer.viewmodel

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.prilatia.quality.mobile.core.domain.camerax.SavePhotoToCacheUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.photos.PhotosCacheRepository
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.image.DeleteImageUseCase
import ru.prilatia.quality.mobile.core.ui.viewModel.BaseViewModel
import ru.prilatia.quality.mobile.features.imageviewer.viewmodel.models.DialogState
import ru.prilatia.quality.mobile.features.imageviewer.viewmodel.models.ImageViewerDialogType
import ru.prilatia.quality.mobile.features.imageviewer.viewmodel.models.ImageViewerViewAction
import ru.prilatia.quality.mobile.features.imageviewer.viewmodel.models.ImageViewerViewEvent
import ru.prilatia.quality.mobile.features.imageviewer.viewmodel.models.ImageViewerViewState

class ImageViewerViewModel @Inject constructor(
    private val photosCacheRepository: PhotosCacheRepository,
    private val savePhotoToCacheUseCase: SavePhotoToCacheUseCase,
    private val deleteImageUseCase: DeleteImageUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<ImageViewerViewState, ImageViewerViewAction, ImageViewerViewEvent>(
    ImageViewerViewState(
        currentPhotoIndex = savedStateHandle.get<Int>("clickedPhotoIndex") ?: 0,
        onlyRead = savedStateHandle.get<Boolean>("onlyRead") ?: false,
    ),
) {
    init {
        getPhotos()
    }

    override fun obtainEvent(viewEvent: ImageViewerViewEvent) {
        when (viewEvent) {
            is ImageViewerViewEvent.ImageSelected -> {
                viewState = viewState.copy(currentPhotoIndex = viewEvent.index)
            }

            is ImageViewerViewEvent.OnMainPhotoClicked -> {
                viewState = viewState.copy(isFullscreenMode = !viewState.isFullscreenMode)
            }

            is ImageViewerViewEvent.OnConfirmClicked -> {
                savePhotosAndPassIt()
            }

            is ImageViewerViewEvent.OnCurrentPhotoDeleteClicked -> {
                showPhotoDeleteConfirmDialog()
            }

            is ImageViewerViewEvent.OnConfirmPhotoDeletionClicked -> {
                deletePhoto(viewState.currentPhotoIndex)
            }

            ImageViewerViewEvent.DialogShown -> {
                hideDialog()
            }

            ImageViewerViewEvent.OnShareClicked -> {
                navigateToSharing()
            }

            ImageViewerViewEvent.ActionInvoked -> {
                // Resets the action after the UI has handled it, so it is not handled twice.
                viewAction = null
            }
        }
    }

    private fun getPhotos() {
        val list = photosCacheRepository.consumePhotoFieldPhotosCache()
        viewState = viewState.copy(photos = list)
    }

    private fun savePhotosAndPassIt() {
        viewModelScope.launch(Dispatchers.IO) {
            // In read-only mode the cache is left untouched, and NavigateBack gets false;
            // otherwise it gets true.
            if (!viewState.onlyRead) {
                photosCacheRepository.cachePhotoFieldPhotos(viewState.photos)
            }
            withContext(Dispatchers.Main) {
                viewAction = ImageViewerViewAction.NavigateBack(!viewState.onlyRead)
            }
        }
    }

    private fun showPhotoDeleteConfirmDialog() {
        viewState = viewState.copy(dialogState = DialogState(ImageViewerDialogType.DELETE_PHOTO))
    }

    private fun deletePhoto(index: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // The id is taken before removal, using the index that was current when deletion was
            // confirmed.
            val uuid = viewState.photos[index].id
            deleteImageUseCase.invoke(uuid)
            val list = viewState.photos.toMutableList()
            list.removeAt(index)
            withContext(Dispatchers.Main) {
                hideDialog()
                // Deleting the last remaining photo leaves the screen rather than showing an empty
                // viewer.
                if (list.isEmpty()) {
                    viewAction = ImageViewerViewAction.NavigateBack(!viewState.onlyRead)
                } else {
                    // Clamps the index to the shorter list; for example, deleting index 2 of three
                    // photos leaves lastIndex 1, so the index becomes 1, while deleting index 0
                    // keeps 0 and shows the next photo.
                    viewState = viewState.copy(
                        photos = list,
                        currentPhotoIndex = viewState.currentPhotoIndex.coerceAtMost(list.lastIndex),
                    )
                }
            }
        }
    }

    private fun hideDialog() {
        viewState = viewState.copy(dialogState = null)
    }

    private fun navigateToSharing() {
        // If the photo has no uri, its bytes are first saved to the cache through the use case;
        // that result may be null.
        val uri: Uri? =
            viewState.photos[viewState.currentPhotoIndex].uri
                ?: savePhotoToCacheUseCase.invoke(
                    viewState.photos[viewState.currentPhotoIndex].byteArray,
                )
        // True only when the path contains "cache/camera"; a null uri or path gives false.
        val isSavedImage = uri?.path?.contains("cache/camera") == true
        viewState = viewState.copy(currentPhotoUriForSharing = uri)
        // When no uri could be obtained, no sharing action is emitted.
        uri?.let {
            viewAction = ImageViewerViewAction.NavigateToSharing(
                uri,
                isSavedImage,
            )
        }
    }
}
