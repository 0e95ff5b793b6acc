/*
 * Turns view events into chat state. send appends the question and starts the repository stream,
 * and each stream event is applied on the main thread by handleStreamEvent. Delta text is buffered
 * in pendingText and written into the answer by one short-delayed job. The stream ends in
 * finishAssistantMessage (final, clarify or end of stream) or resetLastMessage (abort, stop). Both
 * call resetInput to clear the streaming state. requestCounter ties events to the question that
 * started them, so a stopped or replaced stream cannot change state. History, dialogue and usage
 * loads run in their own jobs and report failures as an error message or a log entry.
 */
package ru.prilatia.quality.mobile.features.dashboard.ai_expert.viewmodel

import androidx.lifecycle.viewModelScope
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.ai_expert.AIExpertRepository
import ru.prilatia.quality.mobile.core.domain.ai_expert.AIExpertStreamException
import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertAttachment
import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertChatRequest
import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertDialogue
import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertMessage
import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertMessageRole
import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertProposal
import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertStep
import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertStreamEvent
import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsRepository
import ru.prilatia.quality.mobile.core.domain.speech.SpeechRecognitionError
import ru.prilatia.quality.mobile.core.domain.speech.SpeechRecognizerService
import ru.prilatia.quality.mobile.core.misc.LocaleHelper
import ru.prilatia.quality.mobile.core.ui.viewModel.BaseViewModel
import ru.prilatia.quality.mobile.features.dashboard.ai_expert.viewmodel.models.AIExpertAssistantStatus
import ru.prilatia.quality.mobile.features.dashboard.ai_expert.viewmodel.models.AIExpertUiState
import ru.prilatia.quality.mobile.features.dashboard.ai_expert.viewmodel.models.AIExpertViewAction
import ru.prilatia.quality.mobile.features.dashboard.ai_expert.viewmodel.models.AIExpertViewEvent
import ru.prilatia.quality.mobile.features.localization.Language
import ru.prilatia.quality.mobile.features.logging.logE

/**
 * Drives the AI expert chat: sends a question and shows the streamed answer as it arrives, keeps
 * the attachments of the next question, dictation into the draft, the dialogue history and the
 * usage of the subscription.
 */
