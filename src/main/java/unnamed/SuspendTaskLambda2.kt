/*
 * Packs twenty suspend bodies behind one suspend function type: the integer variant selects which
 * body runs, and four untyped slots hold the values each body casts back to its own types. Every
 * call to invoke first copies the instance through create. The copy carries over the slots that
 * variant uses and, for most variants, stores the call argument in one slot. The copy then
 * dispatches on the variant in invokeSuspend. Slot contents must match what the chosen variant
 * casts, or a ClassCastException is thrown when the body runs.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Base64
import android.util.Log
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URLConnection
import java.util.ArrayList
import java.util.Objects
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import org.json.JSONObject
import ru.prilatia.quality.mobile.features.dashboard.notifications.service.QCheckMessagingService

/**
 * The private constructor sets only the variant. The secondary constructors fill slots, so any
 * slot they skip stays null.
 */
class SuspendTaskLambda2 private constructor(
    val variant: Int,
) : suspend (Any?) -> Any? {
    /**
     * Untyped slots whose meaning depends on the variant. For example, in variant 0 first is the
     * pipeline, second the pending captures and third the requests.
     */
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, variant: Int) : this(variant) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    constructor(fourth: Any?, variant: Int) : this(variant) {
        this.fourth = fourth
    }

    constructor(third: Any?, fourth: Any?, variant: Int) : this(variant) {
        this.third = third
        this.fourth = fourth
    }

    constructor(second: Any?, third: Any?, fourth: Any?, variant: Int) : this(variant) {
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Fixes the variant at 0, the capture submission body.
     */
    constructor(pipeline: CaptureRequestPipeline, pendingCaptures: ArrayList<*>, requests: ArrayList<*>) : this(0) {
        first = pipeline
        second = pendingCaptures
        third = requests
    }

    /**
     * Fixes the variant at 2. The argument order differs from the slot order: items go to second
     * and the manager to first.
     */
    constructor(items: ArrayList<*>, manager: PhotoManager, type: PhotoType, note: String) : this(2) {
        second = items
        first = manager
        third = type
        fourth = note
    }

    /**
     * Acquires the current graph session, optionally aborts in-flight captures and submits the
     * requests. When an abort happened, it waits for every pending capture before running session
     * recovery.
     */
    private suspend fun submitRequests(): Any? {
        val pendingCaptures = second as ArrayList<*>
        val pipeline = first as CaptureRequestPipeline
        val requests = third as ArrayList<*>
        if (PipeLog.isDebugEnabled("CXCP")) {
            Log.d("CXCP", "CapturePipeline#submitRequestInternal: Acquiring session for submitting requests")
        }
        // Declared outside the try so the abort decision is still readable after use has closed
        // the session.
        var needsAbort = false
        try {
            (pipeline.sessionSource.current().acquireSession() as AutoCloseable).use { closeable ->
                val session = closeable as GraphSession
                needsAbort = CaptureRequestChecks.shouldAbort(requests)
                if (needsAbort) {
                    session.abortCaptures()
                }
                if (PipeLog.isDebugEnabled("CXCP")) {
                    Log.d("CXCP", "CapturePipeline#submitRequestInternal: Submitting $requests")
                }
                session.submit(requests)
            }
        } catch (e: CancellationException) {
            if (PipeLog.isInfoEnabled()) {
                Log.i(
                    "CXCP",
                    "CapturePipeline#submitRequestInternal: CameraGraph.Session could not be acquired, requests may need re-submission",
                )
            }
            // Each pending capture is failed with a cancellation error of kind 3, so anyone
            // awaiting it is released instead of waiting forever.
            for (capture in pendingCaptures) {
                (capture as PendingCapture).fail(
                    CaptureCancelledError(3, "Capture request is cancelled because camera is closed", null),
                )
            }
            // This path skips session recovery, even if an abort was already issued.
            return Unit
        }
        // Runs only after use has released the session and all pending captures have settled, so
        // recovery never starts while captures are still outstanding.
        if (needsAbort) {
            PendingCaptures.awaitAll(pendingCaptures)
            pipeline.sessionRecovery.value.run()
        }
        return Unit
    }

    /**
     * Queues an upload for the photo id in third under the key in second. It then reads the stored
     * large image as Base64 and hands the decoded bytes to a result task on the main dispatcher.
     */
    private suspend fun uploadPhoto(): Any? {
        val photoId = third as String
        val manager = first as PhotoManager
        manager.queueUpload(second as String, photoId, fourth as PhotoType, PhotoCallbacks(11))
        // If the read throws, encoded stays null and an empty array is passed on, so the result
        // task still runs.
        var encoded: String? = null
        try {
            encoded = (manager.photoSource as LocalPhotoStore).readBase64(photoId, PhotoSize.L) as String
        } catch (e: Throwable) {
            e.toString()
        }
        // Flag 0 is Base64.DEFAULT.
        val bytes = if (encoded != null) Base64.decode(encoded, 0) else ByteArray(0)
        withContext(
            Dispatchers.Main,
            PhotoUploadResultTask(manager, second as String, third as String, fourth as PhotoType, bytes, null, 3),
        )
        return Unit
    }

    /**
     * Resolves bytes for each item, reading from its URI when one is set, then runs the upload
     * task. The manager is refreshed afterwards unless the photo type is ADDITIONAL_PHOTO.
     */
    private suspend fun savePhotos(): Any? {
        val manager = first as PhotoManager
        val items = second as ArrayList<*>
        val prepared = ArrayList<PhotoItem>(items.size)
        for (element in items) {
            val item = element as PhotoItem
            val uri = item.uri
            var bytes: ByteArray
            // A single failed URI read reports the error and abandons the whole batch, so items
            // prepared earlier are not uploaded either.
            if (uri != null) {
                try {
                    bytes = manager.uriReader.readBytes(uri)
                } catch (e: Exception) {
                    manager.reportError(PhotoLoadException("Failed to get photo by URI $uri", e))
                    Objects.toString(uri)
                    return Unit
                }
            } else {
                bytes = item.bytes
                if (bytes.size == 0) {
                    bytes = ByteArray(0)
                }
            }
            // Stores a copy carrying the resolved bytes, so the input items are left as they were.
            prepared.add(item.copy(bytes = bytes))
        }
        val type = third as PhotoType
        val note = fourth as String
        // coroutineScope returns only after all children started by the upload task finish, so the
        // refresh below follows a completed upload.
        coroutineScope(PhotoUploadTask(prepared, Ref.BooleanRef(), manager, type, note, null))
        if (third as PhotoType == PhotoType.ADDITIONAL_PHOTO) {
            return Unit
        }
        manager.refresh()
        return Unit
    }

    /**
     * Starts both overview loads concurrently in the given scope and waits for each. hasData is
     * true only when both lists are non-empty; for example, sizes 3 and 0 give false.
     */
    private suspend fun loadOverview(): Any? {
        val viewModel = fourth as OverviewViewModel
        val scope = third as CoroutineScope
        val firstLoad = scope.async(block = OverviewLoader(viewModel, null, 1))
        val secondLoad = scope.async(block = OverviewLoader(viewModel, null, 0))
        // await rethrows a failure of either load, and then the state is not updated.
        val firstItems = firstLoad.await() as List<*>
        val secondItems = secondLoad.await() as List<*>
        viewModel.state.update {
            it.copy(hasData = !firstItems.isEmpty() && !secondItems.isEmpty())
        }
        return Unit
    }

    /**
     * Waits for any pending job, then takes and clears the changed ids before uploading them on
     * IO. Ids recorded during the upload are kept for the next flush.
     */
    private suspend fun flushChanges(): Any? {
        val controller = fourth as SyncController
        val scope = third as CoroutineScope
        try {
            controller.pendingJob?.join()
            val changed = controller.changedIds
            controller.changedIds = emptySet()
            // An empty set skips the upload, but the cleanup below still runs.
            if (!changed.isEmpty()) {
                withContext(Dispatchers.IO, ChangeUploadTask(controller, changed, null, 23))
            }
        } finally {
            // Clears activeJob only if it still refers to this coroutine's job, so a newer job
            // stored meanwhile is kept.
            if (controller.activeJob === scope.coroutineContext[Job]) {
                controller.activeJob = null
            }
            // NonCancellable lets the finish task run even when this coroutine is being cancelled.
            withContext(NonCancellable, SyncFinishTask(controller, null, 4))
        }
        return Unit
    }

    /**
     * Loops while the scope is active, receiving events. Only a DragStart begins a drag. After
     * drag returns, the last event stored in the shared ref decides which end callback runs.
     */
    private suspend fun processDragEvents(): Any? {
        val node = fourth as DragNode
        val scope = third as CoroutineScope
        while (scope.isActive) {
            // A shared ref lets the drag task write back the last event it received, which is read
            // after drag returns.
            val event = Ref.ObjectRef<Any?>()
            event.element = node.eventChannel?.receive()
            val start = event.element
            if (start is DragStart) {
                node.onDragStarted(start)
                try {
                    node.drag(ScopedTask(event, node, null, 19))
                    val end = event.element
                    // Any other final event type ends the drag with no callback.
                    if (end is DragStop) {
                        node.onDragStopped(end)
                    } else if (end is DragCancel) {
                        node.onDragCancelled()
                    }
                } catch (e: CancellationException) {
                    node.onDragCancelled()
                }
            }
        }
        return Unit
    }

    /**
     * EAGER collects upstream into the shared state at once, and LAZY waits for a positive
     * subscriber count first. Any other strategy turns subscriber counts into commands and
     * collects them with collectLatest, so each new command cancels handling of the previous one.
     */
    private suspend fun launchSharing(): Any? {
        val upstream = second as UpstreamFlow
        val shared = third as SharedState
        val strategy = first as SharingStrategy
        // Strategies are compared by identity, so only these exact instances take the two shortcut
        // paths.
        if (strategy === SharingStrategies.EAGER) {
            upstream.collect(shared)
            return Unit
        }
        if (strategy !== SharingStrategies.LAZY) {
            val counts = (shared as SubscriberCounter).subscriptionCount()
            val commandTask = StrategyCommandTask(strategy, null)
            val latest = LatestTransformFlow(commandTask, counts, EmptyCoroutineContext, -2, BufferOverflow.SUSPEND)
            val filter = SuspendCase(2, null, 9)
            // Repeated equal commands are dropped before collection, so the handler runs only when
            // the command changes.
            val commands = FlowOperators.distinct(FlowOperators.distinct(FilteredFlow(latest, filter, 1)))
            commands.collectLatest(ScopedTask(upstream, shared, fourth, null, 23))
            return Unit
        }
        // Waits for the first subscriber before collecting.
        (shared as SubscriberCounter).subscriptionCount().first(PositiveCountCheck(2, null))
        upstream.collect(shared)
        return Unit
    }

    /**
     * Runs frames forever with a speed that starts at 1.0 and that the frame task may change. When
     * the speed is exactly 0, the loop suspends until a snapshot flow signals a resume, then
     * continues.
     */
    private suspend fun runFrameLoop(): Any? {
        val scope = second as CoroutineScope
        val speed = Ref.FloatRef()
        speed.element = 1.0f
        while (true) {
            val frameTask = FrameTask(third as AnimationTarget, fourth as FrameHandler, speed, scope, 1)
            // When the context carries a FramePolicy element, the loop ends at once and returns
            // null.
            if (coroutineContext[FramePolicy.KEY] != null) {
                io.sentry.d2.e()
                return null
            }
            FrameClocks.of(coroutineContext).withFrame(frameTask)
            if (speed.element == 0.0f) {
                SnapshotFlows.of(ScopeActiveCheck(scope, 1)).first(ResumeCheck(2, null))
            }
        }
    }

    /**
     * Marks the progress as LOADING unless the request is silent, then loads on IO. Errors other
     * than cancellation go to the main dispatcher, unless the request is silent. Cancellation is
     * rethrown so the enclosing scope sees it.
     */
    private suspend fun loadReport(): Any? {
        val request = third as ReportRequest
        val viewModel = fourth as ReportViewModel
        val state = viewModel.state
        val scope = second as CoroutineScope
        try {
            try {
                // Silent requests leave the visible progress and error state untouched.
                if (!request.silent) {
                    state.value = state.value.copy(
                        progress = state.value.progress.copy(status = RequestStatus.LOADING),
                    )
                }
                withContext(Dispatchers.IO, ReportLoadTask(viewModel, request, null))
            } catch (e: Throwable) {
                if (e is CancellationException) {
                    throw e
                }
                if (!request.silent) {
                    withContext(Dispatchers.Main, DispatchTask(viewModel, e, null, 4))
                }
            }
        } finally {
            // Same ownership check as in flushChanges: only this coroutine's own job is cleared.
            if (viewModel.activeJob === scope.coroutineContext[Job]) {
                viewModel.activeJob = null
            }
            // NonCancellable ensures the finish task runs after a cancellation too.
            withContext(NonCancellable, ReportFinishTask(viewModel, null, 0))
        }
        return Unit
    }

    /**
     * Checks the scope first, so a cancelled scope throws before any lock is taken. The block then
     * runs under the mutex inside coroutineScope. The finally releases the lock whether the block
     * completes, fails or is cancelled.
     */
    private suspend fun runLocked(): Any? {
        (second as CoroutineScope).coroutineContext.ensureActive()
        val mutex = (third as LockHolder).mutex as MutationLock
        val block = fourth as suspend CoroutineScope.() -> Any?
        // Acquires the lock and always resumes through the dispatcher.
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            if (MutexLocking.lock(LockOwners.DEFAULT, mutex, continuation) !== COROUTINE_SUSPENDED) {
                continuation.intercepted().resume(Unit)
            }
            COROUTINE_SUSPENDED
        }
        try {
            coroutineScope(block)
        } finally {
            mutex.unlock(null)
        }
        return Unit
    }

    /**
     * If the current target differs from the requested one, snaps under the swipe mutex when an
     * animation exists and otherwise does nothing. If they match, progress is animated from its
     * current value to 0 over a duration scaled by the remaining progress.
     */
    private suspend fun animateToTarget(): Any? {
        val target = third as AnchorKey
        val swipe = second as SwipeState
        val scope = first as CoroutineScope
        val progress = swipe.progress
        if (swipe.currentTarget.value != target) {
            val animation = swipe.animation
            if (animation != null) {
                MutexRunner.mutate(swipe.mutex, SnapTask(swipe, target, animation, null, 0))
            }
            return Unit
        }
        // Nanoseconds to milliseconds; for example, 300,000,000 ns gives 300 ms. With progress at
        // 0.5, the tween below then lasts 150 ms.
        val durationMillis = ((fourth as TimedAnimation).durationNanos.value as Number).toLong() / 1000000L
        val start = progress.floatValue
        val spec = AnimationSpecs.tween((progress.floatValue * durationMillis).toInt())
        Animations.animate(start, 0.0f, spec, FrameValueTask(scope, swipe, target, 21))
        return Unit
    }

    /**
     * Parses the message from fourth on the Default dispatcher and drops it when its account
     * differs from the current one. Otherwise it is handled on Main and a Unit is emitted on the
     * event bus. Any exception ends handling quietly.
     */
    private suspend fun handleIncomingMessage(): Any? {
        val service = third as QCheckMessagingService
        try {
            val notification = withContext(
                Dispatchers.Default,
                DispatchTask(service, fourth as String, null, 13),
            ) as ParsedNotification
            val accountId = notification.account.id
            val currentId = service.currentAccountId()
            if (accountId != currentId) {
                return Unit
            }
            withContext(Dispatchers.Main, DispatchTask(service, notification, null, 12))
            // Without an event bus, handling stops after the main-thread step.
            val bus = service.eventBus ?: return Unit
            bus.updates.emit(Unit)
        } catch (e: Exception) {
            // Failures while handling a message are ignored.
        }
        return Unit
    }

    /**
     * Sends a GET accepting JSON with the extra headers from the map in second. On 200, the body
     * is parsed and passed to the success callback in third. Any other code, and any exception,
     * goes to the error callback in fourth.
     */
    private suspend fun fetchJsonResponse(): Any? {
        val _descriptor = fourth as suspend (Any?) -> Any?
        var _conn: HttpsURLConnection? = null
        try {
            val connection: URLConnection = (first as Source).toUrl().openConnection()
            val _result = (connection as HttpsURLConnection).also { _conn = it }.apply {
                requestMethod = "GET"
                setRequestProperty("Accept", "application/json")
                val _map = second as Map<*, *>
                // Every key and value must be a String, or the cast throws and is reported through
                // the error callback.
                for ((key, value) in _map) {
                    setRequestProperty(key as String, value as String)
                }
            }
            val responseCode = _result.responseCode
            when (responseCode) {
                200 -> {
                    val slot = _result.inputStream
                    val _availableBytes = BufferedReader(InputStreamReader(slot))
                    val _stagedCode = StringBuilder()
                    try {
                        while (true) {
                            // readLine drops line terminators, so a multi-line body is joined
                            // without newlines; for JSON this only removes whitespace.
                            val _cleanupHandler = _availableBytes.readLine() ?: break
                            _stagedCode.append(_cleanupHandler)
                        }
                    } finally {
                        _availableBytes.close()
                        slot.close()
                    }
                    // A body that is not a JSON object throws here and reaches the error callback.
                    // An exception thrown by the success callback itself does the same.
                    val _taskHandle = JSONObject(_stagedCode.toString())
                    (third as suspend (Any?) -> Any?).invoke(_taskHandle)
                }
                else -> _descriptor.invoke("Bad response code: $responseCode")
            }
            return Unit
        } catch (e: Exception) {
            val message = e.message
            _descriptor.invoke(message ?: e.toString())
        } finally {
            // Runs on every path, including the early return above.
            _conn?.disconnect()
        }
        return Unit
    }

    /**
     * Holds the lock for the whole session body, including every child coroutine, and releases it
     * in finally even on failure.
     */
    private suspend fun runCaptureSession(): Any? {
        val _lock = third as MutationLock
        val _c = fourth as CoroutineTask2
        _lock.lock()
        try {
            coroutineScope(StagedCoroutine(_c, null, 5))
        } finally {
            _lock.unlock(null)
        }
        return Unit
    }

    /**
     * Opens a stream for the camera id and waits for the first state the filter accepts. Only
     * CameraOpened yields the camera and stream. A null stream or any other state logs the failure
     * and returns a result with both fields null.
     */
    private suspend fun openCaptureConnection(): Any? {
        val cameraId = third as String
        val protocol = second as CameraStreamFactory
        val policy = fourth as CameraPolicyFactory
        val result = protocol.openStream(cameraId, policy, CameraOpenListener(23)) as OpenCameraResult
        val stream = result.stream ?: run {
            io.sentry.android.core.z1.c("CXCP", "Failed to open " + CameraIds.describe(cameraId) + "!")
            return ConnectResult(null, null)
        }
        val cameraState = stream.states.first(SuspendCase(2, null, 8)) as CameraState
        if (cameraState is CameraOpened) {
            Log.i("CXCP", CameraIds.describe(cameraId) + " opened successfully.")
            return ConnectResult(cameraState.camera, stream)
        }
        io.sentry.android.core.z1.c("CXCP", "Failed to open " + CameraIds.describe(cameraId) + "!")
        return ConnectResult(null, null)
    }

    /**
     * Stores a new state built from this coroutine's job and a fresh value. It then cancels and
     * joins any previous state's job, so the earlier action has fully finished before this action
     * runs.
     */
    private suspend fun replaceActiveJob(): Any? {
        val _ref = third as AtomicReference<Any?>
        val _scope = first as CoroutineScope
        val newState = StateHolderJob(_scope.coroutineContext.job, (second as ActionCallback2).createValue(_scope))
        val oldState = _ref.getAndSet(newState) as StateHolderJob?
        if (oldState != null) {
            val job = oldState.job
            job.cancel(null)
            job.join()
        }
        try {
            val action = fourth as suspend (Any?) -> Any?
            return action.invoke(newState.value)
        } finally {
            // Clears the reference only while it still holds this call's state, so a state
            // installed by a later call is left alone.
            while (!_ref.compareAndSet(newState, null) && _ref.get() === newState) {
            }
        }
    }

    /**
     * Receives events until the scope is inactive and handles each with the target read just
     * before waiting for it. The target can therefore change while the receive is suspended.
     * activeJob is cleared on any exit.
     */
    private suspend fun collectUpdates(): Any? {
        val processor = fourth as EventProcessor
        val scope = third as CoroutineScope
        try {
            while (scope.coroutineContext.isActive) {
                val target = processor.currentTarget
                val event = processor.events.receive() as ProcessorEvent
                processor.handleEvent(target, event)
            }
        } finally {
            processor.activeJob = null
        }
        return Unit
    }

    /**
     * Increments each listed table's observer count under the lock. A count going from 0 to 1
     * marks that a sync is needed. After an optional sync on the database context, invalidation
     * signals are collected. Any throwable, cancellation included, undoes the increments before
     * rethrowing.
     */
    private suspend fun updateRefCounts(): Nothing {
        val tableIds = third as IntArray
        val observer = second as TableObserverFlow
        val collector = first as FlowCollector<Any?>
        val holder = observer.tableStates as ObservedTableCounts
        val lock: ReentrantLock = holder.lock
        lock.lock()
        val shouldSync: Boolean
        try {
            var changed = false
            for (tableId in tableIds) {
                // Post-increment tests the old value. For tables [2, 5] with counts 0 and 3, the
                // counts become 1 and 4, and table 2 sets needsSync.
                if (holder.counts[tableId]++ == 0L) {
                    holder.needsSync = true
                    changed = true
                }
            }
            // Computed while the lock is held so all three flags are read together.
            shouldSync = changed || holder.needsSync || holder.forceSync
        } finally {
            lock.unlock()
        }
        try {
            // The sync runs after the lock is released, so other threads can update counts during
            // it.
            if (shouldSync) {
                val context = DatabaseContexts.forDatabase(observer.database as RoomStore, false)
                withContext(context, SyncTask(observer, null, 8))
            }
            val latest = Ref.ObjectRef<Any?>()
            (observer.invalidationSignals as InvalidationSignals).collect(
                InvalidationCollector(latest, collector, fourth as Array<String>, third as IntArray),
            )
        } catch (e: Throwable) {
            // Releases the references taken above before rethrowing.
            lock.lock()
            try {
                var changed = false
                for (tableId in tableIds) {
                    // Post-decrement mirrors the increment: a count falling from 1 to 0 marks that
                    // a sync is needed.
                    if (holder.counts[tableId]-- == 1L) {
                        holder.needsSync = true
                        changed = true
                    }
                }
                val unused = changed || holder.needsSync || holder.forceSync
            } finally {
                lock.unlock()
            }
            throw e
        }
    }

    /**
     * Builds the support page URI for the current kind. A null kind yields a null URI. The help
     * desk page gets user, language, environment, device and OS parameters, and the logbook page
     * gets its id as a path segment plus a token. Only the uri field of the screen state is
     * replaced.
     */
    private suspend fun buildSupportUri(): Any? {
        val qrHolder = fourth as QrHolder
        val screenState = qrHolder.screenState
        val uri: Uri? = when (screenState.value.kind) {
            null -> null
            SupportPageKind.HELPDESK -> {
                // first suspends until the user id is emitted and throws if the flow completes
                // empty.
                val userId = qrHolder.accountStore.userId.first() as String
                val environment = "production"
                // firstOrNull allows no language, which leads to an empty lang parameter.
                val language = qrHolder.settings.preferences.language.firstOrNull() as AppLanguage?
                val languageCode = if (language != null) {
                    qrHolder.languageFormatter.format(language)
                } else {
                    ""
                }
                Uri.parse("https://helpdesk.service.example")
                    .buildUpon()
                    .appendQueryParameter("user_id", userId)
                    .appendQueryParameter(
                        "app_version",
                        "2.10.0",
                    )
                    .appendQueryParameter("lang", languageCode)
                    .appendQueryParameter("env", environment)
                    .appendQueryParameter("device_info", Build.MANUFACTURER + " " + Build.MODEL)
                    .appendQueryParameter("os_info", "Android " + Build.VERSION.RELEASE)
                    .appendQueryParameter("success_redirect_url", "https://redirect.service.example")
                    .build()
            }
            SupportPageKind.LOGBOOK -> {
                val logbookId = qrHolder.logbookId
                val token = qrHolder.fetchToken() as String
                Uri.parse("https://admin.service.example")
                    .buildUpon()
                    .appendPath("logbooks-webview")
                    .appendPath(logbookId.toString())
                    .appendQueryParameter("token", token)
                    .build()
            }
        }
        // Re-read after the suspending lookups, so kind and title come from the state as it is
        // now, not as it was at the start.
        val value = screenState.value
        screenState.value = SupportScreenState(value.kind, uri, value.title)
        return Unit
    }

    /**
     * Awaits the worker's foreground info and throws when it is null. Otherwise it submits the
     * notification update to the serial executor and returns the awaited result of that future.
     */
    private suspend fun updateForegroundInfo(): Any? {
        val workerClassName = (second as WorkSpecRecord).workerClassName
        val worker = first as BackgroundWorker
        val foregroundInfo = WorkerFutures.awaitWith(worker.foregroundInfoAsync(), worker) as ForegroundDetails?
        if (foregroundInfo == null) {
            throw IllegalStateException(
                "Worker was marked important ($workerClassName) but did not provide ForegroundInfo",
            )
        }
        WorkLogger.get().debug(ForegroundUpdateLog.TAG, "Updating notification for $workerClassName")
        val updater = third as ForegroundUpdater
        val context = fourth as Context
        val workId: UUID = worker.params.id
        val executor = updater.taskExecutor.serialExecutor as SerialTaskExecutor
        val task = ForegroundUpdateTask(updater, workId, foregroundInfo, context, 10)
        val future = ListenableFutures.execute(ExecutorTask(executor, task, 10))
        return FutureAwait.await(future)
    }

    /**
     * Every call works on a fresh copy, so the argument stored by create never overwrites the
     * slots of the shared instance.
     */
    override suspend fun invoke(p1: Any?): Any? = create(p1).invokeSuspend()

    /**
     * Copies the slots each variant needs and places the argument where its body expects it. For
     * example, variant 3 puts it in third, which loadOverview reads as its scope. Variants 11, 13
     * and 14 ignore the argument, and any unlisted variant becomes 19.
     */
    private fun create(receiver: Any?): SuspendTaskLambda2 = when (variant) {
        0 -> SuspendTaskLambda2(first as CaptureRequestPipeline, second as ArrayList<*>, third as ArrayList<*>)
        1 -> SuspendTaskLambda2(first, second, third, fourth, 1)
        2 -> SuspendTaskLambda2(second as ArrayList<*>, first as PhotoManager, third as PhotoType, fourth as String)
        3 -> SuspendTaskLambda2(fourth, 3).also { it.third = receiver }
        4 -> SuspendTaskLambda2(fourth, 4).also { it.third = receiver }
        5 -> SuspendTaskLambda2(fourth, 5).also { it.third = receiver }
        6 -> SuspendTaskLambda2(first, second, third, fourth, 6)
        7 -> SuspendTaskLambda2(third, fourth, 7).also { it.second = receiver }
        8 -> SuspendTaskLambda2(third, fourth, 8).also { it.second = receiver }
        9 -> SuspendTaskLambda2(third, fourth, 9).also { it.second = receiver }
        10 -> SuspendTaskLambda2(second, third, fourth, 10).also { it.first = receiver }
        11 -> SuspendTaskLambda2(third, fourth, 11)
        12 -> SuspendTaskLambda2(first, second, third, fourth, 12)
        13 -> SuspendTaskLambda2(third, fourth, 13)
        14 -> SuspendTaskLambda2(second, third, fourth, 14)
        15 -> SuspendTaskLambda2(second, third, fourth, 15).also { it.first = receiver }
        16 -> SuspendTaskLambda2(fourth, 16).also { it.third = receiver }
        17 -> SuspendTaskLambda2(second, third, fourth, 17).also { it.first = receiver }
        18 -> SuspendTaskLambda2(fourth, 18)
        else -> SuspendTaskLambda2(first, second, third, fourth, 19)
    }

    /**
     * Any variant not listed, including 19, runs updateForegroundInfo.
     */
    private suspend fun invokeSuspend(): Any? = when (variant) {
        0 -> submitRequests()
        1 -> uploadPhoto()
        2 -> savePhotos()
        3 -> loadOverview()
        4 -> flushChanges()
        5 -> processDragEvents()
        6 -> launchSharing()
        7 -> runFrameLoop()
        8 -> loadReport()
        9 -> runLocked()
        10 -> animateToTarget()
        11 -> handleIncomingMessage()
        12 -> fetchJsonResponse()
        13 -> runCaptureSession()
        14 -> openCaptureConnection()
        15 -> replaceActiveJob()
        16 -> collectUpdates()
        17 -> updateRefCounts()
        18 -> buildSupportUri()
        else -> updateForegroundInfo()
    }
}
