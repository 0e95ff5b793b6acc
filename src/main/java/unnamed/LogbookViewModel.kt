/*
 * Drives a notification-list screen: it mirrors the cached notifications from the repository into
 * the screen state and turns user intents into state changes, background loads and one-shot
 * effects. `handleIntent` is the single entry point; `NotificationClicked` dispatches by the
 * notification type's ordinal to fetching a logbook, opening an invitation or opening a document.
 * `loadEntry`, `fetchLogbook` and `addItems` run in coroutines and write results and errors back
 * through `mutableState`. `startSync` allows only one running sync `Job`; `consumeNotification`
 * and the retry intents call it, and `CancelLoading` cancels it.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@OptIn(ExperimentalCoroutinesApi::class)
class LogbookViewModel(
    private val notificationRepository: NotificationRepository,
    private val logbookRepository: LogbookRepository,
    private val draftStore: DraftStore,
    private val photoRepository: PhotoRepository,
    private val cardRepository: CardRepository,
    private val resourceProvider: ResourceProvider,
) : QrScanViewModel<QrScanState, QrScanIntent>(
    initialState = QrScanState(
        emptyList(),
        emptySet(),
        LoadStatus.Initial,
        false,
        null,
        null,
        null,
        false,
        ListOptions(),
        false,
        true,
        0,
        null,
        emptyMap()
    )
) {
    /**
     * Holds the most recent sync launched by `startSync`, so a new sync is skipped while this one
     * is still active.
     */
    private var job: Job? = null

    private var tagFilter: String? = null
    private var isRefreshing: Boolean = false
    /**
     * Set by `CloseOnDone` just before it forces a sync.
     */
    private var closeOnDone: Boolean = false
    /**
     * Set by `RetryPending` just before it forces a sync.
     */
    private var pendingRetry: Boolean = false

    init {
        // Runs concurrently with the collection below, so the list can first show cached rows and
        // then update when the refresh changes the cache.
        viewModelScope.launch {
            notificationRepository.refresh()
        }
        // Observe cached notifications and keep UI in sync
        flow { emitAll(notificationRepository.observeNotifications()) }
            .flowOn(Dispatchers.IO)
            .mapLatest { entities -> entities.map { it.toNotification() } }
            .flowOn(Dispatchers.Default)
            .onEach { notifications ->
                mutableState.value = mutableState.value.copy(notifications = notifications)
            }
            .catch { error ->
                mutableState.value = mutableState.value.copy(error = LoadError(error))
            }
            .launchIn(viewModelScope)
    }

    private val requestQueue = RequestQueue()

    override fun handleIntent(intent: QrScanIntent) {
        when (intent) {
            is NotificationClicked -> {
                val notification = intent.notification
                // In selection mode a click only toggles this id's membership and returns before
                // any type handling, so nothing opens.
                if (mutableState.value.isSelectionMode) {
                    val selected = mutableState.value.selectedIds.toMutableSet()
                    if (selected.contains(notification.id)) {
                        selected.remove(notification.id)
                    } else {
                        selected.add(notification.id)
                    }
                    mutableState.value = mutableState.value.copy(selectedIds = selected)
                    return
                }
                val type = notification.type
                when (type.ordinal) {
                    // For these ordinals nothing happens while busy or for deleted or archived
                    // notifications; otherwise the logbook is fetched on IO, and the returned
                    // value is not used here.
                    0, 1, 2, 3, 4 -> {
                        if (!mutableState.value.isBusy && !notification.isDeleted && !notification.isArchived) {
                            viewModelScope.launch(Dispatchers.IO) {
                                fetchLogbook(notification, false)
                            }
                        }
                    }

                    5, 6, 7, 8, 9, 10 -> {
                        if (!mutableState.value.isBusy) {
                            val accepted = notification.isAccepted
                            // Only an explicit `false` acts; a null `isAccepted` is ignored like
                            // `true`. Ordinals 5 and 6 always open the invitation, 7 to 9 only for
                            // `Role.RESPONSIBLE`, and 10 opens nothing. `invitationId` must be
                            // non-null or `!!` throws.
                            if (accepted != null && !accepted) {
                                val invitationId = notification.invitationId
                                when (type.ordinal) {
                                    5, 6 -> sendEffect(OpenInvitation(invitationId!!))
                                    7, 8, 9 -> if (notification.role == Role.RESPONSIBLE) {
                                        sendEffect(OpenInvitation(invitationId!!))
                                    }
                                }
                            }
                        }
                    }

                    in 11..21 -> {
                        if (!mutableState.value.isBusy) {
                            val documentId = notification.documentId
                            // The last type of this group opens nothing
                            if (documentId != null && type.ordinal != 21) {
                                // For example, ordinal 14 opens the document on
                                // `DetailTab.RESULT`, while ordinal 13 opens it with a null tab.
                                val tab = when (type.ordinal) {
                                    12, 14, 15, 16 -> DetailTab.RESULT
                                    else -> null
                                }
                                sendEffect(OpenDocument(documentId, tab))
                            }
                        }
                    }

                    // These ordinals have no click action. Any ordinal outside 0..25 throws.
                    22, 23, 24, 25 -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            ToggleSelectAll -> {
                val state = mutableState.value
                var ids: Set<String> = emptySet()
                // Acts as a toggle: with nothing selected every listed id is selected, and with
                // any selection, even a partial one, the selection is cleared. For example, 2 of 3
                // selected gives an empty set.
                if (mutableState.value.selectedIds.isEmpty()) {
                    ids = mutableState.value.notifications.map { it.id }.toSet()
                }
                mutableState.value = state.copy(selectedIds = ids)
            }

            DismissDialog -> dismissDialogs()

            DeleteNotPermitted -> {
                mutableState.value = mutableState.value.copy(
                    dialog = DialogEvent(DialogType.DELETE_NOTIFICATION_PERMISSION)
                )
            }

            Refresh -> {
                mutableState.value = mutableState.value.copy(loadStatus = LoadStatus.Refreshing)
                viewModelScope.launch(Dispatchers.IO) {
                    // The status returns to `Idle` only after `refresh` returns normally.
                    notificationRepository.refresh()
                    mutableState.value = mutableState.value.copy(loadStatus = LoadStatus.Idle)
                }
            }

            RetryPending -> {
                pendingRetry = true
                startSync(true)
            }

            CloseOnDone -> {
                closeOnDone = true
                startSync(true)
            }

            CancelLoading -> {
                mutableState.value = mutableState.value.copy(error = null)
                dismissDialogs()
                // Cancels only the running sync started by `startSync`; fetches launched elsewhere
                // keep running.
                job?.cancel()
            }

            ToggleSelectionMode -> {
                mutableState.value = mutableState.value.copy(
                    selectedIds = emptySet(),
                    isSelectionMode = !mutableState.value.isSelectionMode
                )
            }

            BackPressed -> sendEffect(NavigateBack)

            // Sending null clears the current effect once the UI has handled it.
            EffectHandled -> sendEffect(null)

            is PreviewToggled -> {
                val target = intent.notification
                val state = mutableState.value
                val notifications = mutableState.value.notifications.map { item ->
                    var result = item
                    // Only the matching notification with a preview flips; others, and a match
                    // without a preview, are kept as they are.
                    if (item.id == target.id) {
                        val preview = item.preview
                        if (preview != null) {
                            result = withFlag(item, !preview.isExpanded)
                        }
                    }
                    result
                }
                mutableState.value = state.copy(notifications = notifications)
            }

            DeleteSelected -> {
                viewModelScope.launch {
                    notificationRepository.markAllAsRead()
                }
            }

            ToggleExpandAll -> {
                val state = mutableState.value
                // Both the new flag and each preview use the negated old value. For example, with
                // `allExpanded` false every preview is set expanded and `allExpanded` becomes
                // true; notifications without a preview are left unchanged.
                val expanded = !mutableState.value.allExpanded
                val notifications = mutableState.value.notifications.map {
                    withFlag(it, !mutableState.value.allExpanded)
                }
                mutableState.value = state.copy(notifications = notifications, allExpanded = expanded)
            }

            is RefreshingChanged -> {
                isRefreshing = intent.isRefreshing
                // The new-items count is reset only when a refresh starts and the count is
                // positive.
                if (isRefreshing && mutableState.value.newCount > 0) {
                    mutableState.value = mutableState.value.copy(newCount = 0)
                }
            }

            is NotificationReload -> {
                val notification = intent.notification
                if (!mutableState.value.isBusy) {
                    // `loadEntry` sets the status back to `Idle` on every path, including its
                    // catch.
                    mutableState.value = mutableState.value.copy(loadStatus = LoadStatus.Refreshing)
                    viewModelScope.launch(Dispatchers.IO) {
                        loadEntry(notification)
                    }
                }
            }

            is NotificationLongClicked -> {
                if (!mutableState.value.isBusy) {
                    sendEffect(ShowNotificationActions(intent.notification))
                }
            }

            is DeleteNotifications -> {
                val notifications = mutableState.value.findNotifications(intent.ids)
                viewModelScope.launch(Dispatchers.IO) {
                    notificationRepository.deleteNotifications(toDelete = notifications)
                }
                // The message is sent right away with the intent's count, without waiting for the
                // background delete to finish.
                sendEffect(ShowDeletedMessage(intent.count))
            }

            is DetailRequested -> addItems(listOf(intent.id), true)

            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun dismissDialogs() {
        mutableState.value = mutableState.value.copy(dialog = null, errorDialog = null)
    }

    /**
     * Opens the entry of a notification. Without a stage the notification is consumed directly;
     * otherwise the stage's required fields are checked against the filled ones first.
     */
    suspend fun loadEntry(notification: Notification) {
        // Any null among `logbookId`, `entryId` or `reference` makes `!!` throw, which the catch
        // below turns into the unknown-error dialog.
        try {
            logbookRepository.requestFreshToken(
                notification.logbookId!!,
                notification.entryId!!,
                notification.reference!!
            )

            val stageId = notification.stageId
            // A null or blank stage id skips the field check: the status returns to `Idle` and the
            // notification is consumed.
            if (stageId == null || stageId.isBlank()) {
                mutableState.value = mutableState.value.copy(loadStatus = LoadStatus.Idle)
                consumeNotification(notification)
                return
            }
            val logbook = draftStore.findLogbook(notification.logbookId)
            // Takes only the first value the store emits and uses its `filledFieldsList` keys as
            // the filled set.
            val filledKeys = photoRepository.store.data.first().filledFieldsList
                .toList()
                .map { it.key }
            val state = mutableState.value
            // The result is null when the logbook is missing, no stage has this id or the stage
            // has no required fields. Null is treated like `false` below and opens the entry.
            val hasMissingFields = logbook?.stages
                ?.firstOrNull { it.id == notification.stageId }
                ?.requiredFields
                ?.any { !filledKeys.contains(it) }
            mutableState.value = state.copy(
                loadStatus = LoadStatus.Idle,
                hasMissingFields = hasMissingFields
            )
            // The entry opens when no required field is missing; when at least one is missing, the
            // notification is consumed instead.
            if (mutableState.value.hasMissingFields != true) {
                sendEffect(OpenEntry(notification))
                return
            }
            consumeNotification(notification)
        } catch (err: Throwable) {
            // Clears the cached logbook and `Idle` status first, then picks the dialog by
            // exception type, defaulting to the unknown-error dialog.
            draftStore.cachedLogbook = null
            mutableState.value = mutableState.value.copy(loadStatus = LoadStatus.Idle)
            mutableState.value = mutableState.value.copy(
                dialog = when (err) {
                    is NoInternetException -> DialogEvent(DialogType.NO_INTERNET_CONNECTION)
                    is EarlyStageFillingException -> DialogEvent(DialogType.CANT_EARLY_STAGE_FILLING)
                    else -> DialogEvent(DialogType.UNKNOWN_ERROR)
                }
            )
        }
    }

    suspend fun fetchLogbook(
        notification: Notification,
        requireHint: Boolean
    ): Logbook? {
        // Show progress while the logbook is fetched
        mutableState.value = mutableState.value.copy(isFetching = true)
        // With `requireHint`, a notification without a stage passes a null entry id, so the
        // logbook is requested without an entry. Without `requireHint` the entry id is passed as
        // is.
        val entryId = if (requireHint) {
            if (notification.stageId == null) null else notification.entryId
        } else {
            notification.entryId
        }

        val logbook = try {
            logbookRepository.getLogbook(notification.logbookId!!, null, entryId)
        } catch (err: Throwable) {
            try {
                // Known logbook failures become an `errorDialog`, and the not-found kinds carry
                // the notification. Any other failure becomes a general `error`. The `finally`
                // clears `isFetching` even if building that state throws.
                mutableState.value = when (err) {
                    is StagesOfflineException -> mutableState.value.copy(
                        errorDialog = LogbookError(LogbookErrorType.LOGBOOK_WITH_STAGES_NO_INTERNET)
                    )

                    is LogbookNotFoundException -> mutableState.value.copy(
                        errorDialog = LogbookError(LogbookErrorType.LOGBOOK_NOT_FOUND, notification)
                    )

                    is LogbookEntryNotFoundException -> mutableState.value.copy(
                        errorDialog = LogbookError(LogbookErrorType.LOGBOOK_ENTRY_NOT_FOUND, notification)
                    )

                    else -> mutableState.value.copy(error = LoadError(err))
                }
            } finally {
                mutableState.value = mutableState.value.copy(isFetching = false)
            }
            // Returns null on any failure, so callers tell failure apart only by the null result.
            return null
        }

        mutableState.value = mutableState.value.copy(isFetching = false)
        return logbook
    }

    /**
     * Adds loading placeholders for the given ids and fetches their details in the background.
     * Unless forced, ids that already have a detail are skipped.
     */
    fun addItems(
        items: List<String>,
        force: Boolean
    ) {
        // For example, with ids ["a", "a", "b"], "b" already in `details` and `force` false, only
        // "a" gets a placeholder and a fetch. An empty result leaves state untouched.
        val targets = items
            .distinct()
            .filter { itemId -> force || !mutableState.value.details.containsKey(itemId) }

        if (targets.isEmpty()) return

        val state = mutableState.value
        val details = mutableState.value.details
        // Placeholders replace existing entries for the same ids, so a forced reload shows loading
        // again.
        mutableState.value = state.copy(
            details = details + targets.associateWith {
                EntryDetail(id = it, isLoading = true, isExpanded = true)
            }
        )

        // Each fetch runs in its own coroutine and, when done, reads the current `details` map, so
        // it replaces only its own id and keeps entries other fetches have written.
        targets.forEach { id ->
            viewModelScope.launch {
                val detail = cardRepository.fetchDetail(id)
                mutableState.value = mutableState.value.copy(
                    details = mutableState.value.details + (id to detail)
                )
            }
        }
    }

    /**
     * Starts a sync unless one is already running.
     */
    fun startSync(force: Boolean) {
        val current = job
        // While a sync is active the call returns without starting another, even when `force`
        // differs.
        if (current != null && current.isActive) return
        job = viewModelScope.launch {
            notificationRepository.sync(force)
        }
    }

    /**
     * Removes the notification locally, then continues on the main thread.
     */
    suspend fun consumeNotification(notification: Notification) {
        // The local row is removed before the sync starts.
        notificationRepository.dao.deleteById(notification.id)
        // Switching to the main thread runs the check-and-assign of `job` in `startSync` on the
        // same thread as the intent handlers that call it.
        withContext(Dispatchers.Main) {
            startSync(true)
        }
    }

    /**
     * Returns a copy with the preview's expanded flag set to [flag].
     * Without a preview the notification is returned unchanged.
     */
    private fun withFlag(notification: Notification, flag: Boolean): Notification {
        // `play` is the notification's preview; without one the same instance is returned.
        val play = notification.preview ?: return notification
        return notification.copy(preview = play.copy(isExpanded = flag))
    }
}
