package ru.prilatia.quality.mobile.features.logbook.timer

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.navOptions
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.logbook.models.fillrecord.TaskEntryType
import ru.prilatia.quality.mobile.core.misc.formatRemainingTime
import ru.prilatia.quality.mobile.core.misc.instantToString
import ru.prilatia.quality.mobile.core.theme.grayButtonBorder
import ru.prilatia.quality.mobile.core.theme.grayDarkFont
import ru.prilatia.quality.mobile.core.theme.grayFontHint
import ru.prilatia.quality.mobile.core.theme.grayFontSecond
import ru.prilatia.quality.mobile.core.theme.white
import ru.prilatia.quality.mobile.core.ui.views.HorizontalSpacer
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer
import ru.prilatia.quality.mobile.core.ui.views.dialogs.OneButtonDialog
import ru.prilatia.quality.mobile.core.ui.views.screen_wrapper.AppScreen
import ru.prilatia.quality.mobile.core.ui.views.textfields.PostponeTimerField
import ru.prilatia.quality.mobile.features.checklist.edit.navigation.navigateToChecklistEdit
import ru.prilatia.quality.mobile.features.logbook.edit.navigation.navigateToLogbookEdit
import ru.prilatia.quality.mobile.features.logbook.edit.ui.ShowLogbookView
import ru.prilatia.quality.mobile.features.logbook.timer.viewmodel.TimerCompletionViewModel
import ru.prilatia.quality.mobile.features.logbook.timer.viewmodel.models.LogbookTimerDialogType
import ru.prilatia.quality.mobile.features.logbook.timer.viewmodel.models.LogbookTimerViewState
import ru.prilatia.quality.mobile.features.logbook.timer.viewmodel.models.TimerCompletionData
import ru.prilatia.quality.mobile.features.logbook.timer.viewmodel.models.TimerCompletionViewAction
import ru.prilatia.quality.mobile.features.logbook.timer.viewmodel.models.TimerCompletionViewEvent
import ru.prilatia.quality.mobile.features.webview.navigation.WebViewDestination
import ru.prilatia.quality.mobile.features.webview.navigation.navigateToWebView

