/*
 * Drives the screen for one card, keyed by the "actionId" saved-state value, by turning CardIntent
 * values into new copies of an immutable CardViewState and one-shot effects sent through
 * sendEffect. Card details arrive only through the repository's change stream (and local updates
 * after a save), while reload, tab loaders and photo loaders run in viewModelScope and write their
 * results back into state. A sheet is opened by OpenSheet, edited through updateSheet and
 * updateItem, and finished by submit, which goes either through runAction or through a separate
 * COMPLETE path. For COMPLETE sheets the edited name and photo ids (draftTags) are compared with
 * the last saved ones (savedTags), and ensureCheckJob autosaves the difference through
 * saveChanges. Failures go through handleError, which may close the sheet or trigger a reload.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Starts with loading set and the DETAILS tab; init replaces the tab before any load finishes.
 */
class CardViewModel(
    private val cardRepository: CardRepository,
    private val tagRepository: TagRepository,
    private val photoRepository: PhotoRepository,
    private val resources: ResourceProvider,
    private val navigator: Navigator?,
    private val analytics: Analytics?,
    savedStateHandle: SavedStateHandle,
) : QrScanViewModel<CardViewState, CardIntent, CardEffect>(
    CardViewState(
        loading = true,
        loadError = null,
        details = null,
        tab = CardTab.DETAILS,
        extraContent = null,
        secondaryContent = null,
        tabLoading = false,
        tagMap = emptyMap(),
        extraItems = emptyList(),
        pageIndex = 0,
        sheet = null,
        promptVisible = false,
        error = null,
        busy = false,
        failure = null,
    )
) {

    /**
     * Read once at construction and passed to every repository call that needs the card.
     */
    private val actionId: String = savedStateHandle.get<String>("actionId") ?: ""
    /**
     * True only when no tab was restored; cleared by the first card seen in applyInitialTab.
     */
    private var initialTabPending: Boolean
    /**
     * Set on Paused and consumed on the next Resumed, so one reload happens per pause.
     */
    private var awaitingRestore = false
    /**
     * True while a viewer opened from the sheet is showing, so that closing it reloads the sheet's
     * photos; OpenPhotos clears it.
     */
    private var pendingPhotoPick = false
    /**
     * Name and photo ids currently edited in a COMPLETE sheet.
     */
    private var draftTags: TagsHolder
    /**
     * Last name and photo ids known to be saved; diffPendingChanges compares this against
     * draftTags.
     */
    private var savedTags: TagsHolder
    /**
     * Started on each name change and cancelled by the next change, by dismissal, or by submit.
     */
    private var saveJob: Job? = null
    /**
     * The running autosave; while it is active ensureCheckJob starts no second one and OpenSheet
     * leaves savedTags alone.
     */
    private var checkJob: Job? = null

    /**
     * True while a COMPLETE submission runs, which makes canSaveResult false so autosave cannot
     * run alongside it.
     */
    private var submitting = false
    /**
     * Set after a save fails with conflict, access or not-found; it blocks autosave until a
     * COMPLETE sheet is opened again.
     */
    private var failed = false

    init {
        val tabName = savedStateHandle.get<String>("cardTab")
        // A name that matches no enum entry is treated like a missing one.
        val tab = if (tabName != null) CardTab.entries.firstOrNull { it.name == tabName } else null
        // Without an explicit tab the first loaded card decides which tab is shown
        initialTabPending = tab == null
        draftTags = TagsHolder()
        savedTags = TagsHolder()
        state.value = state.value.copy(tab = tab ?: CardTab.DETAILS)
        // Each emitted card replaces the details; the first one may also switch the tab.
        viewModelScope.launch {
            cardRepository.changes(actionId).collect { details ->
                state.value = state.value.copy(details = details)
                applyInitialTab(details)
            }
        }
        // Refreshes the card and clears loading; the details themselves come from the collector
        // above.
        reload()
        viewModelScope.launch {
            // Every upload event recomputes the draft photo ids for an open COMPLETE sheet.
            photoRepository.uploads(actionId).collect { syncDraftPhotos() }
        }
    }

    fun updateSheet(transform: (CardSheetForm) -> CardSheetForm) {
        // Does nothing when no sheet is open.
        val sheet = state.value.sheet ?: return
        state.value = state.value.copy(sheet = transform(sheet))
    }

    /**
     * A transform that returns null removes the item, so updateItem(id) { null } deletes it; the
     * other items keep their order.
     */
    fun updateItem(id: String, transform: (TagItem) -> TagItem?) {
        val sheet = state.value.sheet ?: return
        val current = state.value
        state.value = current.copy(
            sheet = sheet.copy(items = SheetItems(sheet.items.list.mapNotNull {
                if (it.id == id) transform(it) else it
            }))
        )
    }

    override fun handleIntent(intent: CardIntent) {
        when (intent) {
            // Sending null clears the current effect once the UI has consumed it.
            CardIntent.EffectHandled -> sendEffect(null)
            CardIntent.Exit -> sendEffect(ActionSyncLambda)
            CardIntent.Refresh -> {
                state.value = state.value.copy(loading = true, loadError = null)
                reload()
            }

            // Reloads only after a pause, and only when no sheet is open and a card has already
            // been loaded.
            CardIntent.Resumed -> if (awaitingRestore) {
                awaitingRestore = false
                if (state.value.sheet == null && state.value.details != null) reload()
            }

            CardIntent.Paused -> {
                awaitingRestore = true
                state.value = state.value.copy(failure = null)
            }

            is CardIntent.TabSelected -> {
                val tab = intent.tab
                state.value = state.value.copy(tab = tab)
                // Tab ordinals 1 and 2 load their content lazily on the first selection, while
                // ordinal 0 needs nothing.
                when (tab.ordinal) {
                    0 -> Unit
                    1 -> if (state.value.extraContent == null) openExtraTab()
                    2 -> if (state.value.secondaryContent == null) openSecondaryTab()
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            is CardIntent.OpenPhotos -> {
                val items = state.value.tagsFor(intent.photoIds)
                // This viewer is opened for the card, not the sheet, so the sheet-viewer flag is
                // cleared before viewer data is prepared on IO.
                pendingPhotoPick = false
                viewModelScope.launch(Dispatchers.IO) { photoRepository.prepareViewer(items) }
                sendEffect(OpenPhotoViewer(intent.index, true))
            }

            is CardIntent.ReloadPhoto -> loadPhotos(listOf(intent.id), true)
            is CardIntent.PhotoClicked -> sendEffect(ShowPhoto(intent.id))
            // Ignored until a card has loaded.
            CardIntent.DetailsClicked -> state.value.details?.let { details ->
                sendEffect(
                    ShowDetails(
                        details.priority,
                        details.title,
                        details.category,
                        details.subtitle,
                        details.description,
                        details.id,
                        details.code,
                    )
                )
            }

            CardIntent.ShowPrompt -> state.value = state.value.copy(promptVisible = true)
            CardIntent.HidePrompt -> state.value = state.value.copy(promptVisible = false)

            CardIntent.PromptConfirmed -> {
                state.value = state.value.copy(promptVisible = false)
                sendEffect(OpenCard(actionId))
            }

            // Deletion asks for confirmation through the error field instead of acting at once.
            CardIntent.DeleteClicked -> state.value =
                state.value.copy(promptVisible = false, error = CardErrorType.DELETE_CONFIRMATION)

            CardIntent.DeleteConfirmed -> state.value.details?.let { details ->
                state.value = state.value.copy(error = null, busy = true)
                // Cancellation is rethrown so it is not reported as an error; any other failure
                // goes through handleError.
                viewModelScope.launch {
                    try {
                        cardRepository.delete(details)
                        sendEffect(ActionSyncLambda)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        handleError(e)
                    }
                }
            }

            CardIntent.QuickActionClicked -> state.value.details?.let { details ->
                runAction(InfoMessage(R.string.delete_confirmation), false) {
                    cardRepository.runQuickAction(details)
                }
            }

            is CardIntent.OpenSheet -> {
                val type = intent.type
                val details = state.value.details ?: return
                val result = details.result
                val current = state.value
                val items = SheetItems(current.tagsFor(result?.photoIds ?: emptyList()))
                val latest = state.value
                // Sheet types are grouped by the fields they edit
                val sheet = when (type.ordinal) {
                    0, 1 -> CardSheetForm(type = type, name = result?.name ?: "", items = items)
                    5 -> CardSheetForm(type = type, date = details.dueDate)
                    6, 7 -> CardSheetForm(type = type, photoIds = details.photos.map { it.id })
                    else -> CardSheetForm(type = type)
                }
                state.value = latest.copy(sheet = sheet, promptVisible = false)
                // The draft restarts from the current result, but savedTags is left as it is while
                // an autosave runs, because that save updates it when it finishes.
                if (type == CardSheetType.COMPLETE) {
                    if (checkJob?.isActive != true) {
                        savedTags = TagsHolder(result?.name ?: "", result?.photoIds ?: emptyList())
                    }
                    draftTags = TagsHolder(result?.name ?: "", result?.photoIds ?: emptyList())
                    failed = false
                }
            }

            CardIntent.SheetDismissed -> {
                val sheet = state.value.sheet ?: return
                // The sheet stays open when needsAttachment reports so for the current busy flag.
                if (!sheet.needsAttachment(state.value.busy)) {
                    state.value = state.value.copy(sheet = null)
                    if (sheet.type == CardSheetType.COMPLETE) {
                        // Instead of waiting for the pending name-change job, an autosave starts
                        // immediately.
                        saveJob?.cancel()
                        ensureCheckJob()
                    }
                }
            }

            CardIntent.SubmitClicked -> submit()
            is CardIntent.NameChanged -> {
                updateSheet { it.copy(name = intent.name) }
                // Only a COMPLETE sheet feeds the draft; each change replaces the previous
                // saveJob, which starts an autosave unless one is already active.
                if (state.value.sheet?.type == CardSheetType.COMPLETE) {
                    draftTags = draftTags.copy(name = intent.name)
                    saveJob?.cancel()
                    saveJob = viewModelScope.launch { ensureCheckJob() }
                }
            }

            is CardIntent.CommentChanged -> updateSheet { it.copy(comment = intent.comment) }

            is CardIntent.DateChanged -> updateSheet { it.copy(date = intent.date) }

            is CardIntent.PhotosRemoved -> {
                // Removal is by id, then the draft photo list is rebuilt from what remains.
                val ids = intent.photos.map { it.id }.toSet()
                updateSheet { sheet ->
                    sheet.copy(items = SheetItems(sheet.items.list.filterNot { it.id in ids }))
                }
                syncDraftPhotos()
            }

            is CardIntent.OptionSelected -> updateSheet { it.copy(option = intent.option) }

            CardIntent.SheetConfirmed -> {
                val sheet = state.value.sheet ?: return
                val details = state.value.details ?: return
                // A full photo list is reported as a failure, and nothing else changes.
                if (sheet.items.isFull) {
                    state.value = state.value.copy(failure = FailureWrapper(PhotoLimitReached()))
                    return
                }
                val type = sheet.type
                // With skipPhotoPrompt set, these two types go straight to the picker; otherwise
                // hasPhotos is set on the sheet.
                if ((type == CardSheetType.COMPLETE || type == CardSheetType.CORRECT_RESULT) &&
                    details.settings.skipPhotoPrompt
                ) {
                    requestPhotoPick()
                } else {
                    state.value = state.value.copy(sheet = sheet.copy(hasPhotos = true))
                }
            }

            CardIntent.AddPhotoClicked -> requestPhotoPick()
            CardIntent.PhotoPromptDismissed -> {
                val current = state.value
                state.value = current.copy(sheet = current.sheet?.copy(hasPhotos = false))
            }

            is CardIntent.SheetPhotoClicked -> state.value.sheet?.let { sheet ->
                pendingPhotoPick = true
                viewModelScope.launch(Dispatchers.IO) { photoRepository.prepareViewer(sheet.items.list) }
                sendEffect(OpenPhotoViewer(intent.index, false))
            }

            is CardIntent.PhotosPicked -> addPhotos(
                intent.uris.mapTo(ArrayList(intent.uris.size)) { RemotePhotoClicked(it) }
            )

            CardIntent.PhotoViewerClosed -> viewModelScope.launch {
                // Forces a reload of the result photos, which the viewer may have changed.
                loadPhotos(state.value.details?.result?.photoIds ?: emptyList(), true)
            }

            CardIntent.SheetPhotoViewerClosed -> if (pendingPhotoPick) {
                viewModelScope.launch {
                    pendingPhotoPick = false
                    val sheet = state.value.sheet ?: return@launch
                    loadPhotos(sheet.items.list.map { it.id }, true)
                }
            }

            is CardIntent.ErrorOccurred -> state.value = state.value.copy(failure = FailureWrapper(intent.error))
            CardIntent.ErrorDismissed -> state.value = state.value.copy(error = null)
            // Clears the error and leaves the screen.
            CardIntent.NotFoundConfirmed -> {
                state.value = state.value.copy(error = null)
                sendEffect(ActionSyncLambda)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * True only for a loaded card that offers SAVE_RESULT, while no COMPLETE submission runs and
     * no save has failed.
     */
    fun canSaveResult(): Boolean {
        val details = state.value.details ?: return false
        return details.actions.contains(ToolStatus.SAVE_RESULT) && !submitting && !failed
    }

    /**
     * Runs at most once; it switches to RESULT when the card offers any of these four actions and
     * otherwise keeps the current tab.
     */
    fun applyInitialTab(details: CardDetails) {
        if (!initialTabPending) return
        initialTabPending = false
        val resultActions = listOf(
            ToolStatus.SAVE_RESULT,
            ToolStatus.COMPLETE,
            ToolStatus.ACCEPT,
            ToolStatus.RETURN,
        )
        if (resultActions.any { details.actions.contains(it) }) {
            state.value = state.value.copy(tab = CardTab.RESULT)
        }
    }

    /**
     * The difference is computed inside the job, so it reflects the draft at the time the job
     * runs; a null difference saves nothing.
     */
    fun ensureCheckJob() {
        if (checkJob?.isActive == true || !canSaveResult()) return
        checkJob = viewModelScope.launch {
            val changes = diffPendingChanges()
            if (changes != null) saveChanges(actionId, changes)
        }
    }

    /**
     * NotFoundException closes the sheet with the NOT_FOUND error, the four card exceptions reload
     * and close the sheet with a failure, and any other error keeps the sheet open but clears its
     * upload progress; busy is cleared in every case.
     */
    fun handleError(e: Throwable) {
        val newState = if (e is NotFoundException) {
            state.value.copy(sheet = null, error = CardErrorType.NOT_FOUND, busy = false)
        } else if (e !is CardConflictException && e !is CardStateException &&
            e !is CardAccessException && e !is CardOutdatedException
        ) {
            val current = state.value
            current.copy(
                sheet = current.sheet?.copy(uploadProgress = null),
                busy = false,
                failure = FailureWrapper(e),
            )
        } else {
            reload()
            state.value.copy(sheet = null, busy = false, failure = FailureWrapper(e))
        }
        state.value = newState
    }

    /**
     * The four card exceptions are handled here directly, so a failed reload never reaches the
     * handleError branch that would start another reload.
     */
    fun reload() {
        viewModelScope.launch {
            try {
                cardRepository.refresh(actionId)
                state.value = state.value.copy(loading = false)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                state.value = state.value.copy(loading = false)
                if (e is CardConflictException || e is CardStateException ||
                    e is CardAccessException || e is CardOutdatedException
                ) {
                    state.value = state.value.copy(sheet = null, busy = false, failure = FailureWrapper(e))
                } else {
                    handleError(e)
                }
            }
        }
    }

    /**
     * tabLoading is raised only when nothing is loaded yet; after a failure the content stays
     * null, so the next selection of the tab retries.
     */
    fun openExtraTab() {
        state.value = state.value.copy(tabLoading = state.value.extraContent == null)
        viewModelScope.launch {
            try {
                val content = cardRepository.loadExtraContent(actionId)
                state.value = state.value.copy(extraContent = content, tabLoading = false)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                state.value = state.value.copy(tabLoading = false, failure = FailureWrapper(e))
            }
        }
    }

    /**
     * Same flow as openExtraTab, for the secondary content.
     */
    fun openSecondaryTab() {
        state.value = state.value.copy(tabLoading = state.value.secondaryContent == null)
        viewModelScope.launch {
            try {
                val content = cardRepository.loadSecondaryContent(actionId)
                state.value = state.value.copy(secondaryContent = content, tabLoading = false)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                state.value = state.value.copy(tabLoading = false, failure = FailureWrapper(e))
            }
        }
    }

    /**
     * Ids are deduplicated and, unless forced, any id already in tagMap is skipped; for example,
     * [a, a, b] with b present and force false loads only a.
     */
    fun loadPhotos(ids: List<String>, force: Boolean) {
        val unique = ids.distinct().filter { force || !state.value.tagMap.containsKey(it) }
        if (unique.isNotEmpty()) {
            // Loading placeholders are inserted first, so an overlapping unforced call skips these
            // ids.
            val current = state.value
            state.value = current.copy(
                tagMap = state.value.tagMap + unique.associateWith { id ->
                    TagItem(id = id, isLoading = true, isSynced = true)
                }
            )
            // Each id loads in its own coroutine, so the results land in tagMap in whatever order
            // they finish.
            for (id in unique) {
                viewModelScope.launch {
                    val photo = photoRepository.load(id)
                    state.value = state.value.copy(tagMap = state.value.tagMap + (id to photo))
                }
            }
        }
    }

    fun addPhotos(sources: ArrayList<PhotoSource>) {
        val items = ArrayList<TagItem>(sources.size)
        // Each source gets a fresh id; byte sources carry their bytes, others an empty array, and
        // only RemotePhotoClicked carries a uri.
        for (source in sources) {
            val id = Ids.newId()
            val bytes = (source as? BytesPhoto)?.bytes ?: ByteArray(0)
            val uri = (source as? RemotePhotoClicked)?.uri
            items.add(TagItem(id = id, bytes = bytes, uri = uri))
        }
        updateSheet { it.copy(items = SheetItems(it.items.list + items)) }
        // The remark is captured so that upload results are applied only while a sheet with the
        // same remark is still open.
        val remark = state.value.sheet?.remark
        viewModelScope.launch(Dispatchers.IO) { uploadPhotos(items, remark) }
    }

    fun syncDraftPhotos() {
        // Only a COMPLETE sheet is synced; items that are loading but not yet synced are left out
        // of the draft photo ids.
        state.value.sheet?.takeIf { it.type == CardSheetType.COMPLETE }?.let { sheet ->
            draftTags = draftTags.copy(
                tags = sheet.items.list.filter { !(it.isLoading && !it.isSynced) }.map { it.id }
            )
            ensureCheckJob()
        }
    }

    fun requestPhotoPick() {
        val sheet = state.value.sheet ?: return
        state.value = state.value.copy(sheet = sheet.copy(hasPhotos = false))
        // ATTACH_PHOTO allows one photo, and every other type allows the sheet's maximum.
        val count = if (sheet.type == CardSheetType.ATTACH_PHOTO) 1 else sheet.items.maxCount
        sendEffect(RequestPhoto(count))
    }

    /**
     * busy is set before launching; on success the sheet closes, an optional reload follows, and
     * then the message is sent.
     */
    fun runAction(message: ResultMessage?, reloadAfter: Boolean, action: suspend () -> Unit) {
        state.value = state.value.copy(busy = true)
        viewModelScope.launch {
            try {
                action()
                state.value = state.value.copy(busy = false, sheet = null)
                if (reloadAfter) reload()
                if (message != null) sendEffect(message)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                handleError(e)
            }
        }
    }

    /**
     * Each field is null when unchanged; for example, the same name with different tags gives
     * CardChanges(null, tags), and with neither changed the result is null.
     */
    fun diffPendingChanges(): CardChanges? {
        val name = draftTags.name.takeIf { it != savedTags.name }
        val tags = draftTags.tags.takeIf { it != savedTags.tags }
        return if (name != null || tags != null) CardChanges(name, tags) else null
    }

    /**
     * All uploads run at the same time, and awaitAll returns the results in input order, which are
     * then applied on Main.
     */
    suspend fun uploadPhotos(items: ArrayList<TagItem>, remark: String?) {
        val uploaded = try {
            coroutineScope {
                // awaitAll fails on the first failed upload, which cancels the remaining uploads
                // and ends this function.
                items.map { item -> async { photoRepository.upload(item) } }.awaitAll()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            withContext(Dispatchers.Main) {
                // The added items are dropped from the same sheet, so none stays loading.
                if (state.value.sheet?.remark == remark) items.forEach { item -> updateItem(item.id) { null } }
                handleError(e)
            }
            return
        }
        withContext(Dispatchers.Main) {
            // Results are dropped when the sheet that started the upload has since closed or
            // changed.
            if (state.value.sheet?.remark == remark) {
                uploaded.forEach { photo -> updateItem(photo.id) { photo } }
                syncDraftPhotos()
            }
        }
    }

    /**
     * Returns false on any failure, but only conflict, access and not-found errors set failed and
     * are reported; other failures return false silently.
     */
    suspend fun saveChanges(id: String, changes: CardChanges): Boolean {
        try {
            withContext(Dispatchers.IO) { cardRepository.saveChanges(id, changes) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            if (e is CardConflictException || e is CardAccessException || e is NotFoundException) {
                failed = true
                handleError(e)
            }
            return false
        }
        val previous = savedTags
        // Captured before savedTags is replaced, so it reflects the result as it was before this
        // save.
        val wasEmpty = previous.name.isBlank() && previous.tags.isEmpty()
        // Only the fields that were sent replace the saved ones; a null field keeps its earlier
        // value.
        savedTags = TagsHolder(changes.name ?: savedTags.name, changes.tags ?: savedTags.tags)
        val details = state.value.details
        if (details != null) {
            val result = details.result ?: CardResult("", emptyList(), null, null)
            val items = state.value.sheet?.items?.list ?: emptyList()
            // Sheet items that are now saved, not yet in tagMap and not loading are copied in as
            // synced, so they show without a reload.
            val synced = items
                .filter {
                    savedTags.tags.contains(it.id) && !state.value.tagMap.containsKey(it.id) && !it.isLoading
                }
                .associateBy({ it.id }, { it.copy(isSynced = true) })
            val current = state.value
            val saved = savedTags
            state.value = current.copy(
                details = details.copy(result = CardResult(saved.name, saved.tags, result.completedAt, result.note)),
                tagMap = state.value.tagMap + synced,
            )
            // An unforced load then fetches only the saved ids that tagMap still lacks.
            loadPhotos(savedTags.tags, false)
        }
        // A first save of a previously empty result needs the card reloaded
        if (wasEmpty) {
            val saved = savedTags
            if (!saved.name.isBlank() || saved.tags.isNotEmpty()) reload()
        }
        return true
    }

    /**
     * Bails out without a card or sheet or while busy; validation errors unhide the sheet's
     * errors, and pending uploads raise a warning instead of submitting.
     */
    fun submit() {
        val details = state.value.details ?: return
        val sheet = state.value.sheet ?: return
        val type = sheet.type
        if (state.value.busy) return
        if (sheet.validate(details).errors.isNotEmpty()) {
            state.value = state.value.copy(sheet = sheet.copy(errorsHidden = false))
            return
        }
        if (sheet.uploadsPending) {
            state.value = state.value.copy(failure = FailureWrapper(PendingUploadsWarning(null, null)))
            return
        }
        // Name and comment are trimmed before they reach the repository.
        val name = sheet.name.trim()
        val comment = sheet.comment.trim()
        // The success message depends on the sheet type ordinal: ordinal 0 also depends on
        // multiStep, and ordinal 3 has none.
        val messageRes: Int? = when (type.ordinal) {
            0 -> if (details.settings.multiStep) 2131755403 else 2131755396
            1 -> 2131755401
            2 -> 2131755402
            3 -> null
            4 -> 2131755394
            5 -> 2131755399
            6 -> 2131755400
            7 -> 2131755397
            8 -> 2131755395
            else -> throw NoWhenBranchMatchedException()
        }
        val message: ResultMessage? = if (messageRes != null) {
            if (type == CardSheetType.COMPLETE) CompletedMessage(messageRes) else InfoMessage(messageRes)
        } else {
            null
        }
        // COMPLETE cancels the name-change job, blocks autosave, saves any pending difference
        // first, and completes the card only if that save succeeds; a failed save keeps the sheet
        // open.
        if (type == CardSheetType.COMPLETE) {
            saveJob?.cancel()
            submitting = true
            state.value = state.value.copy(busy = true)
            viewModelScope.launch {
                try {
                    val changes = diffPendingChanges()
                    if (changes != null && !saveChanges(actionId, changes)) {
                        submitting = false
                        state.value = state.value.copy(busy = false)
                        return@launch
                    }
                    cardRepository.complete(details)
                    state.value = state.value.copy(busy = false, sheet = null)
                    if (message != null) sendEffect(message)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    submitting = false
                    handleError(e)
                }
            }
            return
        }
        // Other types go through runAction, reloading afterwards only for COMMENT and
        // ATTACH_PHOTO.
        runAction(message, type == CardSheetType.COMMENT || type == CardSheetType.ATTACH_PHOTO) {
            cardRepository.submit(details, sheet, name, comment)
        }
    }
}
