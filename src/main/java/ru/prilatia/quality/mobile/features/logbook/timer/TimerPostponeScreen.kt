/*
 * Shows a screen for postponing a timer on a logbook or checklist entry, driven by a view model
 * that exposes a state flow and a separate flow of one-shot actions. The route composable collects
 * the state, turns user input into view events, shows at most one error dialog, and renders the
 * screen body. Actions are collected in a LaunchedEffect, reported back to the view model as
 * handled, and then turned into navigation calls. The private composables below the route only
 * render state and forward clicks upward, holding no state of their own beyond focus and scroll.
 */
package ru.prilatia.quality.mobile.features.logbook.timer

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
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
import ru.prilatia.quality.mobile.core.theme.GrayButtonBorder as grayButtonBorder
import ru.prilatia.quality.mobile.core.theme.White as white
import ru.prilatia.quality.mobile.core.ui.views.DatetimeWentOffView
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer
import ru.prilatia.quality.mobile.core.ui.views.dialogs.OneButtonDialog
import ru.prilatia.quality.mobile.core.ui.views.screen_wrapper.AppScreen
import ru.prilatia.quality.mobile.core.ui.views.textfields.PostponeTimerField
import ru.prilatia.quality.mobile.features.checklist.edit.navigation.navigateToChecklistEdit
import ru.prilatia.quality.mobile.features.logbook.edit.navigation.navigateToLogbookEdit
import ru.prilatia.quality.mobile.features.logbook.timer.viewmodel.TimerPostponeViewModel
import ru.prilatia.quality.mobile.features.logbook.timer.viewmodel.models.LogbookTimerDialogType
import ru.prilatia.quality.mobile.features.logbook.timer.viewmodel.models.TimerCompletionData
import ru.prilatia.quality.mobile.features.logbook.timer.viewmodel.models.TimerPostponeViewAction
import ru.prilatia.quality.mobile.features.logbook.timer.viewmodel.models.TimerPostponeViewEvent
import ru.prilatia.quality.mobile.features.logbook.timer.viewmodel.models.TimerPostponeViewState
import ru.prilatia.quality.mobile.features.webview.navigation.WebViewDestination
import ru.prilatia.quality.mobile.features.webview.navigation.navigateToWebView

/**
 * Entry point that binds the view model to the UI; every user input goes out as a
 * TimerPostponeViewEvent and comes back as a new state or action, never as a direct UI change
 * here.
 */
