/*
 * Builds the dashboard's main screen. MainRoute connects a MainViewModel to the UI, and MainScreen
 * with its private helpers draws the task sections, pending-entries button, logo and scanner
 * button from a MainViewState. Input flows one way: each callback wraps a MainViewEvent passed to
 * model.obtainEvent, and the model answers with new view states and with one-off MainViewAction
 * values. MainRoute turns those actions into navigation, a camera permission request or a scanner
 * launch, and feeds the scanner's result back as another event. Dialogs and snackbars are drawn
 * from nullable state fields, so each is visible only while its field is non-null.
 */
package ru.prilatia.quality.mobile.features.dashboard.main.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.navigation.NavController
import com.google.accompanist.permissions.PermissionStatus
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.common.dialogs.OpenLogbookDialogState
import ru.prilatia.quality.mobile.core.domain.tasks.models.IncompleteTaskModel
import ru.prilatia.quality.mobile.core.domain.tasks.models.TaskModel
import ru.prilatia.quality.mobile.core.domain.tasks.models.TaskType
import ru.prilatia.quality.mobile.core.domain.tasks.models.UsualTaskModel
import ru.prilatia.quality.mobile.core.misc.formatTimeDifference
import ru.prilatia.quality.mobile.core.misc.rememberPermissionStatePreviewSafe
import ru.prilatia.quality.mobile.core.theme.Gray
import ru.prilatia.quality.mobile.core.theme.GraySecondary
import ru.prilatia.quality.mobile.core.theme.GrayThird
import ru.prilatia.quality.mobile.core.theme.Red
import ru.prilatia.quality.mobile.core.ui.utils.StableList
import ru.prilatia.quality.mobile.core.ui.views.CounterView
import ru.prilatia.quality.mobile.core.ui.views.SnackBarView
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer
import ru.prilatia.quality.mobile.core.ui.views.HorizontalSpacer
import ru.prilatia.quality.mobile.core.ui.views.dialogs.CameraPermissionRequestDialog
import ru.prilatia.quality.mobile.core.ui.views.dialogs.OpenLogbookDialog
import ru.prilatia.quality.mobile.core.ui.views.dialogs.RestoreLogbookRequestDialog
import ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.MainViewModel
import ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.models.MainDialogType
import ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.models.MainViewAction
import ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.models.MainViewEvent
import ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.models.MainViewState
import ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.models.TaskSection
import ru.prilatia.quality.mobile.features.logbook.edit.navigation.navigateToLogbookEdit
import ru.prilatia.quality.mobile.features.logbook.fillrecord.navigation.EntriesCommonListEntryPoint
import ru.prilatia.quality.mobile.features.logbook.fillrecord.navigation.navigateToLogbookEntriesCommonListScreen
import ru.prilatia.quality.mobile.features.logbook.pending.navigation.navigateToPendingLogbookEntryList
import ru.prilatia.quality.mobile.features.scanner.ScannerActivity
import ru.prilatia.quality.mobile.features.webview.navigation.WebViewDestination
import ru.prilatia.quality.mobile.features.webview.navigation.navigateToWebView

