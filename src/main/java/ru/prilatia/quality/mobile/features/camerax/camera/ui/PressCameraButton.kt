/*
 * Marks the camera button pressed, holds it for at least 250 ms, then clears it once the press is
 * released or cancelled.
 */
package ru.prilatia.quality.mobile.features.camerax.camera.ui

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.delay

private suspend fun PressGestureScope.pressCameraButton(
    isPressedCameraButton: MutableState<Boolean>,
    offset: Offset,
) {
    isPressedCameraButton.value = true
    delay(250)
    tryAwaitRelease()
    isPressedCameraButton.value = false
}
