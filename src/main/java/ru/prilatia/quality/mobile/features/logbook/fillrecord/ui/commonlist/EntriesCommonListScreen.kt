/*
 * Renders a logbook's entries grouped into signing and recording sections, with a bottom panel for
 * starting a new entry or going back. EntriesCommonListRoute collects view state from
 * EntriesCommonListViewModel and turns every user input into a remembered event sent to that view
 * model. It then draws the stateless EntriesCommonListScreen, an optional timer completion bottom
 * sheet and at most one error dialog picked by the dialog type. One-shot view actions from the
 * view model are reported back as consumed and then carried out as navigation. Data flows from
 * input to event, from the view model to state or action, and from there to recomposition or
 * navigation.
 */
package ru.prilatia.quality.mobile.features.logbook.fillrecord.ui.commonlist

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.navOptions
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.logbook.models.fillrecord.TaskEntryType
import ru.prilatia.quality.mobile.core.misc.ShowStoreHelper
import ru.prilatia.quality.mobile.core.theme.Blue as blue
import ru.prilatia.quality.mobile.core.ui.utils.StableList
import ru.prilatia.quality.mobile.core.ui.utils.rememberStableList
import ru.prilatia.quality.mobile.core.ui.viewModel.rememberEvent
import ru.prilatia.quality.mobile.core.ui.views.QCButton
import ru.prilatia.quality.mobile.core.ui.views.QCOutlinedButton
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer
import ru.prilatia.quality.mobile.core.ui.views.dialogs.OneButtonDialog
import ru.prilatia.quality.mobile.core.ui.views.dialogs.TwoButtonDialog
import ru.prilatia.quality.mobile.core.ui.views.screen_wrapper.AppScreen
import ru.prilatia.quality.mobile.features.checklist.edit.ui.bottomsheets.TimerCompletionBottomSheet
import ru.prilatia.quality.mobile.features.dashboard.main.navigation.navigateToMain
import ru.prilatia.quality.mobile.features.logbook.edit.navigation.navigateToLogbookEdit
import ru.prilatia.quality.mobile.features.logbook.fillrecord.LogbookEntrySection
import ru.prilatia.quality.mobile.features.logbook.fillrecord.navigation.navigateToLogbookEntriesSectionListScreen
import ru.prilatia.quality.mobile.features.logbook.fillrecord.ui.views.LogbookEntryItem
import ru.prilatia.quality.mobile.features.logbook.fillrecord.ui.views.TitleViewWithCounter
import ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.commonlist.EntriesCommonListViewModel
import ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.commonlist.models.CommonEntriesDialogType
import ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.commonlist.models.EntriesCommonListViewAction
import ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.commonlist.models.EntriesCommonListViewEvent
import ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.commonlist.models.EntriesCommonListViewState
import ru.prilatia.quality.mobile.features.logbook.timer.navigation.navigateToTimerPostponeScreen

