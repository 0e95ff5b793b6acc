/*
 * Coordinates several suspending jobs. It streams a global animation setting while a content
 * observer is registered, and it loads per-kind counts and details before publishing them on the
 * main thread. It also serializes mutations so that a newer ticket cancels the job of the one it
 * replaces, and it submits capture requests or queues them for later. The shared state lives in
 * the passed-in holders: `lock` points at the active ticket and `mutex` serializes transforms. The
 * controller's `pending` queue is filled by `submitCapture` and drained by `submitPending`, both
 * under `controller.mutex`.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import android.util.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class SuspendWorkflow(
    private val resolver: ContentResolver,
    private val uri: Uri,
    private val observer: ContentObserverHolder,
    private val imageSource: ImageSource,
    private val context: Context
) {

    // Emits the current animator duration scale each time a change is signalled.
    suspend fun observeAnimatorScale(collector: FlowCollector<Float>) {
        // Unregistering in `finally` removes the observer even when collection is cancelled or
        // `emit` throws.
        resolver.registerContentObserver(uri, false, observer)
        try {
            val changes = ChangeListener(imageSource)
            while (changes.hasNext()) {
                changes.next()
                // Falls back to 1.0f when the setting is absent.
                val scale = Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f)
                collector.emit(scale)
            }
        } finally {
            resolver.unregisterContentObserver(observer)
        }
    }

    suspend fun refreshCounts(repository: KindRepository, request: RefreshRequest) {
        val configsByKind = repository.state.config.entries.associateBy { it.kind }
        val kinds = request.kinds ?: KindRepository.ALL_KINDS
        // TIMER is dropped unless the request opts in with `includeTimers`.
        val requested = kinds.filterNot { it == ItemKind.TIMER && !request.includeTimers }
        val results: List<Pair<ItemKind, Result<Int>>> =
            coroutineScope(CountLoader(requested, repository, null))
        // Only the first failure in result order is kept and later ones are ignored.
        val failure = results.firstNotNullOfOrNull { it.second.exceptionOrNull() }
        // Cancellation is rethrown even when `ignoreFailures` is set, so a cancelled refresh never
        // goes on to publish.
        if (failure is CancellationException) {
            throw failure
        }
        if (failure != null && !request.ignoreFailures) {
            throw failure
        }
        // Kinds whose load failed are left out of `counts` rather than given a default.
        val counts = results.mapNotNull { (kind, result) ->
            result.getOrNull()?.let { kind to it }
        }.toMap()
        // A kind with no config entry counts as disabled.
        val enabledKinds = requested.filter { configsByKind[it]?.enabled == true }
        val details: Map<*, *> =
            coroutineScope(DetailLoader(enabledKinds, repository, request, null, 4))
        withContext(
            Dispatchers.Main,
            ResultPublisher(request, failure, repository, counts, details, enabledKinds, null, 2)
        )
    }

    suspend fun <R> runMutation(
        scope: CoroutineScope,
        source: CaptureRequestSource,
        holder: MutationQueueHolder,
        transform: suspend () -> R,
    ): R {
        // The `!!` requires the scope to carry a Job, because that Job is what a later ticket
        // cancels.
        val mutation = MutationTicket(source, scope.coroutineContext[Job]!!)
        var prev: MutationTicket?
        while (true) {
            prev = holder.lock.get()
            // A lower priority loses, and an equal or higher one wins. For example, if the current
            // ticket has priority 2, a new ticket with 1 throws, while a new ticket with 2
            // replaces it.
            if (prev != null && mutation.priority < prev.priority) {
                throw CancellationException(
                    "Current mutation had a higher priority"
                )
            }
            // If another ticket was installed between `get` and here, the CAS fails and the loop
            // rechecks against that ticket.
            if (holder.lock.compareAndSet(prev, mutation)) {
                prev?.job?.cancel()
                break
            }
        }
        return holder.mutex.withLock {
            try {
                transform()
            } finally {
                // This clears the slot only if it still holds this ticket, so a newer ticket that
                // took over stays installed.
                holder.lock.compareAndSet(mutation, null)
            }
        }
    }

    suspend fun <R> runQueuedMutation(
        scope: CoroutineScope,
        source: CaptureRequestSource,
        holder: PriorityMutationHolder,
        transform: suspend () -> R,
    ): R {
        val mutation = PriorityMutationTicket(source, scope.coroutineContext[Job]!!)
        holder.acquire(mutation)
        return holder.mutex.withLock {
            try {
                transform()
            } finally {
                holder.lock.compareAndSet(mutation, null)
            }
        }
    }

    suspend fun submitCapture(
        controller: CaptureController,
        currentCamera: UseCaseCamera,
        request: CaptureRequestHandle,
    ) {
        val camera = controller.camera
        // When the controller has no camera, or the same one as `currentCamera`, the request is
        // queued instead.
        if (camera != null && currentCamera != camera) {
            val deferred = controller.submit(request, camera)
            deferred.invokeOnCompletion(CompletionCallback(controller, deferred, request, camera, 7))
            return
        }
        controller.mutex.withLock {
            controller.pending.add(request)
        }
        if (DebugLogging.isEnabled("CXCP")) {
            Log.d(
                "CXCP",
                "StillCaptureRequestControl: failed to submit $request, will be retried with a future UseCaseCamera"
            )
        }
    }

    // Resubmits every queued request once the current camera is ready.
    suspend fun submitPending(controller: CaptureController) {
        val camera = controller.camera ?: return
        // If the camera never starts, queued requests remain for a later call.
        if (!camera.awaitStarted()) {
            return
        }
        controller.mutex.withLock {
            while (controller.pending.isNotEmpty()) {
                val request = controller.pending.poll() ?: continue
                val deferred = controller.submit(request, camera)
                deferred.invokeOnCompletion(CompletionCallback(controller, deferred, request, camera, 7))
            }
        }
    }

}
