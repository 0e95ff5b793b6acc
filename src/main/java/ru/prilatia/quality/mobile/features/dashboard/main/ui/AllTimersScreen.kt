/*
 * Shows every timer task in a paginated list and drives it through a MainViewModel taken from the
 * parent back-stack entry. The screen reads that model's view state and turns taps into
 * MainViewEvent calls. It also collects one-off view actions and turns them into navigation, first
 * reporting each action back as ActionInvoked. After the rows, a footer matched to the pagination
 * state shows a loader, a retry button, or an invisible trigger that asks for the next page.
 */
package ru.prilatia.quality.mobile.features.dashboard.main.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.navOptions
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.common.sections.ItemModel
import ru.prilatia.quality.mobile.core.domain.common.sections.TimerTaskModel
import ru.prilatia.quality.mobile.core.ui.pagination.Pagination
import ru.prilatia.quality.mobile.core.ui.pagination.PaginationState
import ru.prilatia.quality.mobile.core.ui.viewModel.rememberEvent
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer
import ru.prilatia.quality.mobile.core.ui.views.expandable_sections.ItemContainerView
import ru.prilatia.quality.mobile.core.ui.views.expandable_sections.TimerTaskContentView
import ru.prilatia.quality.mobile.core.ui.views.screen_wrapper.AppScreen
import ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.MainViewModel
import ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.models.MainViewAction
import ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.models.v3.MainDialogType
import ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.models.v3.MainViewEvent
import ru.prilatia.quality.mobile.features.logbook.edit.navigation.navigateToLogbookEdit
import ru.prilatia.quality.mobile.features.logbook.timer.navigation.navigateToTimerPostponeScreen

/**
 * The default model comes from the parent entry's ViewModelStore, so this screen gets the same
 * MainViewModel instance as any other destination that asks that entry for it.
 */
