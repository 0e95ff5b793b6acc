/*
 * Closed set of inputs from the timer completion screen: field edits, dialog closing, cancel,
 * postpone, complete and logbook-view clicks, plus ActionInvoked.
 */
package ru.prilatia.quality.mobile.features.logbook.timer.viewmodel.models

import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm

sealed class TimerCompletionViewEvent {
    /**
     * Carries the whole updated form field, not just its new value.
     */
    data class OnFieldUpdate(val updateField: FieldsEditForm.Field) : TimerCompletionViewEvent()
    data class OnDialogClosed(val onBackToPrevScreen: Boolean) : TimerCompletionViewEvent()
    object OnCancelClicked: TimerCompletionViewEvent()
    object OnPostponeClicked: TimerCompletionViewEvent()
    object OnCompleteClicked: TimerCompletionViewEvent()
    object OnLogbookViewClicked: TimerCompletionViewEvent()
    object ActionInvoked: TimerCompletionViewEvent()
}
