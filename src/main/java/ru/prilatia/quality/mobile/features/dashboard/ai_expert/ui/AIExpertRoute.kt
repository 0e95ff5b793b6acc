/*
 * Connects the AI expert view model to a Compose chat screen, the system file pickers and the
 * microphone permission prompt. The route collects the UI state and sends every user action to the
 * view model as an AIExpertViewEvent through obtainEvent. It also owns the activity-result
 * launchers and the attach-source sheet flag, while AIExpertScreen renders state and reports
 * clicks through callbacks. Picked files are read on the IO dispatcher by readAttachment and reach
 * the view model in one OnAttachmentsPicked event. The history sheet and error dialog appear from
 * state flags and close by sending events.
 */
package ru.prilatia.quality.mobile.features.dashboard.ai_expert.ui

import android.Manifest
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.InputChip
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertAttachment
import ru.prilatia.quality.mobile.core.ui.views.dialogs.OneButtonDialog
import ru.prilatia.quality.mobile.features.dashboard.ai_expert.viewmodel.AIExpertViewModel
import ru.prilatia.quality.mobile.features.dashboard.ai_expert.viewmodel.models.AIExpertUiState
import ru.prilatia.quality.mobile.features.dashboard.ai_expert.viewmodel.models.AIExpertViewEvent

/**
 * The AI expert tab: the chat, the input with attachments and dictation, the dialogue history.
 */
@Composable
fun AIExpertRoute(
    bottomNavPaddings: PaddingValues,
    viewModel: AIExpertViewModel,
) {
    val state by viewModel.viewStates().collectAsStateWithLifecycle()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var showAttachSheet by remember { mutableStateOf(false) }

    // Keyed on viewModel, so the same lambda instance is passed down on every recomposition until
    // the view model changes.
    val onEvent: (AIExpertViewEvent) -> Unit = remember(viewModel) { { viewModel.obtainEvent(it) } }

    // Picked files are read off the main thread and reach the view model in one event.
    val onPicked: (List<Uri>) -> Unit = { uris ->
        if (uris.isNotEmpty()) {
            // The coroutine belongs to the route's composition scope, so it is cancelled when the
            // route leaves composition.
            scope.launch {
                // mapNotNull drops every file that readAttachment could not read.
                val attachments = withContext(Dispatchers.IO) { uris.mapNotNull { readAttachment(context, it) } }
                // A shorter result means some reads failed. For three picked files with one
                // unreadable, the two read attachments are sent together with the generic error.
                val readError = if (attachments.size < uris.size) R.string.ai_expert_error_generic else null
                onEvent(AIExpertViewEvent.OnAttachmentsPicked(attachments, readError))
            }
        }
    }
    // Both pickers share onPicked; a cancelled picker returns an empty list, which onPicked
    // ignores.
    val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents(), onPicked)
    val filesLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenMultipleDocuments(), onPicked)
    // The permission result decides the event: a grant sends OnMicClicked, the same event used to
    // stop recording, and a denial sends OnMicPermissionDenied.
    val micPermissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            onEvent(if (granted) AIExpertViewEvent.OnMicClicked else AIExpertViewEvent.OnMicPermissionDenied)
        }

    // Dictation stops when the tab leaves the composition.
    DisposableEffect(viewModel) {
        // Keyed on viewModel, so the effect is disposed and recreated when a different view model
        // instance is passed.
        AIExpertDictationDisposer { viewModel.obtainEvent(AIExpertViewEvent.OnDictationStopRequested) }
    }

    AIExpertScreen(
        bottomNavPaddings = bottomNavPaddings,
        state = state,
        onEvent = onEvent,
        onAttachClick = {
            if (state.attachments.size >= AIExpertAttachment.MAX_ATTACHMENTS) {
                // At or above MAX_ATTACHMENTS the source sheet is not opened, and the view model
                // is told that the limit was hit instead.
                onEvent(AIExpertViewEvent.OnAttachLimitReached)
            } else {
                showAttachSheet = true
            }
        },
        onMicClick = {
            if (state.isRecording) {
                onEvent(AIExpertViewEvent.OnMicClicked)
            } else {
                // Starting dictation always goes through the RECORD_AUDIO request, and the start
                // event comes from the permission callback; while recording, the branch above
                // sends OnMicClicked directly.
                micPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            }
        },
    )

    if (showAttachSheet) {
        // remainingSlots is MAX_ATTACHMENTS minus the attachments already held. Both source
        // callbacks close the sheet before launching their picker; the gallery picker is limited
        // to images and the files picker accepts any type.
        AIExpertAttachSourceSheet(
            remainingSlots = AIExpertAttachment.MAX_ATTACHMENTS - state.attachments.size,
            onGalleryClick = {
                showAttachSheet = false
                galleryLauncher.launch("image/*")
            },
            onFilesClick = {
                showAttachSheet = false
                filesLauncher.launch(arrayOf("*/*"))
            },
            onDismiss = { showAttachSheet = false },
        )
    }

    if (state.showHistory) {
        // The sheet stays while state.showHistory is true; a dismiss gesture only sends
        // OnHistoryDismissed.
        ModalBottomSheet(onDismissRequest = { onEvent(AIExpertViewEvent.OnHistoryDismissed) }) {
            // The spinner is shown above the list, which still renders whatever dialogues the
            // state already holds.
            if (state.isHistoryLoading) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally).padding(16.dp))
            }
            val dialogues = state.dialogues
            val onSelect: (ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertDialogue) -> Unit =
                remember(viewModel) { { onEvent(AIExpertViewEvent.OnDialogueSelected(it)) } }
            LazyColumn(modifier = Modifier.testTag("AIExpertScreenTestTags.History")) {
                items(count = dialogues.size, key = AIExpertHistoryKeyOf({ it.id }, dialogues)) { index ->
                    AIExpertHistoryItem(dialogues, onSelect)(this, index)
                }
            }
        }
    }

    // errorMessage holds a string resource id. The dialog stays until the state drops it, and
    // dismissing only sends OnErrorDismissed.
    state.errorMessage?.let { messageRes ->
        OneButtonDialog(
            text = stringResource(messageRes),
            onDismiss = { onEvent(AIExpertViewEvent.OnErrorDismissed) },
        )
    }
}

