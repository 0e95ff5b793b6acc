/*
 * Models the inputs the common entries list takes: back and new-entry taps, timer completion and
 * postponement, dialog and bottom sheet dismissal, entry taps, show-all requests and
 * ActionInvoked. Inputs without data are singleton objects, and the rest are data classes carrying
 * their values.
 */
package ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.commonlist.models

import ru.prilatia.quality.mobile.core.domain.logbook.models.fillrecord.TaskEntryType
import ru.prilatia.quality.mobile.features.logbook.fillrecord.LogbookEntrySection

sealed class EntriesCommonListViewEvent {
    object OnBackButtonClicked : EntriesCommonListViewEvent()
    object OnNewEntryClicked : EntriesCommonListViewEvent()
    object OnCompleteTimerClicked : EntriesCommonListViewEvent()
    object OnPostponeTimerClicked : EntriesCommonListViewEvent()
    object ActionInvoked: EntriesCommonListViewEvent()
    /**
     * The backToMainScreen flag has the same name and type as the one in
     * EntriesCommonListViewAction.Back.
     */
    data class OnDismissDialogClicked(val backToMainScreen: Boolean): EntriesCommonListViewEvent()
    /**
     * Unlike OpenLogbookEditScreen, a tapped entry always has a non-null entryId, stageId and
     * entryType.
     */
    data class OnEntryClicked(
        val entryId: String,
        val stageId: String,
        val entryType: TaskEntryType,
    ): EntriesCommonListViewEvent()

    object OnDismissBottomSheet: EntriesCommonListViewEvent()
    data class OnShowAllClicked(
        val logbooksSection: LogbookEntrySection,
    ): EntriesCommonListViewEvent()
}
