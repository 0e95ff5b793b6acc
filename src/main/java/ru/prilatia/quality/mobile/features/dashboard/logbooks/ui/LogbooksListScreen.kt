/*
 * Connects a Hilt view model to a stateless logbook list screen. The route collects view state and
 * wraps each user interaction in a remembered lambda that posts a LogbookListViewEvent. It shows a
 * snackbar and a dialog from that state, handles one-shot navigation actions and forwards resume
 * and pause to the view model. The screen picks between an empty view, a search-empty view and a
 * paged lazy list. The list asks for the next page when scrolled near its end and shows retry or
 * local-data buttons when paging fails.
 */
package ru.prilatia.quality.mobile.features.dashboard.logbooks.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import kotlinx.coroutines.launch
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookStructure
import ru.prilatia.quality.mobile.core.ui.pagination.Pagination
import ru.prilatia.quality.mobile.core.ui.pagination.PaginationState
import ru.prilatia.quality.mobile.core.ui.utils.StableList
import ru.prilatia.quality.mobile.core.ui.utils.rememberStableList
import ru.prilatia.quality.mobile.core.ui.views.EmptyView
import ru.prilatia.quality.mobile.core.ui.views.LogbookItemView
import ru.prilatia.quality.mobile.core.ui.views.ScreenTitleView
import ru.prilatia.quality.mobile.core.ui.views.SearchView
import ru.prilatia.quality.mobile.core.ui.views.SnackBarView
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer
import ru.prilatia.quality.mobile.core.ui.views.dialogs.OpenLogbookDialog
import ru.prilatia.quality.mobile.core.ui.views.screen_wrapper.AppScreen
import ru.prilatia.quality.mobile.features.dashboard.logbooks.viewmodel.LogbookListViewModel
import ru.prilatia.quality.mobile.features.dashboard.logbooks.viewmodel.models.LogbookListViewAction
import ru.prilatia.quality.mobile.features.dashboard.logbooks.viewmodel.models.LogbookListViewEvent
import ru.prilatia.quality.mobile.features.dashboard.logbooks.viewmodel.models.LogbookListViewState
import ru.prilatia.quality.mobile.features.logbook.edit.navigation.navigateToLogbookEdit
import ru.prilatia.quality.mobile.features.logbook.fillrecord.navigation.navigateToLogbookEntriesCommonListScreen