@Composable
internal fun EntriesCommonListRoute(
    navController: NavController,
    viewModel: EntriesCommonListViewModel = hiltViewModel()
) {
    // Collection follows the lifecycle, so no new states are gathered while the screen is below
    // STARTED; the latest state drives every branch below.
    val viewState by viewModel.viewStates().collectAsStateWithLifecycle()

    // The context is read here, during composition, because the store-opening lambda of the
    // unknown-type dialog runs later as a click handler, where LocalContext can't be read.
    val context = LocalContext.current

    val onBackClicked = viewModel.rememberEvent(EntriesCommonListViewEvent.OnBackButtonClicked)

    // The Boolean becomes backToMainScreen on the dismiss event. Every dialog below passes true
    // except CANT_EARLY_STAGE_FILLING, which passes false.
    val onDialogDismissed = viewModel.rememberEvent { dueToError: Boolean ->
        EntriesCommonListViewEvent.OnDismissDialogClicked(backToMainScreen = dueToError)
    }

    // The three callback arguments map onto named event fields; note that entryStageId is passed
    // as stageId.
    val onLogbookEntryClicked =
        viewModel.rememberEvent { entryId: String, entryStageId: String, type: TaskEntryType ->
            EntriesCommonListViewEvent.OnEntryClicked(
                entryId = entryId,
                stageId = entryStageId,
                entryType = type,
            )
        }

    val onShowAllClicked = viewModel.rememberEvent { entries: LogbookEntrySection ->
        EntriesCommonListViewEvent.OnShowAllClicked(entries)
    }

    val onNewEntryClicked = viewModel.rememberEvent(EntriesCommonListViewEvent.OnNewEntryClicked)

    val onDismissBottomSheet = viewModel.rememberEvent(EntriesCommonListViewEvent.OnDismissBottomSheet)

    val onCompleteTimerClicked = viewModel.rememberEvent(EntriesCommonListViewEvent.OnCompleteTimerClicked)

    val onPostponeTimerClicked = viewModel.rememberEvent(EntriesCommonListViewEvent.OnPostponeTimerClicked)

    // System back sends the same event as the on-screen back button, so the view model, not the
    // default pop, decides where back leads.
    BackHandler(onBack = onBackClicked)

    // The sheet exists only while the state flag is set; a missing wentOffDateIso is passed as an
    // empty string rather than null.
    if (viewState.timerData.showTimerCompletionBottomSheet) {
        TimerCompletionBottomSheet(
            wentOffDateIso = viewState.timerData.wentOffDateIso ?: "",
            isLoading = viewState.timerData.isLoading,
            onComplete = onCompleteTimerClicked,
            onPostpone = onPostponeTimerClicked,
            onDismiss = onDismissBottomSheet
        )
    }

    // The list screen is always composed; the sheet above and the dialog below are drawn in
    // addition to it, not instead of it.
    EntriesCommonListScreen(
        viewState = viewState,
        onEntryClick = onLogbookEntryClicked,
        onShowAllClick = onShowAllClicked,
        onNewEntryClick = onNewEntryClicked,
        onBackClick = onBackClicked
    )

    val dialogState = viewState.dialogState
    // A null dialogState means no dialog. Otherwise exactly one branch matches the type, and each
    // branch wires its dismissal to onDialogDismissed.
    if (dialogState != null) when (dialogState.type) {
        CommonEntriesDialogType.LOGBOOK_NOT_FOUND -> {
            OneButtonDialog(
                title = stringResource(id = R.string.logbook_edit_error_title),
                text = stringResource(
                    id = R.string.logbook_edit_error_not_found,
                    viewState.logbookId ?: ""
                ),
                onDismiss = { onDialogDismissed(true) }
            )
        }

        CommonEntriesDialogType.LOGBOOK_ID_IS_EMPTY -> {
            OneButtonDialog(
                title = stringResource(id = R.string.logbook_edit_error_title),
                text = stringResource(id = R.string.logbook_edit_error_logbook_id_is_empty),
                onDismiss = { onDialogDismissed(true) }
            )
        }

        CommonEntriesDialogType.LOGBOOK_FIRST_STAGE_ACCESS_DENIED -> {
            OneButtonDialog(
                title = stringResource(id = R.string.logbook_user_access_error_title),
                text = stringResource(id = R.string.logbook_user_access_first_stage_error_description),
                onDismiss = { onDialogDismissed(true) }
            )
        }

        CommonEntriesDialogType.FAILED_TO_GET_INCOMPLETE_ENTRIES -> {
            OneButtonDialog(
                title = stringResource(id = R.string.logbook_get_entries_error_title),
                text = stringResource(id = R.string.logbook_get_entries_error_description),
                onDismiss = { onDialogDismissed(true) }
            )
        }

        CommonEntriesDialogType.LOGBOOK_UNKNOWN_TYPE -> {
            // This is the only two-button dialog: confirm calls ShowStoreHelper.showStore with the
            // captured context, while dismiss sends the usual dismiss event with true.
            TwoButtonDialog(
                title = stringResource(id = R.string.logbook_edit_error_title),
                text = stringResource(id = R.string.logbook_edit_error_unknown_type),
                confirmButtonText = stringResource(id = R.string.update),
                onConfirm = { ShowStoreHelper.showStore(context) },
                onDismiss = { onDialogDismissed(true) }
            )
        }

        CommonEntriesDialogType.NO_INTERNET_CONNECTION -> {
            OneButtonDialog(
                title = stringResource(id = R.string.scanner_error_title),
                text = stringResource(id = R.string.error_network),
                onDismiss = { onDialogDismissed(true) }
            )
        }

        CommonEntriesDialogType.NO_INTERNET_EXCEPTION_LOGBOOK_WITH_STAGES -> {
            OneButtonDialog(
                title = stringResource(id = R.string.authorization_error_access_failed_title),
                text = stringResource(id = R.string.logbook_with_stages_internet_error_description),
                onDismiss = { onDialogDismissed(true) }
            )
        }

        CommonEntriesDialogType.NO_LOGBOOK_PERMISSIONS -> {
            OneButtonDialog(
                title = stringResource(id = R.string.authorization_error_access_failed_title),
                text = stringResource(id = R.string.logbook_no_permissions_description),
                onDismiss = { onDialogDismissed(true) }
            )
        }

        // Dismissing this timer restriction message sends false, so, unlike the other dialogs, it
        // is not flagged as a return to the main screen.
        CommonEntriesDialogType.CANT_EARLY_STAGE_FILLING -> {
            OneButtonDialog(
                title = stringResource(id = R.string.logbook_sending_timer_error),
                text = stringResource(id = R.string.logbook_early_stage_filling_restricted_by_timer),
                onDismiss = { onDialogDismissed(false) }
            )
        }

        CommonEntriesDialogType.UNKNOWN_ERROR -> {
            OneButtonDialog(
                title = stringResource(id = R.string.scanner_error_title),
                text = stringResource(id = R.string.logbook_edit_error_try_again),
                onDismiss = { onDialogDismissed(true) }
            )
        }
    }

    // Actions start as null, and LaunchedEffect is keyed by the current action, so the block
    // reruns each time a new action value arrives.
    val viewAction = viewModel.viewActions().collectAsStateWithLifecycle(initialValue = null).value
    LaunchedEffect(viewAction) {
        viewAction?.let {
            // The action is reported as consumed before any navigation is started, so the report
            // is sent even when navigating takes this screen off the back stack.
            viewModel.obtainEvent(EntriesCommonListViewEvent.ActionInvoked)
            when (it) {
                is EntriesCommonListViewAction.Back -> {
                    if (it.backToMainScreen) {
                        navController.navigateToMain(
                            navOptions = navOptions {
                                // Popping up to the graph's own id inclusively clears the whole
                                // back stack, leaving main as the only destination; back from main
                                // can't return here.
                                popUpTo(navController.graph.id) { inclusive = true }
                            }
                        )
                    } else {
                        navController.navigateUp()
                    }
                }

                is EntriesCommonListViewAction.OpenLogbookEditScreen -> {
                    navController.navigateToLogbookEdit(
                        allowUpdate = it.allowUpdate,
                        logbookId = it.logbookId,
                        logbookEntryId = it.entryId,
                        logbookEntryStageId = it.entryStageId,
                        entryType = it.type,
                        autofillGroupId = it.autofillGroupId,
                        navOptions = navOptions {
                            // popUpTo the current destination, which is this screen at that
                            // moment, keeps it on the stack with the edit screen pushed on top. If
                            // there is no current destination, no popUpTo is set.
                            navController.currentDestination?.id?.let { id -> popUpTo(id) }
                        }
                    )
                }

                is EntriesCommonListViewAction.OpenEntriesSectionListScreen -> {
                    // A plain push with no nav options, so this list stays below the section list.
                    navController.navigateToLogbookEntriesSectionListScreen()
                }

                is EntriesCommonListViewAction.OpenPostponeTimerScreen -> {
                    // The postpone screen is opened with null module and notification types; only
                    // the logbook, entry, stage entry and timer field ids identify the timer.
                    navController.navigateToTimerPostponeScreen(
                        taskModuleType = null,
                        notificationType = null,
                        logbookId = it.logbookId,
                        entryId = it.logbookEntryId,
                        stageEntryId = it.stageEntryId,
                        timerFieldId = it.timerFieldId,
                        navOptions = navOptions {
                            navController.currentDestination?.id?.let { id -> popUpTo(id) }
                        }
                    )
                }
            }
        }
    }
}

