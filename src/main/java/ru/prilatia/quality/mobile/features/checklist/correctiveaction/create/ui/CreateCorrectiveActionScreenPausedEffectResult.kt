/*
 * Sends ScreenPaused to the corrective action view model when a lifecycle resume and pause effect
 * is paused or leaves composition.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.ui

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.CreateCorrectiveActionViewModel
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.models.CreateCorrectiveActionViewEvent

internal class ScreenPausedEffectResult(
    private val scope: LifecycleResumePauseEffectScope,
    private val viewModel: CreateCorrectiveActionViewModel,
) : LifecyclePauseOrDisposeEffectResult {

    /**
     * Runs both on pause and on disposal, so the view model receives the same ScreenPaused event
     * in either case.
     */
    override fun runPauseOrOnDisposeEffect() {
        viewModel.obtainEvent(CreateCorrectiveActionViewEvent.ScreenPaused)
    }
}