@Composable
fun AllTimersScreen(
    parentBackStackEntry: NavBackStackEntry,
    mainViewModel: MainViewModel = viewModel(viewModelStoreOwner = parentBackStackEntry),
    navController: NavController
) {
    // Collection pauses while the lifecycle is below STARTED, so the state is only read while the
    // screen is visible.
    val viewState by mainViewModel.viewStates().collectAsStateWithLifecycle()

    val onCompleteTimerTaskButtonClick = mainViewModel.rememberEvent { timerTaskModel: TimerTaskModel ->
        MainViewEvent.OnCompleteTimerTaskButtonClicked(timerTaskModel)
    }
    val onPostponeTimerTaskButtonClick = mainViewModel.rememberEvent { timerTaskModel: TimerTaskModel ->
        MainViewEvent.OnPostponeTimerTaskButtonClicked(timerTaskModel)
    }
    val onTaskBoxExpandClicked = mainViewModel.rememberEvent { item: ItemModel ->
        MainViewEvent.OnExpandStageInfoClicked(item)
    }
    val onDialogShown = mainViewModel.rememberEvent { type: MainDialogType ->
        MainViewEvent.DialogShown(type)
    }

    // Обработчик пагинации
    val onNextPage = mainViewModel.rememberEvent(MainViewEvent.OnNextAllTimersPage)

    // Обработчик ViewActions
    val actionInvoked = MainViewEvent.ActionInvoked
    // The initial value is null, so the effect below does nothing until the first action is
    // emitted.
    val viewAction = mainViewModel.viewActions().collectAsStateWithLifecycle(initialValue = null)
    // The effect is keyed on the action value, so it restarts only when a value arrives that is
    // not equal to the last one.
    LaunchedEffect(viewAction.value) {
        // The view model is told the action was handled before navigation starts; action types
        // other than the two below are acknowledged and then ignored.
        viewAction.value?.let { action ->
            mainViewModel.obtainEvent(actionInvoked)
            when (action) {
                is MainViewAction.OpenLogbookStage -> navController.navigateToLogbookEdit(
                    false,
                    action.logbookId,
                    action.entryId,
                    action.nextStageId,
                    action.entryType,
                    null,
                    navOptions = navOptions {
                        // Pops back to the graph's start destination (not inclusive), so pressing
                        // back from the logbook editor lands on the start destination rather than
                        // on this list.
                        popUpTo(navController.graph.findStartDestination().id)
                    }
                )

                is MainViewAction.OpenPostponeTimerScreen ->
                    navController.navigateToTimerPostponeScreen(
                        action.timerTaskModel.moduleType,
                        null,
                        action.timerTaskModel.logbookId,
                        action.timerTaskModel.logbookEntryId,
                        action.timerTaskModel.logbookStageEntryId,
                        action.timerTaskModel.timerFieldId,
                        navOptions {
                            // Same back-stack trimming as the logbook route, so the postpone
                            // screen also sits directly above the start destination.
                            popUpTo(navController.graph.findStartDestination().id)
                        }
                    )

                else -> Unit
            }
        }
    }

    // Диалоги
    val dialogState = viewState.dialogState
    // Dialogs are composed only while the state holds one; this screen passes only the
    // shown-callback and leaves the other handlers null.
    if (dialogState != null) {
        MainScreenDialogs(
            dialogState,
            null,
            onDialogShown,
            null,
            null
        )
    }

    val allTimersItems = viewState.allTimersState.items
    val allTimersPagination = viewState.allTimersState.pagination

    AppScreen(
        topBarTitle = stringResource(R.string.timers_all_title),
        onBackClick = { navController.navigateUp() },
        testTag = "AllTimersScreenTestTags.Root"
    ) {
        LazyColumn {
            // Rows are addressed by index with no key, so Compose tracks them by position when the
            // list grows or shrinks.
            items(allTimersItems.size) { index ->
                val item = allTimersItems[index]
                // The safe cast feeds the expanded flag; a null model gives a null expanded state
                // instead of failing.
                val timerTaskModel = (item as? TimerTaskModel)

                // The expanded state is read from the first taskInfo entry, and tapping expand
                // sends OnExpandStageInfoClicked for the whole item.
                ItemContainerView(
                    timerTaskModel?.taskInfo?.firstOrNull()?.isExpanded,
                    {},
                    false,
                    { onTaskBoxExpandClicked(item) }
                ) {
                    TimerTaskContentView(
                        item as TimerTaskModel,
                        viewState.isLoading,
                        null,
                        viewState.organizationTimeZoneOffset,
                        { onCompleteTimerTaskButtonClick(item) },
                        { onPostponeTimerTaskButtonClick(item) }
                    )
                }
                // Adds a 12 dp gap after every row, including the last one before the footer.
                VerticalSpacer(12.dp)
            }

            // Пагинация: показываем loader/ошибку/триггер загрузки следующей страницы
            when (allTimersPagination.paginationState) {
                is PaginationState.Paging -> {
                    // Fixed keys mean at most one loader item or one error item exists at a time.
                    item(key = "paging_loader") {
                        LoadingPaginationIndicator()
                    }
                }
                is PaginationState.Error -> {
                    item(key = "paging_error") {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(100.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            // Retry just sends OnNextAllTimersPage again; the footer changes only
                            // when the pagination state changes.
                            Button(
                                onClick = { onNextPage() }
                            ) {
                                Text(text = stringResource(id = R.string.back))
                            }
                        }
                    }
                }
                // Init and Success are treated the same: if more pages remain, a trigger is placed
                // at the end of the list.
                PaginationState.Init, PaginationState.Success -> {
                    if (!allTimersPagination.endReached) {
                        // The key includes the item count and the cursor. For example, with 20
                        // rows and cursor X the key is "paging_trigger_20_X". After a page loads,
                        // the count or cursor changes, so a fresh trigger item is composed.
                        item(key = "paging_trigger_${allTimersItems.size}_${allTimersPagination.nextCursor}") {
                            PaginationTrigger(
                                pagination = allTimersPagination,
                                onNextPageNeeded = onNextPage
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Requests the next page from inside a LaunchedEffect. It runs when the LazyColumn composes this
 * footer item, and again whenever the cursor, endReached or state changes.
 */
@Composable
private fun PaginationTrigger(
    pagination: Pagination?,
    onNextPageNeeded: () -> Unit,
) {
    // The guard is checked again inside the effect, so no request goes out when the list has
    // ended, a page is already loading, or the last load failed.
    LaunchedEffect(pagination?.nextCursor, pagination?.endReached, pagination?.paginationState) {
        if (pagination != null &&
            !pagination.endReached &&
            pagination.paginationState !is PaginationState.Paging &&
            pagination.paginationState !is PaginationState.Error
        ) {
            onNextPageNeeded()
        }
    }

    // A 1 dp box gives the trigger a real slot at the end of the list without visible content.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
    )
}
