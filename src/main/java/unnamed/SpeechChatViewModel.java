/*
 * A state-driven chat model: handleIntent turns each ChatIntent into a new ChatState built with
 * copy and stored through state.update, and it launches coroutine tasks to send messages, load
 * history and load a chosen conversation. Assistant text that streams in is buffered in
 * pendingText, and flushPendingText merges it into the message named by lastMessageId or starts a
 * new one. finishAssistantMessage settles the final reply, and resetInput ends the reply.
 * requestCounter is bumped on every send and every cancel so a send's id goes stale. Voice input
 * runs an Android SpeechRecognizer whose controller session number is bumped on every start.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public final class SpeechChatViewModel extends QrScanViewModel {
    public final AIExpertRepository stateHolder;
    public final SpeechRecognizerController recognizerHolder;
    public final LocaleManager settingsStore;
    public final DispatcherContext coroutineContext;
    public final ChatResultHandler resultHandler;
    /**
     * The job of the running send task, cleared by cancelSend and by resetInput.
     */
    public CoroutineJob sendJob;
    /**
     * A partial-text job that is cancelled and cleared before every flush, finish or reset.
     */
    public CoroutineJob partialJob;
    public String textBeforeSpeech;
    /**
     * Assistant text received but not yet shown; flushPendingText moves it into the message list.
     */
    public StringBuilder pendingText;
    /**
     * The id of the assistant message being built; while it is null, the next non-empty flush
     * creates a new message.
     */
    public String lastMessageId;
    /**
     * Set to a random UUID on the first send of a chat, or to the chosen conversation's id;
     * NewChat clears it.
     */
    public String conversationId;
    /**
     * isInitializing and initRequested together merge repeated ensureInitialized calls into one
     * running task.
     */
    public boolean isInitializing;
    public boolean initRequested;
    public boolean isFirstSend;
    /**
     * Incremented on each send and each cancel, so a send's requestId equals it only until the
     * next send or cancel.
     */
    public long requestCounter;
    /**
     * The history load started by OpenHistory; it is cancelled before a new load and on NewChat.
     */
    public CoroutineJob restartJob;
    /**
     * The conversation load started by SelectConversation; it is cancelled by NewChat and by a
     * later selection.
     */
    public CoroutineJob pendingJob;

    public SpeechChatViewModel(AIExpertRepository stateHolder, SpeechRecognizerController recognizerHolder,
            LocaleManager settingsStore, ChatResultHandler resultHandler) {
        // Starts from an empty input, empty lists, false flags and no error.
        super(new ChatState("", EmptyLists.EMPTY, EmptyLists.EMPTY, EmptyLists.EMPTY, null, false, false, false, false,
                false, null, null));
        this.stateHolder = stateHolder;
        this.recognizerHolder = recognizerHolder;
        this.settingsStore = settingsStore;
        this.coroutineContext = AppDispatchers.DEFAULT;
        this.resultHandler = resultHandler;
        this.pendingText = new StringBuilder();
        this.textBeforeSpeech = "";
        // Initialization is requested before the availability check, so it runs even on devices
        // without speech recognition.
        this.ensureInitialized();
        // ChatStreamTask is launched only when speech recognition is available; otherwise the
        // constructor ends here.
        if (!SpeechRecognizer.isRecognitionAvailable((Context) recognizerHolder.context)) {
            return;
        }
        CoroutineLauncher.launch(ViewModelScopes.of(this), null, null, new ChatStreamTask(this, null, (byte) 0), 3);
    }

    /**
     * Settles the assistant reply. Bits of defaults pick values: bit 4 set makes isError false and
     * bit 4 clear makes it true, bit 8 set drops error, and bit 0x10 set replaces extras with an
     * empty list. The reply then goes into the message whose id is lastMessageId, or is appended
     * as a new message. Afterwards input state is reset and initialization is requested again.
     */
    public static void finishAssistantMessage(SpeechChatViewModel viewModel, String text, List items,
            ErrorInfo error, ArrayList extras, int defaults) {
        StateStore state = viewModel.state;
        int appendNew = 1;
        boolean isError;
        if ((defaults & 4) != 0) {
            isError = false;
        } else {
            isError = true;
        }
        ErrorInfo messageError;
        if ((defaults & 8) != 0) {
            messageError = null;
        } else {
            messageError = error;
        }
        List messageExtras;
        if ((defaults & 0x10) != 0) {
            messageExtras = EmptyLists.EMPTY;
        } else {
            messageExtras = extras;
        }
        CancellableJob partial = viewModel.partialJob;
        if (partial != null) {
            partial.cancel(null);
        }
        viewModel.partialJob = null;
        int hasContent;
        // A reply has content when its text is non-empty or it is an error; with no content and no
        // extras, nothing new is appended.
        if (text.length() <= 0 && !isError) {
            hasContent = 0;
        } else {
            hasContent = 1;
        }
        if (hasContent == 0 && messageExtras.isEmpty()) {
            appendNew = 0;
        }
        // Without content, the buffered stream text is flushed so it stays in the list; with
        // content the buffer is dropped because the new text replaces it.
        if (hasContent == 0) {
            viewModel.flushPendingText();
        } else {
            viewModel.pendingText = new StringBuilder();
        }
        // State is read after the flush, so a message the flush has just created or extended is
        // the one found below.
        ChatState value = (ChatState) state.getValue();
        String lastId = viewModel.lastMessageId;
        List messages = value.messages;
        List updated;
        // The first pass only checks whether any message has lastId; if none has, control leaves
        // the block and the append path below runs.
        findExisting: {
            if (!messages.isEmpty()) {
                Iterator iterator = messages.iterator();
                do {
                    if (!iterator.hasNext()) {
                        break findExisting;
                    }
                } while (!Equality.areEqual(((ChatMessage) iterator.next()).id, lastId));
                ArrayList mapped = new ArrayList<>(CollectionSizes.sizeOrDefault(messages, 10));
                for (ChatMessage message : (List<ChatMessage>) messages) {
                    if (Equality.areEqual(message.id, lastId)) {
                        String newText;
                        boolean newIsError;
                        ErrorInfo newError;
                        // With content, the new text and error replace the old ones; otherwise the
                        // message keeps them and only items and extras change, so empty text with
                        // bit 4 set keeps the flushed text.
                        if (hasContent != 0) {
                            newText = text;
                            newIsError = isError;
                            newError = messageError;
                        } else {
                            newText = message.text;
                            newIsError = message.isError;
                            newError = message.errorInfo;
                        }
                        message = ChatMessage.copy(message, newText, newIsError, newError, items, messageExtras, 163);
                    }
                    mapped.add(message);
                }
                updated = mapped;
                state.update(null,
                        ChatState.copy(value, null, updated, null, null, null, false, false, false, false, false, null,
                        null, 4093));
                viewModel.resetInput();
                viewModel.ensureInitialized();
                return;
            }
        }
        // Example: empty text with bit 4 set, no extras and no match leaves the list as it was;
        // any content appends one new assistant message.
        updated = appendNew != 0
                ? ListOps.plus(messages,
                        new ChatMessage(MessageRole.ASSISTANT, text, isError, messageError, null, items, false,
                        messageExtras, 161))
                : messages;
        state.update(null,
                ChatState.copy(value, null, updated, null, null, null, false, false, false, false, false, null, null,
                4093));
        viewModel.resetInput();
        viewModel.ensureInitialized();
    }

    /**
     * Reads a status from an HttpStatusException or an ApiResult.Failure and picks one of three
     * fixed values: 401 gives the first, 429 the second, and any other status or none gives the
     * third. An ApiResult.Failure with status 500 therefore returns the third.
     */
    public static int getErrorMessageRes(Throwable error) {
        Integer status;
        if (error instanceof HttpStatusException) {
            status = ((HttpStatusException) error).statusCode;
        } else if (error instanceof ApiResult.Failure) {
            status = ((ApiResult.Failure) error).statusCode;
        } else {
            status = null;
        }

        return status != null && status.intValue() == 401
                ? 2131755062
                : (status != null && status.intValue() == 429 ? 2131755061 : 2131755060);
    }

    /**
     * Only the recognizer is stopped; the isRecording flag in state is left as it is.
     */
    @Override
    public final void onStop() {
        this.recognizerHolder.stop();
    }

    /**
     * Applies one ChatIntent, and each handled branch returns after its update. A blank Send, or
     * one that arrives while isSending is set, does nothing. OpenHistory while isLoading is set
     * stops after its first update. Intents that match no branch end in NoBranchMatched.fail().
     */
    @Override
    public final void handleIntent(Object event) {
        ChatIntent intent = (ChatIntent) event;
        boolean isInputChange = intent instanceof InputChanged;
        StateStore state = this.state;
        if (isInputChange) {
            String text = ((InputChanged) intent).text;
            state.update(null,
                    ChatState.copy((ChatState) state.getValue(), text, null, null, null, null, false, false, false,
                    false, false, null, null, 4094));
            return;
        }
        boolean isSend = intent instanceof Send;
        EmptyLists empty = EmptyLists.EMPTY;
        if (isSend) {
            String text = ((Send) intent).text;
            // Recording is stopped before the message text is taken from the state.
            this.stopIfRecording();
            ChatState value = (ChatState) state.getValue();
            // An explicit text is used in place of the input field and is trimmed, so "  hi "
            // sends "hi".
            String message = TextOps.trim(text == null ? value.inputText : text).toString();
            // A send needs text or at least one attachment, and no send already in progress.
            if ((message.length() != 0 || !value.attachments.isEmpty()) && !value.isSending) {
                String conversation = this.conversationId;
                if (conversation == null) {
                    conversation = UUID.randomUUID().toString();
                    this.conversationId = conversation;
                }
                List attachments = value.attachments;
                // The old value is read before the field is cleared, so only this send carries it
                // to the task.
                boolean firstSend = this.isFirstSend;
                // cancelSend increments the same counter, so the id of a cancelled send no longer
                // equals requestCounter.
                long requestId = this.requestCounter += 1L;
                this.isFirstSend = false;
                List messages = value.messages;
                // The user message holds only each attachment's preview, while the full
                // attachments go to SendMessageTask.
                ArrayList previews = new ArrayList<>(CollectionSizes.sizeOrDefault(attachments, 10));
                Iterator iterator = attachments.iterator();
                while (iterator.hasNext()) {
                    previews.add(((Attachment) iterator.next()).preview);
                }
                // The user message is appended, the input cleared and the attachments emptied in
                // one update before the task starts.
                state.update(null,
                        ChatState.copy(value, "",
                        ListOps.plus(messages,
                                new ChatMessage(MessageRole.USER, message, false, null, previews, null, false, null, 473)),
                        empty, null, null, true, false, false, false, false, new StringResource(2131755079, null), null,
                        984));
                this.sendJob = CoroutineLauncher.launch(ViewModelScopes.of(this), null, null,
                        new SendMessageTask(this, requestId, message, conversation, attachments, firstSend, null), 3);
                return;
            }
        } else {
            if (intent.equals(CancelSend.INSTANCE)) {
                this.cancelSend();
                return;
            }
            // All work tied to the current chat is stopped before the lists and conversationId are
            // cleared.
            if (intent.equals(NewChat.INSTANCE)) {
                this.cancelSend();
                this.stopIfRecording();
                CancellableJob restart = this.restartJob;
                if (restart != null) {
                    restart.cancel(null);
                }
                CancellableJob pending = this.pendingJob;
                if (pending != null) {
                    pending.cancel(null);
                }
                this.restartJob = null;
                this.pendingJob = null;
                this.conversationId = null;
                this.isFirstSend = false;
                state.update(null,
                        ChatState.copy((ChatState) state.getValue(), "", empty, empty, null, null, false, false, false,
                        false, false, null, null, 1976));
                return;
            }
            if (intent.equals(OpenHistory.INSTANCE)) {
                state.update(null,
                        ChatState.copy((ChatState) state.getValue(), null, null, null, null, null, false, false, true,
                        false, false, null, null, 3967));
                // A history load starts only when none is marked as loading, and the previous
                // restartJob is cancelled first.
                if (!((ChatState) state.getValue()).isLoading) {
                    CancellableJob restart = this.restartJob;
                    if (restart != null) {
                        restart.cancel(null);
                    }
                    state.update(null,
                            ChatState.copy((ChatState) state.getValue(), null, null, null, null, null, false, true,
                            false, false, false, null, null, 1983));
                    this.restartJob = CoroutineLauncher.launch(ViewModelScopes.of(this), null, null,
                            new ActionSyncLambda(this, null), 3);
                    return;
                }
            } else {
                if (intent.equals(CloseHistory.INSTANCE)) {
                    state.update(null,
                            ChatState.copy((ChatState) state.getValue(), null, null, null, null, null, false, false,
                            false, false, false, null, null, 3967));
                    return;
                }
                if (intent instanceof SelectConversation) {
                    Conversation conversation = ((SelectConversation) intent).conversation;
                    // Any send, recording and earlier conversation load are stopped before the
                    // messages are emptied and the chosen conversation's load is launched.
                    this.cancelSend();
                    this.stopIfRecording();
                    CancellableJob pending = this.pendingJob;
                    if (pending != null) {
                        pending.cancel(null);
                    }
                    this.conversationId = conversation.id;
                    this.isFirstSend = false;
                    state.update(null,
                            ChatState.copy((ChatState) state.getValue(), null, empty, null, null, null, false, true,
                            false, false, false, null, null, 1853));
                    this.pendingJob = CoroutineLauncher.launch(ViewModelScopes.of(this), null, null,
                            new SuspendCase(this, conversation, null, (byte) 3), 3);
                    return;
                }
                // attachImages applies the count and size limits.
                if (intent instanceof AddAttachments) {
                    AddAttachments add = (AddAttachments) intent;
                    this.attachImages(add.attachments, add.readErrorMessage);
                    return;
                }
                // Every attachment with a matching id is removed, so duplicate ids all go at once.
                if (intent instanceof RemoveAttachment) {
                    String id = ((RemoveAttachment) intent).attachmentId;
                    ChatState value = (ChatState) state.getValue();
                    Iterable attachments = ((ChatState) state.getValue()).attachments;
                    ArrayList remaining = new ArrayList<>();
                    for (Object item : attachments) {
                        if (!((Attachment) item).id.equals(id)) {
                            remaining.add(item);
                        }
                    }
                    state.update(null,
                            ChatState.copy(value, null, null, remaining, null, null, false, false, false, false, false,
                            null, null, 4091));
                    return;
                }
                // Sets the same error value that attachImages sets when no slot is free.
                if (intent.equals(AttachmentLimitExceeded.INSTANCE)) {
                    state.update(null,
                            ChatState.copy((ChatState) state.getValue(), null, null, null, null, null, false, false,
                            false, false, false, null, 2131755068, 2047));
                    return;
                }
                if (intent.equals(DismissError.INSTANCE)) {
                    state.update(null,
                            ChatState.copy((ChatState) state.getValue(), null, null, null, null, null, false, false,
                            false, false, false, null, null, 2047));
                    return;
                }
                // ToggleRecording skips this block and is handled below it.
                if (!intent.equals(ToggleRecording.INSTANCE)) {
                    if (intent.equals(ShowRecordingError.INSTANCE)) {
                        state.update(null,
                                ChatState.copy((ChatState) state.getValue(), null, null, null, null, null, false, false,
                                false, false, false, null, 2131755057, 2047));
                        return;
                    }
                    if (intent.equals(StopRecording.INSTANCE)) {
                        this.stopIfRecording();
                        return;
                    }
                    NoBranchMatched.fail();
                    return;
                }
                // An active recording is stopped; otherwise a new one starts.
                if (((ChatState) state.getValue()).isRecording) {
                    this.stopIfRecording();
                    return;
                }
                this.textBeforeSpeech = ((ChatState) state.getValue()).inputText;
                state.update(null,
                        ChatState.copy((ChatState) state.getValue(), null, null, null, null, null, false, false, false,
                        true, false, null, null, 3839));
                // The three callbacks differ only in their byte tag and are stored as the final,
                // no-match and error handlers.
                RecognitionCallback onFinal = new RecognitionCallback(this, (byte) 0);
                RecognitionCallback onNoMatch = new RecognitionCallback(this, (byte) 1);
                RecognitionCallback onError = new RecognitionCallback(this, (byte) 2);
                SpeechRecognizerController controller = this.recognizerHolder;
                // Any earlier recognizer is stopped before the session number changes.
                controller.stop();
                // Each start gets a new session number so callbacks of an older recognizer are ignored.
                int session = controller.session + 1;
                controller.session = session;
                controller.onFinal = onFinal;
                controller.onNoMatch = onNoMatch;
                controller.onError = onError;
                Context context = (Context) controller.context;
                if (SpeechRecognizer.isRecognitionAvailable(context)) {
                    SpeechRecognizer recognizer = SpeechRecognizer.createSpeechRecognizer(context);
                    controller.recognizer = recognizer;
                    // The listener is tied to this session number, which can later be compared
                    // with controller.session.
                    recognizer.setRecognitionListener(new SessionRecognitionListener(controller, session));
                    Intent recognizeIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                    recognizeIntent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                    recognizeIntent.putExtra("android.speech.extra.LANGUAGE", "");
                    // Partial results are requested as well as final ones.
                    recognizeIntent.putExtra("android.speech.extra.PARTIAL_RESULTS", true);
                    recognizer.startListening(recognizeIntent);
                    return;
                }
                // Without recognition support, the error callback gets a RecognizerUnavailable,
                // but only if no newer session has started since this one.
                RecognizerUnavailable unavailable = new RecognizerUnavailable();
                if (controller.session == session) {
                    // The callback is read before stop() and called after it.
                    RecognitionCallback callback = (RecognitionCallback) controller.onError;
                    controller.stop();
                    if (callback != null) {
                        callback.accept(unavailable);
                    }
                }
            }
        }
    }

    /**
     * Adds attachments up to the free slots out of six, skipping any that break the size limits.
     * Candidates beyond the free slots are dropped without setting an error.
     */
    public final void attachImages(List attachments, Integer readError) {
        StateStore state = this.state;
        ChatState value = (ChatState) state.getValue();
        List current = value.attachments;
        // With 4 attachments present, remaining is 2; with 6 or more it is zero or less, so only
        // the limit error is set.
        int remaining = 6 - current.size();
        if (remaining <= 0) {
            state.update(null,
                    ChatState.copy(value, null, null, null, null, null, false, false, false, false, false, null,
                    2131755068, 2047));
            return;
        }

        Iterator iterator = current.iterator();
        // The running byte total starts from the attachments already present.
        int totalSize = 0;
        while (iterator.hasNext()) {
            totalSize += ((Attachment) iterator.next()).data.length;
        }

        MutableListBuilder accepted = CollectionSizes.newListBuilder();
        Iterator candidates = ListOps.take(attachments, remaining).iterator();
        // Starts from the caller's read error, and each rejected candidate overwrites it, so the
        // last rejection wins; with no rejection, readError stays as passed, possibly null.
        Integer error = readError;
        // 50 MiB limit per attachment and for all attachments together.
        while (candidates.hasNext()) {
            Attachment attachment = (Attachment) candidates.next();
            byte[] data = attachment.data;
            if (data.length > 52428800) {
                error = 2131755050;
                continue;
            }
            // Example: 40,000,000 bytes present plus a 20,000,000-byte candidate makes 60,000,000,
            // which is over the limit, so the candidate is skipped, while a later 5,000,000-byte
            // one still fits.
            if (data.length + totalSize > 52428800) {
                error = 2131755051;
                continue;
            }
            accepted.add(attachment);
            // The total grows only for accepted items, so one skipped large file does not block
            // smaller files after it.
            totalSize += attachment.data.length;
        }

        // Accepted attachments go after the existing ones, in the order they were given.
        state.update(null,
                ChatState.copy(value, null, null, ListOps.plusAll(current, CollectionSizes.build(accepted)), null, null,
                false, false, false, false, false, null, error, 2043));
    }

    /**
     * Used by cancelSend: pending text is flushed first so it is kept, then the message with
     * lastMessageId is rewritten through ChatMessage.copy and the input state is reset.
     */
    public final void resetLastMessage() {
        this.flushPendingText();
        // Read after the flush, which may have just created the message and set this id.
        String lastId = this.lastMessageId;
        StateStore state = this.state;
        ChatState value = (ChatState) state.getValue();
        Iterable messages = ((ChatState) state.getValue()).messages;
        ArrayList mapped = new ArrayList<>(CollectionSizes.sizeOrDefault(messages, 10));
        for (ChatMessage message : (Iterable<ChatMessage>) messages) {
            if (Equality.areEqual(message.id, lastId)) {
                message = ChatMessage.copy(message, null, false, null, null, null, 383);
            }
            mapped.add(message);
        }
        state.update(null,
                ChatState.copy(value, null, mapped, null, null, null, false, false, false, false, false, null, null,
                4093));
        this.resetInput();
    }

    /**
     * Ends the current reply. The partial job is cancelled, and the buffer and lastMessageId are
     * cleared so the next flush starts a new message. sendJob is only dropped here, not cancelled.
     */
    public final void resetInput() {
        CancellableJob partial = this.partialJob;
        if (partial != null) {
            partial.cancel(null);
        }

        this.partialJob = null;
        this.pendingText = new StringBuilder();
        this.lastMessageId = null;
        this.sendJob = null;
        StateStore state = this.state;
        state.update(null,
                ChatState.copy((ChatState) state.getValue(), null, null, null, null, null, false, false, false, false,
                false, null, null, 3039));
    }

    /**
     * Moves buffered assistant text into the message list; an empty buffer changes no state but
     * still cancels the partial job.
     */
    public final void flushPendingText() {
        CancellableJob partial = this.partialJob;
        if (partial != null) {
            partial.cancel(null);
        }

        this.partialJob = null;
        String text = this.pendingText.toString();
        this.pendingText = new StringBuilder();
        if (text.length() == 0) {
            return;
        }
        StateStore state = this.state;
        ChatState value = (ChatState) state.getValue();
        String lastId = this.lastMessageId;
        // With no current reply, a new assistant message is created and its id is kept, so later
        // flushes extend it.
        if (lastId == null) {
            ChatMessage message = new ChatMessage(MessageRole.ASSISTANT, text, false, null, null, null, false, null,
                    505);
            this.lastMessageId = message.id;
            state.update(null,
                    ChatState.copy(value, null, ListOps.plus(value.messages, message), null, null, null, false, false,
                    false, false, false, null, null, 3069));
            return;
        }
        Iterable messages = value.messages;
        ArrayList mapped = new ArrayList<>(CollectionSizes.sizeOrDefault(messages, 10));
        for (ChatMessage message : (Iterable<ChatMessage>) messages) {
            if (Equality.areEqual(message.id, lastId)) {
                // Appends to the existing text, so "Hel" plus buffered "lo" gives "Hello".
                message = ChatMessage.copy(message, RuntimeHelper.concat(message.text, text), false, null, null, null,
                        507);
            }
            mapped.add(message);
        }
        state.update(null,
                ChatState.copy(value, null, mapped, null, null, null, false, false, false, false, false, null, null,
                3069));
    }

    /**
     * While an initialization is running, later calls only set initRequested and launch no second
     * task.
     */
    public final void ensureInitialized() {
        if (this.isInitializing) {
            this.initRequested = true;
            return;
        }
        this.isInitializing = true;
        CoroutineLauncher.launch(ViewModelScopes.of(this), null, null, new SuspendCase(this, null, (byte) 2), 3);
    }

    /**
     * The counter is bumped first so the cancelled send's requestId is stale, and sendJob is
     * cleared before it is cancelled.
     */
    public final void cancelSend() {
        this.requestCounter += 1L;
        CancellableJob send = this.sendJob;
        this.sendJob = null;
        if (send != null) {
            send.cancel(null);
        }

        this.resetLastMessage();
    }

    /**
     * Does nothing unless the state says recording; the recognizer stop and the flag update then
     * happen together.
     */
    public final void stopIfRecording() {
        StateStore state = this.state;
        if (!((ChatState) state.getValue()).isRecording) {
            return;
        }
        this.recognizerHolder.stop();
        state.update(null,
                ChatState.copy((ChatState) state.getValue(), null, null, null, null, null, false, false, false, false,
                false, null, null, 3839));
    }
}