/**
 * Stateless list screen: all data comes in through viewState and all input leaves through the
 * callbacks, so it can be composed without a view model.
 */
@Composable
fun EntriesCommonListScreen(
    viewState: EntriesCommonListViewState,
    onEntryClick: (entryId: String, entryStageId: String, type: TaskEntryType) -> Unit,
    onShowAllClick: (entries: LogbookEntrySection) -> Unit,
    onNewEntryClick: () -> Unit,
    onBackClick: () -> Unit
) {
    AppScreen(
        isScreenLoading = viewState.isLoading,
            testTag = "EntriesCommonListScreenTestTags.Root",
    ) {
        EntriesSectionView(
            isOnlyOneSection = viewState.isOnlyOneSection,
            logbookEntrySections = viewState.sections,
            onLogbookEntryClick = onEntryClick,
            onShowAllClick = onShowAllClick
        )

        // The bottom panel is hidden entirely while the state reports no entries, so no new-entry
        // or back button is shown then.
        if (!viewState.isEntriesEmpty) {
            ButtonsBottomPanelView(
                canFillFirstStage = viewState.canFillFirstStage,
                onNewEntryClick = onNewEntryClick,
                onBackClick = onBackClick
            )
        }
    }
}

/**
 * Declared on ColumnScope so the list can use weight(1f), taking the height left over inside the
 * screen's column and leaving room for the bottom panel.
 */
