/*
 * Connects the main dashboard screen to its MainViewModel and draws it. MainRoute turns UI
 * callbacks into MainViewEvent values sent through obtainEvent. It collects the view state and
 * draws MainScreen plus any snackbar or dialogs the state holds. It consumes one-shot
 * MainViewAction values by navigating or by asking for camera or notification permissions.
 * MainScreen and its private helpers are stateless: they draw only from the MainViewState and
 * callbacks they are given. Permission results and lifecycle starts are also reported back to the
 * view model as events, so the view model sees the screen's outcomes as well as its clicks.
 */
package ru.prilatia.quality.mobile.features.dashboard.main.ui.v3

import android.Manifest
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.accompanist.permissions.PermissionStatus
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.common.sections.ItemModel
import ru.prilatia.quality.mobile.core.domain.common.sections.TimerTaskModel
import ru.prilatia.quality.mobile.core.misc.rememberPermissionStatePreviewSafe
import ru.prilatia.quality.mobile.core.theme.GrayIconCircle
import ru.prilatia.quality.mobile.core.ui.utils.rememberStableList
import ru.prilatia.quality.mobile.core.ui.views.BadgedBoxView
import ru.prilatia.quality.mobile.core.ui.views.BigWideButton
import ru.prilatia.quality.mobile.core.ui.views.SnackBarView
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer
import ru.prilatia.quality.mobile.core.ui.views.dialogs.OpenLogbookDialog
import ru.prilatia.quality.mobile.core.ui.views.expandable_sections.SectionsListViewV3
import ru.prilatia.quality.mobile.core.ui.views.screen_wrapper.AppScreen
import ru.prilatia.quality.mobile.features.camerax.navigation.navigateToQrScanner
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.navigation.navigateToShowCorrectiveActionScreen
import ru.prilatia.quality.mobile.features.checklist.edit.navigation.navigateToChecklistEdit
import ru.prilatia.quality.mobile.features.dashboard.main.ui.MainScreenDialogs
import ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.MainViewModel
import ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.models.MainViewAction
import ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.models.v3.MainDialogType
import ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.models.v3.MainViewEvent
import ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.models.v3.MainViewState
import ru.prilatia.quality.mobile.features.dashboard.notifications.navigation.navigateToNotifications
import ru.prilatia.quality.mobile.features.dashboard.profile.navigation.navigateToProfile
import ru.prilatia.quality.mobile.features.logbook.edit.navigation.navigateToLogbookEdit
import ru.prilatia.quality.mobile.features.logbook.fillrecord.navigation.navigateToLogbookEntriesCommonListScreen
import ru.prilatia.quality.mobile.features.logbook.pending.navigation.navigateToPendingLogbookEntryList
import ru.prilatia.quality.mobile.features.logbook.timer.navigation.navigateToTimerPostponeScreen
import ru.prilatia.quality.mobile.features.webview.navigation.WebViewDestination
import ru.prilatia.quality.mobile.features.webview.navigation.navigateToWebView

/**
 * Route-level entry point that owns the view model, the permission state and the navigation side
 * effects, and hands MainScreen only plain state and callbacks.
 */
