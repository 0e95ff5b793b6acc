/*
 * Navigation actions for the section list screen: going back, or opening the stage editor, which
 * requires a logbook id while entry, stage and type are optional.
 */
package ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.sectionlist.models

import ru.prilatia.quality.mobile.core.domain.logbook.models.fillrecord.TaskEntryType

sealed class EntriesSectionListViewAction {
    object Back : EntriesSectionListViewAction()

    data class OpenLogbookEditStageScreen(
        val logbookId: String,
        val entryId: String? = null,
        val entryStageId: String? = null,
        val type: TaskEntryType? = null
    ) : EntriesSectionListViewAction()
}
