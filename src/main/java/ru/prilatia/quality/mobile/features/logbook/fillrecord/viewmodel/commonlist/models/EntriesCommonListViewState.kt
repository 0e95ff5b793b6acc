/*
 * Holds the screen state for a sectioned list of logbook entries, together with loading, dialog
 * and timer data. A new instance starts as loading with no entries and the OTHER entry point.
 */
package ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.commonlist.models

import ru.prilatia.quality.mobile.features.logbook.fillrecord.LogbookEntrySection
import ru.prilatia.quality.mobile.features.logbook.fillrecord.navigation.LogbookEntriesEntryPoint

data class EntriesCommonListViewState(
    val logbookId: String? = null,
    val hasIncompleteStages: Boolean = false,
    val canFillFirstStage: Boolean = false,
    val sections: List<LogbookEntrySection> = emptyList(),
    val isEntriesEmpty: Boolean = true,
    val isLoading: Boolean = true,
    val dialogState: DialogState? = null,
    val entryPoint: LogbookEntriesEntryPoint? = LogbookEntriesEntryPoint.OTHER,
    val logbookEntrySection: LogbookEntrySection = LogbookEntrySection(),
    val timerData: TimerData = TimerData(),
) {
    /**
     * This is computed from sections when the object is built, so copy() recomputes it. It sits
     * outside the constructor, so equals() and hashCode() ignore it.
     */
    val isOnlyOneSection = sections.size == 1
}