@Composable
fun MainRoute(
    bottomNavPaddings: PaddingValues,
    navController: NavController,
    onShowSnackbar: suspend (String, String?) -> Boolean,
    viewModel: MainViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // Null when the context is not a ComponentActivity; that null is passed unchanged to
    // MainScreenDialogs.
    val activity = context as? ComponentActivity
    // Collection follows the lifecycle, so state emitted while the screen is below STARTED is not
    // drawn until it returns.
    val viewState by viewModel.viewStates().collectAsStateWithLifecycle()

    // events
    val onSectionClick: (String) -> Unit = remember(viewModel) {
        { sectionName: String ->
            viewModel.obtainEvent(MainViewEvent.OnTaskSectionClicked(sectionName))
        }
    }
    // Like every callback here, the lambda is remembered with the view model as key, so it keeps
    // the same identity across recompositions and changes only if a different view model is
    // supplied.
    val onScannerButtonClick = remember(viewModel) {
        { viewModel.obtainEvent(MainViewEvent.OnScannerButtonClicked) }
    }
    val onRestoreLogbookCancel = remember(viewModel) {
        { viewModel.obtainEvent(MainViewEvent.OnRestoreLogbookCancel) }
    }
    val onTaskClick: ((ItemModel) -> Unit) =
        remember(viewModel) {
            { taskModel: ItemModel ->
                viewModel.obtainEvent(MainViewEvent.OnTaskClicked(taskModel))
            }
        }
    val onExpandStageInfoClick: ((ItemModel) -> Unit) =
        remember(viewModel) {
            { task: ItemModel ->
                viewModel.obtainEvent(MainViewEvent.OnExpandStageInfoClicked(task))
            }
        }
    // Takes a nullable type; the logbook dialog's dismiss passes null.
    val onDialogShown = remember(viewModel) {
        { type: MainDialogType? ->
            viewModel.obtainEvent(MainViewEvent.DialogShown(type))
        }
    }
    val onPendingLogbookEntriesClick = remember(viewModel) {
        { viewModel.obtainEvent(MainViewEvent.OnPendingLogbookEntriesClicked) }
    }
    val onOpenLogbookEdit = remember(viewModel) {
        { viewModel.obtainEvent(MainViewEvent.OpenLogbookEditScreen) }
    }
    val onProfileClick = remember(viewModel) {
        { viewModel.obtainEvent(MainViewEvent.OnProfileClicked) }
    }
    val onNotificationsClick = remember(viewModel) {
        { viewModel.obtainEvent(MainViewEvent.OnNotificationsClicked) }
    }

    // Fed from two places: the status check below Android 13 and the system permission dialog
    // result on 13 and later.
    val onNotificationsPermissionRequested = remember(viewModel) {
        { result: Boolean ->
            viewModel.obtainEvent(MainViewEvent.NotificationPermissionRequested(result))
        }
    }

    val onCompleteClick: (TimerTaskModel) -> Unit = remember(viewModel) {
        { timerTaskModel: TimerTaskModel ->
            viewModel.obtainEvent(
                MainViewEvent.OnCompleteTimerTaskButtonClicked(timerTaskModel)
            )
        }
    }
    val onPostponeClick: (TimerTaskModel) -> Unit = remember(viewModel) {
        { timerTaskModel: TimerTaskModel ->
            viewModel.obtainEvent(
                MainViewEvent.OnPostponeTimerTaskButtonClicked(timerTaskModel)
            )
        }
    }
    // Maps the section name a list asks to extend into an OnNextSectionPageLoaded event; nothing
    // is loaded here.
    val onNextPageNeeded: (String) -> Unit = remember(viewModel) {
        { section: String ->
            viewModel.obtainEvent(
                MainViewEvent.OnNextSectionPageLoaded(section)
            )
        }
    }
    val onShowAllTimerTasksClick = remember(viewModel) {
        { viewModel.obtainEvent(MainViewEvent.OnShowAllTimerTasksClicked) }
    }

    // Its result reaches the view model as CameraPermissionRequested, whether access was granted
    // or denied.
    val onCameraPermissionRequested = remember(viewModel) {
        { result: Boolean ->
            viewModel.obtainEvent(MainViewEvent.CameraPermissionRequested(result))
        }
    }
    // Camera permission state is checked when the OpenScanner action arrives.
    val permissionState =
        rememberPermissionStatePreviewSafe(
            Manifest.permission.CAMERA,
            onCameraPermissionRequested,
        )

    // Before Android 13 (TIRAMISU) notifications have no runtime permission to ask for, so the
    // current system setting is reported as if it were a request result.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        // Read once when this enters composition and not refreshed, so a settings change made
        // while the screen stays composed is not seen here.
        val notificationsEnabled = remember {
            mutableStateOf(NotificationManagerCompat.from(context).areNotificationsEnabled())
        }
        // Keyed on Unit, so this runs once per entry into composition, and it skips the report
        // when the state already marks the permission as processed.
        LaunchedEffect(Unit) {
            if (!viewState.notificationsPermissionProcessed) {
                onNotificationsPermissionRequested(notificationsEnabled.value)
            }
        }
    }
    // The launcher is registered on every API level because composables must be called
    // unconditionally. It is only launched for the notifications request action on Android 13 and
    // later.
    val notificationPermissionLauncher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { result -> onNotificationsPermissionRequested(result) }

    // UI content
    MainScreen(
        bottomNavPaddings = bottomNavPaddings,
        viewState = viewState,
        onProfileClick = onProfileClick,
        onNotificationsClick = onNotificationsClick,
        onPendingLogbookEntriesClick = onPendingLogbookEntriesClick,
        onSectionClick = onSectionClick,
        onScannerButtonClick = onScannerButtonClick,
        onTaskClick = onTaskClick,
        onCompleteClick = onCompleteClick,
        onPostponeClick = onPostponeClick,
        onShowAllTimerTasksClick = onShowAllTimerTasksClick,
        onExpandStageInfoClick = onExpandStageInfoClick,
        onNextPageNeeded = onNextPageNeeded,
    )

    // dialogs
    viewState.snackBarState?.let { SnackBarView(it.error, onShowSnackbar = onShowSnackbar) }
    // A non-null dialogState is drawn by MainScreenDialogs, which reports display and the
    // logbook-restore choices back through the passed callbacks.
    viewState.dialogState?.let {
        MainScreenDialogs(
            dialogState = it,
            activity = activity,
            onDialogShown = onDialogShown,
            openLogbookEdit = onOpenLogbookEdit,
            onRestoreLogbookCancel = onRestoreLogbookCancel,
        )
    }
    // Dismissing this dialog sends DialogShown(null), so the view model gets no dialog type for
    // it.
    viewState.logbookDialogState?.let { state ->
        OpenLogbookDialog(
            state = state,
            logbookId = state.logbookId,
            logbookEntryId = state.logbookEntryId,
            type = state.section,
            onDismiss = { onDialogShown(null) },
        )
    }

    // view action processing
    val viewAction by viewModel.viewActions().collectAsStateWithLifecycle(null)
    // The effect restarts whenever a new action value arrives. An action equal to the previous key
    // does not restart it, so the view model must change the value in between for an identical
    // action to run twice.
    LaunchedEffect(viewAction) {
        // if view action is not empty
        viewAction?.let { action ->
            viewModel.obtainEvent(MainViewEvent.ActionInvoked)
            // ActionInvoked is sent before the navigation below, so the view model is told the
            // action was taken even when handling it only opens a permission prompt.
            when (action) {
                is MainViewAction.OpenLogbookEntriesCommonListScreen ->
                    navController.navigateToLogbookEntriesCommonListScreen(
                        action.logbookId,
                        null,
                        true,
                    )
                // When the camera permission is granted the scanner opens at once. Otherwise only
                // the system request is shown, and its result arrives as CameraPermissionRequested
                // without opening the scanner from here.
                MainViewAction.OpenScanner ->
                    if (permissionState.status is PermissionStatus.Granted) {
                        navController.navigateToQrScanner()
                    } else {
                        permissionState.launchPermissionRequest()
                    }
                is MainViewAction.OpenPendingLogbookEntriesScreen -> navController.navigateToPendingLogbookEntryList()
                is MainViewAction.OpenWebViewLogbook ->
                    navController.navigateToWebView(
                        type = WebViewDestination.LOGBOOK_VIEW,
                        appBarTitle = action.appBarTitle,
                        logbookId = action.logbookId,
                    )
                is MainViewAction.OpenLogbookEditScreen ->
                    navController.navigateToLogbookEdit(
                        allowUpdate = false,
                        logbookId = action.logbookId,
                        autofillGroupId = action.autofillGroupId,
                        restoreState = action.restoreState,
                    )
                is MainViewAction.OpenLogbookStage ->
                    navController.navigateToLogbookEdit(
                        allowUpdate = false,
                        logbookId = action.logbookId,
                        logbookEntryId = action.entryId,
                        logbookEntryStageId = action.nextStageId,
                        entryType = action.entryType,
                        autofillGroupId = null,
                    )
                is MainViewAction.OpenProfileScreen -> navController.navigateToProfile()
                // Object actions are matched by equality, class actions with is so their fields
                // can be read.
                MainViewAction.OpenNotificationsScreen -> navController.navigateToNotifications()
                is MainViewAction.OpenChecklistEditScreen -> {
                    navController.navigateToChecklistEdit(action.checkId, null)
                }
                is MainViewAction.OpenShowCorrectiveActionScreen -> {
                    // Only the corrective action id is forwarded; other fields of the action are
                    // not used here.
                    navController.navigateToShowCorrectiveActionScreen(
                        correctiveActionId = action.actionId,
                    )
                }

                is MainViewAction.OpenPostponeTimerScreen -> {
                    // Only the timer task's ids and module type are passed. The notification
                    // type is always null from this screen.
                    navController.navigateToTimerPostponeScreen(
                        taskModuleType = action.timerTaskModel.moduleType,
                        notificationType = null,
                        logbookId = action.timerTaskModel.logbookId,
                        entryId = action.timerTaskModel.logbookEntryId,
                        stageEntryId = action.timerTaskModel.logbookStageEntryId,
                        timerFieldId = action.timerTaskModel.timerFieldId,
                    )
                }

                // Navigates by a literal route string rather than a feature navigation helper, so
                // it must match the route the timers destination registers.
                MainViewAction.NavigateToAllTimerTasksScreen -> navController.navigate("main/timers")
                // On Android versions below 13 this action has no effect, since the status there
                // is reported at first composition instead.
                MainViewAction.ShowNotificationsRequestSystemDialog -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    // The block runs on every ON_START, so ScreenStarted is sent each time the screen returns to
    // the foreground, not only once. There is nothing to undo on stop.
    LifecycleStartEffect(Unit) {
        viewModel.obtainEvent(MainViewEvent.ScreenStarted)
        onStopOrDispose {}
    }
}

/**
 * Stateless body of the dashboard: a profile and notifications header, then either the sections
 * list or a logo, and always a scan button at the end. The test tags here are literal strings that
 * UI tests must match exactly.
 */
@Composable
fun MainScreen(
    bottomNavPaddings: PaddingValues,
    viewState: MainViewState,
    onProfileClick: () -> Unit,
    onNotificationsClick: () -> Unit,
    onPendingLogbookEntriesClick: () -> Unit,
    onSectionClick: (String) -> Unit,
    onScannerButtonClick: () -> Unit,
    onTaskClick: (ItemModel) -> Unit,
    onCompleteClick: (TimerTaskModel) -> Unit,
    onPostponeClick: (TimerTaskModel) -> Unit,
    onShowAllTimerTasksClick: () -> Unit,
    onExpandStageInfoClick: (ItemModel) -> Unit,
    onNextPageNeeded: ((String) -> Unit),
) {
    val state = viewState.tasksState
    // The sections are wrapped by rememberStableList before being passed to the list view.
    val sections = rememberStableList(state.sections)
    // AppScreen gets the loading flag and bottom navigation padding; the content below is placed
    // inside it in order.
    AppScreen(
        testTag = "MainScreenTestTags.Root",
        isScreenLoading = viewState.isLoading,
        bottomNavPaddings = bottomNavPaddings,
    ) {
        VerticalSpacer(16.dp)
        ProfileAndNotificationsPanel(
            viewState.unreadNotificationsCount,
            onProfileClick,
            onNotificationsClick,
        )
        VerticalSpacer(16.dp)
        // The list is shown when there are sections or a refresh is running. For example, with no
        // sections and isRefreshing true the list still shows, but with no sections and no refresh
        // the logo branch is used.
        if (!state.isSectionsEmpty() || state.isRefreshing) {
            // The pending entries button appears in both branches, controlled by the same flag.
            if (viewState.showPendingLogbookEntries) {
                PendingLogbookEntriesButton(onPendingLogbookEntriesClick = onPendingLogbookEntriesClick)
                VerticalSpacer(12.dp)
            }
            SectionsListViewV3(
                modifier = Modifier.padding(bottom = 8.dp),
                isLoading = viewState.isLoading,
                sections = sections,
                isBorderVisible = state.isSectionsEmpty().not(),
                organizationTimeZoneOffset = viewState.organizationTimeZoneOffset,
                onSectionClick = onSectionClick,
                onItemClick = onTaskClick,
                onExpandStageInfoClick = onExpandStageInfoClick,
                onCompleteButtonClick = onCompleteClick,
                onPostponeButtonClick = onPostponeClick,
                onShowAllTimerTasksClick = onShowAllTimerTasksClick,
                onNextPageNeeded = onNextPageNeeded,
            )
        } else {
            // Empty-state layout: the pending button stays at the top start while the logo is
            // centred inside the same box.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                if (viewState.showPendingLogbookEntries) {
                    PendingLogbookEntriesButton(onPendingLogbookEntriesClick = onPendingLogbookEntriesClick)
                }
                // With the padding LogoImage adds itself, the logo ends up with 132 dp above it
                // (120 + 12) and 152 dp below (12 + 140).
                LogoImage(modifier = Modifier.align(Alignment.Center).padding(top = 120.dp))
            }
            // Takes the leftover space in the parent layout, so the scan button after it is pushed
            // to the end when there is no list.
            Spacer(modifier = Modifier.weight(1f))
        }
        // Drawn outside the if, so scanning is offered whether or not sections exist.
        BigWideButton(
            modifier = Modifier.testTag("MainScreenTestTags.ScanButton"),
            textId = R.string.main_scan_qr,
            onClick = onScannerButtonClick,
        )
    }
}