@Composable
fun MainRoute(
    scaffoldPaddings: PaddingValues,
    navController: NavController,
    onShowSnackbar: suspend (String, String) -> Boolean,
    model: MainViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Collected with lifecycle awareness, so new states are gathered only while the lifecycle is
    // at least STARTED, and MainRoute recomposes on each new state.
    val viewState by model.viewStates().collectAsStateWithLifecycle()

    // Each callback is remembered with model as key, so the same lambda instance survives
    // recompositions and changes only if the view model changes. This keeps MainScreen's
    // parameters equal between frames, so unchanged children can skip recomposition.
    val onTaskSectionClick: (TaskType) -> Unit = remember(model) {
        { taskType -> model.obtainEvent(MainViewEvent.OnTaskSectionClicked(taskType)) }
    }
    val onScannerButtonClick: () -> Unit = remember(model) {
        { model.obtainEvent(MainViewEvent.OnScannerButtonClicked) }
    }
    val onRestoreCancel: () -> Unit = remember(model) {
        { model.obtainEvent(MainViewEvent.OnRestoreLogbookCancel) }
    }
    val onTaskClick: (TaskModel) -> Unit = remember(model) {
        { task -> model.obtainEvent(MainViewEvent.OnTaskClicked(task)) }
    }
    val onQrRecognized: (String) -> Unit = remember(model) {
        { uri -> model.obtainEvent(MainViewEvent.OnQrRecognized(uri)) }
    }
    val onDialogShown: () -> Unit = remember(model) {
        { model.obtainEvent(MainViewEvent.DialogShown) }
    }
    val onPendingClick: () -> Unit = remember(model) {
        { model.obtainEvent(MainViewEvent.OnPendingLogbookEntriesClicked) }
    }
    // The scanner runs as a separate activity started for a result. Only RESULT_OK with a non-null
    // string extra under this key produces an OnQrRecognized event; a cancelled result or a
    // missing extra is ignored.
    val scannerLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.getStringExtra("SCANNED_QR_URI_KEY")?.let(onQrRecognized)
            }
        }

    // The user's answer to the CAMERA request reaches the model as CameraPermissionRequested. The
    // scanner is not opened from this callback, so anything that follows a grant has to come back
    // through the model.
    val cameraPermissionState = rememberPermissionStatePreviewSafe(
        Manifest.permission.CAMERA
    ) { isGranted ->
        model.obtainEvent(MainViewEvent.CameraPermissionRequested(isGranted))
    }
    // Scaffold padding is handed to MainScreen as its modifier. MainScreen applies it only to the
    // inner column, so the loading spinner still centers across the whole area.
    MainScreen(
        modifier = Modifier.padding(scaffoldPaddings),
        viewState = viewState,
        onSectionClick = onTaskSectionClick,
        onScannerButtonClick = onScannerButtonClick,
        onTaskClick = onTaskClick,
        onPendingLogbookEntriesClick = onPendingClick
    )

    viewState.snackBarState?.let {
        // The snackbar shows the state's error text and forwards message and action label to the
        // host-supplied suspend function.
        SnackBarView(message = it.error) { message, actionLabel ->
            onShowSnackbar(message, actionLabel)
        }
    }

    viewState.dialogState?.let {
        // Only the draft-restore and camera-permission types render a dialog; any other
        // MainDialogType shows nothing. Dismissing either dialog sends DialogShown.
        when (it.type) {
            MainDialogType.LOGBOOK_EDIT_DRAFT -> {
                // Confirming reopens the logbook editor for the saved draft with restoreState set.
                // It passes the draft's logbook id and autofill group and no entry or stage id.
                RestoreLogbookRequestDialog(
                    onConfirm = {
                        navController.navigateToLogbookEdit(
                            allowUpdate = false,
                            logbookId = viewState.logbookEntryDraft?.formState?.logbookId!!,
                            logbookEntryId = null,
                            logbookEntryStageId = null,
                            autofillGroupId = viewState.logbookEntryDraft?.formState?.autofillGroupId,
                            restoreState = true
                        )
                    },
                    onCancel = onRestoreCancel,
                    onDismiss = onDialogShown
                )
            }

            MainDialogType.CAMERA_PERMISSION -> {
                CameraPermissionRequestDialog(onDialogShown)
            }

            else -> {
                // no-op
            }
        }
    }

    // An entry id is passed only for incomplete tasks; for any other task model, or when taskModel
    // is null, it is null. When there is no task, logbookId and entryType are null as well.
    viewState.openLogbookDialogState?.let {
        val type = viewState.openLogbookDialogState?.taskModel

        OpenLogbookDialog(
            dialogState = it as OpenLogbookDialogState,
            logbookId = type?.logbookId,
            entryId = (type as? IncompleteTaskModel)?.id,
            entryType = type?.type,
            onDismiss = onDialogShown
        )
    }

    // Actions start as null and the effect is keyed on the collected value, so it reruns once per
    // distinct action value, and a null value returns at once.
    val viewAction by model.viewActions().collectAsStateWithLifecycle(null)
    LaunchedEffect(viewAction) {
        val action = viewAction ?: return@LaunchedEffect
        // ActionInvoked is sent before each non-null action is carried out, so the model hears
        // about it even when the branch below only requests a permission.
        model.obtainEvent(MainViewEvent.ActionInvoked)
        when (action) {
            is MainViewAction.OpenLogbookEntriesCommonListScreen -> {
                // The scanned string is passed as the logbook id, together with the SCANNER entry
                // point rather than the OTHER entry point used for incomplete entries below.
                navController.navigateToLogbookEntriesCommonListScreen(
                    logbookId = action.qrData,
                    EntriesCommonListEntryPoint.SCANNER
                )
            }
            MainViewAction.OpenScanner -> {
                // The scanner opens straight away only when the permission is already granted.
                // Otherwise the system request is shown, and the answer arrives through the
                // permission callback above.
                if (cameraPermissionState.status is PermissionStatus.Granted) {
                    launchScanner(scannerLauncher, context)
                } else {
                    cameraPermissionState.launchPermissionRequest()
                }
            }
            is MainViewAction.OpenPendingLogbookEntriesScreen -> {
                navController.navigateToPendingLogbookEntryList()
            }

            is MainViewAction.OpenWebViewLogbook -> {
                navController.navigateToWebView(
                    WebViewDestination.LOGBOOK_VIEW, action.appBarTitle,
                    logbookId = action.logbookId,
                )
            }

            is MainViewAction.OpenIncompleteEntriesListScreen -> {
                navController.navigateToLogbookEntriesCommonListScreen(
                    action.logbookId,
                    EntriesCommonListEntryPoint.OTHER
                )
            }

            is MainViewAction.OpenEditLogbook -> {
                // Opens the editor with allowUpdate false and no autofill group; every other
                // editor argument keeps its default.
                navController.navigateToLogbookEdit(false, action.logbookId, autofillGroupId = null)
            }

            is MainViewAction.OpenLogbookStage -> {
                // Continues a started entry at its next stage. TaskType.toLogbookEntryType maps
                // the task type to the editor's entry type.
                navController.navigateToLogbookEdit(
                    allowUpdate = false,
                    action.taskModel.logbookId,
                    logbookEntryId = action.taskModel.id,
                    logbookEntryStageId = action.taskModel.nextStageId,
                    entryType = TaskType.toLogbookEntryType(action.taskModel.type),
                    autofillGroupId = null
                )
            }
        }
    }

    // Keyed on Unit, so it runs on every ON_RESUME for the life of the composition, including on
    // return from the scanner activity or another screen. The empty onPauseOrDispose is there
    // because the effect block must return a pause-or-dispose result.
    LifecycleResumeEffect(Unit) {
        model.obtainEvent(MainViewEvent.ScreenResumed)
        onPauseOrDispose { }
    }
}