@Composable
fun LogbooksListRoute(
    bottomNavPaddings: PaddingValues,
    navController: NavController,
    onShowSnackbar: suspend (String, String?) -> Boolean,
    viewModel: LogbookListViewModel = hiltViewModel(),
) {
    // Everything below reads from this state, and collectAsStateWithLifecycle only collects while
    // the lifecycle is at least STARTED.
    val viewState by viewModel.viewStates().collectAsStateWithLifecycle()

    // Each handler is remembered with viewModel as its key, so the same lambda instance is passed
    // on every recomposition as long as the view model stays the same.
    val onLogbookClick = remember(viewModel) {
        { structure: LogbookStructure ->
            viewModel.obtainEvent(
                viewEvent = LogbookListViewEvent.OnLogbookClicked(
                    logbook = structure
                )
            )
        }
    }
    val onDialogShown = remember(viewModel) {
        { viewModel.obtainEvent(viewEvent = LogbookListViewEvent.DialogShown) }
    }
    val onSearchQueryChanged = remember(viewModel) {
        { query: String ->
            viewModel.obtainEvent(
                viewEvent = LogbookListViewEvent.OnSearchQueryChanged(
                    searchQuery = query
                )
            )
        }
    }
    val onClearIconClicked = remember(viewModel) {
        { viewModel.obtainEvent(viewEvent = LogbookListViewEvent.OnClearIconClicked) }
    }
    val onSearchTriggered = remember(viewModel) {
        { viewModel.obtainEvent(viewEvent = LogbookListViewEvent.OnSearchTriggered) }
    }
    val onNextLogbooksPageLoaded = remember(viewModel) {
        { viewModel.obtainEvent(viewEvent = LogbookListViewEvent.OnNextLogbooksPageLoaded) }
    }
    val onLoadLocalDataClicked = remember(viewModel) {
        { viewModel.obtainEvent(viewEvent = LogbookListViewEvent.OnLoadLocalDataClicked) }
    }
    // The focus manager is read here so the clear handler can also drop focus from the search
    // field.
    val manager = LocalFocusManager.current

    // onClearIconClick is the only handler built inline, so it is a new lambda on each
    // recomposition; it posts OnClearIconClicked first and then clears focus.
    LogbooksListScreen(
        bottomNavPaddings = bottomNavPaddings,
        viewState = viewState,
        onLogbookClick = onLogbookClick,
        onSearchQueryChanged = onSearchQueryChanged,
        onClearIconClick = {
            onClearIconClicked()
            manager.clearFocus()
        },
        onSearchTriggered = onSearchTriggered,
        onNextPageNeeded = onNextLogbooksPageLoaded,
        loadLocalData = onLoadLocalDataClicked
    )
    // The snackbar is composed only while snackBarState is non-null; the caller's onShowSnackbar
    // is handed its message and action label.
    viewState.snackBarState?.let {
        SnackBarView(
            it.error,
            onShowSnackbar = { message, actionLabel -> onShowSnackbar(message, actionLabel) }
        )
    }
    // Dismissing the dialog posts DialogShown to the view model; no entry id or type is passed.
    viewState.dialogState?.let {
        OpenLogbookDialog(
            state = it,
            logbookId = viewState.dialogState?.logbook?.id,
            logbookEntryId = null,
            type = null,
            onDismiss = onDialogShown
        )
    }
    // The starting value is null, so no navigation happens until the view model emits an action.
    val viewAction by viewModel.viewActions().collectAsStateWithLifecycle(null)
    // Keyed on the action value, so this reruns whenever a different action arrives. ActionInvoked
    // is posted before navigation starts.
    LaunchedEffect(viewAction) {
        val action = viewAction ?: return@LaunchedEffect
        viewModel.obtainEvent(viewEvent = LogbookListViewEvent.ActionInvoked)
        // The edit screen opens with false as its first argument. The entries list opens with the
        // logbook id, null and false.
        when (action) {
            is LogbookListViewAction.OpenLogbookEditScreen -> navController.navigateToLogbookEdit(
                false,
                logbookId = action.logbookId
            )

            is LogbookListViewAction.OpenLogbookIncompleteEntries -> navController.navigateToLogbookEntriesCommonListScreen(
                action.logbookId,
                null,
                false
            )
        }
    }
    // The Unit key registers this once. ScreenResumed is posted on every resume, and ScreenPaused
    // on every pause or when the route leaves composition.
    LifecycleResumeEffect(Unit) {
        viewModel.obtainEvent(viewEvent = LogbookListViewEvent.ScreenResumed)
        onPauseOrDispose {
            viewModel.obtainEvent(viewEvent = LogbookListViewEvent.ScreenPaused)
        }
    }
}


/**
 * Stateless screen: every decision comes from viewState, and every interaction goes out through
 * the callbacks.
 */
@Composable
fun LogbooksListScreen(
    bottomNavPaddings: PaddingValues,
    viewState: LogbookListViewState,
    onLogbookClick: (LogbookStructure) -> Unit,
    onSearchQueryChanged: (String) -> Unit,
    onClearIconClick: () -> Unit,
    onSearchTriggered: () -> Unit,
    onNextPageNeeded: () -> Unit,
    loadLocalData: () -> Unit
) {
    val scrollState = rememberLazyListState()
    // Only isSearchTriggered is the key, but the check also reads allowRefreshFirstPage. On first
    // composition with isSearchTriggered false and allowRefreshFirstPage true, the list scrolls to
    // the top and onSearchTriggered is called. Later changes to allowRefreshFirstPage alone do not
    // rerun this effect.
    LaunchedEffect(key1 = viewState.isSearchTriggered) {
        if (viewState.isSearchTriggered || viewState.allowRefreshFirstPage) {
            scrollState.scrollToItem(index = 0)
            onSearchTriggered()
        }
    }
    // The logbooks are wrapped by rememberStableList before being handed to the list view.
    val logbooks = rememberStableList(list = viewState.logbooks)
    AppScreen(
        bottomNavPaddings = bottomNavPaddings,
        columnModifier = Modifier.padding(horizontal = 16.dp),
        isScreenLoading = viewState.isLoading,
        testTag = "LogbooksListScreenTestTags.Root"
    ) {
        VerticalSpacer(height = 20.dp)
        ScreenTitleView(textId = R.string.logbooks_list_title)
        // The full empty view replaces the search field only when there are no logbooks, the query
        // is blank and no refresh is running. With a non-blank query the search field stays
        // visible, so the user can edit it.
        if (viewState.isLogbooksEmpty && (viewState.searchQuery.isBlank() && viewState.isRefreshing.not())) {
            EmptyView(textId = R.string.logbooks_list_empty)
        } else {
            VerticalSpacer(height = 16.dp)
            SearchView(
                searchQuery = viewState.searchQuery,
                onSearchQueryChanged = onSearchQueryChanged,
                onClearIconClick = onClearIconClick
            )
            // A search that matches nothing shows its own empty text under the search field
            // instead of the list.
            if (viewState.isRefreshing.not() && viewState.isFilteredLogbooksEmpty) {
                EmptyView(textId = R.string.logbooks_filtered_search_empty)
            } else {
                VerticalSpacer(height = 16.dp)
                LogbooksListView(
                    isLoading = viewState.isLoading,
                    pagination = viewState.pagination,
                    scrollState = scrollState,
                    logbooks = logbooks,
                    onLogbookClick = onLogbookClick,
                    onNextPageNeeded = onNextPageNeeded,
                    loadLocalData = loadLocalData
                )
            }
        }
    }
}