/**
 * Header row with the profile button at the start and the notifications button at the end, spaced
 * apart by SpaceBetween.
 */
@Composable
private fun ProfileAndNotificationsPanel(
    unreadNotificationsCount: Int,
    onProfileClick: () -> Unit,
    onNotificationsClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both buttons pass empty content, so only the 42 dp GrayIconCircle container is drawn.
        IconButton(
            modifier = Modifier
                .size(42.dp)
                .testTag("MainScreenTestTags.ProfileButton"),
            colors = IconButtonDefaults.iconButtonColors(containerColor = GrayIconCircle),
            onClick = onProfileClick,
            content = {},
        )
        // The unread count is handed to BadgedBoxView, which wraps the notifications button.
        BadgedBoxView(itemsCount = unreadNotificationsCount) {
            IconButton(
                modifier = Modifier
                    .size(42.dp)
                    .testTag("MainScreenTestTags.NotificationsButton"),
                colors = IconButtonDefaults.iconButtonColors(containerColor = GrayIconCircle),
                onClick = onNotificationsClick,
                content = {},
            )
        }
    }
}

/**
 * Decorative logo with a null content description, so accessibility services skip it. Caller
 * padding is applied first, then 12 dp on all sides and a further 140 dp at the bottom.
 */
@Composable
private fun LogoImage(modifier: Modifier = Modifier) {
    Image(
        modifier =
        modifier
            .padding(12.dp)
            .padding(bottom = 140.dp)
            .testTag("MainScreenTestTags.LogoView"),
        painter = painterResource(id = R.drawable.logo),
        contentDescription = null,
    )
}

/**
 * Public so other screens can reuse it. It draws an outlined button with 16 dp rounded corners, a
 * 1 dp border in the theme's primary colour and 16 dp inner padding. Its content lambda is empty,
 * so it shows no text or icon of its own.
 */
@Composable
fun PendingLogbookEntriesButton(
    modifier: Modifier = Modifier,
    onPendingLogbookEntriesClick: () -> Unit,
) {
    val shape = RoundedCornerShape(16.dp)
    // The border colour is read from MaterialTheme, so it follows the current colour scheme,
    // including dark mode if the theme switches schemes.
    val border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary)
    // The 8 dp horizontal padding is added after any caller modifier, so it insets the button
    // inside whatever size the caller sets.
    OutlinedButton(
        modifier = modifier
            .padding(horizontal = 8.dp)
            .testTag("MainScreenTestTags.PendingLogbookEntriesButton"),
        onClick = onPendingLogbookEntriesClick,
        shape = shape,
        border = border,
        contentPadding = PaddingValues(16.dp),
        content = {
        },
    )
}
