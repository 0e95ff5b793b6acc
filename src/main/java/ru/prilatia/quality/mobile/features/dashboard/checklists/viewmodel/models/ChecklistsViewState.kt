package ru.prilatia.quality.mobile.features.dashboard.checklists.viewmodel.models

import ru.prilatia.quality.mobile.core.domain.common.snackbar.SnackBarState
import ru.prilatia.quality.mobile.core.ui.checklist_tasks.ChecklistsState
import ru.prilatia.quality.mobile.core.ui.utils.RefreshState

/**
 * State of the checklists tab. The sections start empty and loading; only sections with tasks are
 * kept in checklistsState after a refresh.
 */
data class ChecklistsViewState(
    val searchQuery: String = "",
    val checklistsState: ChecklistsState = ChecklistsState(sections = emptyList()),
    val refreshingState: RefreshState = RefreshState.Loading,
    val popupType: PopupType? = null,
    val noInternet: Boolean = false,
    val hasContent: Boolean = false,
    val snackBarState: SnackBarState? = null,
) {
    /**
     * The query the requests use: the trimmed text, or null while it is blank.
     */
    val effectiveSearchQuery: String? = searchQuery.trim().ifBlank { null }

    val isRefreshing: Boolean = refreshingState == RefreshState.Loading

    val isOfflineMode: Boolean = noInternet

    /**
     * Templates and employees are needed to create a check.
     */
    val isCreateCheckButtonAvailable: Boolean = hasContent

    /**
     * No section has tasks and no search narrows them.
     */
    val isChecklistsEmpty: Boolean =
        refreshingState == RefreshState.Success && effectiveSearchQuery == null &&
            checklistsState.sections.isEmpty()

    /**
     * The search found nothing in any section.
     */
    val isSearchResultEmpty: Boolean =
        refreshingState == RefreshState.Success && effectiveSearchQuery != null &&
            checklistsState.sections.isEmpty()
}
