/*
 * One-shot commands to the view: start a capture, or leave the screen.
 */
package ru.prilatia.quality.mobile.features.camerax.camera.viewmodel.models

internal sealed class CameraViewAction {
    object CapturePhoto : CameraViewAction()
    object BackToPreviousScreen : CameraViewAction()
}