@Composable
private fun ColumnScope.EntriesSectionView(
    isOnlyOneSection: Boolean,
    logbookEntrySections: List<LogbookEntrySection>,
    onLogbookEntryClick: (entryId: String, entryStageId: String, type: TaskEntryType) -> Unit,
    onShowAllClick: (entries: LogbookEntrySection) -> Unit
) {
    // Wraps the sections in a StableList so Compose can treat the parameter as stable and skip
    // unchanged work.
    val items = rememberStableList(logbookEntrySections)

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .weight(1f)
            .testTag("EntriesCommonListScreenTestTags.ListView")
    ) {
        // Each section adds a header item, one item per shown entry and, in multi-section mode, a
        // footer item; only the first section's header gets a top spacer.
        items.forEachIndexed { index, section ->
            val title = when (section.type) {
                TaskEntryType.SIGNATURE -> R.string.logbooks_signing_title
                TaskEntryType.RECORD -> R.string.logbooks_recording_title
            }

            // With a single section every entry is shown; otherwise only limitedLogbookEntries is
            // shown. For example, two sections of 12 entries each show their limited lists, yet
            // each header counter still reads 12, because it counts section.items.
            val entries = when {
                isOnlyOneSection -> section.items
                else -> section.limitedLogbookEntries
            }

            // A list that is already a StableList is reused; any other list is wrapped.
            val entriesList = when (entries) {
                is StableList -> entries
                else -> StableList(entries)
            }

            item {
                if (index == 0) {
                    VerticalSpacer(16.dp)
                }

                TitleViewWithCounter(
                    title = stringResource(title),
                    itemsCount = section.items.size
                )
            }

            // No keys are given, so entry rows are identified by their position within the list.
            items(entriesList) { entry ->
                LogbookEntryItem(
                    entry.logbookTitle,
                    entry.lastStageCreatedAt,
                    remember(onLogbookEntryClick, entry) {
                        EntryClickAction(onLogbookEntryClick = onLogbookEntryClick, entry = entry)
                    }
                )
            }

            // Footers appear only when there are several sections: a Show all link with a divider
            // when the section's limit is reached, otherwise a 16 dp gap before the next section.
            if (!isOnlyOneSection) {
                item {
                    if (section.isItemsLimitReached) {
                        // The whole section, not just the shown subset, is handed to the show-all
                        // callback.
                        ShowAllView(onClick = { onShowAllClick(section) })
                        HorizontalDivider()
                    } else {
                        VerticalSpacer(16.dp)
                    }
                }
            }
        }
    }
}

/**
 * The clickable modifier sits on a full-width row, so the whole width is the tap target, not just
 * the padded text.
 */
@Composable
private fun ShowAllView(
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.padding(16.dp),
            text = stringResource(id = R.string.logbooks_show_all_text),
            color = blue,
            style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)
        )
    }
}

/**
 * Composed inside the screen's column, so the spacers and buttons stack vertically under the list.
 * The new-entry button is disabled whenever canFillFirstStage is false.
 */
@Composable
private fun ButtonsBottomPanelView(
    canFillFirstStage: Boolean,
    onNewEntryClick: () -> Unit,
    onBackClick: () -> Unit
) {
    VerticalSpacer(16.dp)

    QCButton(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("EntriesCommonListScreenTestTags.NewEntryButton"),
            textId = R.string.logbooks_new_entry_button_text,
            enabled = canFillFirstStage,
            onClick = onNewEntryClick
    )
    VerticalSpacer(4.dp)
    // The back button gets side and bottom padding but no fillMaxWidth, so its width comes from
    // QCOutlinedButton itself; its click sends the same event as system back.
    QCOutlinedButton(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            .testTag("EntriesCommonListScreenTestTags.BackButton"),
            textId = R.string.back,
            onClick = onBackClick
    )
}
