/*
 * Describes the actions the common entries list can request: going back, or opening the postpone
 * timer, entry edit or section list screens. Each opening action carries the ids its target screen
 * takes, and nullable ids may be absent.
 */
package ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.commonlist.models

import ru.prilatia.quality.mobile.core.domain.logbook.models.fillrecord.TaskEntryType

sealed class EntriesCommonListViewAction {
    data class Back(val backToMainScreen: Boolean) : EntriesCommonListViewAction()
    data class OpenPostponeTimerScreen(
        val logbookId: String,
        val logbookEntryId: String?,
        val stageEntryId: String?,
        val timerFieldId: String
    ) : EntriesCommonListViewAction()
    /**
     * Only logbookId and allowUpdate have no default; the entry, stage, autofill group and type
     * fields are null unless given.
     */
    data class OpenLogbookEditScreen(
        val logbookId: String,
        val entryId: String? = null,
        val entryStageId: String? = null,
        val autofillGroupId: String? = null,
        val type: TaskEntryType? = null,
        val allowUpdate: Boolean,
    ) : EntriesCommonListViewAction()

    object OpenEntriesSectionListScreen: EntriesCommonListViewAction()
}
