/*
 * Defines the two actions the logbook list can emit, each carrying only a logbook id string.
 */
package ru.prilatia.quality.mobile.features.dashboard.logbooks.viewmodel.models

public sealed class LogbookListViewAction {

    public data class OpenLogbookEditScreen(val logbookId: String) : LogbookListViewAction()

    public data class OpenLogbookIncompleteEntries(val logbookId: String) : LogbookListViewAction()
}
