/*
 * Displays the logbook entries of one section, either signing or recording, backed by a view model
 * scoped to the parent navigation entry. The route collects view state and turns UI callbacks into
 * view-model events through remembered lambdas. It shows a timer-completion bottom sheet when the
 * state asks for it and renders the stateless list screen. One-shot view actions are collected,
 * acknowledged to the view model, then turned into navigation to the logbook edit screen or back.
 * The screen maps the section type to a title and each item to a clickable row.
 */
package ru.prilatia.quality.mobile.features.logbook.fillrecord.ui.sectionlist

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.navOptions
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.logbook.models.fillrecord.TaskEntryType
import ru.prilatia.quality.mobile.core.ui.utils.rememberStableList
import ru.prilatia.quality.mobile.core.ui.views.QCOutlinedButton
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer
import ru.prilatia.quality.mobile.core.ui.views.screen_wrapper.AppScreen
import ru.prilatia.quality.mobile.features.checklist.edit.ui.bottomsheets.TimerCompletionBottomSheet
import ru.prilatia.quality.mobile.features.logbook.edit.navigation.navigateToLogbookEdit
import ru.prilatia.quality.mobile.features.logbook.fillrecord.LogbookEntrySection
import ru.prilatia.quality.mobile.features.logbook.fillrecord.ui.views.LogbookEntryItem
import ru.prilatia.quality.mobile.features.logbook.fillrecord.ui.views.TitleView
import ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.commonlist.EntriesCommonListViewModel
import ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.commonlist.models.EntriesCommonListViewAction
import ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.commonlist.models.EntriesCommonListViewEvent

/**
 * Because the view model is created with parentBackStackEntry as its store owner, this destination
 * gets the instance held by that entry rather than one of its own, so its state lives as long as
 * the parent entry.
 */
@Composable
fun EntriesSectionListRoute(
    navController: NavController,
    parentBackStackEntry: NavBackStackEntry,
    viewModel: EntriesCommonListViewModel = hiltViewModel(viewModelStoreOwner = parentBackStackEntry),
) {
    val state by viewModel.viewStates().collectAsStateWithLifecycle()
    // Keyed on the view model, the lambda keeps the same identity across recompositions and is
    // rebuilt only if a different view model instance arrives, which avoids handing children a new
    // callback on every recomposition.
    val onEntryClick = remember(viewModel) {
        { id: String, stageId: String, type: TaskEntryType ->
            viewModel.obtainEvent(
                EntriesCommonListViewEvent.OnEntryClicked(id, stageId, type)
            )
        }
    }
    val onBackButtonClick = remember(viewModel) {
        { viewModel.obtainEvent(EntriesCommonListViewEvent.OnBackButtonClicked) }
    }
    val onDismissSheet = remember(viewModel) {
        { viewModel.obtainEvent(EntriesCommonListViewEvent.OnDismissBottomSheet) }

    }


    // The sheet is composed only while the state flag is set, and a null went-off date is passed
    // as an empty string. Dismissal goes to the view model as an event instead of being hidden
    // locally.
    if (state.timerData.showTimerCompletionBottomSheet) {
        TimerCompletionBottomSheet(
            wentOffDateIso = state.timerData.wentOffDateIso.orEmpty(),
            isLoading = state.timerData.isLoading,
            onComplete = {},
            onPostpone = {},
            onDismiss = onDismissSheet,
        )
    }

    EntriesSectionListScreen(
        logbookEntrySection = state.logbookEntrySection,
        onLogbookEntryClick = onEntryClick,
        onBackClick = onBackButtonClick,
    )

    // The initial value is null, so the effect below returns immediately until a real action has
    // been emitted.
    val viewAction by viewModel.viewActions().collectAsStateWithLifecycle(null)
    // The effect restarts only when a different action value arrives. The view model is told the
    // action was invoked before it is acted on, so it can clear the action.
    LaunchedEffect(viewAction) {
        val action = viewAction ?: return@LaunchedEffect
        viewModel.obtainEvent(EntriesCommonListViewEvent.ActionInvoked)
        when (action) {
            is EntriesCommonListViewAction.OpenLogbookEditScreen -> {
                navController.navigateToLogbookEdit(
                    allowUpdate = action.allowUpdate,
                    logbookId = action.logbookId,
                    logbookEntryId = action.entryId,
                    logbookEntryStageId = action.entryStageId,
                    entryType = action.type,
                    autofillGroupId = action.autofillGroupId,
                    navOptions = navOptions {
                        // This pops the back stack down to the graph's start destination before
                        // opening the edit screen, so this list is not left underneath it.
                        popUpTo(navController.graph.findStartDestination().id)
                    },
                )
            }

            is EntriesCommonListViewAction.Back -> navController.navigateUp()
            else -> Unit
        }
    }
}

@Composable
fun EntriesSectionListScreen(
    logbookEntrySection: LogbookEntrySection,
    onLogbookEntryClick: (String, String, TaskEntryType) -> Unit,
    onBackClick: () -> Unit,
) {
    val items = logbookEntrySection.items.rememberStableList()
    // Because when is used as an expression over the entry type, it must stay exhaustive, and
    // adding a new type requires a matching title here.
    val title = when(logbookEntrySection.type) {
        TaskEntryType.SIGNATURE -> stringResource(R.string.logbooks_signing_title)
        TaskEntryType.RECORD -> stringResource(R.string.logbooks_recording_title)
    }
    AppScreen(testTag = "EntriesSectionListScreenTestTags.Root") {
        VerticalSpacer(16.dp)
        TitleView(
            title = title
        )
        // Giving the list weight 1f lets it take the leftover height, so the back button below
        // stays visible at the bottom however many rows there are.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .testTag("EntriesSectionListScreenTestTags.ListView")
        ) {
            // Each row forwards its id, stage id and type to the route's callback, which wraps
            // them in an OnEntryClicked event.
            items(items) { structure ->
                LogbookEntryItem(
                    logbookName = structure.logbookTitle,
                    dateTime = structure.lastStageCreatedAt,
                    onLogbookClick = {
                        onLogbookEntryClick(
                            structure.id,
                            structure.stageId,
                            structure.type
                        )
                    }
                )
            }
        }
        VerticalSpacer(16.dp)
        // Top padding is zero because the 16dp spacer above already separates the button from the
        // list.
        QCOutlinedButton(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 0.dp,
                    end = 16.dp,
                    bottom = 16.dp,
                )
                .testTag("EntriesSectionListScreenTestTags.BackButton"),
            textId = R.string.back,
            onClick = onBackClick,
        )
    }
}
