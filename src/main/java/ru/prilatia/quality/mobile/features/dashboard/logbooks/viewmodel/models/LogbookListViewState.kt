/*
 * Holds the immutable snapshot of the logbook list screen, from which several read-only flags are
 * derived.
 */
package ru.prilatia.quality.mobile.features.dashboard.logbooks.viewmodel.models

import ru.prilatia.quality.mobile.core.domain.common.snackbar.SnackBarState
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookStructure
import ru.prilatia.quality.mobile.core.ui.pagination.Pagination
import ru.prilatia.quality.mobile.core.ui.utils.RefreshState

public data class LogbookListViewState(
    val allLogbooks: List<LogbookStructure> = emptyList(),
    val logbooks: List<LogbookStructure> = emptyList(),
    val refreshingState: RefreshState = RefreshState.Loading,
    val snackBarState: SnackBarState? = null,
    val dialogState: LogbookDialogState? = null,
    val checkLogbookPermissionsLoading: Boolean = false,
    val searchQuery: String = "",
    val isSearchTriggered: Boolean = false,
    val pagination: Pagination = Pagination(),
    val allowRefreshFirstPage: Boolean = true
) {

    /**
     * Body properties are computed once per instance and are left out of equals, hashCode,
     * toString and copy parameters; copy recomputes them from the new values.
     */
    val isRefreshing: Boolean = refreshingState == RefreshState.Loading

    /**
     * True if either source is busy, e.g. not refreshing but checking permissions still gives
     * true.
     */
    val isLoading: Boolean = isRefreshing || checkLogbookPermissionsLoading

    /**
     * Checks allLogbooks, unlike the flag below: allLogbooks with three items and logbooks empty
     * gives false here and true below.
     */
    val isLogbooksEmpty: Boolean = allLogbooks.isEmpty()

    val isFilteredLogbooksEmpty: Boolean = logbooks.isEmpty()
}
