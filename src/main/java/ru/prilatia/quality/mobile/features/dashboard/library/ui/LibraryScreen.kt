/*
 * Connects the library view model to Compose. LibraryRoute collects the view state and actions,
 * turns UI callbacks into LibraryViewEvent values, shows a snackbar or an error dialog from the
 * state, and opens a chosen document through a system chooser. LibraryScreen holds no state: it
 * draws the title, then either an empty view or a search field followed by a filtered empty view
 * or the document list. Resume and pause of the screen are reported to the view model.
 */
package ru.prilatia.quality.mobile.features.dashboard.library.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.library.models.Document
import ru.prilatia.quality.mobile.core.ui.views.EmptyView
import ru.prilatia.quality.mobile.core.ui.views.LogbookItemView
import ru.prilatia.quality.mobile.core.ui.views.ScreenTitleView
import ru.prilatia.quality.mobile.core.ui.views.SearchView
import ru.prilatia.quality.mobile.core.ui.views.SnackBarView
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer
import ru.prilatia.quality.mobile.core.ui.views.dialogs.OneButtonDialog
import ru.prilatia.quality.mobile.core.ui.views.screen_wrapper.AppScreen
import ru.prilatia.quality.mobile.features.dashboard.library.viewmodel.LibraryViewModel
import ru.prilatia.quality.mobile.features.dashboard.library.viewmodel.models.LibraryViewAction
import ru.prilatia.quality.mobile.features.dashboard.library.viewmodel.models.LibraryViewEvent
import ru.prilatia.quality.mobile.features.dashboard.library.viewmodel.models.LibraryViewState

/**
 * The library tab: the documents of the organization with a search by title. A document opens in
 * an app the user picks.
 */
@Composable
fun LibraryRoute(
    bottomNavPaddings: PaddingValues,
    navController: NavController,
    onShowSnackbar: suspend (String, String?) -> Boolean,
    viewModel: LibraryViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so state
    // updates are not drawn in the background.
    val viewState by viewModel.viewStates().collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Remembered per view model, so LibraryScreen gets the same lambda instances across
    // recompositions and can skip when nothing else changed.
    val onSearchQueryChanged: (String) -> Unit = remember(viewModel) {
        { query -> viewModel.obtainEvent(LibraryViewEvent.OnSearchQueryChanged(query)) }
    }
    val onClearIconClick: () -> Unit = remember(viewModel) {
        { viewModel.obtainEvent(LibraryViewEvent.OnClearIconClicked) }
    }
    val onDocumentClick: (Document) -> Unit = remember(viewModel) {
        { document -> viewModel.obtainEvent(LibraryViewEvent.OnDocumentClicked(document)) }
    }

    LibraryScreen(
        bottomNavPaddings = bottomNavPaddings,
        viewState = viewState,
        onSearchQueryChanged = onSearchQueryChanged,
        onClearIconClick = onClearIconClick,
        onDocumentClick = onDocumentClick,
    )

    viewState.snackBarState?.let { SnackBarView(it.error, onShowSnackbar = onShowSnackbar) }
    // The dialog texts are fixed. The error value only decides whether the dialog shows, and
    // dismissal is handed to the view model through OnDismissDialogClicked.
    viewState.error?.let {
        OneButtonDialog(
            title = stringResource(R.string.library_document_error_title),
            text = stringResource(R.string.library_document_error_text),
            onDismiss = { viewModel.obtainEvent(LibraryViewEvent.OnDismissDialogClicked) },
            testTag = "LibraryScreenTestTags.ErrorDialog",
        )
    }

    // With null as the initial value, the effect below does nothing until the first action
    // arrives.
    val viewAction by viewModel.viewActions().collectAsStateWithLifecycle(null)
    LaunchedEffect(viewAction) {
        val action = viewAction ?: return@LaunchedEffect
        // The view model receives ActionInvoked before the action runs. The when has one branch
        // per LibraryViewAction, so a new action type needs its own branch here.
        viewModel.obtainEvent(LibraryViewEvent.ActionInvoked)
        when (action) {
            is LibraryViewAction.NavigateToDocumentOpenChooser -> openDocument(context, action.document)
        }
    }

    // Keyed on Unit, the effect runs on every resume, and its cleanup runs on every pause or when
    // the composable leaves composition. The view model therefore gets a ScreenPaused to match
    // each ScreenResumed.
    LifecycleResumeEffect(Unit) {
        viewModel.obtainEvent(LibraryViewEvent.ScreenResumed)
        onPauseOrDispose { viewModel.obtainEvent(LibraryViewEvent.ScreenPaused) }
    }
}

@Composable
private fun LibraryScreen(
    bottomNavPaddings: PaddingValues,
    viewState: LibraryViewState,
    onSearchQueryChanged: (String) -> Unit,
    onClearIconClick: () -> Unit,
    onDocumentClick: (Document) -> Unit,
) {
    // The whole screen shows a loader both while the list refreshes and while a tapped document
    // loads.
    AppScreen(
        bottomNavPaddings = bottomNavPaddings,
        isScreenLoading = viewState.isRefreshing || viewState.isDocumentLoading,
        testTag = "LibraryScreenTestTags.Root",
    ) {
        VerticalSpacer(20.dp)
        ScreenTitleView(
            modifier = Modifier.padding(horizontal = 16.dp),
            textId = R.string.navigation_bar_item_library,
        )
        // The empty view waits for the first load, so a load in progress still shows the search.
        if (viewState.isDocumentsEmpty && !viewState.isRefreshing) {
            EmptyView(
                textId = R.string.library_empty,
                modifier = Modifier.testTag("LibraryScreenTestTags.EmptyView"),
            )
        } else {
            VerticalSpacer(16.dp)
            SearchView(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .testTag("LibraryScreenTestTags.SearchView"),
                searchQuery = viewState.searchQuery,
                onSearchQueryChanged = onSearchQueryChanged,
                onClearIconClick = onClearIconClick,
            )
            // Reached only when the library has documents, so this empty view means that the query
            // matched none of them once loading ended.
            if (!viewState.isRefreshing && viewState.isFilteredDocumentsEmpty) {
                EmptyView(
                    textId = R.string.library_filtered_search_empty,
                    modifier = Modifier.testTag("LibraryScreenTestTags.EmptyView"),
                )
            } else {
                VerticalSpacer(16.dp)
                LazyColumn(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .testTag("LibraryScreenTestTags.List"),
                ) {
                    // Rows are keyed by document id so that they keep their state when the filter
                    // changes; LazyColumn throws on duplicate keys. Every row shares the single
                    // document loading flag.
                    items(items = viewState.filteredDocuments, key = { it.id }) { document ->
                        LogbookItemView(
                            logbookTitle = document.title,
                            isLoading = viewState.isDocumentLoading,
                            onLogbookClick = { onDocumentClick(document) },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Offers the apps that can show the document's file.
 */
private fun openDocument(context: Context, document: Document) {
    // The document's title becomes the chooser's title. FLAG_ACTIVITY_NEW_TASK lets the chooser
    // start from a context that is not an activity.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(document.url))
    context.startActivity(
        Intent.createChooser(intent, document.title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}
