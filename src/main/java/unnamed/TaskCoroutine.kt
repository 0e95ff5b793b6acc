/*
 * Runs one of thirty suspending tasks chosen by a byte code, so that one class can serve as many
 * small coroutine bodies, each capturing up to three values. The constructors store those values
 * in first, second and third. invoke then casts them, along with the receiver passed in, to the
 * types the chosen task expects, so pairing values with the wrong kind fails with
 * ClassCastException at that cast. Some tasks build further TaskCoroutine instances, as
 * repeatUntilDestroyed does with kind 28, so control can pass through several kinds in turn. A
 * task returns Unit, a result value or null, and callers read the result according to the kind
 * they created.
 */
package unnamed

import android.net.NetworkRequest
import android.os.Build
import android.util.Log
import io.sentry.android.core.SentryLogcatAdapter
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.withContext
import ru.prilatia.quality.mobile.core.data.network.data.notifications.DeleteNotificationsRequest

/**
 * Suspending task selected by [kind]; [first], [second] and [third] hold the captured values.
 */
@Suppress("UNCHECKED_CAST")
class TaskCoroutine(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Byte
) {
    /**
     * Leaves first null, which suits kinds that read only second and third, such as 0, 4 or 9.
     */
    constructor(second: Any?, third: Any?, kind: Byte) : this(null, second, third, kind)

    /**
     * Leaves first and second null, which suits kinds that read only third, such as 12 or 25.
     */
    constructor(third: Any?, kind: Byte) : this(null, null, third, kind)

    /**
     * Dispatches on kind. Every value outside 0..28, negative bytes included, falls to
     * completeWithResult, which expects second to be a CompletableDeferred and the receiver to be
     * a scope.
     */
    suspend fun invoke(receiver: Any?): Any? =
        when (kind.toInt()) {
            0 -> collectInScope(receiver as CoroutineScope)
            1 -> repeatUntilDestroyed(receiver as EmitScope)
            2 -> awaitThenComplete()
            3 -> dispatchSnapshotChanges()
            4 -> requestWithToken(receiver as String)
            5 -> scrollToTopIfRequested()
            6 -> deliverResult(receiver as CoroutineScope)
            7 -> scrollToSelection()
            8 -> submitSelectedEntry()
            9 -> uploadEntries(receiver as CoroutineScope)
            10 -> fetchFirstPage(receiver as String)
            11 -> fetchNextPage(receiver as String)
            12 -> refresh(receiver as CoroutineScope)
            13 -> scrollToTopAfterReload()
            14 -> openScannedLogbook()
            15 -> countEntries()
            16 -> loadSection()
            17 -> loadSectionPage()
            18 -> trackNetwork(receiver as ProducerScope<Any?>)
            19 -> deleteNotifications(receiver as String)
            20 -> fetchNotifications(receiver as String)
            21 -> observeScroll()
            22 -> searchIfNotEmpty()
            23 -> refreshParameters()
            24 -> onCamerasEmitted(receiver as List<*>)
            25 -> processQueue(receiver as CoroutineScope)
            26 -> awaitSessionResult(receiver as CoroutineScope)
            27 -> keepAlive(receiver as CoroutineScope)
            28 -> runOnMain(receiver as CoroutineScope)
            else -> completeWithResult(receiver as CoroutineScope)
        }

    /**
     * Hands the receiving scope to collectWithin so collection runs in the caller's scope, and
     * suspends until that call returns.
     */
    private suspend fun collectInScope(scope: CoroutineScope): Any? {
        (second as ScopedFlow).collectWithin(scope, third as FlowTarget)
        return Unit
    }

    /**
     * Runs the lifecycle task only when the lifecycle is not destroyed. coroutineScope makes this
     * call wait for everything started inside kind 28 before it returns Unit.
     */
    private suspend fun repeatUntilDestroyed(emitter: EmitScope): Any? {
        val lifecycle = second as ObservedLifecycle
        val block = LifecycleTaskBlock(third as LifecycleTask, emitter, 11)
        if (lifecycle.state != LifecycleStage.DESTROYED) {
            // Kind 28 gets the lifecycle, the wrapped block and this child scope, and runs the
            // block on the main dispatcher.
            coroutineScope { TaskCoroutine(lifecycle, block, 28).invoke(this) }
        }
        return Unit
    }

    /**
     * Suspends until the waiter finishes with the token, then notifies the optional listener. If
     * await throws, the listener is never called.
     */
    private suspend fun awaitThenComplete(): Any? {
        (first as ResultWaiter).await(second as WaitToken)
        val listener = third as CompletionListener?
        listener?.onCompleted()
        return Unit
    }

    /**
     * Treats the channel as a stream of signals. Each received Unit clears the pending flag and,
     * when the current global snapshot holds modifications, advances it.
     */
    private suspend fun dispatchSnapshotChanges(): Any? {
        val channel = third as Channel<Unit>
        try {
            val iterator = channel.iterator()
            while (iterator.hasNext()) {
                iterator.next()
                SnapshotNotifier.pending.set(false)
                // The modified set is read under the global lock, and advance runs after the lock
                // is released. A null or unchanged set skips the advance.
                val hasChanges = synchronized(GlobalSnapshot.lock) {
                    val modified = GlobalSnapshot.current.modified
                    modified != null && modified.hasChanges()
                }
                if (hasChanges) {
                    GlobalSnapshot.advance()
                }
            }
        } catch (e: Throwable) {
            // The channel is cancelled with the failure before it is rethrown
            channel.cancel(
                e as? CancellationException
                    ?: CancellationException("Channel was consumed, consumer had failed").apply { initCause(e) }
            )
            // Rethrown only after the channel has been cancelled, so no sender is left waiting on
            // a channel that nobody reads.
            throw e
        }
        // Normal end: the iterator reported no further elements because the channel was closed, so
        // it is cancelled without a cause.
        channel.cancel(null)
        return Unit
    }

    /**
     * Returns the API result unchanged. The authorization header is built by prefixing the token,
     * so token abc gives "Bearer abc".
     */
    private suspend fun requestWithToken(token: String): Any? {
        val api = (second as AccountRemoteSource).api
        return api.send("Bearer " + token, third as String)
    }

    /**
     * Scrolls to index 0 and then runs the callback, but only while the request is pending. The
     * callback runs after scrollToItem has returned.
     */
    private suspend fun scrollToTopIfRequested(): Any? {
        if ((first as ScrollRequest).pending) {
            (second as ListScrollState).scrollToItem(0)
            (third as () -> Unit)()
        }
        return Unit
    }

    /**
     * Runs the captured suspend block in the receiver scope and sends its outcome to exactly one
     * callback method. CancellationException is matched before Throwable, so cancellation reaches
     * onCancelled rather than onError.
     */
    private suspend fun deliverResult(scope: CoroutineScope): Any? {
        val callback = third as ResultCallback
        try {
            val result = (second as suspend (CoroutineScope) -> Any?)(scope)
            callback.onResult(result)
        } catch (e: CancellationException) {
            callback.onCancelled()
        } catch (e: Throwable) {
            callback.onError(e)
        }
        return Unit
    }

    /**
     * Scrolls to the first entry whose id equals the selected value, and does nothing when there
     * is no selection or no match. For example, ids [a, b, c] with selection b animate to index 1.
     */
    private suspend fun scrollToSelection(): Any? {
        val selection = first as SelectionState
        if (selection.value != null) {
            val index = (second as ListScreenState).entries.indexOfFirst { it.details().id() == selection.value }
            if (index != -1) {
                (third as ListScrollState).animateScrollToItem(index)
            }
        }
        return Unit
    }

    /**
     * Finds the unlocked editable entry with the given id and submits it in one of two ways,
     * depending on whether related ids were supplied.
     */
    private suspend fun submitSelectedEntry(): Any? {
        val model = first as EntryFormViewModel
        val entryId = second as String
        val relatedIds = third as List<String>?
        val state = model.state
        val found = state.value.form.entries.firstOrNull {
            it.details().id() == entryId && !it.details().isLocked()
        }
        val entry = found as? EditableEntry
        if (entry != null) {
            // Without related ids, the entry is submitted only when its value is null or blank,
            // with no related entries and null values.
            if (relatedIds == null) {
                val value = entry.value
                if (value == null || value.isBlank()) {
                    model.submit(entry, emptyList(), null)
                }
            } else {
                // Ids that match no entry are skipped, so related can be shorter than relatedIds
                // and keeps their order.
                val related = ArrayList<ListEntry>()
                for (relatedId in relatedIds) {
                    val match = state.value.form.entries.firstOrNull { it.details().id() == relatedId }
                    if (match != null) {
                        related.add(match)
                    }
                }
                // Goes on when at least one related entry was found or the model already has a
                // current form.
                if (!related.isEmpty() || model.currentForm != null) {
                    val values = EntryFormViewModel.groupValues(related)
                    // If any grouped value is missing or blank, a warning is shown on the main
                    // dispatcher instead of submitting.
                    if (values.values.any { it == null || it.isBlank() }) {
                        withContext(Dispatchers.Main) {
                            EntryWarningBlock(model, entry, values, 2).invoke(this)
                        }
                    } else {
                        val submitted = model.submitted[entryId]
                        // Submits only when there is no earlier submission for this id, its values
                        // differ, or its token is blank. Identical values that already have a
                        // token are not sent again.
                        if (submitted == null || submitted.values != values || submitted.token.isBlank()) {
                            model.submit(entry, related, values)
                        }
                    }
                }
            }
        }
        return Unit
    }

    /**
     * Launches one child job per map entry in the receiver scope, in the map's insertion order,
     * and then waits for all of them. With an empty map, joinAll returns at once.
     */
    private suspend fun uploadEntries(scope: CoroutineScope): Any? {
        val values = second as LinkedHashMap<String, Pair<*, *>>
        val model = third as EntryFormViewModel
        val jobs = ArrayList<Job>(values.size)
        for ((key, value) in values) {
            jobs.add(scope.launch { EntryUploadBlock(model, key, value, 18).invoke(this) })
        }
        jobs.joinAll()
        return Unit
    }

    /**
     * Asks for a first page of 20 items. A null or blank query is sent as no search, and
     * fromCursor false starts from the beginning.
     */
    private suspend fun fetchFirstPage(token: String): Any? {
        val api = (second as ListRepository).api
        val query = third as String?
        return api.fetchPage(
            authorization = ListRepository.authorization(token),
            search = if (query == null || query.isBlank()) null else query,
            fromCursor = false,
            limit = 20
        )
    }

    /**
     * Asks for 100 items after the cursor held in the shared ref, which the caller can change
     * between pages. A null cursor is passed through as is.
     */
    private suspend fun fetchNextPage(token: String): Any? {
        val api = (second as ListRepository).api
        val cursor = (third as Ref.ObjectRef<*>).element as String?
        return api.fetchPage(
            authorization = ListRepository.authorization(token),
            fromCursor = true,
            cursor = cursor,
            limit = 100
        )
    }

    /**
     * Starts the refresh as a child of the receiver scope, stores the job on the repository before
     * joining, and waits for it.
     */
    private suspend fun refresh(scope: CoroutineScope): Any? {
        val repository = third as ListRepository
        val job = scope.launch(RefreshContext(RefreshContext.DEFAULT)) {
            RefreshBlock(repository, 22).invoke(this)
        }
        repository.refreshJob = job
        job.join()
        // True when the job ended without being cancelled. A job that failed with an exception
        // also reports isCancelled, so it also gives false.
        return !job.isCancelled
    }

    /**
     * Resets the list to the top and runs the callback after a reload or a filter change, and does
     * nothing otherwise.
     */
    private suspend fun scrollToTopAfterReload(): Any? {
        val uiState = first as ListUiState
        if (uiState.isReloaded || uiState.isFilterChanged) {
            (second as ListScrollState).scrollToItem(0)
            (third as () -> Unit)()
        }
        return Unit
    }

    /**
     * A blank or null raw value only runs the second callback. Otherwise the logbook is looked up
     * and the screen state is updated from its permissions.
     */
    private suspend fun openScannedLogbook(): Any? {
        try {
            val code = first as ScannedCode
            val rawValue = code.rawValue
            if (rawValue == null || rawValue.isBlank()) {
                (second as () -> Unit)()
                return Unit
            }
            val model = third as LogbookViewModel
            // logbookId is asserted non-null. A null id throws NullPointerException, which the
            // catch below maps to an unknown error.
            val logbook = model.findLogbook(code.logbookId!!, code.entryId)
            // A null logbook leaves the state untouched, isLoading included.
            if (logbook != null) {
                model.state.value = model.state.value.copy(isLoading = false)
                // MOBILE_LIST takes priority: the logbook is selected and the callback runs.
                // Otherwise, having neither QR permission shows no access, and having either one
                // shows the scan prompt.
                if (logbook.permissions.contains(LogbookPermission.MOBILE_LIST)) {
                    model.selectedLogbook.logbook = logbook
                    (second as () -> Unit)()
                } else if (!logbook.permissions.contains(LogbookPermission.WRITE_QR) &&
                    !logbook.permissions.contains(LogbookPermission.READ_QR)
                ) {
                    model.state.value = model.state.value.copy(
                        message = ScreenMessage(MessageType.NO_ACCESS_FOR_LOGBOOK)
                    )
                } else {
                    model.state.value = model.state.value.copy(
                        message = ScreenMessage(MessageType.SCAN_QR_CODE)
                    )
                }
            }
        } catch (e: Throwable) {
            // Any failure in the block, cast failures included, is written into the state. The two
            // not-found exceptions become messages, and everything else becomes an unknown error.
            val model = third as LogbookViewModel
            model.state.value = when (e) {
                is LogbookNotFoundException ->
                    model.state.value.copy(message = ScreenMessage(MessageType.LOGBOOK_NOT_FOUND))
                is LogbookEntryNotFoundException ->
                    model.state.value.copy(message = ScreenMessage(MessageType.LOGBOOK_ENTRY_NOT_FOUND))
                else ->
                    model.state.value.copy(error = ErrorMessage(ErrorType.UNKNOWN_ERROR))
            }
        }
        return Unit
    }

    private suspend fun countEntries(): Any? {
        val model = second as LogbookViewModel
        val section = third as LogbookSection
        // Returns a Result that wraps either the count or the thrown exception, so callers unwrap
        // it rather than catch.
        return runCatching { model.entryCounter.count(section) }
    }

    private suspend fun loadSection(): Any? {
        val model = first as LogbookViewModel
        val section = second as LogbookSection
        // Passes the request's refresh flag through to loadSection and returns its result.
        return model.loadSection(section, refresh = (third as SectionRequest).refresh)
    }

    /**
     * Loads the section and replaces only the item whose id equals third. Paging becomes READY,
     * with the boolean true exactly when nextCursor is null; a null cursor gives PagingInfo(READY,
     * true, null).
     */
    private suspend fun loadSectionPage(): Any? {
        val model = first as LogbookViewModel
        val state = model.state
        val loaded = model.loadSection(second as LogbookSection)
        // A null load result leaves the state unchanged.
        if (loaded != null) {
            val entries = loaded.first
            val nextCursor = loaded.second
            val current = state.value
            val sections = state.value.sections
            val sectionId = third as String
            val items = state.value.sections.items.map { item ->
                if (item.id == sectionId) {
                    item.copy(
                        entries = entries,
                        paging = PagingInfo(PagingStatus.READY, nextCursor == null, nextCursor)
                    )
                } else {
                    item
                }
            }
            state.value = current.copy(sections = sections.copy(items = items))
        }
        return Unit
    }

    /**
     * Builds or reuses a NetworkRequest for the constraints and registers a callback that reports
     * to the listener. It then keeps the producer open until it closes and runs the release
     * action.
     */
    private suspend fun trackNetwork(producer: ProducerScope<Any?>): Any? {
        val constraints = second as WorkConstraints
        val tracker = third as NetworkStateTracker
        var request: NetworkRequest? = constraints.networkRequestHolder.request
        // A request already held on the constraints is used as it is. Otherwise one is built from
        // the required network type.
        if (request == null) {
            val networkType = constraints.networkType
            // When no network is required there is no request, so the producer is closed below
            // without emitting anything.
            if (networkType == RequiredNetworkType.NOT_REQUIRED) {
                request = null
            } else {
                // The base builder adds and removes a fixed set of capabilities. The network type
                // then adds at most one more capability or transport.
                var builder = NetworkRequest.Builder().addCapability(12).addCapability(16)
                    .removeCapability(15).removeCapability(13)
                // On API 30 and above, TEMPORARILY_UNMETERED gets its own capability. Below 30 it
                // goes through the ordinal switch instead.
                if (Build.VERSION.SDK_INT >= 30 && networkType == RequiredNetworkType.TEMPORARILY_UNMETERED) {
                    request = builder.addCapability(25).build()
                } else {
                    // Ordinals other than 2, 3 and 4 add nothing beyond the base capabilities.
                    when (networkType.ordinal) {
                        2 -> builder = builder.addCapability(11)
                        3 -> builder = builder.addCapability(18)
                        4 -> builder = builder.addTransportType(0)
                    }
                    request = builder.build()
                }
            }
        }
        if (request == null) {
            producer.close()
            return Unit
        }
        // The timeout job runs in the producer scope and is handed to the listener together with
        // the producer.
        val timeoutJob = producer.launch { ConstraintTimeoutBlock(tracker, producer, 25).invoke(this) }
        val listener = ConstraintListener(timeoutJob, producer, 23)
        val release: () -> Unit
        if (Build.VERSION.SDK_INT >= 30) {
            val sharedCallback = SharedNetworkCallback
            val connectivityManager = tracker.connectivityManager
            // One shared default-network callback serves every registered request
            val registered = synchronized(SharedNetworkCallback.lock) {
                val requests = SharedNetworkCallback.requests
                // An empty map means the shared callback is not registered yet, so this request
                // registers it.
                if (requests.isEmpty()) {
                    ConstraintLogger.get().debug(
                        NetworkConstraints.TAG,
                        "NetworkRequestConstraintController register shared callback"
                    )
                    try {
                        connectivityManager.registerDefaultNetworkCallback(sharedCallback)
                    } catch (e: SecurityException) {
                        ConstraintLogger.get().error(
                            NetworkConstraints.TAG,
                            "NetworkRequestConstraintController couldn't register callback",
                            e
                        )
                        // Registration was denied. The listener gets a not-met state at once, the
                        // request is not stored, and no listener-bound release is kept.
                        listener.onChanged(ConstraintsNotMet(7))
                        return@synchronized false
                    }
                } else if (SharedNetworkCallback.isInitialized && SharedNetworkCallback.currentNetwork != null) {
                    ConstraintLogger.get().debug(
                        NetworkConstraints.TAG,
                        "NetworkRequestConstraintController send initial capabilities"
                    )
                    listener.onChanged(
                        if (SharedNetworkCallback.satisfies(request, SharedNetworkCallback.currentCapabilities)) {
                            ConstraintsMet
                        } else {
                            ConstraintsNotMet(7)
                        }
                    )
                }
                // Keyed by listener, so a second call with the same listener replaces its earlier
                // request.
                requests[listener] = request
                true
            }
            // A failed registration gets a release action built with kind 29 instead of one tied
            // to the listener and manager.
            release = if (registered) PairAction(listener, connectivityManager, 7) else NoOpAction(29)
        } else {
            // Below API 30, each request registers its own callback with the system.
            val connectivityManager = tracker.connectivityManager
            val callback = RequestNetworkCallback(listener)
            val registered = Ref.BooleanRef()
            try {
                ConstraintLogger.get().debug(
                    NetworkConstraints.TAG,
                    "NetworkRequestConstraintController register callback"
                )
                connectivityManager.registerNetworkCallback(request, callback)
                registered.element = true
            } catch (e: SecurityException) {
                ConstraintLogger.get().error(
                    NetworkConstraints.TAG,
                    "NetworkRequestConstraintController couldn't register callback",
                    e
                )
                listener.onChanged(ConstraintsNotMet(7))
            } catch (e: RuntimeException) {
                // The class name is matched as a string. Only names ending in
                // TooManyRequestsException are logged and reported as not met; any other runtime
                // exception propagates out of this task.
                if (!e.javaClass.name.endsWith("TooManyRequestsException")) {
                    throw e
                }
                ConstraintLogger.get().warning(
                    NetworkConstraints.TAG,
                    "NetworkRequestConstraintController couldn't register callback",
                    e
                )
                listener.onChanged(ConstraintsNotMet(7))
            }
            // The release action gets the flag ref, which stays false when registration failed.
            release = TripleAction(registered, connectivityManager, callback, 13)
        }
        // Suspends until the producer channel closes or is cancelled, and then runs the wrapped
        // release action.
        producer.awaitClose(WrappedAction(release, 9))
        return Unit
    }

    /**
     * Sends the ids in third for deletion, with authorization built from the receiver token. The
     * API response is discarded and Unit is returned.
     */
    private suspend fun deleteNotifications(token: String): Any? {
        val api = (second as NotificationsRepository).api
        api.deleteNotifications(
            NotificationsRepository.authorization(token),
            DeleteNotificationsRequest(third as List<String>)
        )
        return Unit
    }

    private suspend fun fetchNotifications(token: String): Any? {
        val api = (second as NotificationsRepository).api
        // Passes third, which may be null, and the fixed value 20 to getNotifications, along with
        // the authorization built from the token.
        return api.getNotifications(NotificationsRepository.authorization(token), third as String?, 20)
    }

    /**
     * Builds a flow from the scroll and filter state, passes it through further flow stages, and
     * collects it with a collector that wraps the callback. This call suspends for as long as
     * collection lasts.
     */
    private suspend fun observeScroll(): Any? {
        val scrollState = first as ListScrollState
        val filter = second as ListFilterState
        val flow = DistinctFlows.of(SnapshotFlows.of(PairAction(scrollState, filter, 0)))
        FlowStage(flow, 2).collect(CallbackCollector(third as () -> Unit, 1))
        return Unit
    }

    private suspend fun searchIfNotEmpty(): Any? {
        val query = first as String
        // An empty query does nothing. Any non-empty query, even one of only spaces, is searched
        // and then the callback runs.
        if (query.length > 0) {
            (second as SearchController).search(query, null)
            (third as () -> Unit)()
        }
        return Unit
    }

    /**
     * Reloads parameters from the repository and copies each remote value into the matching state
     * item, clearing its modified flag.
     */
    private suspend fun refreshParameters(): Any? {
        val model = second as ParameterEditorModel
        val state = model.state
        val remote = (model.source as ListRepository).loadParameters(model.entityId)
        val keys = (third as ParameterKeys).values
        // Holds one slot per key in key order, with null where no remote parameter has that id.
        // The nulls are dropped in the next loop.
        val matched = ArrayList<RemoteParameter?>(keys.size)
        for (entry in keys.entries) {
            val match = remote.firstOrNull { it.id == entry.key }
            if (match == null) {
                Objects.toString(entry.key)
            }
            matched.add(match)
        }
        for (parameter in matched.filterNotNull()) {
            val id = parameter.id
            val current = state.value
            val items = ArrayList<ParameterItem>()
            for (item in state.value.parameters.items) {
                items.add(if (item.id == id) item.copy(value = parameter.value, isModified = false) else item)
            }
            // The state is written once per matched parameter, each time from its latest value, so
            // earlier updates in the loop are kept.
            state.value = current.copy(parameters = ParameterList(items))
        }
        return Unit
    }

    /**
     * Emissions are ignored while monitoring is stopped. While monitoring, the first set triggers
     * and awaits a fresh query instead of being passed on, and later sets go to onCamerasChanged.
     */
    private suspend fun onCamerasEmitted(cameras: List<*>): Any? {
        val isFirstSet = third as Ref.BooleanRef
        val source = second as CameraPresenceSource
        Log.d("PipePresenceSrc", "Flow emitted new camera set: " + cameras.joinToString())
        if (!source.isMonitoring.get()) {
            Log.d("PipePresenceSrc", "Ignoring camera update because monitoring is stopped.")
        } else if (!isFirstSet.element) {
            source.onCamerasChanged(cameras, null)
        } else {
            Log.i("PipePresenceSrc", "Handling first camera set, triggering fresh query.")
            PresenceQueries.await(source.freshQuery())
            // The flag is cleared only after the query completes. If the query throws, the next
            // emission is again handled as the first.
            isFirstSet.element = false
        }
        return Unit
    }

    /**
     * Event loop: each select waits for a new queue message or for the active job to finish. It
     * then starts the next pending item if none is active, so items run one at a time in queue
     * order.
     */
    private suspend fun processQueue(scope: CoroutineScope): Any? {
        val processingQueue = third as PruningProcessingQueue
        val pending = processingQueue.pending
        val active = Ref.ObjectRef<Deferred<*>?>()
        var failure: Throwable? = null
        while (scope.isActive) {
            try {
                select<Any?> {
                    processingQueue.channel.onReceive { QueueReceiveBlock(processingQueue, 11).invoke(it) }
                    // The onAwait clause is registered only while a job is active. With none
                    // active, select waits on the channel alone.
                    active.element?.onAwait { ActiveJobBlock(active, 14).invoke(it) }
                }
            } catch (e: CancellationException) {
                Log.d("CXCP", "PruningProcessingQueue: Scope cancelled")
                break
            } catch (e: Throwable) {
                SentryLogcatAdapter.d("CXCP", "Encountered exception during processing", e)
                failure = e
                break
            }
            // Start the next queued item once nothing is running
            if (pending.isNotEmpty() && active.element == null) {
                val item = pending.first()
                val job = scope.async { QueueItemBlock(processingQueue, item, 3).invoke(this) }
                // Checked right after async. If the scope is already cancelled, the item stays in
                // pending and the loop stops.
                if (job.isCancelled) {
                    Log.i("CXCP", "Unable to process " + item + " due to Job cancellation")
                    break
                }
                pending.removeFirst()
                active.element = job
            }
        }
        // Runs on every exit from the loop, with null after cancellation or when the scope ends.
        // Any other failure is then rethrown.
        processingQueue.onProcessingFinished(failure)
        if (failure != null) {
            throw failure
        }
        return null
    }

    /**
     * Starts the session request on the session's configured dispatcher as a child of the receiver
     * scope, binds it to the request, and awaits the bound result.
     */
    private suspend fun awaitSessionResult(scope: CoroutineScope): Any? {
        val request = third as SessionRequest
        val session = second as CameraSession
        val result = RequestBinding.bind(
            request,
            scope.async(session.config.dispatcher.value as CoroutineContext) {
                SessionRequestBlock(session, request, 1).invoke(this)
            }
        ).result()
        return result.await()
    }

    private suspend fun keepAlive(scope: CoroutineScope): Any? {
        (second as KeepAliveRunner).runUntilCancelled(scope, third as KeepAliveTarget)
        return Unit
    }

    /**
     * Runs the lifecycle block on Dispatchers.Main.immediate, which skips the re-dispatch when
     * already on the main thread. The block holds the caller scope and receives the new
     * main-thread scope.
     */
    private suspend fun runOnMain(scope: CoroutineScope): Any? {
        val block = LifecycleRunBlock(second as ObservedLifecycle, scope, third as LifecycleTaskBlock, 13)
        withContext(Dispatchers.Main.immediate) { block.invoke(this) }
        return Unit
    }

    /**
     * Any throwable from the block, cancellation included, completes the deferred exceptionally.
     * Nothing is rethrown, so this task returns Unit either way.
     */
    private suspend fun completeWithResult(scope: CoroutineScope): Any? {
        val deferred = second as CompletableDeferred<Any?>
        val block = third as suspend (CoroutineScope) -> Any?
        val result = runCatching { block(scope) }
        val error = result.exceptionOrNull()
        if (error == null) {
            deferred.complete(result.getOrNull())
        } else {
            deferred.completeExceptionally(error)
        }
        return Unit
    }
}