class AIExpertViewModel @Inject constructor(
    private val repository: AIExpertRepository,
    private val speechRecognizerService: SpeechRecognizerService,
    private val localeHelper: LocaleHelper,
    private val analyticsRepository: AnalyticsRepository,
) : BaseViewModel<AIExpertUiState, AIExpertViewAction, AIExpertViewEvent>(AIExpertUiState()) {

    /**
     * Non-null only while a stream runs. cancelSend treats null as "nothing to stop", and
     * resetInput clears it.
     */
    private var sendJob: Job? = null

    /**
     * Streamed text is collected here and written into the answer in batches.
     */
    private var partialJob: Job? = null
    /**
     * Replaced with a new builder rather than cleared, both when flushed and when discarded.
     */
    private var pendingText = StringBuilder()

    /**
     * The answer being streamed; null until its first text arrives.
     */
    private var lastMessageId: String? = null
    /**
     * Created on the first send and reused for every later question. It is cleared by a new chat
     * and replaced when a stored dialogue is opened.
     */
    private var conversationId: String? = null

    /**
     * Set by a clarification: the next question answers it.
     */
    private var isClarifying = false

    /**
     * Every question gets a new number, so events of a stopped or replaced stream are ignored.
     */
    private var requestCounter = 0L

    /**
     * The draft as it was when dictation started. dictatedDraft puts recognised text after it.
     */
    private var textBeforeDictation = ""
    private var historyJob: Job? = null
    private var dialogueJob: Job? = null
    /**
     * isUsageLoading and usageRequested together merge overlapping usage refreshes into at most
     * one repeat.
     */
    private var isUsageLoading = false
    private var usageRequested = false

    init {
        refreshUsage()
        // Without an available recognizer, isDictationAvailable keeps the state's default.
        if (speechRecognizerService.isAvailable()) {
            viewModelScope.launch {
                // Dictation is offered for Russian, the default language.
                localeHelper.listenSavedLanguage().collect { language ->
                    viewState = viewState.copy(
                        isDictationAvailable = (language ?: Language.RUSSIAN) == Language.RUSSIAN
                    )
                }
            }
        }
    }

    override fun obtainEvent(viewEvent: AIExpertViewEvent) {
        when (viewEvent) {
            is AIExpertViewEvent.OnDraftChanged -> viewState = viewState.copy(draft = viewEvent.value)
            is AIExpertViewEvent.OnSendClicked -> send(viewEvent.overrideText)
            // Stopping marks the partial answer as cancelled. See cancelSend.
            AIExpertViewEvent.OnStopClicked -> cancelSend()
            AIExpertViewEvent.OnNewChatClicked -> startNewChat()
            AIExpertViewEvent.OnOpenHistoryClicked -> openHistory()
            AIExpertViewEvent.OnHistoryDismissed -> viewState = viewState.copy(showHistory = false)
            is AIExpertViewEvent.OnDialogueSelected -> openDialogue(viewEvent.dialogue)
            is AIExpertViewEvent.OnAttachmentsPicked ->
                attachFiles(viewEvent.attachments, viewEvent.readErrorMessage)

            is AIExpertViewEvent.OnAttachmentRemoved -> viewState = viewState.copy(
                attachments = viewState.attachments.filter { it.id != viewEvent.id }
            )

            // Reports the attachment limit reached on the picker side with the same message as
            // attachFiles.
            AIExpertViewEvent.OnAttachLimitReached ->
                viewState = viewState.copy(errorMessage = R.string.ai_expert_error_attach_limit)

            AIExpertViewEvent.OnErrorDismissed -> viewState = viewState.copy(errorMessage = null)
            AIExpertViewEvent.OnMicClicked -> toggleDictation()
            AIExpertViewEvent.OnMicPermissionDenied ->
                viewState = viewState.copy(errorMessage = R.string.ai_expert_error_dictation)

            AIExpertViewEvent.OnDictationStopRequested -> stopDictation()
        }
    }

    private fun send(overrideText: String?) {
        // Dictation ends first, so the text sent is the draft as it stands.
        stopDictation()
        val state = viewState
        val message = (overrideText ?: state.draft).trim()
        // Nothing is sent while an answer runs, or when both text and attachments are empty. For
        // example, a draft of spaces with no files returns here.
        if ((message.isEmpty() && state.attachments.isEmpty()) || state.isReplying) return

        // The conversation id is generated once and kept, so later questions continue the same
        // conversation.
        val conversation = conversationId ?: UUID.randomUUID().toString().also { conversationId = it }
        val attachments = state.attachments
        // The clarify flag is consumed here: only the question right after a clarification is sent
        // with clarified = true, and all others send null.
        val clarified = isClarifying
        isClarifying = false
        // The new number makes any event still arriving from an earlier stream stale.
        val requestId = ++requestCounter

        // The question shows at once with its attachment names. The attachments move into the
        // request and leave the draft area.
        viewState = state.copy(
            draft = "",
            messages = state.messages + AIExpertMessage(
                role = AIExpertMessageRole.USER,
                text = message,
                attachmentNames = attachments.map { it.name },
            ),
            attachments = emptyList(),
            isReplying = true,
            assistantStatus = AIExpertAssistantStatus(R.string.ai_expert_status_thinking),
            errorMessage = null,
        )

        sendJob = viewModelScope.launch {
            try {
                repository.streamChat(
                    AIExpertChatRequest(
                        message = message,
                        conversationId = conversation,
                        attachments = attachments,
                        clarified = if (clarified) true else null,
                    )
                ) { event ->
                    // The stream is read off the main thread; its events are applied on it.
                    withContext(Dispatchers.Main) { handleStreamEvent(requestId, event) }
                }
                // The stream ended without a final answer: the streamed text is the answer.
                if (requestCounter == requestId && viewState.isReplying) {
                    // Empty text makes finishAssistantMessage flush and keep the streamed text
                    // rather than replace it.
                    finishAssistantMessage(text = "")
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that stopping or clearing the view model is not
                // reported as a failure.
                throw e
            } catch (e: Throwable) {
                logE(TAG, "AI expert stream failed", e)
                analyticsRepository.sendErrorLog("AI expert stream failed: ${e.message}")
                // Only the current question updates state. A failed stale stream is logged and
                // reported, nothing more.
                if (requestCounter == requestId) {
                    // Text already received is written out before the input resets, so the partial
                    // answer stays visible with the error.
                    flushPendingText()
                    resetInput()
                    viewState = viewState.copy(errorMessage = errorMessageRes(e))
                }
            }
        }
    }

    /**
     * Applies one event of the answer stream; events of an older question are ignored.
     */
    internal fun handleStreamEvent(requestId: Long, event: AIExpertStreamEvent) {
        // Drops events of an older request and events arriving after the answer has already ended.
        if (requestCounter != requestId || !viewState.isReplying) return

        // Either abort signal ends the answer as cancelled, keeping the text received so far.
        if (event.aborted == true || event.stopReason == "aborted") {
            resetLastMessage()
            return
        }
        when (event.type) {
            "delta" -> {
                val text = event.text.orEmpty()
                // Empty deltas change nothing, not even the status line.
                if (text.isEmpty()) return
                pendingText.append(text)
                // The first text hides the status line.
                viewState = viewState.copy(assistantStatus = null)
                // One job writes the text collected meanwhile; later deltas only append to it.
                if (partialJob == null) {
                    // Deltas arriving at 0, 10 and 30 ms all go out in one flush at about 50 ms. A
                    // delta at 60 ms starts the next job.
                    partialJob = viewModelScope.launch {
                        delay(PARTIAL_TEXT_DELAY_MS)
                        // Cleared before flushing so that flushPendingText does not cancel this
                        // very job.
                        partialJob = null
                        flushPendingText()
                    }
                }
            }

            "final" -> finishAssistantMessage(
                text = event.answer.orEmpty(),
                suggestions = event.suggestions.orEmpty(),
                proposals = event.proposals,
            )

            "clarify" -> {
                // Makes the next send mark its question as answering this clarification.
                isClarifying = true
                // A clarification counts as content even with empty text, so streamed text is
                // discarded and the message carries the step. MessageRow then shows the step's
                // question. Any other event type is ignored.
                finishAssistantMessage(text = "", isClarification = true, step = event.step)
            }

            "tool" -> viewState = viewState.copy(
                assistantStatus = AIExpertAssistantStatus(
                    textRes = toolStatusRes(event.tool),
                    count = event.count?.takeIf { it > 0 },
                )
            )
        }
    }

    /**
     * Ends the answer: a final text replaces the streamed one, otherwise the streamed text stays.
     */
    private fun finishAssistantMessage(
        text: String,
        suggestions: List<String> = emptyList(),
        isClarification: Boolean = false,
        step: AIExpertStep? = null,
        proposals: List<AIExpertProposal> = emptyList(),
    ) {
        // The batch job stops first, so it cannot write text after the message is finalised.
        partialJob?.cancel()
        partialJob = null
        // With a final text or a clarification, buffered deltas are dropped because the new text
        // replaces them. Otherwise they are flushed into the answer.
        val hasContent = text.isNotEmpty() || isClarification
        if (hasContent) {
            pendingText = StringBuilder()
        } else {
            flushPendingText()
        }

        val lastId = lastMessageId
        val messages = viewState.messages
        // When a streamed answer exists it is updated in place. Suggestions and proposals are
        // replaced even when the text is kept.
        val updated = if (lastId != null && messages.any { it.id == lastId }) {
            messages.map { message ->
                if (message.id != lastId) message
                else message.copy(
                    text = if (hasContent) text else message.text,
                    isClarification = if (hasContent) isClarification else message.isClarification,
                    clarificationStep = if (hasContent) step else message.clarificationStep,
                    suggestions = suggestions,
                    proposals = proposals,
                )
            }
        } else if (hasContent || proposals.isNotEmpty()) {
            // With no streamed answer, a message is added only for content or proposals. A final
            // carrying only suggestions adds nothing.
            messages + AIExpertMessage(
                role = AIExpertMessageRole.ASSISTANT,
                text = text,
                isClarification = isClarification,
                clarificationStep = step,
                suggestions = suggestions,
                proposals = proposals,
            )
        } else {
            messages
        }
        viewState = viewState.copy(messages = updated)
        // The answer has ended, so input is re-enabled and the usage is read again.
        resetInput()
        refreshUsage()
    }

    /**
     * Writes the collected stream text into the answer, which is created with its first text.
     */
    private fun flushPendingText() {
        partialJob?.cancel()
        partialJob = null
        val text = pendingText.toString()
        pendingText = StringBuilder()
        // An empty buffer leaves the messages and the status line untouched.
        if (text.isEmpty()) return

        val lastId = lastMessageId
        // The first flush creates the answer and records its id. Later flushes append to that
        // message.
        viewState = if (lastId == null) {
            val message = AIExpertMessage(role = AIExpertMessageRole.ASSISTANT, text = text)
            lastMessageId = message.id
            viewState.copy(messages = viewState.messages + message, assistantStatus = null)
        } else {
            viewState.copy(
                messages = viewState.messages.map {
                    if (it.id == lastId) it.copy(text = it.text + text) else it
                },
                assistantStatus = null,
            )
        }
    }

    /**
     * The answer was stopped: what has arrived stays, marked as cancelled.
     */
    private fun resetLastMessage() {
        // Buffered text is written first, so the cancelled mark covers everything received. With
        // no text received, lastMessageId is null and no message is marked.
        flushPendingText()
        val lastId = lastMessageId
        viewState = viewState.copy(
            messages = viewState.messages.map {
                if (it.id == lastId) it.copy(isCancelled = true) else it
            }
        )
        resetInput()
    }

    /**
     * Clears all per-answer state. requestCounter is left alone, so only send and cancelSend
     * change which request is current.
     */
    private fun resetInput() {
        partialJob?.cancel()
        partialJob = null
        pendingText = StringBuilder()
        lastMessageId = null
        sendJob = null
        viewState = viewState.copy(isReplying = false, assistantStatus = null)
    }

    private fun cancelSend() {
        // Without a running stream there is nothing to mark as cancelled.
        val job = sendJob ?: return
        // A new number makes the events still on their way from the stopped stream stale.
        requestCounter++
        job.cancel()
        resetLastMessage()
    }

    private fun startNewChat() {
        // The stream is stopped before the conversation is cleared, so no late text lands in the
        // new chat. The history sheet and the loaded dialogue list are kept.
        cancelSend()
        stopDictation()
        historyJob?.cancel()
        dialogueJob?.cancel()
        historyJob = null
        dialogueJob = null
        conversationId = null
        isClarifying = false
        viewState = viewState.copy(
            draft = "",
            messages = emptyList(),
            attachments = emptyList(),
            isHistoryLoading = false,
            errorMessage = null,
        )
    }

    private fun openHistory() {
        viewState = viewState.copy(showHistory = true)
        // While a load is running, the sheet is only shown. openDialogue also sets
        // isHistoryLoading, so this applies during a dialogue load as well.
        if (viewState.isHistoryLoading) return
        historyJob?.cancel()
        viewState = viewState.copy(isHistoryLoading = true, errorMessage = null)
        historyJob = viewModelScope.launch {
            try {
                // The list is fetched on the IO dispatcher. The state is then written back in the
                // view model scope.
                val page = withContext(Dispatchers.IO) { repository.fetchDialogues() }
                viewState = viewState.copy(dialogues = page.dialogues, isHistoryLoading = false)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                logE(TAG, "Failed to fetch AI expert dialogues", e)
                viewState = viewState.copy(isHistoryLoading = false, errorMessage = errorMessageRes(e))
            }
        }
    }

    private fun openDialogue(dialogue: AIExpertDialogue) {
        cancelSend()
        stopDictation()
        dialogueJob?.cancel()
        // The conversation switches before the load, so a question sent meanwhile continues this
        // dialogue.
        conversationId = dialogue.id
        isClarifying = false
        viewState = viewState.copy(
            messages = emptyList(),
            isHistoryLoading = true,
            showHistory = false,
            errorMessage = null,
        )
        dialogueJob = viewModelScope.launch {
            try {
                val detail = withContext(Dispatchers.IO) { repository.fetchDialogue(dialogue.id) }
                // Replaces the messages with the stored ones, including any question sent while
                // loading.
                viewState = viewState.copy(messages = detail.messages, isHistoryLoading = false)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                logE(TAG, "Failed to fetch AI expert dialogue", e)
                viewState = viewState.copy(isHistoryLoading = false, errorMessage = errorMessageRes(e))
            }
        }
    }

    /**
     * Adds the picked files up to six attachments, each and all together at most 50 MiB; the
     * files over a limit are left out with a message.
     */
    private fun attachFiles(attachments: List<AIExpertAttachment>, readErrorMessage: Int?) {
        val current = viewState.attachments
        // The free slots decide how many picked files are looked at at all.
        val free = AIExpertAttachment.MAX_ATTACHMENTS - current.size
        if (free <= 0) {
            viewState = viewState.copy(errorMessage = R.string.ai_expert_error_attach_limit)
            return
        }
        var totalSize = current.sumOf { it.data.size }
        // A read error from the picker takes precedence. Otherwise the limit message is set when
        // more files were picked than there are free slots.
        var error = readErrorMessage ?: R.string.ai_expert_error_attach_limit.takeIf { attachments.size > free }
        val accepted = mutableListOf<AIExpertAttachment>()
        // Files past the free slots are dropped without being checked.
        for (attachment in attachments.take(free)) {
            val size = attachment.data.size
            when {
                // A file over a limit is skipped, but checking goes on. A smaller later file can
                // still fit under the total, which counts only accepted files.
                size > AIExpertAttachment.MAX_ATTACHMENT_SIZE ->
                    error = R.string.ai_expert_error_attachment_too_large

                size + totalSize > AIExpertAttachment.MAX_TOTAL_ATTACHMENT_SIZE ->
                    error = R.string.ai_expert_error_attachments_too_large

                else -> {
                    accepted += attachment
                    totalSize += size
                }
            }
        }
        // The message shown is the one set last, so a later size error replaces an earlier one.
        viewState = viewState.copy(attachments = current + accepted, errorMessage = error)
    }

    private fun toggleDictation() {
        if (viewState.isRecording) {
            stopDictation()
            return
        }
        // The draft is saved so that every partial result replaces only the dictated part, not the
        // whole draft.
        textBeforeDictation = viewState.draft
        viewState = viewState.copy(isRecording = true)
        speechRecognizerService.startTranscribing(
            onPartialResult = { text -> viewState = viewState.copy(draft = dictatedDraft(text)) },
            onFinalResult = { text ->
                viewState = viewState.copy(draft = dictatedDraft(text), isRecording = false)
            },
            onFailure = { error ->
                viewState = viewState.copy(
                    isRecording = false,
                    errorMessage = if (error is SpeechRecognitionError.NoMatch) {
                        // A no-match result ends recording but keeps whatever error was shown
                        // before.
                        viewState.errorMessage
                    } else {
                        R.string.ai_expert_error_dictation
                    },
                )
            },
        )
    }

    /**
     * For example, "hello " plus "world" gives "hello world". A blank saved draft gives just
     * "world".
     */
    private fun dictatedDraft(text: String): String =
        if (textBeforeDictation.isBlank()) text else "${textBeforeDictation.trimEnd()} $text"

    private fun stopDictation() {
        // Calls the recognizer only when recording, so sending or switching chats without
        // dictation does nothing here.
        if (!viewState.isRecording) return
        speechRecognizerService.stopTranscribing()
        viewState = viewState.copy(isRecording = false)
    }

    /**
     * Usage is read again after each answer; a request made while one runs is repeated after it.
     */
    private fun refreshUsage() {
        // A refresh asked for during a load is only recorded. Any number of such requests lead to
        // a single repeat.
        if (isUsageLoading) {
            usageRequested = true
            return
        }
        isUsageLoading = true
        viewModelScope.launch {
            try {
                val usage = withContext(Dispatchers.IO) { repository.fetchUsage() }
                viewState = viewState.copy(usage = usage)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                logE(TAG, "Failed to fetch AI expert usage", e)
            } finally {
                isUsageLoading = false
                if (usageRequested) {
                    usageRequested = false
                    // Runs after the flag reset, so the repeat is not merged back into itself.
                    refreshUsage()
                }
            }
        }
    }

    override fun onCleared() {
        // Called without checking isRecording, so the recognizer is stopped in any case.
        speechRecognizerService.stopTranscribing()
        super.onCleared()
    }

    companion object {
        private const val TAG = "AIExpertViewModel"
        /**
         * The window in which streamed deltas are gathered before being written to state.
         */
        private const val PARTIAL_TEXT_DELAY_MS = 50L

        fun errorMessageRes(error: Throwable): Int {
            val status = when (error) {
                is AIExpertStreamException.HttpStatus -> error.statusCode
                is HttpException -> error.code()
                else -> null
            }
            // 401 and 429 get their own messages. Any other status, and errors without one, give
            // the generic message.
            return when (status) {
                401 -> R.string.ai_expert_error_unauthorized
                429 -> R.string.ai_expert_error_limit
                else -> R.string.ai_expert_error_generic
            }
        }

        /**
         * An unknown or missing tool name shows the same "thinking" status as the start of a
         * reply.
         */
        fun toolStatusRes(tool: String?): Int = when (tool) {
            "read_card" -> R.string.ai_expert_status_read_card
            "search" -> R.string.ai_expert_status_search
            "list_logbooks" -> R.string.ai_expert_status_list_logbooks
            "find_cards" -> R.string.ai_expert_status_find_cards
            "find_regulation" -> R.string.ai_expert_status_find_regulation
            "read_logbook_entries" -> R.string.ai_expert_status_read_logbook_entries
            else -> R.string.ai_expert_status_thinking
        }
    }
}
