/*
 * One-shot actions the timer postpone view model emits to the screen: navigation to an edit screen
 * or web view, or going back.
 */
package ru.prilatia.quality.mobile.features.logbook.timer.viewmodel.models

sealed class TimerPostponeViewAction {

    /**
     * Entry and stage ids are nullable, so only the logbook id is guaranteed.
     */
    data class NavigateToLogbookEditScreen(
        val logbookId: String,
        val logbookEntryId: String?,
        val logbookEntryStageId: String?,
    ) : TimerPostponeViewAction()

    data class NavigateToChecklistEditScreen(
        val checkId: String,
    ) : TimerPostponeViewAction()

    data class OpenWebView(
        val appBarTitle: String,
        val logbookId: String,
    ) : TimerPostponeViewAction()

    object Back : TimerPostponeViewAction()
}
