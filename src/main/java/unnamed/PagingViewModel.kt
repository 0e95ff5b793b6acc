/*
 * Holds per-category paged card lists and turns view intents into state updates, effects and
 * background jobs. Start launches a refresh, an account bind, a category reload, a tag sync and a
 * card-change observer; Stop cancels them and clears paging state. The reload fills
 * pendingCategories, which loadMoreIfNeeded hands to the card repository only while the observer
 * runs. Expanding a category fetches its first page, LoadMore the next by cursor, both merged
 * through revalidateUiState.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PagingViewModel(
    val configPrefs: NotificationRepository,
    val cardRepo: CardRepository,
    val tagPrefs: TagRepository,
    val accountManager: CameraBinder
) : ViewModelBase<ViewState, ViewIntent>(
    initialState = ViewState(
        displayItems = ResultList.EMPTY,
        query = "",
        itemStateMap = ItemCollection(),
        pageState = null,
        infiniteScrollEnabled = false,
        contentReady = false,
        profileState = null,
        pageCleared = 0
    )
) {

    /**
     * Start checks these to avoid relaunching running work; Stop cancels all six but nulls only
     * abortCurrentJob and nextPageJob.
     */
    var captureJob: Job? = null
    var folderItemsJob: Job? = null
    var searchJob: Job? = null
    var reloadJob: Job? = null
    var abortCurrentJob: Job? = null
    var nextPageJob: Job? = null

    /**
     * Categories from the latest reload; emptied by Stop and at the start of each reload so
     * loadMoreIfNeeded never passes a stale set.
     */
    var pendingCategories: Set<String> = emptySet()

    @Volatile
    var pageCache: Map<String, Any?> = emptyMap()

    /**
     * Collects for the lifetime of viewModelScope with the upstream on IO; catch swallows any
     * error, which ends the collection without further updates to pageCache.
     */
    init {
        tagPrefs.observeTags()
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .onEach { pageCache = it }
            .catch { }
            .launchIn(viewModelScope)
    }

    override fun handleIntent(intent: ViewIntent) {
        processIntent(intent)
    }

    // Fetches the first page of a category; failures are returned, not thrown.
    suspend fun prefetchPageOne(category: Category, query: String): Result<TaskPage> {
        // A failure of the cast or of the fetch comes back as a failed Result; the null cursor
        // requests the first page.
        return runCatching {
            (configPrefs as NotificationRepositoryImpl).fetchVo(category, null, query, null, defaultFetchFields)
        }
    }

    fun executePage1Fetch(category: Category) {
        val query = state.value.query
        val key = Category.toKey(category)

        // Resetting pageState with a null cursor marks the category as loading, which blocks
        // LoadMore, and makes revalidateUiState replace the items instead of appending.
        updateItemState(key) {
            it.copy(pageState = PageState(Loading, false, null))
        }

        viewModelScope.launch(Dispatchers.IO) {
            val result = prefetchPageOne(category, query)
            updateItemState(key) { revalidateUiState(it, result) }
        }
    }

    fun processIntent(intent: ViewIntent) {
        when (intent) {
            ViewIntent.Prepare -> sendEffect(ViewEffect.PrepareContent)

            ViewIntent.ShowPlans -> sendEffect(ViewEffect.RenderPlans)

            is ViewIntent.Select -> {
                val item = intent.item
                // Selection is ignored while infinite scroll is on or when the key maps to no
                // category; the ordinal picks details or editor, and a NestedCardItem under
                // ordinal 4 opens its parent's editor.
                if (!state.value.infiniteScrollEnabled) {
                    val category = Category.fromKey(item.categoryKey())
                    if (category != null) {
                        when (category.ordinal) {
                            0, 1, 2, 3 -> sendEffect(ViewEffect.OpenDetails(item.id()))
                            4 -> sendEffect(
                                if (item is NestedCardItem) ViewEffect.OpenEditor(item.parentId)
                                else ViewEffect.OpenDetails(item.id())
                            )
                            5 -> sendEffect(ViewEffect.OpenEditor(item.id()))
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
            }

            ViewIntent.ClearEffect -> sendEffect(null)

            // After Stop, loadMoreIfNeeded does nothing until Start sets abortCurrentJob again,
            // since it requires that job to be active.
            ViewIntent.Stop -> {
                state.update { it.copy(pageState = null, profileState = null) }
                pendingCategories = emptySet()
                abortCurrentJob?.cancel()
                abortCurrentJob = null
                nextPageJob?.cancel()
                nextPageJob = null
                captureJob?.cancel()
                folderItemsJob?.cancel()
                searchJob?.cancel()
                reloadJob?.cancel()
            }

            // Refresh and reload run on every Start; bind, sync and the change observer launch
            // only when no earlier job of theirs is still going.
            ViewIntent.Start -> {
                viewModelScope.launch(Dispatchers.IO) {
                    cardRepo.refresh()
                }
                if (captureJob?.isActive != true) {
                    captureJob = viewModelScope.launch(Dispatchers.IO) {
                        accountManager.bind()
                    }
                }
                startReload(false, false)
                // True when the job is null or completed, so only one sync runs at a time; a job
                // cancelled by Stop counts once it has finished cancelling.
                if (folderItemsJob?.isCompleted != false) {
                    folderItemsJob = viewModelScope.launch {
                        tagPrefs.sync()
                    }
                }
                if (abortCurrentJob?.isActive != true) {
                    abortCurrentJob = viewModelScope.launch {
                        cardRepo.observeChanges().collect { loadMoreIfNeeded() }
                    }
                }
            }

            is ViewIntent.Toggle -> {
                val key = intent.key
                val item = state.value.itemStateMap.items.firstOrNull { it.key == key }
                if (item != null) {
                    val expanded = item.expanded
                    updateItemState(key) { it.copy(expanded = !expanded) }
                    // Expanding a category loads its first page
                    if (!expanded) {
                        val category = Category.fromKey(key)
                        if (category != null) {
                            executePage1Fetch(category)
                        }
                    }
                }
            }

            is ViewIntent.LoadMore -> {
                val key = intent.key
                val item = state.value.itemStateMap.items.firstOrNull { it.key == key }
                if (item != null) {
                    val pageState = item.pageState
                    // Only when more pages exist and none is loading yet
                    if (pageState != null && !pageState.endReached && pageState.loadState != Loading) {
                        val category = Category.fromKey(key)
                        if (category != null) {
                            val query = state.value.query
                            // Loading is set before the launch so a repeated LoadMore is rejected
                            // until this fetch finishes; copying only loadState keeps nextCursor,
                            // so the result is appended.
                            updateItemState(key) {
                                it.copy(pageState = it.pageState?.copy(loadState = Loading))
                            }
                            viewModelScope.launch(Dispatchers.IO) {
                                val result = runCatching {
                                    (configPrefs as NotificationRepositoryImpl).fetchVo(
                                        category, pageState.nextCursor, query, null, defaultFetchFields
                                    )
                                }
                                updateItemState(key) { revalidateUiState(it, result) }
                            }
                        }
                    }
                }
            }

            is ViewIntent.Search -> {
                val query = intent.query
                val blank = query.isBlank()
                // A blank query clears the displayed results at once; otherwise the old results
                // stay as they are.
                state.update {
                    it.copy(displayItems = if (blank) ResultList.EMPTY else it.displayItems, query = query)
                }
                // Cancelling first leaves only the newest search running; it reads the query just
                // stored by the update above.
                searchJob?.cancel()
                searchJob = viewModelScope.launch {
                    cardRepo.search(state.value.query)
                }
            }

            is ViewIntent.Open -> {
                val target = intent.target
                viewModelScope.launch {
                    cardRepo.open(target)
                }
            }

            is ViewIntent.ProfileChanged -> {
                val profile = intent.profile
                setState { it.copy(profileState = profile) }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun startReload(
        shouldError: Boolean,
        force: Boolean
    ) {
        // Pending categories and any running page load are dropped and a previous reload is
        // cancelled, so only the latest reload's categories get loaded.
        pendingCategories = emptySet()
        nextPageJob?.cancel()
        nextPageJob = null
        reloadJob?.cancel()
        reloadJob = viewModelScope.launch {
            // Categories load on IO; loadMoreIfNeeded then runs back on the scope's dispatcher
            // after they are stored.
            pendingCategories = withContext(Dispatchers.IO) { cardRepo.loadCategories(shouldError, force) }
            loadMoreIfNeeded()
        }
    }

    fun loadMoreIfNeeded() {
        // Pending categories are loaded only while the change observer runs, and a load already in
        // flight is not duplicated.
        if (abortCurrentJob?.isActive == true && pendingCategories.isNotEmpty()) {
            if (nextPageJob?.isActive != true) {
                nextPageJob = viewModelScope.launch {
                    cardRepo.loadPending(pendingCategories)
                }
            }
        }
    }

    /**
     * Applies the transform to every ListState whose key matches; an unknown key leaves the list
     * unchanged but still goes through setState.
     */
    fun updateItemState(categoryKey: String, instance: (ListState) -> ListState) {
        setState { current ->
            current.copy(
                itemStateMap = current.itemStateMap.copy(
                    items = current.itemStateMap.items.map { if (it.key == categoryKey) instance(it) else it }
                )
            )
        }
    }

    companion object {
        // Applies a fetched page (or its failure) to a category's list state.
        @JvmStatic
        fun revalidateUiState(
            uiState: ListState,
            result: Result<TaskPage>
        ): ListState {
            // exceptionOrNull separates the two cases, so getOrThrow below cannot throw.
            val error = result.exceptionOrNull()
            if (error == null) {
                val page = result.getOrThrow()
                val nextCursor = page.nextCursor
                // Example: items [a, b] with cursor c1 and a page [c] without a cursor give [a, b,
                // c], LoadIdle and endReached true.
                val endReached = nextCursor == null
                // A page fetched from a cursor adds to the items shown; page one replaces them.
                val items = if (uiState.pageState?.nextCursor != null) uiState.items + page.items else page.items
                return uiState.copy(items = items, pageState = PageState(LoadIdle, endReached, nextCursor))
            }

            val pageState = uiState.pageState
            // On failure the items and cursor are kept and only loadState becomes LoadFailed, so
            // LoadMore can retry from the same cursor; a null pageState stays null.
            return uiState.copy(pageState = pageState?.copy(loadState = LoadFailed(error)))
        }
    }
}