@Composable
private fun AIExpertScreen(
    bottomNavPaddings: PaddingValues,
    state: AIExpertUiState,
    onEvent: (AIExpertViewEvent) -> Unit,
    onAttachClick: () -> Unit,
    onMicClick: () -> Unit,
) {
    val listState = rememberLazyListState()
    // The newest message stays in view while the answer streams in.
    LaunchedEffect(state.messages.size, state.messages.lastOrNull()?.text?.length) {
        // The effect restarts when either the message count or the last message's text length
        // changes, and scrollToItem then jumps without animation to the last index. Example: with
        // five messages, a last text growing from 120 to 140 characters restarts it and scrolls to
        // index 4.
        if (state.messages.isNotEmpty()) listState.scrollToItem(state.messages.lastIndex)
    }
    // A tapped suggestion sends OnSendClicked with its text as overrideText. The lambda is
    // remembered on onEvent, so the chat items get a stable callback.
    val onSuggestion: (String) -> Unit = remember(onEvent) {
        { onEvent(AIExpertViewEvent.OnSendClicked(overrideText = it)) }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottomNavPaddings)
            .testTag("AIExpertScreenTestTags.Root"),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.navigation_bar_item_ai_expert),
                fontSize = 20.sp,
                modifier = Modifier.weight(1f).padding(start = 8.dp),
            )
            IconButton(onClick = { onEvent(AIExpertViewEvent.OnOpenHistoryClicked) }, content = historyIcon)
            IconButton(onClick = { onEvent(AIExpertViewEvent.OnNewChatClicked) }, content = newChatIcon)
        }
        // Percentages are truncated by toInt, so 42.9 shows as 42; a blocked usage replaces both
        // numbers with one message.
        state.usage?.let { usage ->
            Text(
                text = if (usage.blocked) {
                    stringResource(R.string.ai_expert_usage_blocked)
                } else {
                    stringResource(R.string.ai_expert_usage_day, usage.day.usedPercentage.toInt()) + "  " +
                        stringResource(R.string.ai_expert_usage_week, usage.week.usedPercentage.toInt())
                },
                fontSize = 12.sp,
                modifier = Modifier.padding(horizontal = 16.dp).testTag("AIExpertScreenTestTags.Usage"),
            )
        }

        val messages = state.messages
        LazyColumn(
            modifier = Modifier.weight(1f).fillMaxWidth().testTag("AIExpertScreenTestTags.Chat"),
            state = listState,
        ) {
            items(count = messages.size, key = AIExpertChatKeyOf({ it.id }, messages)) { index ->
                AIExpertChatItem(messages, onSuggestion)(this, index)
            }
        }

        // A status count is appended in parentheses, so a count of 3 adds " (3)"; without a count
        // only the status text shows.
        state.assistantStatus?.let { status ->
            Text(
                text = stringResource(status.textRes) + (status.count?.let { " ($it)" } ?: ""),
                fontSize = 13.sp,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)
                    .testTag("AIExpertScreenTestTags.Status"),
            )
        }

        if (state.attachments.isNotEmpty()) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // Tapping a chip removes that attachment by its id.
                state.attachments.forEach { attachment ->
                    InputChip(
                        selected = false,
                        onClick = { onEvent(AIExpertViewEvent.OnAttachmentRemoved(attachment.id)) },
                        label = { Text(attachment.name, fontSize = 12.sp) },
                        trailingIcon = { Icon(Icons.Filled.Close, contentDescription = null) },
                    )
                }
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Attaching is disabled while a reply is in progress.
            IconButton(onClick = onAttachClick, enabled = !state.isReplying, content = attachFileIcon)
            OutlinedTextField(
                value = state.draft,
                onValueChange = { onEvent(AIExpertViewEvent.OnDraftChanged(it)) },
                placeholder = inputPlaceholder,
                modifier = Modifier.weight(1f).testTag("AIExpertScreenTestTags.Input"),
            )
            if (state.isDictationAvailable) {
                IconButton(onClick = onMicClick, modifier = Modifier.testTag("AIExpertScreenTestTags.Mic")) {
                    Icon(
                        if (state.isRecording) Icons.Filled.Stop else Icons.Filled.Mic,
                        contentDescription = stringResource(R.string.ai_expert_mic),
                    )
                }
            }
            // While a reply is in progress, Send is replaced by Stop; otherwise Send is enabled by
            // state.canSend.
            if (state.isReplying) {
                IconButton(
                    onClick = { onEvent(AIExpertViewEvent.OnStopClicked) },
                    modifier = Modifier.testTag("AIExpertScreenTestTags.Stop"),
                ) {
                    Icon(Icons.Filled.Stop, contentDescription = stringResource(R.string.ai_expert_stop))
                }
            } else {
                IconButton(
                    onClick = { onEvent(AIExpertViewEvent.OnSendClicked()) },
                    enabled = state.canSend,
                    modifier = Modifier.testTag("AIExpertScreenTestTags.Send"),
                ) {
                    Icon(Icons.AutoMirrored.Filled.Send, contentDescription = stringResource(R.string.ai_expert_send))
                }
            }
        }
    }
}

/**
 * Reads one picked file; null when it cannot be read.
 */
private fun readAttachment(context: Context, uri: Uri): AIExpertAttachment? = runCatching {
    // runCatching covers the whole read, so any exception thrown by the resolver or the stream
    // becomes null, which onPicked counts as an unreadable file.
    val resolver = context.contentResolver
    // The display name comes from the first row of a DISPLAY_NAME query. A missing cursor, an
    // empty cursor or a null value falls back to the last path segment, or to an empty string when
    // the URI has none.
    val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) cursor.getString(0) else null
    } ?: uri.lastPathSegment.orEmpty()
    // The whole file is read into memory; when no stream can be opened, the non-local return makes
    // the function return null.
    val data = resolver.openInputStream(uri)?.use { it.readBytes() } ?: return null
    // A type the resolver cannot tell is stored as application/octet-stream.
    AIExpertAttachment(
        name = name,
        mimeType = resolver.getType(uri) ?: "application/octet-stream",
        data = data,
    )
}.getOrNull()
