/*
 * Runs many unrelated coroutine bodies through one suspend-lambda class, choosing the body by the
 * byte tag fixed at construction. Callers go through invoke, which calls create to build a fresh
 * instance holding the same tag and captured values, then starts that copy's invokeSuspend. Each
 * body is a two-step state machine keyed on the started flag. On the first entry it does its
 * setup, sets started and passes itself as the continuation to one suspending call. When it is
 * resumed with that call's result, it checks the result for failure and finishes. capturedSecond
 * holds the object the body works on, and capturedFirst holds either a second captured value or
 * the receiver that create copies in from invoke.
 */
package unnamed

import android.hardware.camera2.CameraManager
import android.os.Build
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Several suspend lambdas that share one class; [caseId] selects the body that runs.
 */
class SuspendCase : SuspendLambda, TwoArgContent {
    /**
     * False until the body reaches its suspending call. It is set to true just before that call,
     * so a resumption takes the resume branch instead of repeating the setup (posting twice,
     * registering a second callback and so on). No branch ever sets it back to false.
     */
    @JvmField
    var started: Boolean = false

    /**
     * Mutable because create stores the invoke receiver here for tags 0, 2, 6, 7, 9, 14, 15, 16,
     * 18, 19 and 21. Tags 0, 2, 18, 19 and 21 set it to null before suspending, so the instance no
     * longer holds that value while the call is pending.
     */
    @JvmField
    var capturedFirst: Any? = null

    /**
     * Fixed for the life of the instance. Every tag casts it to the one type that tag expects, and
     * create repeats the cast when it copies the value.
     */
    @JvmField
    val capturedSecond: Any?

    @JvmField
    val caseId: Byte

    /**
     * Used only for tag 29, which create and invokeSuspend handle in their else branches. The
     * runner goes into capturedFirst and the block into capturedSecond.
     */
    constructor(completion: Continuation<Any?>?, block: ConnectionBlock, runner: ConnectionRunner) : super(2, completion) {
        caseId = 29
        capturedFirst = runner
        capturedSecond = block
    }

    /**
     * Used by the tags that take a receiver. capturedFirst stays null here until create assigns
     * the invoke argument to it.
     */
    constructor(capturedSecond: Any?, completion: Continuation<Any?>?, tag: Byte) : super(2, completion) {
        caseId = tag
        this.capturedSecond = capturedSecond
    }