/**
 * Paged lazy list of logbooks, with a footer row that reflects the pagination state.
 */
@Composable
private fun LogbooksListView(
    isLoading: Boolean,
    pagination: Pagination,
    scrollState: LazyListState,
    logbooks: StableList<LogbookStructure>,
    onLogbookClick: (LogbookStructure) -> Unit,
    onNextPageNeeded: () -> Unit,
    loadLocalData: () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // Ask for the next page once the last visible item is within 3 items of the end
    val shouldLoadNextPage = remember(pagination.endReached) {
        derivedStateOf {
            val lastVisibleItemIndex = scrollState.layoutInfo.visibleItemsInfo
                .lastOrNull()?.index ?: 0
            val totalItemsCount = scrollState.layoutInfo.totalItemsCount
            pagination.endReached.not() && totalItemsCount > 0 &&
                    lastVisibleItemIndex >= totalItemsCount - 3
        }
    }
    // Keyed on the boolean, so onNextPageNeeded runs once each time the value turns true, not on
    // every scroll frame. While it stays true, no further requests are made from here.
    LaunchedEffect(key1 = shouldLoadNextPage.value) {
        if (shouldLoadNextPage.value) {
            onNextPageNeeded()
        }
    }
    LazyColumn(
        state = scrollState,
        contentPadding = PaddingValues(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The logbook id is used as the item key, so ids must be unique in the list; Compose
        // rejects duplicate keys in a LazyColumn.
        items(
            count = logbooks.size,
            key = { index -> logbooks[index].id },
        ) { index ->
            val logbook = logbooks[index]
            // The shared isLoading flag goes to every item along with its title.
            LogbookItemView(
                logbookTitle = logbook.title,
                isLoading = isLoading,
                onLogbookClick = { onLogbookClick(logbook) }
            )
        }
        // Exactly one footer item is added for Paging and Error; for any other pagination state
        // there is no footer.
        when (val state = pagination.paginationState) {
            PaginationState.Paging -> {
                item {
                    PagingView()
                }
            }

            is PaginationState.Error -> {
                item {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(100.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Retry calls the same onNextPageNeeded used for scroll-driven paging.
                            Button(onClick = onNextPageNeeded) {
                                Text(text = stringResource(id = R.string.pagination_error_retry))
                            }
                            // The local-data button appears only for CantLoadPaginationData
                            // errors. It requests local data and then jumps to the top inside a
                            // coroutine, because scrollToItem suspends.
                            if (state.error is LogbookListViewModel.CantLoadPaginationData) {
                                VerticalSpacer(height = 8.dp)
                                Button(
                                    onClick = {
                                        loadLocalData()
                                        coroutineScope.launch { scrollState.scrollToItem(0) }
                                    }
                                ) {
                                    Text(text = stringResource(id = R.string.need_load_local_data_error_text))
                                }
                                VerticalSpacer(height = 16.dp)
                            }
                        }
                    }
                }
            }

            else -> Unit
        }
    }
}
