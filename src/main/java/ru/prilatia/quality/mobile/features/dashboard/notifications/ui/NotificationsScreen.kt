/*
 * Shows the notifications list and turns user input into events for the notifications view model.
 * The route reads view state from the view model and passes it with remembered callbacks to the
 * stateless screen. It also shows snackbars and dialogs from that state, turns one-off view
 * actions into navigation or scrolling, and reports scroll position, screen resume and pause back
 * as events. The screen stacks an optional edit panel, an expand-all switch and a paged lazy list.
 * The list asks for the next page near its end and shows a footer for paging, error or idle state.
 */
package ru.prilatia.quality.mobile.features.dashboard.notifications.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContent
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.navigation.NavController
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.notifications.models.NotificationModel
import ru.prilatia.quality.mobile.core.domain.notifications.models.NotificationType
import ru.prilatia.quality.mobile.core.theme.Black
import ru.prilatia.quality.mobile.core.theme.Blue
import ru.prilatia.quality.mobile.core.theme.CheckTrackColor
import ru.prilatia.quality.mobile.core.theme.Red
import ru.prilatia.quality.mobile.core.theme.White
import ru.prilatia.quality.mobile.core.ui.pagination.PaginationState
import ru.prilatia.quality.mobile.core.ui.utils.AnimatedVisibilityAxis
import ru.prilatia.quality.mobile.core.ui.utils.QCAnimatedVisibility
import ru.prilatia.quality.mobile.core.ui.utils.rememberStableList
import ru.prilatia.quality.mobile.core.ui.viewModel.rememberEvent
import ru.prilatia.quality.mobile.core.ui.views.AppProgressBar
import ru.prilatia.quality.mobile.core.ui.views.EmptyView
import ru.prilatia.quality.mobile.core.ui.views.SnackBarView
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer
import ru.prilatia.quality.mobile.core.ui.views.dialogs.OneButtonDialog
import ru.prilatia.quality.mobile.core.ui.views.dialogs.OpenLogbookDialog
import ru.prilatia.quality.mobile.core.ui.views.dialogs.TwoButtonDialog
import ru.prilatia.quality.mobile.core.ui.views.screen_wrapper.AppScreen
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.navigation.navigateToShowCorrectiveActionScreen
import ru.prilatia.quality.mobile.features.checklist.edit.navigation.navigateToChecklistEdit
import ru.prilatia.quality.mobile.features.dashboard.notifications.viewmodel.NotificationsViewModel
import ru.prilatia.quality.mobile.features.dashboard.notifications.viewmodel.models.NotificationDialogType
import ru.prilatia.quality.mobile.features.dashboard.notifications.viewmodel.models.NotificationViewAction
import ru.prilatia.quality.mobile.features.dashboard.notifications.viewmodel.models.NotificationViewEvent
import ru.prilatia.quality.mobile.features.dashboard.notifications.viewmodel.models.NotificationViewState
import ru.prilatia.quality.mobile.features.logbook.edit.navigation.navigateToLogbookEdit
import ru.prilatia.quality.mobile.features.logbook.fillrecord.navigation.navigateToLogbookEntriesCommonListScreen
import ru.prilatia.quality.mobile.features.logbook.timer.navigation.navigateToTimerPostponeScreen
import ru.prilatia.quality.mobile.features.webview.navigation.WebViewDestination
import ru.prilatia.quality.mobile.features.webview.navigation.navigateToWebView

/**
 * Entry point for the destination, and the only place in this file that talks to the view model
 * and the NavController. Everything below it receives plain state and lambdas.
 */
