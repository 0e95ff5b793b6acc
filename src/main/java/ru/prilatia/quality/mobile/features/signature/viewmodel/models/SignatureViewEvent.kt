/*
 * Lists the events the signature screen sends to its view model: clear and cancel taps, the
 * finished strokes together with the canvas size they were drawn on, and a notice that an action
 * was invoked.
 */
package ru.prilatia.quality.mobile.features.signature.viewmodel.models

import androidx.compose.ui.unit.IntSize

sealed class SignatureViewEvent {
    object OnClearClicked : SignatureViewEvent()
    object OnCancelClicked : SignatureViewEvent()
    data class OnStrokesPointsSaved(
        /**
         * Signature canvas size.
         */
        val canvasSize: IntSize,
        val strokePoints: List<StrokePoints>,
    ) : SignatureViewEvent()

    object ActionInvoked : SignatureViewEvent()
}
