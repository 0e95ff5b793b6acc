/*
 * Drives the camera screen: it tracks how many more photos may be taken, reserves a slot before
 * each capture, fills that slot with the encoded bytes once the frame arrives, and lets the user
 * delete or apply photos. The view sends CameraViewEvent values into obtainEvent. The view model
 * answers by replacing the shared CameraViewState or by setting a one-shot CameraViewAction, which
 * the view acknowledges with ActionInvoked. A capture must run as HandlePhotoFromCameraStarted
 * followed by OnPhotoCaptured, because the second step fills the placeholder the first one added.
 */
package ru.prilatia.quality.mobile.features.camerax.camera.viewmodel

import android.graphics.Bitmap

import androidx.camera.core.ImageProxy
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ru.prilatia.quality.mobile.core.domain.common.snackbar.SnackBarState
import ru.prilatia.quality.mobile.core.domain.common.utils.rotateBitmap
import ru.prilatia.quality.mobile.core.domain.logbook.errors.AttachedPhotoLimitExceeded
import ru.prilatia.quality.mobile.core.domain.logbook.errors.PhotoProcessing
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.photos.PhotosCacheRepository
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.image.BitmapToJpgByteArrayUseCase
import ru.prilatia.quality.mobile.core.misc.generateImageMobileId
import ru.prilatia.quality.mobile.core.ui.viewModel.BaseViewModel
import ru.prilatia.quality.mobile.features.camerax.camera.viewmodel.models.CameraDialogType
import ru.prilatia.quality.mobile.features.camerax.camera.viewmodel.models.CameraViewAction
import ru.prilatia.quality.mobile.features.camerax.camera.viewmodel.models.CameraViewEvent
import ru.prilatia.quality.mobile.features.camerax.camera.viewmodel.models.CameraViewState
import ru.prilatia.quality.mobile.features.camerax.camera.viewmodel.models.DialogState

