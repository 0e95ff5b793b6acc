/*
 * A lifecycle cleanup result that sends ScreenPaused to the logbook edit view model. It runs both
 * when the lifecycle pauses and when the effect leaves composition.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.ui

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.LogbookEditViewModel
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditViewEvent

class LogbookEditPauseOrDisposeEffect(
    private val scope: LifecycleResumePauseEffectScope,
    private val viewModel: LogbookEditViewModel,
) : LifecyclePauseOrDisposeEffectResult {

    /**
     * Pausing and disposal both raise the same event, so the view model cannot tell them apart.
     * The stored scope is not read here.
     */
    override fun runPauseOrOnDisposeEffect(
    ) {
        viewModel.obtainEvent(
            viewEvent = LogbookEditViewEvent.ScreenPaused,
        )
    }

}
