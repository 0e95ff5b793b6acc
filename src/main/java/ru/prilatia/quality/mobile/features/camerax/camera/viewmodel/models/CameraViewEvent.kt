/*
 * Inputs that the camera view sends to CameraViewModel. A capture takes two events:
 * HandlePhotoFromCameraStarted reserves a slot, and OnPhotoCaptured delivers the frame.
 * ActionInvoked and DialogShown acknowledge requests the view has already handled.
 */
package ru.prilatia.quality.mobile.features.camerax.camera.viewmodel.models

import androidx.camera.core.ImageProxy

internal sealed class CameraViewEvent {
    data class OnPhotoCaptured(
        val imageProxy: ImageProxy,
    ) : CameraViewEvent()

    object HandlePhotoFromCameraStarted : CameraViewEvent()
    data class OnDeleteImageClicked(val index: Int) : CameraViewEvent()
    object DialogShown : CameraViewEvent()
    object OnConfirmPhotoDeletionClicked : CameraViewEvent()
    object OnApplyClicked : CameraViewEvent()
    object OnBackClicked : CameraViewEvent()
    object ActionInvoked : CameraViewEvent()
}