@Composable
fun TimerPostponeRoute(
    navController: NavController,
    model: TimerPostponeViewModel = hiltViewModel(),
    onShowSnackbar: suspend (String, String?) -> Boolean,
) {
    // Lifecycle-aware collection stops reading the state flow while the screen's lifecycle is
    // below STARTED and resumes with the latest value afterwards.
    val state by model.viewStates().collectAsStateWithLifecycle()

    // Each callback only posts an event to the view model; none of them changes local state, so
    // the screen redraws only when the state flow emits.
    val onPostponeClick = { model.obtainEvent(TimerPostponeViewEvent.OnPostponeClicked) }
    val onCancelClick = { model.obtainEvent(TimerPostponeViewEvent.OnCancelClicked) }
    val onDialogClosed = { isOpenLogbook: Boolean ->
        model.obtainEvent(TimerPostponeViewEvent.OnDialogClosed(isOpenLogbook))
    }
    val onLogbookViewClick = { model.obtainEvent(TimerPostponeViewEvent.OnLogbookViewClicked) }
    val onFieldUpdate = { field: FieldsEditForm.Field ->
        model.obtainEvent(TimerPostponeViewEvent.OnFieldUpdate(field))
    }

    // System back goes through the same event as the Cancel button, so the view model decides what
    // happens instead of the NavController popping on its own.
    BackHandler(onBack = onCancelClick)

    // dialogState holds a single nullable value, so at most one dialog is on screen; null shows
    // none. Each dismissal sends its hard-coded flag as OnDialogClosed's isOpenLogbook value: true
    // here, false for the network and early-stage cases.
    state.dialogState?.let { dialogType ->
        when (dialogType) {
            LogbookTimerDialogType.CANT_GET_LOGBOOK -> OneButtonDialog(
                stringResource(R.string.logbook_edit_error_title),
                stringResource(R.string.logbook_edit_error_try_again),
                onDismiss = { onDialogClosed(true) },
            )

            LogbookTimerDialogType.NO_INTERNET_CONNECTION -> OneButtonDialog(
                stringResource(R.string.scanner_error_title),
                stringResource(R.string.error_network),
                onDismiss = { onDialogClosed(false) },
            )

            LogbookTimerDialogType.UNKNOWN_ERROR -> OneButtonDialog(
                stringResource(R.string.scanner_error_title),
                stringResource(R.string.logbook_edit_error_try_again),
                onDismiss = { onDialogClosed(true) },
            )

            // Unlike the other dialogs, this message is an inline literal rather than a string
            // resource.
            LogbookTimerDialogType.TIMER_FIELD_IN_LOGBOOK_NOT_FOUND -> OneButtonDialog(
                stringResource(R.string.scanner_error_title),
                "В данном журнале или чеклисте отсутствует поле типа \"Таймер\"",
                onDismiss = { onDialogClosed(true) },
            )

            LogbookTimerDialogType.CANT_EARLY_STAGE_FILLING -> OneButtonDialog(
                stringResource(R.string.logbook_sending_timer_error),
                stringResource(R.string.logbook_early_stage_filling_restricted_by_timer),
                onDismiss = { onDialogClosed(false) },
            )
        }
    }

    // The screen body is composed whether or not a dialog is showing, so the dialog appears over
    // the current content.
    LogbookTimerScreen(
        state = state,
        onUpdateField = onFieldUpdate,
        onViewLogbook = onLogbookViewClick,
        onPostponeClick = onPostponeClick,
        onCancelClick = onCancelClick
    )

    // initialValue is null, so until the first action arrives the effect below exits at once.
    val viewAction by model.viewActions().collectAsStateWithLifecycle(initialValue = null)

    // The effect is keyed on the action value, so it restarts only when that value changes;
    // emitting an action equal to the current one would not run it again.
    LaunchedEffect(viewAction) {
        val action = viewAction ?: return@LaunchedEffect
        // The action is reported as handled before any navigation call, so the view model learns
        // of it even if navigation leaves this screen.
        model.obtainEvent(TimerPostponeViewEvent.ActionInvoked)
        when (action) {
            // navigateUp pops this screen off the back stack, returning to whatever opened it.
            TimerPostponeViewAction.Back -> navController.navigateUp()
            is TimerPostponeViewAction.OpenWebView -> {
                navController.navigateToWebView(
                    type = WebViewDestination.LOGBOOK_VIEW,
                    appBarTitle = action.appBarTitle,
                    logbookId = action.logbookId,
                )
            }

            is TimerPostponeViewAction.NavigateToLogbookEditScreen -> {
                // popUpTo the graph's start destination, which is kept because inclusive is not
                // set, removes every entry above it, this screen included, so back from the edit
                // screen lands on the start destination.
                navController.navigateToLogbookEdit(
                    false,
                    action.logbookId,
                    action.logbookEntryId,
                    action.logbookEntryStageId,
                    TaskEntryType.RECORD,
                    null,
                    navOptions = navOptions {
                        popUpTo(navController.graph.findStartDestination().id)
                    },
                )
            }

            is TimerPostponeViewAction.NavigateToChecklistEditScreen -> {
                // The same back-stack rule as the logbook branch applies: entries above the start
                // destination are cleared before the checklist editor opens.
                navController.navigateToChecklistEdit(
                    action.checkId,
                    null,
                    navOptions = navOptions {
                        popUpTo(navController.graph.findStartDestination().id)
                    },
                )
            }
        }
    }
}

/**
 * Renders the body from state and forwards clicks; it holds no logic beyond choosing between the
 * loading placeholder and the content.
 */