@Composable
fun NotificationsRoute(
    navController: NavController,
    onShowSnackbar: suspend (message: String, actionLabel: String?) -> Boolean,
    viewModel: NotificationsViewModel = hiltViewModel(),
) {
    // Collection follows the lifecycle, so state updates are only applied while the screen is at
    // least started.
    val viewState by viewModel.viewStates().collectAsStateWithLifecycle()

    // Callbacks are created once and kept across recompositions. Passing stable instances lets the
    // screen and list items skip recomposition when only unrelated state changes.
    val toggleEditMode = viewModel.rememberEvent(NotificationViewEvent.OnToggleEditMode)
    // Events that carry a notification are built on each call, so these handlers are remembered
    // lambdas keyed on the view model rather than fixed events.
    val onNotificationClick = remember(viewModel) { { notification: NotificationModel -> viewModel.obtainEvent(NotificationViewEvent.OnNotificationClicked(notification)) } }
    val toggleAllNotificationSelection = viewModel.rememberEvent(NotificationViewEvent.OnToggleSelectionButtonClicked)
    val onDeleteClick = viewModel.rememberEvent(NotificationViewEvent.OnDeleteButtonClicked)
    val onConfirmNotificationDeleteClick = viewModel.rememberEvent(NotificationViewEvent.OnConfirmNotificationDeleteClicked)
    val onDialogShown = viewModel.rememberEvent(NotificationViewEvent.DialogShown)
    val onBackClick = viewModel.rememberEvent(NotificationViewEvent.OnBackClicked)
    val loadNextNotificationsPage = viewModel.rememberEvent(NotificationViewEvent.OnNextNotificationsPageLoaded)
    val onExpandStageInfoClick = remember(viewModel) { { notification: NotificationModel -> viewModel.obtainEvent(NotificationViewEvent.OnExpandStageInfoClicked(notification)) } }
    val onToggleExpandAllNotificationsClick = viewModel.rememberEvent(NotificationViewEvent.OnToggleExpandAllNotificationsClicked)
    val onCompleteTaskClick = remember(viewModel) { { notification: NotificationModel -> viewModel.obtainEvent(NotificationViewEvent.OnCompleteTaskClicked(notification)) } }
    val onPostponeTaskClick = remember(viewModel) { { notification: NotificationModel -> viewModel.obtainEvent(NotificationViewEvent.OnPostponeTaskClicked(notification)) } }
    // The Saver lets the scroll position survive configuration changes and saved-state
    // restoration. This list state is shared with the scroll-to-top action, the at-top tracker and
    // the pagination effect below.
    val listState = rememberSaveable(saver = LazyListState.Saver) { LazyListState() }

    NotificationsScreen(
        viewState = viewState,
        listState = listState,
        toggleEditMode = toggleEditMode,
        onBackClick = onBackClick,
        onNotificationClick = onNotificationClick,
        toggleAllNotificationSelection = toggleAllNotificationSelection,
        onDeleteClick = onDeleteClick,
        onExpandStageInfoClick = onExpandStageInfoClick,
        loadNextNotificationsPage = loadNextNotificationsPage,
        onToggleExpandAllNotificationsClick = onToggleExpandAllNotificationsClick,
        onCompleteTaskClick = onCompleteTaskClick,
        onPostponeTaskClick = onPostponeTaskClick,
    )

    // A snackbar is shown only while the state holds one, and it uses the host-provided suspend
    // callback to display the error.
    viewState.snackBarState?.let {
        SnackBarView(it.error, onShowSnackbar = onShowSnackbar)
    }

    // At most one of these dialogs is visible at a time, chosen by the dialog type. Every dismiss
    // sends DialogShown, so the view model clears the dialog through state and not locally.
    viewState.dialogState?.let { dialogState ->
        when (dialogState.type) {
            // Only the delete dialog has a confirm path, and confirming sends a separate event
            // from dismissing.
            NotificationDialogType.DELETE_NOTIFICATION_PERMISSION -> {
                TwoButtonDialog(
                    title = stringResource(R.string.notifications_delete_confirm_title),
                    text = stringResource(R.string.notifications_delete_confirm_text),
                    confirmButtonText = stringResource(R.string.yes),
                    onConfirm = onConfirmNotificationDeleteClick,
                    onDismiss = onDialogShown,
                )
            }
            // The network error dialog reuses the scanner error title.
            NotificationDialogType.NO_INTERNET_CONNECTION -> {
                OneButtonDialog(
                    title = stringResource(id = R.string.scanner_error_title),
                    text = stringResource(id = R.string.error_network),
                    onDismiss = onDialogShown,
                )
            }
            // Shown when a stage cannot be filled early because a timer restricts it.
            NotificationDialogType.CANT_EARLY_STAGE_FILLING -> {
                OneButtonDialog(
                    title = stringResource(id = R.string.logbook_sending_timer_error),
                    text = stringResource(id = R.string.logbook_early_stage_filling_restricted_by_timer),
                    onDismiss = onDialogShown,
                )
            }
            // Fallback for other failures. It reuses the scanner error title with a try-again
            // text.
            NotificationDialogType.UNKNOWN_ERROR -> {
                OneButtonDialog(
                    title = stringResource(id = R.string.scanner_error_title),
                    text = stringResource(id = R.string.logbook_edit_error_try_again),
                    onDismiss = onDialogShown,
                )
            }
        }
    }
    // The logbook dialog tolerates a missing notification: logbookId, entryId and sectionType then
    // all become null and are passed on as such.
    viewState.logbookDialogState?.let { dialog ->
        val notificationModel = dialog.notification
        val logbookId = notificationModel?.logbookId
        val entryId = notificationModel?.entryId
        // The section type is derived only when the notification has a type.
        val sectionType = notificationModel?.type?.let { NotificationType.toMainTaskSectionType(it) }
        OpenLogbookDialog(
            state = dialog,
            logbookId,
            entryId,
            sectionType,
            onDismiss = onDialogShown,
        )
    }

    // Actions start as null so that nothing runs before the first emission.
    val viewAction = viewModel.viewActions().collectAsStateWithLifecycle(initialValue = null)
    // The effect restarts each time the collected action changes. An action equal to the current
    // one does not change the key, so it does not rerun.
    LaunchedEffect(viewAction.value) {
        val action = viewAction.value ?: return@LaunchedEffect
        // The action is reported as handled before navigation runs, so the view model hears of it
        // even if navigation leaves this screen.
        viewModel.obtainEvent(NotificationViewEvent.ActionInvoked)
        when (action) {
            is NotificationViewAction.OpenEditLogbook -> {
                // Logbook screens are opened read-only here, because allowUpdate is false.
                navController.navigateToLogbookEdit(
                    allowUpdate = false,
                    logbookId = action.logbookId,
                    navOptions = null,
                )
            }
            is NotificationViewAction.OpenIncompleteEntriesListScreen -> {
                // The two trailing arguments are passed as null and false for this entry point.
                navController.navigateToLogbookEntriesCommonListScreen(action.logbookId, null, false)
            }
            is NotificationViewAction.OpenWebViewLogbook -> {
                // The logbook is opened in the web view with a title supplied by the action.
                navController.navigateToWebView(
                    type = WebViewDestination.LOGBOOK_VIEW,
                    appBarTitle = action.appBarTitle,
                    logbookId = action.logbookId,
                )
            }
            is NotificationViewAction.OpenLogbookStage -> {
                // A missing logbookId is replaced with an empty string, since this call takes a
                // non-null id. Entry, stage and entry type come from the same notification.
                navController.navigateToLogbookEdit(
                    allowUpdate = false,
                    logbookId = action.notificationModel.logbookId.orEmpty(),
                    logbookEntryId = action.notificationModel.entryId,
                    logbookEntryStageId = action.notificationModel.nextStageId,
                    entryType = NotificationType.toEntryType(action.notificationModel.type),
                    navOptions = null,
                )
            }
            is NotificationViewAction.Back -> {
                // Pops this destination instead of navigating to a fixed route.
                navController.navigateUp()
            }
            is NotificationViewAction.OpenChecklistEditScreen -> {
                navController.navigateToChecklistEdit(action.checkId, null)
            }
            is NotificationViewAction.OpenShowCorrectiveActionScreen -> {
                // Opens the corrective action named by the action's id.
                navController.navigateToShowCorrectiveActionScreen(correctiveActionId = action.correctiveActionId)
            }
            is NotificationViewAction.OpenPostponeTimerScreen -> {
                // The first argument is null. The rest is taken field by field from the
                // notification, so a postpone needs its type, logbook, entry, next stage and timer
                // field.
                navController.navigateToTimerPostponeScreen(
                    null,
                    action.notificationModel.type,
                    action.notificationModel.logbookId,
                    action.notificationModel.entryId,
                    action.notificationModel.nextStageId,
                    action.notificationModel.timerFieldId,
                )
            }
            // scrollToItem suspends, which is possible because the whole when runs inside the
            // LaunchedEffect coroutine.
            NotificationViewAction.ScrollToTop -> {
                listState.scrollToItem(index = 0)
            }
        }
    }

    // Gives null while nothing is laid out, so an empty or not yet measured list does not count as
    // "at top". For example, index 0 with offset 0 gives true, and index 0 with offset 12 gives
    // false. derivedStateOf recomputes only when the read layout values change.
    val atTopOrNull by remember {
        derivedStateOf {
            if (listState.layoutInfo.visibleItemsInfo.isEmpty()) null
            else listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0
        }
    }
    // null values are dropped and repeats filtered, so the view model only hears real transitions
    // between top and not-top.
    LaunchedEffect(listState) {
        snapshotFlow { atTopOrNull }.filterNotNull().distinctUntilChanged().collect { isTop ->
            viewModel.obtainEvent(NotificationViewEvent.OnAtTopChanged(isAtTop = isTop))
        }
    }
    // Saved across recreation, so only the very first resume counts as opening the screen.
    var firstScreenLoad by rememberSaveable { mutableStateOf(false) }
    // Runs on every ON_RESUME of the lifecycle owner. The first resume sends ScreenOpened and each
    // later one sends ScreenResumed, including after rotation because the flag is restored.
    LifecycleResumeEffect(key1 = Unit) {
        val event = if (!firstScreenLoad) NotificationViewEvent.ScreenOpened else NotificationViewEvent.ScreenResumed
        viewModel.obtainEvent(event)
        firstScreenLoad = true

        // ScreenPaused is sent on pause and when the screen leaves composition.
        ScreenPauseEffect(this, viewModel)
    }
}

