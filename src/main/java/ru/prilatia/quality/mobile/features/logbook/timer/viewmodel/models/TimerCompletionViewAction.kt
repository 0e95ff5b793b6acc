/*
 * Closed set of one-time navigation actions the timer completion screen can emit: going back,
 * opening the logbook web view, or opening a logbook entry or checklist editor.
 */
package ru.prilatia.quality.mobile.features.logbook.timer.viewmodel.models

sealed class TimerCompletionViewAction {
    object Back: TimerCompletionViewAction()
    data class OpenWebCompletionView(val appBarTitle: String, val logbookId: String): TimerCompletionViewAction()
    data class NavigateToLogbookEditScreen(val logbookId: String, val logbookEntryId: String?, val logbookEntryStageId: String?): TimerCompletionViewAction()
    data class NavigateToChecklistEditScreen(val checkId: String): TimerCompletionViewAction()
}
