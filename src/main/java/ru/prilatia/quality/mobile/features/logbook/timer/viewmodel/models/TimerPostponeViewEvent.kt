/*
 * User inputs the timer postpone screen sends to its view model. ActionInvoked reports that an
 * emitted action was handled.
 */
package ru.prilatia.quality.mobile.features.logbook.timer.viewmodel.models

import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm

sealed class TimerPostponeViewEvent {

    data class OnFieldUpdate(val updateField: FieldsEditForm.Field) : TimerPostponeViewEvent()

    object OnLogbookViewClicked : TimerPostponeViewEvent()

    object OnPostponeClicked : TimerPostponeViewEvent()

    object OnCancelClicked : TimerPostponeViewEvent()

    object ActionInvoked : TimerPostponeViewEvent()

    /**
     * The flag tells whether closing the dialog should also leave the screen.
     */
    data class OnDialogClosed(val onBackToPrevScreen: Boolean) : TimerPostponeViewEvent()
}
