/*
 * Compose effect cleanup that asks for dictation to stop whenever its DisposableEffect is
 * disposed.
 */
package ru.prilatia.quality.mobile.features.dashboard.ai_expert.ui

import androidx.compose.runtime.DisposableEffectResult

class AIExpertDictationDisposer(
    private val onDictationStopRequested: () -> Unit,
) : DisposableEffectResult {
    override fun dispose() {
        onDictationStopRequested()
    }
}
