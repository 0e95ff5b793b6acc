/*
 * Drives the logbook list screen: it turns screen events into state updates, fetches pages of
 * logbooks from the repository and decides what opening a logbook leads to. Screen events enter
 * through obtainEvent, which dispatches to private handlers that write a new copy of the shared
 * view state or post a one-shot action. First-page refreshes and debounced searches each run in a
 * tracked job, so a pause can cancel them and a new query can replace a running fetch. When the
 * network is unavailable, both the first page and the next page fall back to the locally stored
 * logbooks with valid permissions.
 */
package ru.prilatia.quality.mobile.features.dashboard.logbooks.viewmodel

import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.prilatia.quality.mobile.core.Constants
import ru.prilatia.quality.mobile.core.domain.common.dialogs.OpenLogbookDialogType
import ru.prilatia.quality.mobile.core.domain.common.exceptions.NoInternetException
import ru.prilatia.quality.mobile.core.domain.common.snackbar.SnackBarState
import ru.prilatia.quality.mobile.core.domain.logbook.errors.LogbookEntryNotFound
import ru.prilatia.quality.mobile.core.domain.logbook.errors.LogbookNotFound
import ru.prilatia.quality.mobile.core.domain.logbook.errors.LogbookWithStagesNoInternetException
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookStructure
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.PermissionType
import ru.prilatia.quality.mobile.core.domain.logbook.repository.LogbookRepository
import ru.prilatia.quality.mobile.core.ui.pagination.Pagination
import ru.prilatia.quality.mobile.core.ui.pagination.PaginationState
import ru.prilatia.quality.mobile.core.ui.utils.RefreshState
import ru.prilatia.quality.mobile.core.ui.viewModel.BaseViewModel
import ru.prilatia.quality.mobile.features.dashboard.logbooks.viewmodel.models.LogbookDialogState
import ru.prilatia.quality.mobile.features.dashboard.logbooks.viewmodel.models.LogbookListViewAction
import ru.prilatia.quality.mobile.features.dashboard.logbooks.viewmodel.models.LogbookListViewEvent
import ru.prilatia.quality.mobile.features.dashboard.logbooks.viewmodel.models.LogbookListViewState
import ru.prilatia.quality.mobile.features.logging.logW

/**
 * Holds LogbookListViewState as the single screen state, emits LogbookListViewAction values for
 * navigation and receives LogbookListViewEvent values from the UI.
 */