@Composable
fun TimerCompletionRoute(
    navController: NavController,
    model: TimerCompletionViewModel = hiltViewModel(),
    onShowSnackbar: suspend (String, String) -> Boolean
) {
    val state = model.viewStates().collectAsStateWithLifecycle()
    // The callbacks are remembered per model instance. Child composables then get the same lambda
    // objects on every recomposition and are not recomposed just for new callbacks.
    val onComplete: () -> Unit = remember(model) { { model.obtainEvent(TimerCompletionViewEvent.OnCompleteClicked) } }
    val onPostpone: () -> Unit = remember(model) { { model.obtainEvent(TimerCompletionViewEvent.OnPostponeClicked) } }
    val onCancel: () -> Unit = remember(model) { { model.obtainEvent(TimerCompletionViewEvent.OnCancelClicked) } }
    val onDialogClosed: (Boolean) -> Unit = remember(model) { { value -> model.obtainEvent(TimerCompletionViewEvent.OnDialogClosed(value)) } }
    val onFieldUpdate: (FieldsEditForm.Field) -> Unit = remember(model) { { field -> model.obtainEvent(TimerCompletionViewEvent.OnFieldUpdate(field)) } }
    val onViewLogbook: () -> Unit = remember(model) { { model.obtainEvent(TimerCompletionViewEvent.OnLogbookViewClicked) } }

    // System Back sends the same event as the Cancel button, so both exits follow one path.
    BackHandler(onBack = onCancel)

    // A dialog is drawn over the screen, not in place of it. The logbook, unknown and
    // missing-timer-field errors close with true; the network and early-stage errors close with
    // false.
    state.value.dialogState?.let { dialogType ->
        when (dialogType) {
            LogbookTimerDialogType.CANT_GET_LOGBOOK ->
                OneButtonDialog(
                    title = stringResource(R.string.logbook_edit_error_title),
                    text = stringResource(R.string.logbook_edit_error_try_again),
                    onClick = { onDialogClosed(true) }
                )

            LogbookTimerDialogType.NO_INTERNET_CONNECTION ->
                OneButtonDialog(
                    title = stringResource(R.string.scanner_error_title),
                    text = stringResource(R.string.error_network),
                    onClick = { onDialogClosed(false) }
                )

            LogbookTimerDialogType.UNKNOWN_ERROR ->
                OneButtonDialog(
                    title = stringResource(R.string.scanner_error_title),
                    text = stringResource(R.string.logbook_edit_error_try_again),
                    onClick = { onDialogClosed(true) }
                )

            LogbookTimerDialogType.TIMER_FIELD_IN_LOGBOOK_NOT_FOUND ->
                OneButtonDialog(
                    title = stringResource(R.string.scanner_error_title),
                    text = "В данном журнале или чеклисте отсутствует поле типа \"Таймер\"",
                    onClick = { onDialogClosed(true) }
                )

            LogbookTimerDialogType.CANT_EARLY_STAGE_FILLING ->
                OneButtonDialog(
                    title = stringResource(R.string.logbook_sending_timer_error),
                    text = stringResource(R.string.logbook_early_stage_filling_restricted_by_timer),
                    onClick = { onDialogClosed(false) }
                )
        }
    }

    LogbookTimerScreen(
        state = state.value,
        onUpdateField = onFieldUpdate,
        onViewLogbook = onViewLogbook,
        onCompleteClick = onComplete,
        onPostponeClick = onPostpone,
        onCancelClick = onCancel
    )

    // Actions start as null so nothing runs on first composition. The effect restarts only when a
    // different action value arrives.
    val action = model.viewActions().collectAsStateWithLifecycle(initialValue = null)
    LaunchedEffect(action.value) {
        if (action.value != null) {
            // The action is reported as handled before navigating, while this screen's view model
            // is still reachable.
            model.obtainEvent(TimerCompletionViewEvent.ActionInvoked)

            // Non-null was checked just above, within the same effect run.
            when (val value = action.value!!) {
                TimerCompletionViewAction.Back -> {
                    navController.navigateUp()
                }

                is TimerCompletionViewAction.NavigateToLogbookEditScreen -> {
                    navController.navigateToLogbookEdit(
                        accessRights = false,
                        logbookId = value.logbookId,
                        logbookEntryId = value.logbookEntryId,
                        logbookEntryStageId = value.logbookEntryStageId,
                        taskEntryType = TaskEntryType.RECORD,
                        teamName = null,
                        active = false,
                        navOptions = navOptions {
                            // Pops back to the graph's start destination but keeps it, so Back
                            // from the edit screen skips this timer screen.
                            popUpTo(navController.graph.findStartDestination().id)
                        }
                    )
                }

                is TimerCompletionViewAction.NavigateToChecklistEditScreen -> {
                    navController.navigateToChecklistEdit(
                        checkId = value.checkId,
                        screenTitle = null,
                        navOptions = navOptions {
                            // Same back-stack rule as the logbook edit branch: Back lands on the
                            // start destination, not on this screen.
                            popUpTo(navController.graph.findStartDestination().id)
                        }
                    )
                }

                is TimerCompletionViewAction.OpenWebCompletionView -> {
                    // No popUpTo here, so this screen stays on the back stack and Back from the
                    // web view returns to it.
                    navController.navigateToWebView(
                        type = WebViewDestination.LOGBOOK_VIEW,
                        appBarTitle = value.appBarTitle,
                        logbookId = value.logbookId
                    )
                }
            }
        }
    }
}

/**
 * Stateless layout: everything comes from the state, and every user action goes out through the
 * callbacks.
 */
