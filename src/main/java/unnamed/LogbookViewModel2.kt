/*
 * Drives a logbook home screen by holding one UiState and replacing it with a modified copy in
 * _state on every change. Intents arrive through handleIntent, which casts them to Action and
 * dispatches them in handleAction. Most actions either edit the section list or search results
 * directly, or launch coroutines in viewModelScope that call the repositories and write the
 * results back. Opening an item or a scan goes through openItem, fetchLogbookEntry and
 * handleScanResult. These check roles and permissions before emitting a navigation effect through
 * sendEffect, or set scanError or errorDialog instead. Changed ids from the notification stream
 * collect in selectedIds and pendingSave until scheduleSave hands them to a sync, and scheduleSave
 * never launches a sync while another is active.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The initial state puts the INITIAL_SECTIONS in LOADING status and starts with an empty search
 * list with a default PageState, false flags and zero counters.
 */
class LogbookViewModel2(
    private val repository: LogbookRepository,
    private val sessionStore: SessionStore?,
    private val logbookApi: LogbookRepository2,
    private val draftStore: DraftStore,
    private val stageResolver: NotificationRepository,
    private val clock: PhotoRepository,
    private val dispatcher: DispatcherProvider
) : QrScanViewModel<UiState>(
    UiState(
        null, false, false,
        SectionList(SectionList.INITIAL_SECTIONS, LoadStatus.LOADING),
        PagedItems(emptyList(), PageState()),
        null, null, null, false, 0, 0, false, null
    )
) {

    /**
     * Holds the observeLogbookUpdates collector started by Start; Start launches a new one only
     * when this is null or completed.
     */
    private var refreshJob: Job? = null
    /**
     * Holds the pollNotifications coroutine; Start relaunches it only when it is null or not
     * active, and Stop cancels and clears it.
     */
    private var pollingJob: Job? = null
    /**
     * Holds the running sync; scheduleSave checks it so that a second sync is never launched while
     * one is still active.
     */
    private var syncJob: Job? = null

    /**
     * A queued request from resetState, which scheduleSave sends in preference to selectedIds and
     * then clears.
     */
    private var syncState: SyncStateValue? = null
    /**
     * Set true whenever changed ids arrive, and passed as the second argument of the request that
     * scheduleSave builds from selectedIds.
     */
    private var pendingSave: Boolean = false
    /**
     * Changed ids accumulated from observeNotifications, cleared once they are handed to a sync or
     * reset.
     */
    private var selectedIds: Set<String> = emptySet()
    private var observeJob: Job? = null

    /**
     * Starts the long-running collectors for the draft, user, sections and changed ids, which feed
     * state for as long as viewModelScope lives.
     */
    init {
        sendEffect(Effect.NONE)
        viewModelScope.launch { observeDraft() }
        val job = observeJob
        if (job == null || job.isCompleted) {
            observeJob = viewModelScope.launch { observeUser() }
        }
        viewModelScope.launch { observeSections() }
        viewModelScope.launch { observeNotifications() }
    }

    override fun handleIntent(intent: Any?) {
        handleAction(intent as Action)
    }

    /**
     * Marks the list as loading, claims the task, and then either drops the entry from the lists
     * or opens it, depending on its stage and the user's roles.
     */
    suspend fun fetchLogbookEntry(entry: LogbookEntry) {
        _state.value = _state.value.copy(
            sectionList = _state.value.sectionList.copy(status = LoadStatus.LOADING)
        )
        try {
            // The !! on logbookId or date throws when either is null, and the catch below reports
            // that as UNKNOWN_ERROR.
            repository.claimTask(entry.logbookId!!, entry.date!!, entry.note)
            // Entries with no stage, and CREATE_TASK entries, are removed right after the claim
            // and never opened.
            if (entry.stageId.isNullOrBlank() || entry.itemType == TaskType.CREATE_TASK) {
                removeEntry(entry)
                return
            }
            val logbook = draftStore.findLogbook(entry.logbookId)
            val user = clock.session.userFlow().first()
            val roles = user.roles.toList().map { it.name }
            val state = _state.value
            // True when the user lacks one of the roles the entry's stage requires
            val missingRole = logbook?.stages
                ?.firstOrNull { it.id == entry.stageId }
                ?.requiredRoles
                ?.let { required -> required.any { !roles.contains(it) } }
            _state.value = state.copy(
                sectionList = _state.value.sectionList.copy(status = LoadStatus.IDLE),
                missingStageRole = missingRole
            )
            // missingRole stays null when the logbook or stage isn't found, and that case opens
            // the entry. Example: required roles A and B with the user holding only A gives true,
            // so the entry is removed instead.
            if (_state.value.missingStageRole == true) {
                removeEntry(entry)
                return
            }
            sendEffect(OpenEntry(entry.logbookId, SectionType.fromValue(entry.title), entry.date, entry.stageId))
        } catch (e: Throwable) {
            // Any failure resets the current logbook and the list status, then shows a dialog
            // chosen by the exception type.
            draftStore.currentLogbook = null
            _state.value = _state.value.copy(
                sectionList = _state.value.sectionList.copy(status = LoadStatus.IDLE)
            )
            val error = when (e) {
                is NoInternetException -> ErrorType.NO_INTERNET_CONNECTION
                is EarlyStageFillingException -> ErrorType.CANT_EARLY_STAGE_FILLING
                else -> ErrorType.UNKNOWN_ERROR
            }
            _state.value = _state.value.copy(errorDialog = ErrorDialog(error))
        }
    }

    /**
     * Removes the entry by id from the search results and from every section whose title equals
     * entry.title, lowering that section's count by one, and sets the list status to IDLE.
     */
    fun removeEntry(entry: LogbookEntry) {
        val state = _state.value
        val results = state.searchResults.copy(items = state.searchResults.items.filter { e -> e.id != entry.id })
        val sections = state.sectionList.sections.map { s ->
            if (s.title == entry.title) s.copy(items = s.items.filter { it.id != entry.id }, count = s.count - 1) else s
        }
        _state.value = state.copy(sectionList = SectionList(sections, LoadStatus.IDLE), searchResults = results)
    }

    /**
     * On success this returns with loading still true; handleScanResult clears it afterwards. On
     * failure it clears loading, records a scanError or failure event, and returns null.
     */
    suspend fun fetchLogbook(logbookId: String, title: String?): Logbook? {
        _state.value = _state.value.copy(loading = true)
        try {
            return repository.getLogbook(logbookId, null, title)
        } catch (e: Throwable) {
            _state.value = _state.value.copy(loading = false)
            _state.value = when (e) {
                is OfflineStagesException -> _state.value.copy(
                    scanError = ScanError(ScanErrorType.LOGBOOK_WITH_STAGES_NO_INTERNET)
                )
                is LogbookNotFoundException -> _state.value.copy(
                    scanError = ScanError(ScanErrorType.LOGBOOK_NOT_FOUND)
                )
                is EntryNotFoundException -> _state.value.copy(
                    scanError = ScanError(ScanErrorType.LOGBOOK_ENTRY_NOT_FOUND, entryId = title)
                )
                else -> _state.value.copy(failure = FailureEvent(e))
            }
            return null
        }
    }

    /**
     * The pair's first value serves as the next-page cursor, where null means no more pages, and
     * the second holds the items (see updateSection).
     */
    suspend fun loadSection(type: ItemType, refresh: Boolean = false): SyncPair =
        withContext(Dispatchers.IO) { repository.getSectionItems(type, refresh) }

    suspend fun handleScanResult(result: ScanResult) {
        _state.value = _state.value.copy(loading = true)
        // The entry id is passed as the title only for EntryItem results; all other scan results
        // fetch without one.
        val title = (result as? EntryItem)?.entryId
        // A null result ends the scan here; fetchLogbook has already cleared loading and set the
        // error.
        val logbook = fetchLogbook(result.logbookId, title) ?: return
        _state.value = _state.value.copy(loading = false)
        when (ItemType.fromValue(result.type)) {
            // Opening an object needs READ_QR on the logbook; otherwise a NO_ACCESS_FOR_LOGBOOK
            // error is set for that type.
            ItemType.OBJECT -> {
                if (logbook.permissions.contains(Permission.READ_QR)) {
                    sendEffect(OpenObject(result.code, result.logbookId))
                } else {
                    _state.value = _state.value.copy(
                        scanError = ScanError(
                            ScanErrorType.NO_ACCESS_FOR_LOGBOOK,
                            targetType = ItemType.fromValue(result.type)
                        )
                    )
                }
            }
            // With MOBILE_LIST, the logbook opens directly, is blocked when its first stage is
            // inaccessible, or is stored in draftStore and opened as a new form. Without
            // MOBILE_LIST, having neither QR permission is a no-access error, and having either
            // one asks for a QR scan.
            ItemType.LOGBOOK -> {
                val permissions = logbook.permissions
                if (permissions.contains(Permission.MOBILE_LIST)) {
                    if (logbook.opensDirectly) {
                        sendEffect(OpenLogbook(result.logbookId))
                    } else if (logbook.hasStages && !logbook.firstStageAccessible) {
                        _state.value = _state.value.copy(
                            scanError = ScanError(ScanErrorType.NO_ACCESS_FOR_LOGBOOK_FIRST_STAGE)
                        )
                    } else {
                        draftStore.currentLogbook = logbook
                        sendEffect(OpenLogbookForm(logbookId = result.logbookId))
                    }
                } else if (!permissions.contains(Permission.WRITE_QR) && !permissions.contains(Permission.READ_QR)) {
                    _state.value = _state.value.copy(
                        scanError = ScanError(
                            ScanErrorType.NO_ACCESS_FOR_LOGBOOK,
                            targetType = ItemType.fromValue(result.type)
                        )
                    )
                } else {
                    _state.value = _state.value.copy(
                        scanError = ScanError(ScanErrorType.SCAN_QR_CODE, targetType = ItemType.fromValue(result.type))
                    )
                }
            }
            // Follows the same permission ladder as LOGBOOK, except that MOBILE_LIST always opens
            // the entry after storing the logbook.
            ItemType.ENTRY -> {
                val item = result as EntryItem
                if (logbook.permissions.contains(Permission.MOBILE_LIST)) {
                    draftStore.currentLogbook = logbook
                    sendEffect(OpenEntry(item.logbookId, SectionType.fromValue(item.type), item.entryId, item.stageId))
                } else if (!logbook.permissions.contains(Permission.WRITE_QR) &&
                    !logbook.permissions.contains(Permission.READ_QR)
                ) {
                    _state.value = _state.value.copy(
                        scanError = ScanError(
                            ScanErrorType.NO_ACCESS_FOR_LOGBOOK,
                            targetType = ItemType.fromValue(item.type)
                        )
                    )
                } else {
                    _state.value = _state.value.copy(
                        scanError = ScanError(ScanErrorType.SCAN_QR_CODE, targetType = ItemType.fromValue(item.type))
                    )
                }
            }
            ItemType.STAGE_ENTRY -> {
                val item = result as EntryItem
                // Passes when the logbook and the user (from observeUser) share at least one
                // permission. Example: logbook READ_QR and user READ_QR opens the entry; disjoint
                // sets show NO_ACCESS_FOR_LOGBOOK.
                if (logbook.permissions.any { _state.value.permissions.contains(it) }) {
                    draftStore.currentLogbook = logbook
                    sendEffect(OpenEntry(item.logbookId, SectionType.fromValue(item.type), item.entryId, item.stageId))
                } else {
                    _state.value = _state.value.copy(
                        scanError = ScanError(
                            ScanErrorType.NO_ACCESS_FOR_LOGBOOK,
                            targetType = ItemType.fromValue(item.type)
                        )
                    )
                }
            }
            else -> Unit
        }
    }

    /**
     * The status is set to Loading before the launch, so a repeated call during a fetch is
     * ignored. The page snapshot passed on still carries the previous cursor.
     */
    fun loadMoreResults() {
        val page = _state.value.searchResults.page
        if (!page.endReached && page.status != PageStatus.Loading) {
            _state.value = _state.value.copy(
                searchResults = _state.value.searchResults.copy(
                    page = _state.value.searchResults.page.copy(status = PageStatus.Loading)
                )
            )
            viewModelScope.launch(Dispatchers.IO) { loadResultsPage(page) }
        }
    }

    fun handleAction(action: Action) {
        when (action) {
            is Action.ToggleSection -> {
                // Flips expanded and sets loading on each section with this title; items are
                // fetched only when the section ends up expanded and the key maps to an ItemType.
                val key = action.key
                val state = _state.value
                val sections = state.sectionList.sections.map {
                    if (it.title == key) it.copy(expanded = !it.expanded, loading = true) else it
                }
                _state.value = state.copy(sectionList = state.sectionList.copy(sections = sections))
                val section = _state.value.sectionList.sections.firstOrNull { it.title == key }
                if (section != null && section.expanded) {
                    val type = ItemType.fromValue(key)
                    if (type != null) {
                        viewModelScope.launch { loadSectionItems(type, key) }
                    }
                }
            }
            // Refreshes sections on IO, queues a full reset sync with preserveItems false, and
            // (re)starts the update observer and polling when they are not running.
            Action.Start -> {
                viewModelScope.launch(Dispatchers.IO) { refreshSections() }
                resetState(false)
                val refresh = refreshJob
                if (refresh == null || refresh.isCompleted) {
                    refreshJob = viewModelScope.launch { observeLogbookUpdates() }
                }
                val polling = pollingJob
                if (polling == null || !polling.isActive) {
                    pollingJob = viewModelScope.launch { pollNotifications() }
                }
            }
            // Clears the pending failure and all queued sync input so nothing carries over to the
            // next Start, then cancels the three jobs.
            Action.Stop -> {
                _state.value = _state.value.copy(failure = null)
                syncState = null
                selectedIds = emptySet()
                pendingSave = false
                pollingJob?.cancel()
                pollingJob = null
                syncJob?.cancel()
                syncJob = null
                refreshJob?.cancel()
            }
            Action.Scan -> sendEffect(Effect.OPEN_SCANNER)
            is Action.CameraPermissionResult -> {
                if (action.granted) {
                    sendEffect(Effect.OPEN_SCANNER)
                } else {
                    showError(ErrorType.CAMERA_PERMISSION)
                }
            }
            is Action.NotificationPermissionResult -> {
                if (!action.granted) {
                    showError(ErrorType.NOTIFICATIONS_PERMISSION)
                } else {
                    _state.value = _state.value.copy(notificationPending = false)
                    showEditDraftError()
                }
            }
            Action.ResetDraftDialog -> _state.value = _state.value.copy(draftDialogSuppressed = false)
            Action.Refresh -> viewModelScope.launch(Dispatchers.IO) { refreshNotifications() }
            is Action.OpenItem -> {
                val item = action.item
                // isOpeningItem blocks further opens until this one ends; the finally block resets
                // it even when openItem throws or is cancelled.
                if (!_state.value.isOpeningItem) {
                    _state.value = _state.value.copy(isOpeningItem = true)
                    viewModelScope.launch {
                        try {
                            withContext(Dispatchers.IO) { openItem(item) }
                        } finally {
                            _state.value = _state.value.copy(isOpeningItem = false)
                        }
                    }
                }
            }
            is Action.DismissDialog -> {
                // Dismissing the notification permission dialog chains into the draft check, so
                // the draft dialog can follow it. Every other dismissal clears both errorDialog
                // and scanError.
                if (action.type == ErrorType.NOTIFICATIONS_PERMISSION) {
                    _state.value = _state.value.copy(errorDialog = null, notificationPending = false)
                    showEditDraftError()
                } else {
                    _state.value = _state.value.copy(errorDialog = null, scanError = null)
                }
            }
            Action.OpenMenu -> sendEffect(OpenMenuEffect)
            Action.OpenDraft -> {
                _state.value = _state.value.copy(errorDialog = null)
                // Reopening a draft needs both a draft form and its logbookId; otherwise a failure
                // event is recorded instead of navigating.
                val form = _state.value.draft?.form
                if (form?.logbookId != null) {
                    sendEffect(OpenLogbookForm(logbookId = form.logbookId, draftId = form.draftId))
                } else {
                    _state.value = _state.value.copy(
                        failure = FailureEvent(Exception("Logbook Draft form state is null"))
                    )
                }
            }
            Action.OpenSearch -> sendEffect(OpenSearchEffect)
            Action.Close -> sendEffect(Effect.CLOSE)
            // Sends null so that an effect already handled is not delivered again.
            Action.EffectHandled -> sendEffect(null)
            is Action.ToggleDetails -> {
                val item = action.item
                val state = _state.value
                // Matches by equality across every section and only touches entries that have
                // details, flipping expanded on each of their detail rows; item types other than
                // the three listed are left unchanged.
                val sections = state.sectionList.sections.map { section ->
                    section.copy(items = section.items.map { entry ->
                        if (item == entry && entry.details != null) {
                            when (entry) {
                                is EntryItem -> entry.copy(
                                    details = entry.details?.map { it.copy(expanded = !it.expanded) }
                                )
                                is DocumentItem -> entry.copy(
                                    details = entry.details?.map { it.copy(expanded = !it.expanded) }
                                )
                                is LogbookEntry -> entry.copy(
                                    details = entry.details?.map { it.copy(expanded = !it.expanded) }
                                )
                                else -> entry
                            }
                        } else {
                            entry
                        }
                    })
                }
                _state.value = state.copy(sectionList = state.sectionList.copy(sections = sections))
            }
            is Action.LoadMoreSection -> {
                val key = action.key
                val section = _state.value.sectionList.sections.firstOrNull { it.title == key }
                val page = section?.page
                // Uses the same guard as loadMoreResults, but per section: the section must have a
                // page that is neither at its end nor already loading.
                if (page != null && !page.endReached && page.status != PageStatus.Loading) {
                    val state = _state.value
                    val sections = state.sectionList.sections.map {
                        if (it.title == key) it.copy(page = it.page?.copy(status = PageStatus.Loading)) else it
                    }
                    _state.value = state.copy(sectionList = state.sectionList.copy(sections = sections))
                    viewModelScope.launch(Dispatchers.IO) { loadSectionPage(key, page) }
                }
            }
            is Action.StartTask -> {
                val entry = action.entry
                // After a successful updateTask, the entry is fetched and possibly opened in a new
                // coroutine; if the update fails, nothing follows.
                val onDone = { viewModelScope.launch { fetchLogbookEntry(entry) }; Unit }
                viewModelScope.launch(Dispatchers.IO) { runTaskAction(entry, onDone) }
            }
            is Action.DismissTask -> {
                val entry = action.entry
                // After a successful updateTask, the entry is removed from the lists.
                val onDone = { removeEntry(entry) }
                viewModelScope.launch(Dispatchers.IO) { runTaskAction(entry, onDone) }
            }
            Action.ResetResults -> {
                // Empties the results and the page state, then immediately requests the first
                // page.
                _state.value = _state.value.copy(searchResults = PagedItems(emptyList(), PageState()))
                loadMoreResults()
                sendEffect(Effect.LIST_RESET)
            }
            Action.LoadMore -> loadMoreResults()
        }
    }

    /**
     * Drops collected ids and queues a request with null ids, true and preserveItems, so the next
     * sync sends this reset rather than the ids. It is called with false from Start and with true
     * on each logbook update.
     */
    fun resetState(preserveItems: Boolean) {
        selectedIds = emptySet()
        pendingSave = false
        syncState = SyncStateValue(null, true, preserveItems)
        scheduleSave()
    }

    // Starts a sync unless one is running: a queued request first, otherwise the collected ids
    fun scheduleSave() {
        val job = syncJob
        if (job == null || !job.isActive) {
            // Example: with no queued request, ids {a, b} and pendingSave true, it launches
            // sync(SyncStateValue({a, b}, true, true)) and clears both fields. While a job is
            // active, the ids wait for a later call.
            var request = syncState
            val ids = if (request == null) selectedIds else emptySet()
            if (request == null) {
                if (ids.isEmpty()) {
                    return
                }
                val save = pendingSave
                selectedIds = emptySet()
                pendingSave = false
                request = SyncStateValue(ids, save, true)
            } else {
                syncState = null
            }
            syncJob = viewModelScope.launch { sync(request) }
        }
    }

    fun showError(error: ErrorType) {
        _state.value = _state.value.copy(errorDialog = ErrorDialog(error))
    }

    /**
     * Shown only when a draft form exists and ResetDraftDialog has not been overridden by
     * draftDialogSuppressed.
     */
    fun showEditDraftError() {
        if (_state.value.draft?.form != null && !_state.value.draftDialogSuppressed) {
            showError(ErrorType.LOGBOOK_EDIT_DRAFT)
        }
    }

    /**
     * Returns the section unchanged while it is loading, so a page result that arrives during a
     * toggle load is discarded. Otherwise it replaces the items; a null cursor, as in (null,
     * items), marks the end.
     */
    fun updateSection(section: Section, pair: SyncPair): Section {
        if (section.loading) return section
        val entries = pair.second
        val name = pair.first
        return section.copy(items = entries, page = PageState(PageStatus.Idle, name == null, name))
    }

    private suspend fun observeDraft() {
        repository.observeDraft().collect { draft ->
            _state.value = _state.value.copy(draft = draft)
        }
    }

    /**
     * Keeps the user's permissions current for the STAGE_ENTRY check in handleScanResult.
     */
    private suspend fun observeUser() {
        clock.session.userFlow().collect { user ->
            _state.value = _state.value.copy(permissions = user.permissions)
        }
    }

    /**
     * Each emission replaces the whole section list with IDLE status, which overwrites expanded
     * and loading flags set by actions.
     */
    private suspend fun observeSections() {
        repository.observeSections().collect { sections ->
            _state.value = _state.value.copy(sectionList = SectionList(sections, LoadStatus.IDLE))
        }
    }

    private suspend fun observeNotifications() {
        // Merges the new ids into the pending set and tries to start a sync right away.
        stageResolver.observeChangedIds().collect { ids ->
            selectedIds = selectedIds + ids
            pendingSave = true
            scheduleSave()
        }
    }

    private suspend fun refreshSections() {
        repository.refresh()
    }

    private suspend fun observeLogbookUpdates() {
        // Every update emission queues a reset that keeps existing items.
        logbookApi.observeUpdates().collect {
            resetState(true)
        }
    }

    private suspend fun pollNotifications() {
        stageResolver.poll()
    }

    private suspend fun refreshNotifications() {
        stageResolver.refresh()
    }

    private suspend fun loadSectionItems(type: ItemType, key: String) {
        val result = loadSection(type)
        // State is read after the fetch, so changes made to other sections in the meantime are
        // kept.
        val state = _state.value
        val sections = state.sectionList.sections.map {
            if (it.title == key) {
                it.copy(
                    items = result.second,
                    loading = false,
                    page = PageState(PageStatus.Idle, result.first == null, result.first)
                )
            } else {
                it
            }
        }
        _state.value = state.copy(sectionList = state.sectionList.copy(sections = sections))
    }

    /**
     * The refresh flag is true when the page has a cursor. The merge runs on Main through
     * updateSection.
     */
    private suspend fun loadSectionPage(key: String, page: PageState) {
        val type = ItemType.fromValue(key) ?: return
        val result = loadSection(type, page.cursor != null)
        withContext(Dispatchers.Main) {
            val state = _state.value
            val sections = state.sectionList.sections.map {
                if (it.title == key) updateSection(it, result) else it
            }
            _state.value = state.copy(sectionList = state.sectionList.copy(sections = sections))
        }
    }

    private suspend fun loadResultsPage(page: PageState) {
        val result = try {
            repository.searchItems(page.cursor)
        } catch (e: Exception) {
            // A failed fetch returns the status to Idle, so a later loadMoreResults can retry the
            // same cursor.
            withContext(Dispatchers.Main) {
                _state.value = _state.value.copy(
                    searchResults = _state.value.searchResults.copy(
                        page = _state.value.searchResults.page.copy(status = PageStatus.Idle)
                    )
                )
            }
            return
        }
        val state = _state.value
        // Appends the new items to the existing ones and stores the returned cursor; a null cursor
        // marks the end.
        _state.value = state.copy(
            searchResults = PagedItems(
                state.searchResults.items + result.second,
                PageState(PageStatus.Idle, result.first == null, result.first)
            )
        )
    }

    /**
     * Only LogbookEntry and ScanResult items open anything; other items are ignored.
     */
    private suspend fun openItem(item: ListItem) {
        when (item) {
            is LogbookEntry -> fetchLogbookEntry(item)
            is ScanResult -> handleScanResult(item)
            else -> Unit
        }
    }

    private suspend fun runTaskAction(entry: LogbookEntry, onDone: () -> Unit) {
        // An exception from updateTask is swallowed and onDone is skipped.
        try {
            logbookApi.updateTask(entry)
        } catch (e: Exception) {
            return
        }
        onDone()
    }

    private suspend fun sync(request: SyncStateValue) {
        logbookApi.sync(request)
    }

    companion object {
        @JvmField
        val PRIMARY_TYPES: Set<ItemType> = setOf(ItemType.PRIMARY)
    }
}