class LogbookListViewModel @Inject constructor(
    private val logbookRepository: LogbookRepository
) : BaseViewModel<LogbookListViewState, LogbookListViewAction, LogbookListViewEvent>(
    LogbookListViewState()
) {

    private companion object {
        const val TAG = "LogbookListViewModel"
        /**
         * A new fetch starts only after this many milliseconds pass with no further change to the
         * query.
         */
        const val SEARCH_DEBOUNCE_MS = 400L
    }

    /**
     * Tracks the running first-page fetch, so refreshFirstPage can drop overlapping requests and
     * search or pause can cancel it.
     */
    private var fetchingLogbooksJob: Job? = null
    /**
     * Tracks the pending debounced search, so each keystroke replaces the previous one.
     */
    private var searchJob: Job? = null

    override fun obtainEvent(viewEvent: LogbookListViewEvent) {
        when (viewEvent) {
            is LogbookListViewEvent.ScreenResumed -> {
                // Also runs on return from a logbook screen, unless openLogbook cleared
                // allowRefreshFirstPage before navigating.
                refreshFirstPage(viewState.searchQuery)
            }

            is LogbookListViewEvent.ScreenPaused -> {
                // Cancels in-flight fetches so they write no state while the screen is not
                // visible.
                stopRefreshing()
            }

            LogbookListViewEvent.DialogShown -> {
                // The dialog is one-shot: it is cleared as soon as the UI reports that it was
                // shown, so it is not shown again.
                closeDialog()
            }

            is LogbookListViewEvent.ActionInvoked -> {
                // Consumes the navigation action so it is not replayed.
                setViewAction(null)
            }

            is LogbookListViewEvent.OnLogbookClicked -> {
                openLogbook(viewEvent.logbook)
            }

            is LogbookListViewEvent.OnSearchQueryChanged -> {
                onSearchQueryChanged(viewEvent.searchQuery)
            }

            is LogbookListViewEvent.OnClearIconClicked -> {
                // Passes no query, so the default empty string clears the search and reloads the
                // unfiltered first page.
                onSearchQueryChanged()
            }

            LogbookListViewEvent.OnSearchTriggered -> {
                // Resets the flag that onSearchQueryChanged raises, after the UI has reacted to
                // it.
                setViewState(viewState.copy(isSearchTriggered = false))
            }

            LogbookListViewEvent.OnLoadLocalDataClicked -> {
                loadLocalData()
            }

            LogbookListViewEvent.OnNextLogbooksPageLoaded -> {
                loadNextPage()
            }
        }
    }

    /**
     * Shows the stored logbooks without a network call and unfiltered by the current query.
     */
    private fun loadLocalData() {
        viewModelScope.launch(Dispatchers.IO) {
            setViewState(viewState.copy(refreshingState = RefreshState.Loading))
            val newLogbooks =
                logbookRepository.getLogbooksWithValidPermissions().first()
            setViewState(
                viewState.copy(
                    allLogbooks = newLogbooks,
                    logbooks = newLogbooks,
                    refreshingState = RefreshState.Success,
                    pagination = Pagination(paginationState = PaginationState.Success)
                )
            )
        }
    }

    /**
     * The state is updated at once, so the field shows the typed text while the fetch waits.
     * Pagination is reset because earlier pages belong to the old query.
     */
    private fun onSearchQueryChanged(searchQuery: String = "") {
        setViewState(
            viewState.copy(
                // Show Loading when the new search value is blank
                refreshingState = if (searchQuery.isBlank()) RefreshState.Loading else viewState.refreshingState,
                searchQuery = searchQuery,
                isSearchTriggered = true,
                pagination = Pagination()
            )
        )

        // Smooth name typing
        searchJob?.cancel()
        // Typing "ab" and then "abc" within 400 ms cancels the first job, so only "abc" is
        // fetched.
        searchJob = viewModelScope.launch {
            delay(SEARCH_DEBOUNCE_MS)
            // The running fetch is cancelled first. Otherwise the guard in refreshFirstPage would
            // drop this request and the stale query's results would stay.
            fetchingLogbooksJob?.cancel()
            refreshFirstPage(searchQuery)
        }
    }

    /**
     * Filters locally for offline results, because the server-side query is not applied to stored
     * data. The match is case-insensitive on the trimmed query, so " pump " matches "Water Pump".
     * A blank query returns the list unchanged.
     */
    private fun filterItemsByName(
        searchQuery: String,
        items: List<LogbookStructure>,
    ): List<LogbookStructure> {
        return if (searchQuery.isBlank()) {
            items
        } else {
            items.filter {
                it.title.contains(searchQuery.trim(), ignoreCase = true)
            }
        }
    }

    private fun refreshFirstPage(searchQuery: String = "") {
        // A suppressed refresh is skipped once and allowed again
        if (!viewState.allowRefreshFirstPage) {
            // Re-arms the flag, so only the first resume after navigation is skipped.
            setViewState(viewState.copy(allowRefreshFirstPage = true))
            return
        }
        // While a first-page fetch is still running, further refresh requests are dropped rather
        // than queued; a new search query cancels the running fetch first.
        if (fetchingLogbooksJob != null && fetchingLogbooksJob?.isActive == true) return
        // Pagination is reset, so next-page loading restarts from this page.
        setViewState(
            viewState.copy(
                refreshingState = RefreshState.Loading,
                pagination = Pagination()
            )
        )

        fetchingLogbooksJob = viewModelScope.launch(Dispatchers.IO) {
            // A blank query is sent as null, so the repository receives no filter.
            runCatching { logbookRepository.refreshFirstPageLogbooks(query = searchQuery.takeIf { it.isNotBlank() }) }
                .onSuccess { newLogbooks ->
                    setViewState(
                        viewState.copy(
                            allLogbooks = newLogbooks,
                            logbooks = newLogbooks,
                            refreshingState = RefreshState.Success,
                            pagination = Pagination(
                                paginationState = PaginationState.Success,
                                endReached = newLogbooks.size < Constants.PAGINATION_LIMIT
                            )
                        )
                    )
                }
                .onFailure { throwable ->
                    logW(TAG, "Failed to refresh logbooks", throwable)
                    // Cancellation comes from pause or a newer search and leaves state untouched.
                    // A missing network falls through to local data. Any other error ends in
                    // Failure with a snackbar.
                    when (throwable) {
                        is CancellationException -> return@launch
                        is NoInternetException -> Unit
                        else -> {
                            setViewState(
                                viewState.copy(
                                    refreshingState = RefreshState.Failure(throwable),
                                    snackBarState = SnackBarState(throwable)
                                )
                            )
                            return@launch
                        }
                    }
                    // Offline fallback: all stored logbooks are kept as allLogbooks, while only
                    // the name-filtered ones are shown.
                    val newLogbooks = logbookRepository.getLogbooksWithValidPermissions().first()
                    val filtered = filterItemsByName(searchQuery, newLogbooks)
                    setViewState(
                        viewState.copy(
                            allLogbooks = newLogbooks,
                            logbooks = filtered,
                            refreshingState = RefreshState.Success,
                            pagination = Pagination(paginationState = PaginationState.Success)
                        )
                    )
                }
        }
    }

    /**
     * Loads the next page after the one already shown, using the id of the last loaded logbook as
     * the cursor.
     */
    private fun loadNextPage() {
        val oldPagination = viewState.pagination
        // Skips the request when the end was reached or a page is already loading, so scrolling
        // near the bottom does not start duplicate requests.
        if (oldPagination.endReached || oldPagination.paginationState is PaginationState.Paging) return
        // With an empty list there is no cursor, so nothing is loaded.
        val lastLogbookId = viewState.allLogbooks.lastOrNull()?.id ?: return

        // Marking the state Paging before launching is what blocks re-entry through the check
        // above.
        setViewState(
            viewState.copy(pagination = oldPagination.copy(paginationState = PaginationState.Paging))
        )
        viewModelScope.launch(Dispatchers.IO) {
            // The query is read when the job runs, so a page follows the current search text.
            val searchQuery = viewState.searchQuery.takeIf { it.isNotBlank() }
            runCatching {
                // Success below appends the page to allLogbooks. endReached becomes true when
                // fewer than PAGINATION_LIMIT items come back, so with a limit of 20 a page of 7
                // ends paging.
                logbookRepository.refreshNextPageLogbooks(
                    lastId = lastLogbookId,
                    query = searchQuery
                )
            }.onSuccess { newLogbooks ->
                setViewState(
                    viewState.copy(
                        allLogbooks = viewState.allLogbooks + newLogbooks,
                        logbooks = viewState.allLogbooks + newLogbooks,
                        pagination = Pagination(
                            paginationState = PaginationState.Success,
                            endReached = newLogbooks.size < Constants.PAGINATION_LIMIT
                        )
                    )
                )
            }.onFailure { throwable ->
                logW(TAG, "Failed to load next logbooks page", throwable)
                // Handles failures the same way as the first-page fetch, except that other errors
                // mark pagination as Error and leave the loaded list in place.
                when (throwable) {
                    is CancellationException -> return@launch
                    is NoInternetException -> Unit
                    else -> {
                        setViewState(
                            viewState.copy(
                                snackBarState = SnackBarState(throwable),
                                pagination = oldPagination.copy(
                                    paginationState = PaginationState.Error(
                                        throwable
                                    )
                                )
                            )
                        )
                        return@launch
                    }
                }

                // Offline, the stored list is compared in size with what is already loaded. For
                // example, 40 loaded and 40 stored gives Success, while 40 loaded and 55 stored
                // gives Error.
                val newLogbooks = logbookRepository.getLogbooksWithValidPermissions().first()
                setViewState(
                    viewState.copy(
                        pagination = oldPagination.copy(
                            paginationState = if (viewState.allLogbooks.size == newLogbooks.size) {
                                PaginationState.Success
                            } else {
                                PaginationState.Error(
                                    CantLoadPaginationData()
                                )
                            }
                        )
                    )
                )
            }
        }
    }

    /**
     * Fetches the logbook structure only to read the user's permissions, then chooses between
     * navigation and a dialog.
     */
    private fun openLogbook(logbook: LogbookStructure) {
        viewModelScope.launch(Dispatchers.IO) {
            // Raises the loading flag, which both the failure path and the success path lower
            // before any further state change.
            setViewState(viewState.copy(checkLogbookPermissionsLoading = true))
            val permissions = runCatching {
                logbookRepository.getLogbookStructure(
                    logbookId = logbook.id,
                    autofillGroupId = null,
                    logbookEntryId = null
                ).permissions
            }.getOrElse { throwable ->
                setViewState(viewState.copy(checkLogbookPermissionsLoading = false))
                // Known lookup errors map to specific dialogs that carry the logbook. Any other
                // error only shows a snackbar.
                setViewState(
                    when (throwable) {
                        is LogbookWithStagesNoInternetException -> viewState.copy(
                            dialogState = LogbookDialogState(
                                OpenLogbookDialogType.LOGBOOK_WITH_STAGES_NO_INTERNET,
                                logbook
                            )
                        )

                        is LogbookNotFound -> viewState.copy(
                            dialogState = LogbookDialogState(
                                OpenLogbookDialogType.LOGBOOK_NOT_FOUND,
                                logbook
                            )
                        )

                        is LogbookEntryNotFound -> viewState.copy(
                            dialogState = LogbookDialogState(
                                OpenLogbookDialogType.LOGBOOK_ENTRY_NOT_FOUND,
                                logbook
                            )
                        )

                        else -> viewState.copy(snackBarState = SnackBarState(throwable))
                    }
                )
                return@launch
            }

            setViewState(viewState.copy(checkLogbookPermissionsLoading = false))
            // MOBILE_LIST permission allows opening the logbook in the app. Without it, only QR
            // access or a no-access dialog remains.
            if (permissions.contains(PermissionType.MOBILE_LIST)) {
                if (logbook.hasIncompleteStages) {
                    // Suppresses the automatic refresh on return from the opened screen, so the
                    // list and its scroll position stay as they were.
                    setViewState(viewState.copy(allowRefreshFirstPage = false))
                    setViewAction(
                        LogbookListViewAction.OpenLogbookIncompleteEntries(logbook.id)
                    )
                    return@launch
                }

                // A staged logbook whose first stage the user cannot fill cannot start a new
                // entry.
                if (logbook.hasStages && !logbook.canFillFirstStage) {
                    setViewState(
                        viewState.copy(
                            dialogState = LogbookDialogState(
                                OpenLogbookDialogType.NO_ACCESS_FOR_LOGBOOK_FIRST_STAGE
                            )
                        )
                    )
                    return@launch
                }

                setViewState(viewState.copy(allowRefreshFirstPage = false))
                setViewAction(LogbookListViewAction.OpenLogbookEditScreen(logbook.id))
            } else {
                // Either QR permission is enough to offer scanning instead of opening the logbook.
                if (permissions.contains(PermissionType.READ_QR) ||
                    permissions.contains(PermissionType.WRITE_QR)
                ) {
                    setViewState(
                        viewState.copy(
                            dialogState = LogbookDialogState(
                                type = OpenLogbookDialogType.SCAN_QR_CODE,
                                logbook = logbook
                            )
                        )
                    )
                    return@launch
                }

                setViewState(
                    viewState.copy(
                        dialogState = LogbookDialogState(
                            type = OpenLogbookDialogType.NO_ACCESS_FOR_LOGBOOK,
                            logbook = logbook
                        )
                    )
                )
            }
        }
    }

    /**
     * Called after the UI reports the dialog as shown.
     */
    private fun closeDialog() {
        setViewState(viewState.copy(dialogState = null))
    }

    private fun stopRefreshing() {
        // Also drops any pending snackbar, so it does not appear after the screen resumes.
        setViewState(viewState.copy(snackBarState = null))
        fetchingLogbooksJob?.cancel()
        searchJob?.cancel()
    }

    /**
     * Used as the pagination error when, offline, the stored list holds a different number of
     * logbooks than the list already loaded.
     */
    class CantLoadPaginationData(message: String? = null, cause: Throwable? = null) : Exception(
        message,
        cause
    )
}