@Composable
fun MainScreen(
    modifier: Modifier,
    viewState: MainViewState,
    onPendingLogbookEntriesClick: () -> Unit,
    onSectionClick: (TaskType) -> Unit,
    onScannerButtonClick: () -> Unit,
    onTaskClick: (TaskModel) -> Unit
) {
    val tasksState = viewState.tasksState
    // The Box fills the whole space without the scaffold padding. Because the spinner is drawn
    // last, it sits on top of the column and centers over the full area.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The pending-entries button appears only when the state asks for it, with its own 8
            // dp gap above.
            if (viewState.showPendingLogbookEntries) {
                VerticalSpacer(8.dp)
                PendingLogbookEntriesButton(
                    onPendingLogbookEntriesClick = onPendingLogbookEntriesClick
                )
            }
            VerticalSpacer(8.dp)

            // The logo replaces the list only when there are no tasks and no refresh is running.
            // For example, empty and refreshing shows TasksView with a transparent border, while
            // empty and idle shows the logo.
            if (tasksState.isTasksEmpty() && !tasksState.isRefreshing) {
                LogoImage(this)
            } else {
                TasksView(
                    scope = this,
                    state = viewState,
                    isBorderVisible = !tasksState.isTasksEmpty(),
                    onSectionClick = onSectionClick,
                    onTaskClick = onTaskClick
                )
                VerticalSpacer(8.dp)
            }
            // Both the logo and the task list take weight 1f, which pushes the scanner button to
            // the bottom of the column in either case.
            ScannerButton(onScannerButtonClick)
        }
        if (viewState.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun TasksView(
    scope: ColumnScope,
    state: MainViewState,
    isBorderVisible: Boolean,
    onSectionClick: (TaskType) -> Unit,
    onTaskClick: (TaskModel) -> Unit
) {
    // Despite its name, this holds a color: GrayThird around a non-empty list and transparent
    // otherwise. The border is drawn either way, so the frame keeps the same size.
    val needShowTopBorder = if (isBorderVisible) {
        GrayThird
    } else {
        Color.Transparent
    }
    val taskSections = state.tasksState.sections
    // Reuses the list when it is already a StableList and wraps it otherwise. lastIndex below is
    // taken from this list, so it also counts sections that render nothing because they are empty.
    val sections = if (taskSections is StableList<TaskSection>) taskSections else StableList(taskSections)
    // weight is only available inside ColumnScope, so the modifier is built within the passed
    // scope. The border is applied before clip, and both use the same 16 dp rounded shape.
    val modifier = scope.run {
        Modifier
            .fillMaxSize()
            .weight(1f)
            .padding(start = 8.dp, end = 8.dp)
            .border(
                width = 1.dp,
                color = needShowTopBorder,
                shape = RoundedCornerShape(16.dp)
            )
            .clip(RoundedCornerShape(16.dp))
    }
    LazyColumn(
        modifier = modifier
    ) {
        // Empty sections add neither header nor rows. Each non-empty section gets a sticky header
        // that stays pinned while its rows scroll beneath it, and its rows are emitted only while
        // the section is expanded.
        sections.forEachIndexed { sectionIndex, section ->
            if (section.items.isNotEmpty()) {
                stickyHeader {
                    ExpandableTaskSectionView(
                        section = section,
                        onClick = onSectionClick
                    )
                }

                if (section.isExpanded) {
                    // Row keys come from each task's hashCode, so a row's identity follows the
                    // task value rather than its position. With two sections of 2 and 3 items,
                    // only index 2 of section 1 has both indexes at lastIndex and gets no divider;
                    // the last row of section 0 keeps one because sectionIndex 0 is less than 1.
                    itemsIndexed(
                        items = section.items,
                        key = { _, task -> task.hashCode() }
                    ) { index, task ->
                        TaskItemView(
                            model = task,
                            // Divider after every item except the very last one of the list
                            hasDivider = index < section.items.lastIndex || sectionIndex < sections.lastIndex,
                            onClick = {
                                onTaskClick(task)
                            }
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun ExpandableTaskSectionView(
    section: TaskSection,
    onClick: (TaskType) -> Unit
) {
    // The whole header row is clickable and reports the section's type. The arrow and the row list
    // read isExpanded from the section, so expansion follows state and is not toggled here.
    val modifier = Modifier
        .fillMaxWidth()
        .clickable { onClick(section.type) }
        .defaultMinSize(minHeight = 56.dp)

    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = section.iconId),
            contentDescription = null
        )
        HorizontalSpacer(8.dp)
        Text(
            text = stringResource(id = section.textId),
            modifier = Modifier.weight(1f),
            style = TextStyle(
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium
            )
        )
        // The counter shows every item in the section, whether the section is expanded or
        // collapsed.
        CounterView(count = section.items.size)
        HorizontalSpacer(8.dp)
        // The arrow is turned 180 degrees when the section is expanded and left as drawn when
        // collapsed.
        Image(
            painter = painterResource(id = R.drawable.ic_dropdown_arrow_24),
            contentDescription = null,
            modifier = Modifier.rotate(if (section.isExpanded) 180f else 0f)
        )
    }
}

@Composable
private fun TaskItemView(
    model: TaskModel,
    hasDivider: Boolean,
    onClick: () -> Unit
) {
    // The clock icon is red for any task of type OVERDUE. The date text below turns red only for a
    // UsualTaskModel whose isOverdueTask() is true, so the two colors are chosen independently.
    val tint = if (model.type == TaskType.OVERDUE) Red else GraySecondary
    // Incomplete tasks show formatTimeDifference applied to their timeDifference; every other
    // model shows its date field as given.
    val date = when (model) {
        is IncompleteTaskModel -> {
            formatTimeDifference(model.timeDifference)
        }

        else -> {
            model.date
        }
    }
    Box(
        modifier = Modifier.clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top
            ) {
                VerticalSpacer(8.dp)

                Text(
                    text = model.title,
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                )
                VerticalSpacer(4.dp)
                // The logbook title line and its spacer appear only for usual tasks with a
                // non-blank title. Rows without it lose that extra line and its 4 dp gap.
                if (model is UsualTaskModel && !model.logbookTitle.isNullOrBlank()) {
                    Text(
                        text = model.logbookTitle,
                        color = GraySecondary,
                        style = TextStyle(
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium
                        )
                    )
                    VerticalSpacer(4.dp)
                }
                Row(
                    verticalAlignment = Alignment.Top
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_clock_24),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = tint
                    )
                    HorizontalSpacer(4.dp)
                    Text(
                        text = date,
                        color = if (model is UsualTaskModel && model.isOverdueTask()) {
                            Red
                        } else {
                            GraySecondary
                        },
                        style = TextStyle(
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal
                        )
                    )
                }
                VerticalSpacer(8.dp)
                // The divider sits inside the weighted column, so it spans the text area and stops
                // before the chevron and the row's end padding.
                if (hasDivider) {
                    Divider(
                        modifier = Modifier,
                        thickness = 1.dp,
                        color = Gray
                    )
                }
            }
            // Uses the same dropdown arrow as the section headers, turned 270 degrees and shrunk
            // to 16 dp.
            Icon(
                painter = painterResource(R.drawable.ic_dropdown_arrow_24),
                contentDescription = null,
                modifier = Modifier
                    .rotate(270f)
                    .size(16.dp)
            )
        }
    }
}

@Composable
private fun LogoImage(
    scope: ColumnScope
) {
    // Built in the column scope so it can use weight and align. Weight 1f takes the space the task
    // list would, keeping the scanner button at the bottom, and the 140 dp bottom padding lifts
    // the logo above the center of that space.
    val modifier = scope.run {
        Modifier
            .padding(12.dp)
            .weight(1f)
            .align(Alignment.CenterHorizontally)
    }

    Image(
        painter = painterResource(id = R.drawable.logo),
        contentDescription = null,
        modifier = modifier
            .padding(bottom = 140.dp)
    )
}

@Composable
private fun ScannerButton(
    onClick: () -> Unit
) {
    // Spans the full width minus 8 dp on each side and is 56 dp tall. Its only content is an icon
    // with no content description.
    Button(
        onClick = onClick,
        modifier = Modifier
            .padding(start = 8.dp, end = 8.dp, bottom = 12.dp)
            .fillMaxWidth()
            .height(56.dp),
        shape = RoundedCornerShape(8.dp),
        content = {
            Image(
                painter = painterResource(id = R.drawable.ic_scanner_white_24),
                contentDescription = null
            )
        }
    )
}

@Composable
fun PendingLogbookEntriesButton(
    modifier: Modifier = Modifier,
    onPendingLogbookEntriesClick: () -> Unit
) {
    // The border, icon and text all take the theme's primary color.
    OutlinedButton(
        onClick = onPendingLogbookEntriesClick,
        modifier = modifier.padding(horizontal = 8.dp),
        shape = RoundedCornerShape(16.dp),
        border = BorderStroke(1.dp, color = MaterialTheme.colorScheme.primary),
        contentPadding = PaddingValues(16.dp),
        content = {
            Icon(
                modifier = Modifier.padding(end = 8.dp, top = 2.dp),
                painter = painterResource(ru.prilatia.quality.mobile.R.drawable.ic_pending),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary
            )
            Text(
                text = stringResource(ru.prilatia.quality.mobile.R.string.common_pending_transaction_not_finished),
                modifier = Modifier.padding(vertical = 0.dp),
                color = MaterialTheme.colorScheme.primary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        }
    )
}

private fun launchScanner(
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context
) {
    // Builds an explicit intent for ScannerActivity and launches it through the remembered
    // launcher, so the result reaches the callback in MainRoute.
    val intent = Intent(context, ScannerActivity::class.java)
    launcher.launch(intent)
}
