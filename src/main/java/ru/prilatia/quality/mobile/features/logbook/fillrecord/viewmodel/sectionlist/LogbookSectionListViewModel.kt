/*
 * Drives the screen that lists one logbook section. The logbook id comes from saved navigation
 * arguments, and the section is read once from the entries cache repository when the view model is
 * created. UI events become view actions: an entry click opens the stage editor with the ids and
 * entry type, and back produces a back action. The screen must send ActionInvoked after it handles
 * an action, so the action is reset to null.
 */
package ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.sectionlist

import androidx.lifecycle.SavedStateHandle
import javax.inject.Inject
import ru.prilatia.quality.mobile.core.domain.logbook.models.fillrecord.TaskEntryType
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.incomplete_entries.LogbookEntriesCacheRepository
import ru.prilatia.quality.mobile.core.ui.viewModel.BaseViewModel
import ru.prilatia.quality.mobile.features.logbook.fillrecord.LogbookEntrySection
import ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.sectionlist.models.EntriesSectionListViewAction
import ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.sectionlist.models.EntriesSectionListViewEvent
import ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.sectionlist.models.EntriesSectionListViewState

class LogbookSectionListViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val logbookEntriesCacheRepository: LogbookEntriesCacheRepository
) :
    BaseViewModel<EntriesSectionListViewState, EntriesSectionListViewAction, EntriesSectionListViewEvent>(
        EntriesSectionListViewState(
            logbookId = savedStateHandle["logbookId"]
        )
    ) {

    init {
        getLogbookSection()
    }

    private fun getLogbookSection() {
        // With no logbook id in saved state there is nothing to look up, so the default empty
        // section stays in place.
        val logbookId = viewState.logbookId ?: return
        val section: LogbookEntrySection? = logbookEntriesCacheRepository.consumeLogbookSectionCache(logbookId)

        // If the cache returns null, the current section is kept rather than replaced.
        setViewState(
            viewState.copy(
                logbookEntrySection = section ?: viewState.logbookEntrySection
            )
        )
    }

    override fun obtainEvent(viewEvent: EntriesSectionListViewEvent) {
        when (viewEvent) {
            is EntriesSectionListViewEvent.OnEntryClicked -> {
                openLogbookStageEditScreen(
                    entryId = viewEvent.entryId,
                    stageId = viewEvent.stageId,
                    type = viewEvent.taskEntryType
                )
            }
            EntriesSectionListViewEvent.OnBackButtonClicked -> setViewAction(EntriesSectionListViewAction.Back)
            // Clearing the action once the screen has handled it stops the same action from being
            // acted on again.
            EntriesSectionListViewEvent.ActionInvoked -> setViewAction(null)
        }
    }

    private fun openLogbookStageEditScreen(
        entryId: String,
        stageId: String,
        type: TaskEntryType
    ) {
        // Clicks are ignored when no logbook id is known, because the edit action needs a non-null
        // logbook id.
        val logbookId = viewState.logbookId ?: return
        setViewAction(
            EntriesSectionListViewAction.OpenLogbookEditStageScreen(
                logbookId = logbookId,
                entryId = entryId,
                entryStageId = stageId,
                type = type
            )
        )
    }
}