@Suppress("SameParameterValue")
@Composable
private fun LogbookTimerScreen(
    state: TimerPostponeViewState,
    onUpdateField: (FieldsEditForm.Field) -> Unit,
    onViewLogbook: () -> Unit,
    onPostponeClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    // Read here and passed down so that PostponeTimerField can move or clear focus itself.
    val focusManager = LocalFocusManager.current
    AppScreen(
        columnModifier = Modifier.padding(
            start = 16.dp,
            top = 16.dp,
            end = 16.dp
        ),
        testTag = "TimerPostponeScreenTestTags.Root",
        isScreenLoading = state.isLoading,
        content = {
            if (state.isLoading) {
                // While loading, a weighted spacer takes the place of the content, so the button
                // panel keeps its position at the bottom.
                Spacer(modifier = Modifier.fillMaxSize().weight(1f))
            } else {
                // weight(1f) gives the scrolling column all the leftover height, so long content
                // scrolls while the buttons stay fixed below it.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                ) {

                    with(state) {
                        // The timer field is drawn only when the state carries one, but the date
                        // rows below always are.
                        timerField?.let { timerField ->
                            PostponeTimerField(
                                field = timerField,
                                hasError = hasError,
                                onUpdateField = onUpdateField,
                                focusManager = focusManager,
                            )
                        }
                        TimerDataView(timerCompletionData)
                    }
                }
            }

            VerticalSpacer(12.dp)
            BottomButtonsPanelView(
                isLoading = state.isLoading,
                isTimerFieldValueEmpty = state.isTimerFieldValueEmpty,
                onPostponeClick = onPostponeClick,
                onCancelClick = onCancelClick,
            )
            VerticalSpacer(8.dp)
        }

    )
}

/**
 * Postpone is enabled only when the screen is not loading and the timer field has a value; Cancel
 * has no enabled condition, so it still works during loading.
 */
@Composable
private fun BottomButtonsPanelView(
    isLoading: Boolean,
    isTimerFieldValueEmpty: Boolean,
    onPostponeClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    // The testTag strings are fixed literals and must match whatever UI tests look these buttons
    // up by.
    Button(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("TimerPostponeScreenTestTags.PostponeButton"),
        onClick = onPostponeClick,
        enabled = !isLoading && !isTimerFieldValueEmpty,
        shape = RoundedCornerShape(8.dp),
        content = {
            val textResId = R.string.postpone
            Text(text = stringResource(textResId))
        }
    )

    Button(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp)
            .testTag("TimerPostponeScreenTestTags.CancelButton"),
        shape = RoundedCornerShape(8.dp),
        onClick = onCancelClick,
        colors = ButtonDefaults.buttonColors(
            containerColor = white
        ),
        border = BorderStroke(1.dp, grayButtonBorder),
        content = {
            val textResId = R.string.cancel_with_caps
            Text(text = stringResource(textResId))
        }
    )
}

/**
 * Draws a heading followed by three labelled rows, for the current datetime, the new datetime and
 * the time left until the new one, all read from TimerCompletionData.
 */
@Composable
private fun TimerDataView(data: TimerCompletionData) {

    // Наличие таймера
    val timerText = stringResource(id = R.string.logbook_timer)
    Text(
        text = timerText,
        style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal),
    )
    VerticalSpacer(12.dp)

    // Текущие дата и время
    val currentTimeAndDateText = instantToString(true, data.currentDatetime, false)
    val currentTimeAndDateTitle = stringResource(id = R.string.logbook_timer_current_date)
    DatetimeWentOffView(currentTimeAndDateText, currentTimeAndDateTitle)
    VerticalSpacer(8.dp)

    // Новые дата и время (те, на которые надо отложить)
    val newTimeAndDateText = instantToString(true, data.newDatetime, false)
    val newTimeAndDateTitle = stringResource(id = R.string.logbook_timer_new_date)
    DatetimeWentOffView(newTimeAndDateText, newTimeAndDateTitle)
    VerticalSpacer(8.dp)

    // До окончания (отсчет времени)
    val timerCompletionText = formatRemainingTime(data.newDatetime?.toString(), " ")
    val timerCompletionTitle = stringResource(id = R.string.logbook_timer_completion)
    DatetimeWentOffView(timerCompletionText, timerCompletionTitle)
}