/**
 * Stateless layout, driven only by the view state and the callbacks, which keeps it usable in
 * previews and tests.
 */
@Composable
fun NotificationsScreen(
    viewState: NotificationViewState,
    listState: LazyListState,
    toggleEditMode: () -> Unit,
    onBackClick: () -> Unit,
    onNotificationClick: (NotificationModel) -> Unit,
    toggleAllNotificationSelection: () -> Unit,
    onDeleteClick: () -> Unit,
    onExpandStageInfoClick: (NotificationModel) -> Unit,
    loadNextNotificationsPage: () -> Unit,
    onToggleExpandAllNotificationsClick: () -> Unit,
    onCompleteTaskClick: (NotificationModel) -> Unit,
    onPostponeTaskClick: (NotificationModel) -> Unit,
) {
    // The top bar shows the edit toggle only while there are notifications. AppScreen handles the
    // full-screen loading indicator from isLoading.
    AppScreen(
        topBarTitle = stringResource(id = R.string.notifications_title),
        titleSize = 24.sp,
        onBackClick = onBackClick,
        rightSideContent = {
            if (viewState.isNotificationsEmpty.not()) {
                EditButtonView(
                    editModeEnabled = viewState.isEditMode,
                    onEditButtonClick = toggleEditMode,
                )
            }
        },
        isScreenLoading = viewState.isLoading,
        testTag = "NotificationsScreenTestTags.Root",
    ) {
        // The empty view appears only when the list is empty and no refresh is running. An empty
        // list that is refreshing still shows the panels and the list with its footer.
        if (viewState.isNotificationsEmpty && viewState.isRefreshing.not()) {
            VerticalSpacer(height = 20.dp)
            EmptyView(R.string.notifications_empty, modifier = Modifier.testTag("NotificationsScreenTestTags.EmptyView"))
        } else {
            VerticalSpacer(8.dp)
            // The edit panel slides in and out vertically as edit mode toggles, instead of
            // appearing at once.
            QCAnimatedVisibility(
                isVisible = viewState.isEditMode,
                animationAxis = AnimatedVisibilityAxis.Vertical,
            ) {
                EditPanelView(
                    isNotificationSelected = viewState.isNotificationsSelected,
                    isRefreshing = viewState.isRefreshing,
                    onDeleteClick = onDeleteClick,
                    toggleAllNotificationSelection = toggleAllNotificationSelection,
                )
            }
            // The expand-all switch is always present while the list is shown, in both modes.
            ToggleExpandableAllNotificationsCheckView(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .testTag("NotificationsScreenTestTags.ExpandAllSwitch"),
                isExpanded = viewState.isAllExpanded,
                toggleAllNotificationExpand = onToggleExpandAllNotificationsClick,
            )
            NotificationsListView(
                viewState = viewState,
                listState = listState,
                onNotificationClick = onNotificationClick,
                onExpandStageInfoClick = onExpandStageInfoClick,
                loadNextNotificationsPage = loadNextNotificationsPage,
                onCompleteTaskClick = onCompleteTaskClick,
                onPostponeTaskClick = onPostponeTaskClick,
            )
        }
    }
}