internal class CameraViewModel @Inject constructor(
    private val cachePhotosCacheRepository: PhotosCacheRepository,
    private val bitmapToJpgByteArrayUseCase: BitmapToJpgByteArrayUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<CameraViewState, CameraViewAction, CameraViewEvent>(
    CameraViewState(),
) {

    /**
     * The remaining capture allowance is read once from the saved-state key "attached_images". A
     * missing key gives 0, which makes isLimitExceeded true from the start, so every capture
     * attempt only shows the limit snackbar. With 3 stored, three captures are allowed before the
     * limit is hit.
     */
    private val availablePhotosCount: Int = savedStateHandle.get<Int>("attached_images") ?: 0

    init {
        // The allowance is copied into the initial state so that the view and isLimitExceeded can
        // see it. Later captures and deletions change the state copy, not this field.
        setViewState(viewState.copy(availablePhotosCount = availablePhotosCount))
    }

    override fun obtainEvent(viewEvent: CameraViewEvent) {
        when (viewEvent) {
            CameraViewEvent.HandlePhotoFromCameraStarted -> setPhotoLoader()
            is CameraViewEvent.OnPhotoCaptured -> setPhotoMiniature(viewEvent.imageProxy)
            is CameraViewEvent.OnDeleteImageClicked -> {
                // The index is stored first because the confirmation event carries no index;
                // deletePhoto reads it back from the state.
                setViewState(
                    viewState.copy(
                        photoIndexForDeletion = viewEvent.index,
                    ),
                )
                showDialog(CameraDialogType.DELETE_PHOTO)
            }

            // Clears the pending action after the view has handled it, so the same capture or
            // navigation request is not acted on twice.
            CameraViewEvent.ActionInvoked -> setViewAction(null)
            // A dialog is a one-shot request: once the view reports it as shown, the state entry
            // is dropped.
            CameraViewEvent.DialogShown -> hideDialog()
            CameraViewEvent.OnConfirmPhotoDeletionClicked ->
                deletePhoto(viewState.photoIndexForDeletion)

            CameraViewEvent.OnApplyClicked -> cachePhotosAndBackToLogbookEditScreen()
            CameraViewEvent.OnBackClicked ->
                setViewAction(CameraViewAction.BackToPreviousScreen)
        }
    }

    /**
     * Converts a captured frame to a bitmap, rotates it and encodes it into a byte array through
     * the use case. It then hands the bytes to updateCapturedPhotoState, which fills the oldest
     * placeholder.
     */
    private fun setPhotoMiniature(imageProxy: ImageProxy) {
        val originalBitmap = imageProxy.toBitmap()

        // Углы 0 и 180 градусов меняются местами, остальные применяются как есть.
        val rotatedBitmap: Bitmap = if (imageProxy.imageInfo.rotationDegrees != 0) {
            // For example, a frame reported at 90 or 270 degrees is rotated by that amount, while
            // a frame reported at 180 leads to a call with 0.
            originalBitmap.rotateBitmap(
                if (imageProxy.imageInfo.rotationDegrees != 180) imageProxy.imageInfo.rotationDegrees else 0,
            )
        } else {
            originalBitmap.rotateBitmap(180)
        }

        // The rotated bitmap must stay usable until this call returns, since it is recycled right
        // after it.
        val scaledPhoto = bitmapToJpgByteArrayUseCase(rotatedBitmap)
        // Очистка ресурсов.
        rotatedBitmap.recycle()

        updateCapturedPhotoState(scaledPhoto)
    }

    // Сначала добавляем заглушку в список фотографий, чтобы сохранить их порядок,
    // а после обработки фотографии заменяем первую заглушку готовым значением.
    private fun setPhotoLoader() {
        // The check runs before the placeholder is added. When the allowance reaches 0, no slot is
        // reserved and no CapturePhoto action is sent.
        if (viewState.isLimitExceeded) {
            setViewState(
                viewState.copy(
                    snackBarState = SnackBarState(
                        throwable = AttachedPhotoLimitExceeded(),
                    ),
                ),
            )
            return
        }

        val updatedPhotoState = viewState.capturedPhotos.toMutableList()
        // A null entry marks a capture in progress. The allowance is reduced now rather than when
        // the frame arrives, so repeated taps cannot reserve more slots than allowed. With 1 left,
        // the first tap drops it to 0 and the next tap hits the limit.
        updatedPhotoState.add(null)
        setViewState(
            viewState.copy(
                capturedPhotos = updatedPhotoState,
                availablePhotosCount = viewState.availablePhotosCount - 1,
            ),
        )

        // The view performs the capture on this action and then sends OnPhotoCaptured with the
        // frame.
        setViewAction(CameraViewAction.CapturePhoto)
    }

    private fun updateCapturedPhotoState(scaledPhoto: ByteArray) {
        // Results fill the earliest null, so photos keep the order in which captures were started,
        // provided frames arrive in that order. If no placeholder exists, the bytes are dropped.
        val position = viewState.capturedPhotos.indexOfFirst { it == null }
        if (position < 0) return

        val updatedPhotoState = viewState.capturedPhotos.toMutableList()
        updatedPhotoState[position] = scaledPhoto
        setViewState(
            viewState.copy(
                capturedPhotos = updatedPhotoState,
            ),
        )
    }

    /**
     * Removes the entry at the stored index and returns the slot to the allowance. The index must
     * still be within capturedPhotos when confirmation arrives, because removeAt throws otherwise.
     */
    private fun deletePhoto(index: Int) {
        val updatedState = viewState.capturedPhotos.toMutableList()
        updatedState.removeAt(index)

        setViewState(
            viewState.copy(
                capturedPhotos = updatedState,
                availablePhotosCount = viewState.availablePhotosCount + 1,
            ),
        )
        hideDialog()
    }

    /**
     * Setting dialogState is what asks the view to open a dialog; the view acknowledges with
     * DialogShown.
     */
    private fun showDialog(dialogType: CameraDialogType) {
        setViewState(
            viewState.copy(
                dialogState = DialogState(
                    type = dialogType,
                ),
            ),
        )
    }

    private fun hideDialog() {
        setViewState(
            viewState.copy(
                dialogState = null,
            ),
        )
    }

    private fun cachePhotosAndBackToLogbookEditScreen() {
        // Applying is refused while any capture is still being processed, since a null entry has
        // no bytes yet; the user gets a PhotoProcessing snackbar instead.
        if (viewState.capturedPhotos.contains(null)) {
            setViewState(
                viewState.copy(
                    snackBarState = SnackBarState(throwable = PhotoProcessing()),
                ),
            )
            return
        }

        // Caching runs on the IO dispatcher and reads viewState when the coroutine starts. The
        // back action below is set immediately, without waiting for the cache write to finish.
        viewModelScope.launch(Dispatchers.IO) {
            // filterNotNull only narrows the type here, because the check above already rejected
            // lists with null entries. Each photo gets a freshly generated id.
            val photosData: List<PhotoData> = viewState.capturedPhotos.filterNotNull()
                .map { byteArray ->
                    PhotoData(
                        id = generateImageMobileId(),
                        byteArray = byteArray,
                    )
                }
            cachePhotosCacheRepository.cachePhotoFieldPhotos(photosData)
        }
        setViewAction(CameraViewAction.BackToPreviousScreen)
    }
}