    /**
     * Used by the tags that carry two captured values and ignore the invoke receiver.
     */
    constructor(capturedFirst: Any?, capturedSecond: Any?, completion: Continuation<Any?>?, tag: Byte) : super(2, completion) {
        caseId = tag
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * The arity of 2 passed to the superclass matches these two parameters. Because every call
     * works on a new copy from create, repeated invocations never share a started flag or the
     * fields a body clears.
     */
    override fun invoke(scope: Any?, suspension: Any?): Any? {
        // The first argument is the receiver and the second is the continuation. They reach create
        // in swapped order, so create's parameter named suspension actually carries the receiver.
        val lambda = create(suspension as Continuation<*>, scope) as SuspendCase
        if (caseId.toInt() == 6) {
            // This body never completes normally, so the caller always sees a suspension.
            lambda.invokeSuspend(Unit)
            return COROUTINE_SUSPENDED
        }
        return lambda.invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>, suspension: Any?): Continuation<*> {
        val continuation = completion as Continuation<Any?>
        when (caseId.toInt()) {
            0 -> {
                val lambda = SuspendCase(capturedSecond as ApiRepository, continuation, 0.toByte())
                lambda.capturedFirst = suspension
                return lambda
            }
            // Two-capture tags like this one take both values from this instance and drop the
            // receiver argument completely.
            1 -> return SuspendCase(capturedFirst as ScreenState, capturedSecond as PageScroller, continuation, 1.toByte())
            2 -> {
                val lambda = SuspendCase(capturedSecond as ScreenViewModel, continuation, 2.toByte())
                lambda.capturedFirst = suspension
                return lambda
            }
            3 -> return SuspendCase(capturedFirst as ScreenViewModel, capturedSecond as ItemRequest, continuation, 3.toByte())
            4 -> return SuspendCase(capturedFirst as EventBus, capturedSecond as Message, continuation, 4.toByte())
            5 -> return SuspendCase(capturedFirst as EventBus, capturedSecond as Notice, continuation, 5.toByte())
            6 -> {
                val lambda = SuspendCase(capturedSecond as InputHost, continuation, 6.toByte())
                lambda.capturedFirst = suspension
                return lambda
            }
            7 -> {
                val lambda = SuspendCase(capturedSecond as PopupLayout, continuation, 7.toByte())
                lambda.capturedFirst = suspension
                return lambda
            }
            8 -> return SuspendCase(capturedFirst as SettingsViewModel, capturedSecond as SettingsChoice, continuation, 8.toByte())
            9 -> {
                val lambda = SuspendCase(capturedSecond as BaseConstraintController, continuation, 9.toByte())
                // The receiver is cast to Continuation here, and invokeSuspend later reads the
                // same field as ProducerChannel. The object passed in therefore has to satisfy
                // both casts, and the same holds for tags 14, 15, 16 and 18.
                lambda.capturedFirst = suspension as Continuation<*>
                return lambda
            }
            10 -> return SuspendCase(capturedFirst as DragState, capturedSecond as InteractionGate, continuation, 10.toByte())
            11 -> return SuspendCase(capturedFirst as BoundsSource, capturedSecond as Bounds, continuation, 11.toByte())
            12 -> return SuspendCase(capturedFirst as ItemSource, capturedSecond as ItemCollector, continuation, 12.toByte())
            13 -> return SuspendCase(capturedFirst as EventBus, capturedSecond as EventTarget, continuation, 13.toByte())
            14 -> {
                val lambda = SuspendCase(capturedSecond as CameraDevices, continuation, 14.toByte())
                lambda.capturedFirst = suspension as Continuation<*>
                return lambda
            }
            15 -> {
                val lambda = SuspendCase(capturedSecond as CameraMonitor, continuation, 15.toByte())
                lambda.capturedFirst = suspension as Continuation<*>
                return lambda
            }
            16 -> {
                val lambda = SuspendCase(capturedSecond as CameraRegistry, continuation, 16.toByte())
                lambda.capturedFirst = suspension as Continuation<*>
                return lambda
            }
            17 -> return SuspendCase(capturedFirst as PendingTask, capturedSecond as TaskQueue, continuation, 17.toByte())
            18 -> {
                val lambda = SuspendCase(capturedSecond as StreamSource, continuation, 18.toByte())
                lambda.capturedFirst = suspension as Continuation<*>
                return lambda
            }
            19 -> {
                val lambda = SuspendCase(capturedSecond as FlowHandler, continuation, 19.toByte())
                lambda.capturedFirst = suspension
                return lambda
            }
            20 -> return SuspendCase(capturedFirst as CaptureViewModel, capturedSecond as Throwable, continuation, 20.toByte())
            21 -> {
                val lambda = SuspendCase(capturedSecond as AuthGateway, continuation, 21.toByte())
                lambda.capturedFirst = suspension
                return lambda
            }
            22 -> return SuspendCase(capturedFirst as SignInViewModel, capturedSecond as AuthRequest, continuation, 22.toByte())
            23 -> return SuspendCase(capturedFirst as SyncViewModel, capturedSecond as Set<*>, continuation, 23.toByte())
            24 -> return SuspendCase(capturedFirst as SyncViewModel, capturedSecond as SyncMessage, continuation, 24.toByte())
            25 -> return SuspendCase(capturedFirst as DismissController, capturedSecond as Runnable, continuation, 25.toByte())
            26 -> return SuspendCase(capturedFirst as TextController, capturedSecond as ViewRequester, continuation, 26.toByte())
            27 -> return SuspendCase(capturedFirst as PointerScope, capturedSecond as TextController, continuation, 27.toByte())
            28 -> return SuspendCase(capturedFirst as ArrayList<*>, capturedSecond as UploadManager, continuation, 28.toByte())
            else -> {
                // Reached for tag 29. This is the only branch that uses the dedicated
                // three-argument constructor, which puts the runner first and the block second.
                val runner = capturedFirst as ConnectionRunner
                return SuspendCase(continuation, capturedSecond as ConnectionBlock, runner)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        when (caseId.toInt()) {
            0 -> {
                val token = capturedFirst as String?
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    return result
                }
                ResultChecks.throwOnFailure(result)
                // The service's return value is handed back directly without a check for the
                // suspension marker. If it suspends, the caller receives the marker, and the
                // resumed value is later returned through the started branch above.
                val service = (capturedSecond as ApiRepository).service
                val header = Texts.concat("Bearer ", token)
                capturedFirst = null
                started = true
                return service.request(header, this)
            }
            1 -> {
                val state = capturedFirst as ScreenState
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The footer counts as one extra page. For example, 3 items plus a footer give
                    // 4 pages and a scroll to index 3. With no items and no footer the count is 0,
                    // so no scroll happens and started stays false.
                    val pageCount = state.items.size + (if (state.footer != null) 1 else 0)
                    if (pageCount > 0) {
                        val scroller = capturedSecond as PageScroller
                        started = true
                        if (scroller.scrollToPage(pageCount - 1, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                return Unit
            }
            2 -> {
                val viewModel = capturedSecond as ScreenViewModel
                val state = viewModel.state
                // A failure delivered on the very first entry is thrown outside the try block, so
                // it propagates. A failure from the resumed load is thrown inside the try block
                // and becomes a ResultFailure.
                if (!started) {
                    ResultChecks.throwOnFailure(result)
                }
                // A failed load is kept as a failure value instead of being thrown.
                val outcome: Any? = try {
                    val response: Any?
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                        response = result
                    } else {
                        val repository = viewModel.repository
                        capturedFirst = null
                        started = true
                        response = repository.loadOverview(this)
                        if (response === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    response as Overview
                } catch (e: Throwable) {
                    ResultFailure(e)
                }
                // Only a successful load replaces the state, using a copy that carries the new
                // overview. A failure, including a cancellation caught by the catch above, leaves
                // the screen state unchanged.
                if (outcome !is ResultFailure) {
                    val overview = outcome as Overview
                    state.updateState(
                        null,
                        ScreenState.copy(
                            state.value as ScreenState, null, null, null, null, overview, false, false, false, false, false,
                            null, null, 4079
                        )
                    )
                }
                // This runs after both success and failure. If another reload was requested while
                // this one was loading, the flag is cleared first and exactly one new reload
                // starts.
                viewModel.loading = false
                if (viewModel.reloadRequested) {
                    viewModel.reloadRequested = false
                    viewModel.reload()
                }
                return Unit
            }
            3 -> {
                val request = capturedSecond as ItemRequest
                val viewModel = capturedFirst as ScreenViewModel
                val state = viewModel.state
                if (!started) {
                    ResultChecks.throwOnFailure(result)
                }
                try {
                    val response: Any?
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                        response = result
                    } else {
                        val repository = viewModel.repository
                        val id = request.id
                        started = true
                        response = repository.loadItem(id, this)
                        if (response === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    val details = response as ItemDetails
                    // The response is applied only if the same item is still selected. For
                    // example, if item 5 was requested but the selection is now item 7, the
                    // details are dropped and itemJob is left for the newer request to manage.
                    if (viewModel.selectedId == request.id) {
                        state.updateState(
                            null,
                            ScreenState.copy(
                                state.value as ScreenState, null, details.entries, null, null, null, false, false,
                                false, false, false, null, null, 4029
                            )
                        )
                        viewModel.itemJob = null
                    }
                } catch (e: CancellationException) {
                    // A cancelled load leaves the state as it is.
                } catch (e: Throwable) {
                    // The same staleness check applies to errors: a failure for an item that is no
                    // longer selected shows no message.
                    if (viewModel.selectedId == request.id) {
                        val current = state.value as ScreenState
                        // The failure is turned into a message resource, which the state copy
                        // below carries into the screen state.
                        val messageRes = ScreenViewModel.errorMessageOf(e)
                        state.updateState(
                            null,
                            ScreenState.copy(
                                current, null, null, null, null, null, false, false, false, false, false,
                                null, messageRes, 1983
                            )
                        )
                        viewModel.itemJob = null
                    }
                }
                return Unit
            }
            4 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val bus = capturedFirst as EventBus
                    val message = capturedSecond as Message
                    started = true
                    // If post completes without suspending, the branch falls through and finishes
                    // with Unit in the same call.
                    if (bus.post(message, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            5 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val bus = capturedFirst as EventBus
                    val notice = capturedSecond as Notice
                    started = true
                    // Same flow as tag 4, except the posted value is a Notice rather than a
                    // Message.
                    if (bus.post(notice, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            6 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = capturedFirst as InputScope
                    val host = capturedSecond as InputHost
                    capturedFirst = scope
                    started = true
                    // Activates the session and waits until the coroutine is cancelled.
                    val waiter = CancellableWaiter(1, Intercepts.intercepted(this))
                    // Cancellability is turned on before the session state is changed, so the
                    // cancellation handler registered below can fire for this waiter.
                    waiter.initCancellability()
                    val slot = host.session
                    val lock = slot.lock
                    // The session lock is acquired and the ActiveSession that wraps it is
                    // published in the slot before the cancellation action is attached. That
                    // action gets the scope and host.
                    lock.acquire()
                    val active = ActiveSession(slot, lock)
                    slot.active.set(active)
                    waiter.invokeOnCancellation(CancelAction(scope, host, 2.toByte()))
                    if (waiter.getResult() === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Both the resume path and a non-suspending waiter end here. The body finishes
                // through NothingValues.raise, which matches invoke's treatment of tag 6 as always
                // suspended.
                NothingValues.raise()
                return null
            }
            7 -> {
                val scope: WorkScope
                // On resumption, the position check that follows the frame wait in the loop has to
                // run here first, because the loop starts with a new frame wait.
                if (started) {
                    scope = capturedFirst as WorkScope
                    ResultChecks.throwOnFailure(result)
                    val popup = capturedSecond as PopupLayout
                    val position = popup.positionBuffer
                    if (popup.isAttachedToWindow) {
                        // The buffer still holds the last known screen position when it is
                        // overwritten. For example, (100, 200) becoming (100, 240) counts as a
                        // move and triggers updatePosition, while an unchanged position does not.
                        val oldX = position[0]
                        val oldY = position[1]
                        popup.anchorView.getLocationOnScreen(position)
                        if (oldX != position[0] || oldY != position[1]) {
                            popup.updatePosition()
                        }
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    scope = capturedFirst as WorkScope
                }
                var outcome: Any? = null
                // Re-checks the anchor position on every frame while the scope is active.
                while (true) {
                    // The loop ends normally only when the scope is no longer active, and the body
                    // then returns Unit.
                    if (!ScopeChecks.isActive(scope)) {
                        outcome = Unit
                        break
                    }
                    val frameAction = FrameAction(15.toByte())
                    capturedFirst = scope
                    started = true
                    if (context.get(ContextKeys.guardKey) != null) {
                        io.sentry.d2.e()
                        break
                    }
                    // This waits for the next frame. If the frame clock runs the action without
                    // suspending, the position check below runs in the same call and the loop goes
                    // around again.
                    if (FrameClocks.of(context).withFrame(frameAction, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                        break
                    }
                    val popup = capturedSecond as PopupLayout
                    val position = popup.positionBuffer
                    if (popup.isAttachedToWindow) {
                        val oldX = position[0]
                        val oldY = position[1]
                        popup.anchorView.getLocationOnScreen(position)
                        // When the anchor has not moved, the loop continues to the next frame
                        // without touching the popup.
                        if (oldX == position[0] && oldY == position[1]) {
                            continue
                        }
                        popup.updatePosition()
                    }
                }
                return outcome
            }
            8 -> {
                val viewModel = capturedFirst as SettingsViewModel
                val state = viewModel.state
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val store = viewModel.store
                    val choice = capturedSecond as SettingsChoice
                    started = true
                    // The choice is saved before the state changes, so the screen state reflects a
                    // setting only after save has succeeded. A failed save is thrown on resumption
                    // and leaves the state as it is.
                    if (store.save(choice, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The chosen setting is read from capturedSecond again here because this line also
                // runs on the resume path, where no locals from the first entry remain.
                state.updateState(
                    null,
                    SettingsState.copy(
                        state.value as SettingsState, null, null, null, false, null, false, null, false, false, false,
                        capturedSecond as SettingsChoice, 3071
                    )
                )
                return Unit
            }
            9 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val channel = capturedFirst as ProducerChannel
                    val controller = capturedSecond as BaseConstraintController
                    val listener = TrackerListener(controller, channel)
                    val tracker = controller.tracker
                    // The listener set and the tracker's current state are read and changed only
                    // while holding the tracker lock. This keeps registrations on different
                    // coroutines from racing on the first-listener check.
                    synchronized(tracker.lock) {
                        // add returns false for a listener that is already registered. In that
                        // case nothing is started or sent.
                        if ((tracker.listeners as LinkedHashSet<Any?>).add(listener)) {
                            // The first listener starts tracking.
                            if ((tracker.listeners as LinkedHashSet<Any?>).size == 1) {
                                tracker.currentState = tracker.readSystemState()
                                Logger.get().debug(
                                    ConstraintTrackerKt.TAG,
                                    tracker.javaClass.simpleName + ": initial state = " + tracker.currentState
                                )
                                tracker.startTracking()
                            }
                            // A constrained tracker state yields ConstraintsNotMet with the
                            // controller's reason, and any other state yields ConstraintsMet. The
                            // new subscriber gets this value at once instead of waiting for the
                            // next change.
                            val constraintsState: ConstraintsState =
                                if (controller.isConstrained(tracker.currentState)) ConstraintsNotMet(controller.reason)
                                else ConstraintsMet
                            channel.trySend(constraintsState)
                        }
                    }
                    // The close action is built from the controller and the listener, and
                    // awaitClose receives it together with the channel. The producer stays
                    // suspended there until the channel closes.
                    val closeAction = CloseAction(capturedSecond as BaseConstraintController, listener, 12.toByte())
                    started = true
                    if (Producers.awaitClose(channel, closeAction, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            10 -> {
                val dragState = capturedFirst as DragState
                val gate = capturedSecond as InteractionGate
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The gate is acquired with PreventUserInput only while a drag is active. If
                    // no drag is active, started stays false and the branch goes straight to the
                    // release check.
                    if (dragState.isActive()) {
                        val priority = MutatePriority.PreventUserInput
                        started = true
                        if (gate.acquire(priority, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                // The release happens only once the drag has ended. For example, if the drag ends
                // while acquire is still pending, the gate is released as soon as this branch
                // resumes. If the drag is still active, the gate stays held.
                if (gate.isHeld() && !dragState.isActive()) {
                    gate.release()
                }
                return Unit
            }
            11 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val source = capturedFirst as BoundsSource
                    val bounds = capturedSecond as Bounds
                    // The collector wraps the captured bounds, so each value the source emits is
                    // passed to it during collection.
                    val collector = BoundsCollector(bounds, 10.toByte())
                    started = true
                    if (Flows.collect(source, collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            12 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val source = capturedFirst as ItemSource
                    val collector = capturedSecond as ItemCollector
                    started = true
                    // This collects the source into the captured collector and finishes with Unit
                    // once collection completes.
                    if (Flows.collect(source, collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            13 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    return Unit
                }
                ResultChecks.throwOnFailure(result)
                val stream = (capturedFirst as EventBus).stream
                val collector = EventCollector(capturedSecond as EventTarget, 2.toByte())
                started = true
                // Collecting never finishes, so this body always reports a suspension.
                EventStream.collect(stream, collector, this)
                return COROUTINE_SUSPENDED
            }
            14 -> {
                val devices = capturedSecond as CameraDevices
                val threads = devices.threads as CameraThreads
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val channel = capturedFirst as ProducerChannel
                    val callback = AvailabilityForwarder(channel)
                    val manager = (devices.managerProvider as ManagerProvider).get() as CameraManager
                    // On API level 28 and later, availability callbacks are delivered on the
                    // lazily created executor. Older levels register with the Handler of the same
                    // thread holder.
                    if (Build.VERSION.SDK_INT >= 28) {
                        CameraApi28.registerAvailabilityCallback(manager, threads.executorLazy.value as Executor, callback)
                    } else {
                        manager.registerAvailabilityCallback(callback, threads.handler())
                    }
                    // The close action is built from the manager and the callback, and awaitClose
                    // receives it together with the channel.
                    val closeAction = CloseAction(manager, callback, 20.toByte())
                    started = true
                    if (Producers.awaitClose(channel, closeAction, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            15 -> {
                val monitor = capturedSecond as CameraMonitor
                val threads = monitor.threads
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val channel = capturedFirst as ProducerChannel
                    // This differs from tag 14 by using the monitor's own executor and camera
                    // manager, and its close action is built from the monitor rather than the
                    // manager.
                    val callback = CameraAvailabilityCallback(channel, monitor)
                    val sdk = Build.VERSION.SDK_INT
                    val manager = monitor.cameraManager
                    if (sdk >= 28) {
                        CameraApi28.registerAvailabilityCallback(manager, threads.executor, callback)
                    } else {
                        manager.registerAvailabilityCallback(callback, threads.handler())
                    }
                    val closeAction = CloseAction(monitor, callback, 21.toByte())
                    started = true
                    if (Producers.awaitClose(channel, closeAction, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            16 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val channel = capturedFirst as ProducerChannel
                    val callback = CameraAvailabilityCallback(capturedSecond as CameraRegistry, channel)
                    val manager = (capturedSecond as CameraRegistry).managerProvider.get() as CameraManager
                    // This tag always registers with a Handler, whatever the SDK level.
                    manager.registerAvailabilityCallback(callback, (capturedSecond as CameraRegistry).threads.handler())
                    val registry = capturedSecond as CameraRegistry
                    // Only the read of the cache happens under the registry lock. The publish, and
                    // the loadIds call when nothing is cached, run after the lock is released. If
                    // loadIds returns null, nothing is sent before the availability callback
                    // fires.
                    val cached = synchronized(registry.lock) {
                        registry.cachedIds
                    }
                    // Sends the known camera ids right away, loading them if nothing is cached yet.
                    if (cached != null) {
                        CameraRegistry.publish(channel, cached)
                    } else {
                        val ids = registry.loadIds()
                        if (ids != null) {
                            CameraRegistry.publish(channel, ids)
                        }
                    }
                    val closeAction = CloseAction(manager, callback, 22.toByte())
                    started = true
                    if (Producers.awaitClose(channel, closeAction, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            17 -> {
                val task = capturedFirst as PendingTask
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val job = task.job
                    started = true
                    // The task is removed from the queue's pending set only after its job has been
                    // joined without a failure.
                    if (job.join(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                (capturedSecond as TaskQueue).pending.remove(task)
                return Unit
            }
            18 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val channel = capturedFirst as ProducerChannel
                    val source = capturedSecond as StreamSource
                    capturedFirst = null
                    started = true
                    // The source writes into the receiver's channel, and the branch completes when
                    // produceInto returns.
                    if (source.produceInto(channel, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            19 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val upstream = capturedFirst as InputFlow
                    val handler = capturedSecond as FlowHandler
                    capturedFirst = null
                    started = true
                    // The handler consumes the upstream flow that was supplied as the receiver.
                    if (handler.consume(upstream, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            20 -> {
                val state = (capturedFirst as CaptureViewModel).state
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Shows the error for a while, then clears it.
                    state.updateState(
                        null,
                        CaptureState.copy(
                            state.value as CaptureState, null, false, null, 0, false, null, null, 0, false, null, null,
                            null, capturedSecond as Throwable, false, false, null, null, null, null, null, null, null,
                            null, null, null, 268419071
                        )
                    )
                    started = true
                    // The error stays in the capture state for 3000 milliseconds before the copy
                    // below clears it.
                    if (Timing.delay(3000L, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // This copy passes null where the first copy passed the Throwable, which removes
                // the error from the state.
                state.updateState(
                    null,
                    CaptureState.copy(
                        state.value as CaptureState, null, false, null, 0, false, null, null, 0, false, null, null,
                        null, null, false, false, null, null, null, null, null, null, null, null, null, null,
                        268419071
                    )
                )
                return Unit
            }
            21 -> {
                val key = capturedFirst as String?
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    return result
                }
                ResultChecks.throwOnFailure(result)
                val service = (capturedSecond as AuthGateway).service
                // The key passes through AuthGateway.normalize before it is submitted, and the
                // submit result is returned unchecked, the same way as in tag 0.
                val normalized = AuthGateway.normalize(key)
                capturedFirst = null
                started = true
                return service.submit(normalized, this)
            }
            22 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    return result
                }
                ResultChecks.throwOnFailure(result)
                val viewModel = capturedFirst as SignInViewModel
                val source = viewModel.authSource
                val request = capturedSecond as AuthRequest
                // This throws NullPointerException when the view model has no account name, before
                // started is set.
                val accountName = viewModel.accountName!!
                val accounts = listOf(accountName)
                val scopes = AuthDefaults.scopes
                started = true
                val gateway = source as AuthGateway
                // The retry helper receives a reference to the token provider's getFreshToken and
                // a RequestLambda built from the gateway, request, scopes and single-account list.
                // Its result is returned as it comes, whether that is a value or the suspension
                // marker.
                return TokenRetry.shared.run(
                    FunctionRef(
                        2, gateway.tokenProvider, TokenSource::class.java, "getFreshToken",
                        "getFreshToken(ZLkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 7.toByte()
                    ),
                    RequestLambda(gateway, request, scopes, accounts, null, null, 1.toByte()), this
                )
            }
            23 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val viewModel = capturedFirst as SyncViewModel
                    val items = capturedSecond as Set<*>
                    started = true
                    // The sync work runs in SyncLambda on the background dispatcher, and this body
                    // just waits for it to finish.
                    val outcome = Contexts.withContext(
                        BackgroundDispatcher.instance, SyncLambda(viewModel, items, true, false, null), this
                    )
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            24 -> {
                val state = (capturedFirst as SyncViewModel).state
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val message = capturedSecond as SyncMessage
                    // Shows the message for five seconds, then removes it.
                    var current: Any?
                    do {
                        // This is a compare-and-set retry loop. If another writer changes the
                        // state between the read and compareAndSet, the copy is rebuilt from the
                        // newer value, so that writer's update is not overwritten.
                        current = state.value
                    } while (!state.compareAndSet(
                            current,
                            SyncState.copy(current as SyncState, null, null, null, null, false, false, message, 0, 191)
                        )
                    )
                    started = true
                    // The message stays in the sync state for 5000 milliseconds before the loop
                    // below clears it with the same retry pattern.
                    if (Timing.delay(5000L, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                var current: Any?
                do {
                    current = state.value
                } while (!state.compareAndSet(
                        current,
                        SyncState.copy(current as SyncState, null, null, null, null, false, false, null, 0, 191)
                    )
                )
                return Unit
            }
            25 -> {
                val controller = capturedFirst as DismissController
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val animator = controller.animator
                    started = true
                    // The animation target is the negated current offset. For example, an offset
                    // of 120 animates toward -120.
                    val outcome = animator.animateTo(0.0f - animator.offset, this)
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The view is hidden and the callback runs only after the animation has finished
                // without a failure.
                controller.visibility.state.value = false
                (capturedSecond as Runnable).run()
                return Unit
            }
            26 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val controller = capturedFirst as TextController
                    val mapping = controller.offsetMapping
                    val selection = controller.currentValue().selection
                    // The upper 32 bits of the packed selection hold its start.
                    val offset = mapping.originalToTransformed((selection shr 32).toInt())
                    // This throws NullPointerException when the controller has no layout holder or
                    // the holder returns no layout.
                    val layoutSnapshot = controller.layoutHolder?.layout()!!
                    val layout = layoutSnapshot.result
                    // The offset is clamped to the range from 0 to the text length. For example,
                    // with 10 characters an offset of 12 becomes 10, so cursorRect never gets an
                    // offset past the end.
                    val cursor = layout.cursorRect(Clamping.clamp(offset, 0, layout.layoutInput.text.plainText.length))
                    val requester = capturedSecond as ViewRequester
                    started = true
                    if (requester.bringIntoView(cursor, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            27 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val pointerScope = capturedFirst as PointerScope
                    val controller = capturedSecond as TextController
                    val tapAction = TapAction(controller, 1.toByte())
                    started = true
                    // Taps detected in the pointer scope are passed to the TapAction built for the
                    // controller.
                    if (Gestures.detectTaps(pointerScope, null, null, tapAction, this, 7) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            28 -> {
                val uploader = capturedSecond as UploadManager
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val attachments = capturedFirst as ArrayList<*>
                    // The list is sized to the input, and exactly one prepared copy is added for
                    // each attachment, in the original order.
                    val prepared = ArrayList<Any?>(attachments.size)
                    // Attachments that point to a Uri get their content read into memory.
                    for (attachment in attachments as ArrayList<Attachment>) {
                        val uri = attachment.uri
                        var bytes: ByteArray
                        if (uri != null) {
                            // For attachments with a Uri, the content is read through the
                            // uploader's content reader before anything is uploaded. A failed read
                            // throws out of this body before started is set.
                            bytes = uploader.contentReader.readBytes(uri)
                        } else {
                            bytes = attachment.bytes
                            if (bytes.size == 0) {
                                bytes = ByteArray(0)
                            }
                        }
                        prepared.add(Attachment.copy(attachment, null, bytes, false, false, 29))
                    }
                    started = true
                    // The upload runs in UploadLambda with the prepared copies, and this body
                    // finishes once runScoped completes.
                    val outcome = ScopeChecks.runScoped(UploadLambda(prepared, uploader, null, 25.toByte()), this)
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            else -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    return result
                }
                ResultChecks.throwOnFailure(result)
                val runner = capturedFirst as ConnectionRunner
                // The captured block is wrapped with the runner into a ConnectionLambda, which
                // runs through useConnection with false as its first argument. The result is
                // returned as it comes, and a resumed value goes back through the started branch
                // above.
                val block = ConnectionLambda(runner, null, capturedSecond as ConnectionBlock, 1.toByte())
                started = true
                return runner.useConnection(false, block, this)
            }
        }
    }
}