/**
 * A label fills the remaining width with the switch on the right.
 */
@Composable
private fun ToggleExpandableAllNotificationsCheckView(
    modifier: Modifier = Modifier,
    isExpanded: Boolean,
    toggleAllNotificationExpand: () -> Unit,
) {
    Row(
        modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.notifications_expand_all_messages_text),
            style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal),
        )
        // The new checked value is ignored and the callback only toggles. The switch position then
        // changes only when isExpanded changes in state. Only the unchecked colors are customized;
        // checked colors keep the defaults.
        Switch(
            checked = isExpanded,
            onCheckedChange = { toggleAllNotificationExpand() },
            colors = SwitchDefaults.colors(
                uncheckedThumbColor = White,
                uncheckedTrackColor = CheckTrackColor,
                uncheckedBorderColor = Color.Transparent,
                disabledUncheckedThumbColor = White,
                disabledUncheckedTrackColor = CheckTrackColor,
                disabledUncheckedBorderColor = Color.Transparent,
            ),
        )
    }
}

/**
 * Holds the select-all toggle and the delete button shown in edit mode.
 */
@Composable
private fun EditPanelView(
    isNotificationSelected: Boolean,
    isRefreshing: Boolean,
    onDeleteClick: () -> Unit,
    toggleAllNotificationSelection: () -> Unit,
) {
    // While a selection exists the button offers to uncheck all; otherwise it offers to select
    // all.
    val selectAllTextRes = when (isNotificationSelected) {
        true -> R.string.notifications_button_uncheck_all
        else -> R.string.notifications_button_select_all
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // Selection changes are blocked during a refresh. The disabled look is the primary color
        // at half alpha, not the theme's default disabled color.
        OutlinedButton(
            onClick = toggleAllNotificationSelection,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            modifier = Modifier.testTag("NotificationsScreenTestTags.SelectAllButton"),
            enabled = !isRefreshing,
            colors = ButtonDefaults.outlinedButtonColors(
                disabledContentColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.5f),
            ),
        ) {
            Text(
                text = stringResource(id = selectAllTextRes),
                style = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.Medium),
            )
        }
        // The content color is full red only when something is selected, and half-alpha red
        // otherwise.
        val deleteContentColor = if (isNotificationSelected) Red else Red.copy(alpha = 0.5f)
        // Delete needs a selection and no refresh in progress.
        OutlinedButton(
            onClick = onDeleteClick,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            modifier = Modifier.testTag("NotificationsScreenTestTags.DeleteButton"),
            enabled = isNotificationSelected && isRefreshing.not(),
            colors = ButtonDefaults.outlinedButtonColors(
                contentColor = deleteContentColor,
                disabledContentColor = Red.copy(alpha = 0.5f),
            ),
        ) {
            Text(
                text = stringResource(R.string.notifications_button_delete),
                style = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.Bold),
            )
        }
    }
}

