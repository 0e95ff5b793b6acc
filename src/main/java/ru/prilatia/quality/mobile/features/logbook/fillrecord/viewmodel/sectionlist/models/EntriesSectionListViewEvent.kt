/*
 * UI events the section list screen sends to its view model: back presses, entry clicks carrying
 * entry id, stage id and type, and confirmation that an action was handled.
 */
package ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.sectionlist.models

import ru.prilatia.quality.mobile.core.domain.logbook.models.fillrecord.TaskEntryType

sealed class EntriesSectionListViewEvent {
    object OnBackButtonClicked : EntriesSectionListViewEvent()

    data class OnEntryClicked(
        val entryId: String,
        val stageId: String,
        val taskEntryType: TaskEntryType
    ) : EntriesSectionListViewEvent()

    object ActionInvoked : EntriesSectionListViewEvent()
}