@Composable
private fun LogbookTimerScreen(
    state: LogbookTimerViewState,
    onUpdateField: (FieldsEditForm.Field) -> Unit,
    onViewLogbook: () -> Unit,
    onCompleteClick: () -> Unit,
    onPostponeClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    val focusManager = LocalFocusManager.current

    AppScreen(
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
        loading = state.isLoading,
        testTag = "MainScreenTestTags.Root"
    ) {
        // The logbook view button appears only when the state allows it, and it is disabled while
        // loading.
        if (state.showButtonWithLogbookView) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                ShowLogbookView(isEnabled = !state.isLoading) {
                    onViewLogbook()
                }
            }
        }

        // While loading, a weighted Spacer takes the content's place so the button panel stays at
        // the same position at the bottom.
        if (state.isLoading) {
            Spacer(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
            )
        } else {
            // weight(1f) gives the scrolling column a bounded height, the space left after the
            // buttons. Long content scrolls instead of pushing the buttons off screen.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The postpone field is shown only when the state has a timer field. The data rows
                // below are shown either way.
                state.timerField?.let { timerFieldState ->
                    PostponeTimerField(
                        field = timerFieldState,
                        hasError = state.hasError,
                        onUpdateField = onUpdateField,
                        focusManager = focusManager,
                        null
                    )
                }

                TimerDataView(state.timerCompletionData)
            }
        }

        VerticalSpacer(12.dp)

        BottomButtonsPanelView(
            isLoading = state.isLoading,
            isTimerFieldValueEmpty = state.isTimerFieldValueEmpty,
            onCompleteClick = onCompleteClick,
            onPostponeClick = onPostponeClick,
            onCancelClick = onCancelClick
        )

        VerticalSpacer(8.dp)
    }
}

@Composable
private fun BottomButtonsPanelView(
    isLoading: Boolean,
    isTimerFieldValueEmpty: Boolean,
    onCompleteClick: () -> Unit,
    onPostponeClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    // Complete depends only on loading. Postpone also needs a non-empty timer field value. Cancel
    // is never disabled, so the user can leave even during loading.
    Button(
        onClick = onCompleteClick,
        modifier = Modifier
            .fillMaxWidth(),
        enabled = !isLoading,
        shape = RoundedCornerShape(8.dp)
    ) {
        Text(text = stringResource(R.string.timer_complete_text))
    }

    Button(
        onClick = onPostponeClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp),
        enabled = !isLoading && !isTimerFieldValueEmpty,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = white
        ),
        border = BorderStroke(
            width = 1.dp,
            color = grayButtonBorder
        )
    ) {
        Text(
            text = stringResource(R.string.timer_postpone_text),
            style = TextStyle(
                color = if (isLoading) white else grayDarkFont,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        )
    }

    Button(
        onClick = onCancelClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = white
        ),
        border = BorderStroke(
            width = 1.dp,
            color = grayButtonBorder
        )
    ) {
        Text(text = stringResource(R.string.timer_cancel_text))
    }
}

@Composable
private fun TimerDataView(timerCompletionData: TimerCompletionData) {
    Text(
        text = stringResource(R.string.logbook_timer),
        style = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal
        )
    )

    VerticalSpacer(12.dp)

    // Current and new datetimes go through the same formatter with the same flags, so both rows
    // read alike.
    DatetimeView(
        date = instantToString(true, timerCompletionData.currentDatetime, false),
        hint = stringResource(R.string.logbook_timer_current_date)
    )

    VerticalSpacer(8.dp)

    DatetimeView(
        date = instantToString(true, timerCompletionData.newDatetime, false),
        hint = stringResource(R.string.logbook_timer_new_date)
    )

    VerticalSpacer(8.dp)

    DatetimeView(
        date = formatRemainingTime(timerCompletionData.newDatetime?.toString()),
        hint = stringResource(R.string.logbook_timer_completion)
    )
}

@Composable
private fun DatetimeView(date: String?, hint: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = date ?: "—",
            style = TextStyle(
                color = grayFontSecond,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
        )

        HorizontalSpacer(4.dp)

        Text(
            text = hint,
            style = TextStyle(
                color = grayFontHint,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
        )
    }
}
