/*
 * Lists pending offline entries and drives sending them. PendingLogbookEntryListRoute collects the
 * view model state and passes the list to a stateless screen. While a sending state exists it
 * shows SendingDialog, whose progress and result come from that state's counters. A set error
 * raises a generic snackbar once, after which the view model is told to clear it.
 */
package ru.prilatia.quality.mobile.features.logbook.pending.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.ui.views.screen_wrapper.AppScreen
import ru.prilatia.quality.mobile.features.logbook.pending.ui.item.PendingLogbookEntryItem
import ru.prilatia.quality.mobile.features.logbook.pending.ui.models.EntriesSendingState
import ru.prilatia.quality.mobile.features.logbook.pending.ui.models.PendingLogbookEntryUI
import ru.prilatia.quality.mobile.features.logbook.pending.viewmodel.list.PendingLogbookEntryListViewModel

/**
 * The offline entries waiting to be sent: open one, send them all, follow the sending in a dialog.
 */
@Composable
fun PendingLogbookEntryListRoute(
    onShowSnackbar: suspend (String, String?) -> Boolean,
    navigateToEntry: (String) -> Unit,
    navigateBack: () -> Unit,
    viewModel: PendingLogbookEntryListViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least started.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    PendingLogbookEntryListScreen(
        entries = uiState.pendingLogbookEntryList,
        onEntryClick = navigateToEntry,
        onSendEntriesClick = viewModel::onSendEntriesClick,
        onBackClick = navigateBack,
    )

    // The dialog exists only while entriesSendingState is non-null, so clearing that state in the
    // view model is what closes it.
    uiState.entriesSendingState?.let { sendingState ->
        SendingDialog(
            sendingState = sendingState,
            onCancel = viewModel::onCancelEntriesSending,
            onClose = viewModel::onCloseSendingDialogAfterFinish,
        )
    }

    // stringResource is composable and cannot be called inside the coroutine below, so the text is
    // read here.
    val errorMessage = stringResource(R.string.error_general)
    // The effect restarts whenever error changes. onErrorShown runs after the snackbar call
    // returns, so the same error is not shown again. The error's own content is not shown, only
    // the general message.
    LaunchedEffect(uiState.error) {
        if (uiState.error != null) {
            onShowSnackbar(errorMessage, null)
            viewModel.onErrorShown()
        }
    }
}

@Composable
private fun PendingLogbookEntryListScreen(
    entries: List<PendingLogbookEntryUI>,
    onEntryClick: (String) -> Unit,
    onSendEntriesClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    AppScreen(
        topBarTitle = stringResource(R.string.pending_entries_title),
        onBackClick = onBackClick,
        testTag = PendingLogbookEntryListScreenTestTags.Root,
    ) {
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .testTag(PendingLogbookEntryListScreenTestTags.ListView),
        ) {
            // Items are keyed by blank id, so ids must be unique within the list, as LazyColumn
            // requires distinct keys.
            items(entries, key = { it.logbookEntryBlankId }) { entry ->
                PendingLogbookEntryItem(entryUI = entry, onEntryClick = onEntryClick)
            }
        }
        // The button is disabled when there are no entries to send.
        Button(
            onClick = onSendEntriesClick,
            enabled = entries.isNotEmpty(),
            modifier = Modifier
                .fillMaxWidth()
                .testTag(PendingLogbookEntryListScreenTestTags.SendAllButton),
        ) {
            Text(stringResource(R.string.pending_entries_send_all))
        }
    }
}

/**
 * While sending, shows the progress and a cancel button; once every entry has been tried, the
 * result and a close button.
 */
@Composable
private fun SendingDialog(
    sendingState: EntriesSendingState,
    onCancel: () -> Unit,
    onClose: () -> Unit,
) {
    // currentSendingEntryNumber counts from 1. For example, with totalEntriesSending 3, values 1
    // to 3 mean an entry is in progress and 4 means every entry has been tried.
    val isFinished = sendingState.currentSendingEntryNumber > sendingState.totalEntriesSending
    // Entries tried minus failures. For example, current 4 with 1 error gives 4 - 1 - 1 = 2 sent.
    val sentCount = sendingState.currentSendingEntryNumber - 1 - sendingState.errorsWhileSending
    // onDismissRequest does nothing, so back and outside taps leave the dialog open; only its
    // buttons act.
    AlertDialog(
        onDismissRequest = {},
        modifier = Modifier.testTag(PendingLogbookEntryListScreenTestTags.SendDialogRoot),
        title = { Text(stringResource(R.string.pending_entries_sending_title)) },
        text = {
            Column(modifier = Modifier.testTag(PendingLogbookEntryListScreenTestTags.SyncStatus)) {
                if (isFinished) {
                    // The result line reports sent and failed counts derived from the same
                    // counters used for progress.
                    Text(stringResource(R.string.pending_entries_sending_result, sentCount, sendingState.errorsWhileSending))
                    // This line uses totalEntries, a separate field from totalEntriesSending.
                    Text(stringResource(R.string.pending_entries_sending_total, sendingState.totalEntries))
                } else {
                    // With no progress value, the bar is indeterminate; the text below carries the
                    // position.
                    LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                    Spacer(Modifier.height(8.dp))
                    Text(
                        stringResource(
                            R.string.pending_entries_sending_progress,
                            sendingState.currentSendingEntryNumber,
                            sendingState.totalEntriesSending,
                        )
                    )
                }
            }
        },
        confirmButton = {
            if (isFinished) {
                // After finishing, the only button closes the dialog through the view model.
                TextButton(
                    onClick = onClose,
                    modifier = Modifier.testTag(PendingLogbookEntryListScreenTestTags.SendDialogConfirmButton),
                ) { Text(stringResource(R.string.pending_entries_close)) }
            } else {
                // While sending, the only button asks the view model to cancel.
                TextButton(
                    onClick = onCancel,
                    modifier = Modifier.testTag(PendingLogbookEntryListScreenTestTags.CancelButton),
                ) { Text(stringResource(R.string.cancel)) }
            }
        },
    )
}