/**
 * Renders the notifications and one footer item, and requests the next page when the user scrolls
 * near the end.
 */
@Composable
private fun NotificationsListView(
    viewState: NotificationViewState,
    listState: LazyListState,
    onNotificationClick: (NotificationModel) -> Unit,
    onExpandStageInfoClick: (NotificationModel) -> Unit,
    loadNextNotificationsPage: () -> Unit,
    onCompleteTaskClick: (NotificationModel) -> Unit,
    onPostponeTaskClick: (NotificationModel) -> Unit,
) {
    // The effect restarts whenever the pagination state or endReached changes. A new collection
    // emits its first value again, so if the user is still near the bottom after a page finishes,
    // another page is requested. viewState is a plain parameter, so inside one run the last two
    // fields of the triple do not change and deduplication works on isAtBottom.
    LaunchedEffect(
        key1 = listState,
        key2 = viewState.pagination.paginationState,
        key3 = viewState.pagination.endReached,
    ) {
        // Loads the next page once the last visible item is within the last three items of the list
        snapshotFlow {
            val layoutInfo = listState.layoutInfo
            // The count includes the single footer item. For example, with 10 notifications the
            // total is 11 and the threshold is 8, so a last visible index of 8 or more counts as
            // bottom. A zero total never counts. With nothing visible the index is -1.
            val isAtBottom = (layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1) >= layoutInfo.totalItemsCount.minus(3) && layoutInfo.totalItemsCount > 0
            Triple(
                isAtBottom,
                viewState.pagination.paginationState,
                viewState.pagination.endReached,
            )
        }
            .distinctUntilChanged()
            .filter { (isAtBottom) -> isAtBottom }
            .collect { loadNextNotificationsPage() }
    }
    // The same wrapped list is handed to every item so each can look at its neighbours by index.
    val displayItems = rememberStableList(viewState.notificationsList)
    LazyColumn(
        modifier = Modifier.testTag("NotificationsScreenTestTags.ListView"),
        state = listState,
        contentPadding = PaddingValues(vertical = 8.dp),
    ) {
        // Keys are notification ids, so ids must be unique within the list; Compose rejects
        // duplicate keys in a lazy list. Keys also keep item state and scroll position attached to
        // the right row when pages are appended.
        itemsIndexed(
            items = displayItems,
            key = { _, item -> item.id },
        ) { index, notification ->
            NotificationsListItem(
                index = index,
                item = notification,
                displayItems = displayItems,
                viewState = viewState,
                onNotificationClick = onNotificationClick,
                onExpandStageInfoClick = onExpandStageInfoClick,
                onCompleteTaskClick = onCompleteTaskClick,
                onPostponeTaskClick = onPostponeTaskClick,
            )
        }
        // Exactly one footer item is always added, and the bottom threshold above counts it.
        when (viewState.pagination.paginationState) {
            PaginationState.Paging -> {
                item {
                    // Shows progress while a page is loading.
                    AppProgressBar(modifier = Modifier.padding(vertical = 16.dp))
                }
            }
            is PaginationState.Error -> {
                item {
                    // After a failed page the footer is a fixed-height retry button that calls the
                    // same page-load callback directly.
                    Box(modifier = Modifier.fillMaxWidth().height(80.dp), contentAlignment = Alignment.Center) {
                        Button(onClick = loadNextNotificationsPage) {
                            Text("Повторить еще раз", style = TextStyle(fontSize = 17.sp))
                        }
                    }
                }
            }
            else -> {
                item {
                    // In any other state the footer reserves the bottom safe-content inset, so the
                    // last notification can scroll clear of system bars.
                    Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.safeContent))
                }
            }
        }
    }
}

/**
 * The icon has no content description, and its tint alone shows the mode: blue in edit mode, black
 * otherwise.
 */
@Composable
private fun EditButtonView(editModeEnabled: Boolean, onEditButtonClick: () -> Unit) {
    IconButton(
        onClick = onEditButtonClick,
        modifier = Modifier.testTag("NotificationsScreenTestTags.EditButton"),
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_edit_24),
            contentDescription = null,
            tint = if (editModeEnabled) Blue else Black,
        )
    }
}
