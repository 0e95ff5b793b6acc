/*
 * Lists every input the logbook list screen can receive, as a sealed hierarchy so a when over it
 * can be exhaustive.
 */
package ru.prilatia.quality.mobile.features.dashboard.logbooks.viewmodel.models

import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookStructure

public sealed class LogbookListViewEvent {

    /**
     * Inputs without data are singleton objects, so each compares equal to itself and needs no
     * allocation.
     */
    public object ActionInvoked : LogbookListViewEvent()

    public object OnClearIconClicked : LogbookListViewEvent()

    public object OnSearchTriggered : LogbookListViewEvent()

    public object DialogShown : LogbookListViewEvent()

    public object ScreenPaused : LogbookListViewEvent()

    public object ScreenResumed : LogbookListViewEvent()

    public object OnLoadLocalDataClicked : LogbookListViewEvent()

    /**
     * Carries the whole logbook structure, not just its id.
     */
    public data class OnLogbookClicked(val logbook: LogbookStructure) : LogbookListViewEvent()

    /**
     * Carries the full current query text, not a single character change.
     */
    public data class OnSearchQueryChanged(val searchQuery: String) : LogbookListViewEvent()

    public object OnNextLogbooksPageLoaded : LogbookListViewEvent()
}
