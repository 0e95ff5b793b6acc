/*
 * Constant test tag strings for the camera screen's root, its capture, flash, flip and apply
 * buttons, the captured-photo thumbnail and its delete button, and the delete-confirmation dialog;
 * each value is the object name plus the property name.
 */
package ru.prilatia.quality.mobile.features.camerax.camera.ui

object CameraScreenTestTags {
    const val Root = "CameraScreenTestTags.Root"

    const val CaptureButton = "CameraScreenTestTags.CaptureButton"
    const val FlashButton = "CameraScreenTestTags.FlashButton"
    const val FlipCameraButton = "CameraScreenTestTags.FlipCameraButton"
    const val ApplyButton = "CameraScreenTestTags.ApplyButton"

    const val CapturedPhotoThumbnail = "CameraScreenTestTags.CapturedPhotoThumbnail"
    const val DeleteCapturedPhotoButton = "CameraScreenTestTags.DeleteCapturedPhotoButton"

    const val DeletePhotoConfirmDialogRoot = "CameraScreenTestTags.DeletePhotoConfirmDialogRoot"
    const val DeletePhotoConfirmButton = "CameraScreenTestTags.DeletePhotoConfirmButton"
}
