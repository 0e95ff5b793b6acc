/*
 * Dispatches one incoming value per call to one of many small handlers, chosen by the byte label
 * fixed at construction, with owner cast to the type that branch needs. Each branch reads the
 * value and updates the owner's state, flags, collections or flows. Branches that call a
 * suspending emit, send, reconnect or load pass SuspendMarker.COROUTINE_SUSPENDED back so the
 * caller can resume later; the rest return UnitValue.INSTANCE when done. Owner and label must
 * match, since every branch casts without checking. The fallback branch handles the GoBackEvent
 * that SuspendStateMachine's last body emits.
 */
package unnamed

import android.os.Build
import android.view.View
import android.webkit.WebView
import ru.prilatia.quality.mobile.core.data.network.data.tasks.TaskSignalChange
import ru.prilatia.quality.mobile.core.data.network.data.tasks.TaskSignalResponse

/**
 * Collector shared by several call sites; [label] selects which handler runs.
 */
class EventHandler(
    @JvmField val owner: Any?,
    @JvmField val label: Byte
) : CoroutineCallback {

    /**
     * Returns UnitValue.INSTANCE when the branch has finished, SuspendMarker.COROUTINE_SUSPENDED
     * when a suspending call inside it has parked, or null after WhenErrors.noBranchMatched() for
     * values a branch cannot handle; continuation is read only by the branches that make
     * suspending calls.
     */
    override fun invoke(value: Any?, continuation: CoroutineContinuation?): Any? {
        when (label.toInt()) {
            0 -> {
                var language = value as Language?
                val state = (owner as SpeechChatViewModel).state
                val current = state.value as UiState
                // A null language defaults to RUSSIAN, so the flag passed below is true for null
                // or RUSSIAN and false for any other language.
                if (language == null) {
                    language = Language.RUSSIAN
                }
                // The state is replaced by a copy of the current UiState in which only the four
                // false flags and the language comparison are supplied; the other arguments are
                // passed to copyWith as they stand.
                state.updateState(null, UiState.copyWith(current, null, null, null, null, null, false,
                    false, false, false, language == Language.RUSSIAN, null, null, 3583))
                return UnitValue.INSTANCE
            }
            1 -> {
                val scope = owner as UpdateScopeLambda
                // The view adjustment runs only on API level 34 or newer; on older devices this
                // branch only returns Unit.
                if (Build.VERSION.SDK_INT >= 34) {
                    ViewCompatHelper.applyToView(scope.host(), scope.view as View)
                }
                return UnitValue.INSTANCE
            }
            2 -> {
                val interaction = value as UserInteraction?
                val interactions = owner as SignatureState
                // Start events are added, and each matching end event removes the start it
                // references (enter, focus or press), so the collection holds only interactions
                // still in progress; a PressCancel removes its press just as a release does, and
                // null or other types are ignored.
                when (interaction) {
                    is HoverEnter -> interactions.add(interaction)
                    is HoverExit -> interactions.remove(interaction.enter)
                    is FocusGained -> interactions.add(interaction)
                    is FocusLost -> interactions.remove(interaction.focus)
                    is PressStart -> interactions.add(interaction)
                    is PressRelease -> interactions.remove(interaction.press)
                    is PressCancel -> interactions.remove(interaction.press)
                }
                return UnitValue.INSTANCE
            }
            3 -> {
                val event = value as CameraEvent
                val controller = owner as CameraController
                val events = controller.events
                var outcome: Any? = UnitValue.INSTANCE
                // Ready and failure events are forwarded to the controller's events flow; a
                // restart emits to restartSignal instead, passing the Unit value held in outcome,
                // and any other event returns Unit without emitting.
                if (event is CameraReady) {
                    val emitted = events.emit(event, continuation)
                    // If the emit suspends, the marker is returned so the caller waits for the
                    // collector before this event counts as handled.
                    if (emitted === SuspendMarker.COROUTINE_SUSPENDED) outcome = emitted
                } else if (event is CameraFailed) {
                    val emitted = events.emit(event, continuation)
                    if (emitted === SuspendMarker.COROUTINE_SUSPENDED) outcome = emitted
                } else if (event is CameraRestart) {
                    val emitted = controller.restartSignal.emit(outcome, continuation)
                    if (emitted === SuspendMarker.COROUTINE_SUSPENDED) outcome = emitted
                }
                return outcome
            }
            4 -> {
                val booleanValue = value as Boolean
                val runner = owner as CameraRunner
                // The flag is stored before start or stop is called, so code run by those calls
                // already sees the new value.
                runner.enabled = booleanValue
                if (booleanValue) runner.start() else runner.stop()
                return UnitValue.INSTANCE
            }
            5 -> {
                val message = value as SocketMessage?
                val binder = owner as CameraBinder
                val events = binder.events
                if (message != null) {
                    if (message is BinaryMessage) {
                        val bytes = message.bytes
                        // Any throwable from decoding or parsing is wrapped in FailureResult
                        // instead of propagating, and it becomes a null set below, so an
                        // unreadable frame produces no emission.
                        val parsed: Any? = try {
                            val response = binder.parser
                                .fromJson(TaskSignalResponse::class.java, String(bytes, TextCharsets.UTF_8))
                                as TaskSignalResponse?
                            val changes: Iterable<TaskSignalChange>? = response?.changes()
                            // A response without a changes list is treated as empty, which yields
                            // an empty set and no emission.
                            val allChanges: Iterable<TaskSignalChange> = changes ?: EmptyItems.INSTANCE
                            val signals = ArrayList<SignalType>()
                            val iterator = allChanges.iterator()
                            while (iterator.hasNext()) {
                                val change = iterator.next()
                                val key = change.type()
                                // Changes whose type is null or not found in SignalType.BY_KEY are
                                // skipped; for example, two changes with the same known key plus
                                // one unknown key give a one-element set once toSet drops the
                                // duplicate.
                                val signal = if (key != null) SignalType.BY_KEY[key] as SignalType? else null
                                if (signal != null) signals.add(signal)
                            }
                            CollectionExtensions.toSet(signals)
                        } catch (e: Throwable) {
                            FailureResult(e)
                        }
                        val success = if (parsed is FailureResult) null else parsed
                        val set = success as Set<*>?
                        if (set != null && set.isNotEmpty()) {
                            // tryEmit does not suspend, and its result is ignored.
                            events.tryEmit(SignalsChanged(set))
                        }
                        return UnitValue.INSTANCE
                    }
                    if (message is ClosingMessage) {
                        // A reset is emitted only for a close that was neither normal nor followed
                        // by a reconnect, so planned closes and reconnecting drops leave the
                        // signals alone.
                        if (!message.closedNormally && !message.willReconnect) events.tryEmit(SignalsReset.INSTANCE)
                        return UnitValue.INSTANCE
                    }
                }
                // A null message, or any type other than binary or closing, reaches this call.
                WhenErrors.noBranchMatched()
                return null
            }
            6 -> {
                var outcome: Any? = UnitValue.INSTANCE
                val waiter = owner as SessionWaiter
                val sessionState = waiter.sessionState
                val current = sessionState.current()
                // Reconnect is requested only when the current session state is not
                // ConnectedState; an already connected session returns Unit at once.
                if (current !is ConnectedState) {
                    val reconnected = waiter.reconnect(true, continuation)
                    if (reconnected === SuspendMarker.COROUTINE_SUSPENDED) outcome = reconnected
                }
                return outcome
            }
            7 -> {
                val resourceState = value as ResourceState
                val requester = owner as ResourceRequester
                // The new state is recorded before any handle is cancelled, so anything reacting
                // to a cancellation can already read the released status.
                requester.status.set(resourceState)
                if (resourceState is ResourceReleased) {
                    val handles = requester.handles
                    // Each handle yielded by the sequence built over handles is cancelled with a
                    // null cause; other states only update the status.
                    val iterator = SequenceBuilders.iterator(HandleIteratorBlock(handles, null, 0))
                    while (iterator.hasNext()) {
                        (iterator.next() as Handle).cancel(null)
                    }
                }
                return UnitValue.INSTANCE
            }
            8 -> {
                val handler = owner as DeferredHandler
                // Null is replaced by the NullValue.INSTANCE marker, so the channel receives that
                // object instead of null.
                val item = if (value == null) NullValue.INSTANCE else value
                val sent = handler.channel.send(continuation, item)
                if (sent === SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                return UnitValue.INSTANCE
            }
            9 -> {
                // Any Number is accepted and truncated with toInt, so for example 2.9 becomes 2.
                val intValue = (value as Number).toInt()
                (owner as Transform).accept(Integer(intValue))
                return UnitValue.INSTANCE
            }
            10 -> {
                val language = value as Language?
                val state = (owner as ChecklistState).state
                state.updateState(null, ChecklistStateCopier.copyWith(state.value as ChecklistStateCopier,
                    null, null, language, null, false, false, 59))
                return UnitValue.INSTANCE
            }
            11 -> {
                val floatValue = (value as Number).toFloat()
                (owner as StateOwner).progress.set(floatValue)
                return UnitValue.INSTANCE
            }
            12 -> {
                val list = value as List<*>
                val holder = owner as ChannelHolder
                // The incoming list is sorted with MergedComparator, and the sorted result
                // replaces the list in a copy of the holder's current state.
                holder.updateState(ChangedCategories2.copyWith(holder.currentState(), CollectionExtensions.sortedWith(list, MergedComparator(23)),
                    null, null, 6))
                return UnitValue.INSTANCE
            }
            13 -> {
                val loadResult = value as LoadResult?
                val fieldValue = owner as FieldValue2
                // Loading sets the first flag to true; Loaded sets it to false and stores
                // loadResult.data; Idle leaves the state unchanged; null or other types fall into
                // noBranchMatched and return null.
                val outcome = when (loadResult) {
                    is Loading -> {
                        fieldValue.setState(FieldValue.copyWith(fieldValue.currentState(), true, null, null, false, null, false, false, 254))
                        UnitValue.INSTANCE
                    }
                    is Loaded -> {
                        fieldValue.setState(FieldValue.copyWith(fieldValue.currentState(), false, loadResult.data, null, false, null, false, false, 252))
                        UnitValue.INSTANCE
                    }
                    is Idle -> UnitValue.INSTANCE
                    else -> { WhenErrors.noBranchMatched(); null }
                }
                return outcome
            }
            14 -> {
                val profile = value as ProfileData
                val actions = owner as ProfileActions
                actions.profile = profile
                // needsReset is cleared before reset runs, so one raised flag triggers one reset.
                if (actions.needsReset) { actions.needsReset = false; actions.reset() }
                // The load always targets the GENERAL section of the new profile's account; a
                // suspension marker is passed up, and any other result is replaced by Unit.
                val loaded = actions.load(profile.account.id, ProfileSection.GENERAL, continuation)
                if (loaded !== SuspendMarker.COROUTINE_SUSPENDED) return UnitValue.INSTANCE
                return loaded
            }
            15 -> {
                val event = value as ConnectionEvent?
                val factory = owner as HighSpeedSessionFactory
                // Wrapping, storing and dispatching happen under factory.lock, so concurrent calls
                // of this branch cannot interleave between setting session and dispatching.
                synchronized(factory.lock) {
                    if (event is Connected) {
                        // A Connected event is rebuilt around a SessionWrapper of its raw
                        // connection, so listeners receive the same wrapper stored in
                        // factory.session; all other events, including null, are dispatched
                        // unchanged.
                        val session = SessionWrapper(event.connection as RawSession)
                        factory.session = session
                        factory.dispatch(Connected(session))
                    } else {
                        factory.dispatch(event)
                    }
                }
                return UnitValue.INSTANCE
            }
            else -> {
                // Every label not matched above lands here; only a GoBackEvent acts, navigating
                // the owning WebView back one history entry, and other values are ignored.
                if (value is GoBackEvent) {
                    (owner as WebView).goBack()
                }
                return UnitValue.INSTANCE
            }
        }
    }
}
