/*
 * Reports ScreenPaused to the view model whenever the resume-pause effect's cleanup runs, which
 * happens on lifecycle pause and also when the effect leaves composition after a resume.
 */
package ru.prilatia.quality.mobile.features.checklist.edit.ui

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.ChecklistEditViewModel
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.ChecklistEditViewEvent

class ChecklistEditPauseOrDisposeEffect(
    private val scope: LifecycleResumePauseEffectScope,
    private val viewModel: ChecklistEditViewModel,
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        viewModel.obtainEvent(viewEvent = ChecklistEditViewEvent.ScreenPaused)
    }
}
