/*
 * Drives a dashboard screen of checklist task sections: screen events come in through obtainEvent
 * and leave as view-state updates or one-shot view actions. On resume it checks whether templates
 * and employees exist, fetches a task count per section in parallel, keeps only non-empty sections
 * and loads the first page of each expanded one; push messages and debounced search input rerun
 * that same section refresh. Each load captures the effective search query at its start and drops
 * its result if the query has changed by the time it finishes. Background work is held in Job
 * fields so that it can be deduplicated, replaced or cancelled when the screen pauses.
 */
package ru.prilatia.quality.mobile.features.dashboard.checklists.viewmodel

import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.prilatia.quality.mobile.core.domain.checklists.models.tasks.ChecklistTaskSectionType
import ru.prilatia.quality.mobile.core.domain.checklists.repository.CHECKLIST_SCREEN_MODULES
import ru.prilatia.quality.mobile.core.domain.checklists.repository.ChecklistRepository
import ru.prilatia.quality.mobile.core.domain.common.exceptions.NoInternetException
import ru.prilatia.quality.mobile.core.domain.common.sections.ChecklistTaskModel
import ru.prilatia.quality.mobile.core.domain.common.sections.ChecklistTaskSection
import ru.prilatia.quality.mobile.core.domain.common.sections.CorrectiveActionTaskModel
import ru.prilatia.quality.mobile.core.domain.common.sections.IncompleteChecklistTaskModel
import ru.prilatia.quality.mobile.core.domain.common.sections.ItemModel
import ru.prilatia.quality.mobile.core.domain.common.snackbar.SnackBarState
import ru.prilatia.quality.mobile.core.domain.employees.EmployeeRepository
import ru.prilatia.quality.mobile.core.domain.notifications.NotificationsRepository
import ru.prilatia.quality.mobile.core.ui.checklist_tasks.ChecklistsState
import ru.prilatia.quality.mobile.core.ui.pagination.Pagination
import ru.prilatia.quality.mobile.core.ui.pagination.PaginationState
import ru.prilatia.quality.mobile.core.ui.utils.RefreshState
import ru.prilatia.quality.mobile.core.ui.viewModel.BaseViewModel
import ru.prilatia.quality.mobile.features.dashboard.checklists.viewmodel.models.ChecklistTasksViewAction
import ru.prilatia.quality.mobile.features.dashboard.checklists.viewmodel.models.ChecklistTasksViewEvent
import ru.prilatia.quality.mobile.features.dashboard.checklists.viewmodel.models.ChecklistsViewState
import ru.prilatia.quality.mobile.features.dashboard.checklists.viewmodel.models.PopupType
import ru.prilatia.quality.mobile.features.logging.logE
import ru.prilatia.quality.mobile.features.logging.logW

/**
 * Repositories arrive by constructor injection, and the screen starts from a default
 * ChecklistsViewState.
 */
class ChecklistsTasksViewModel @Inject constructor(
    private val checklistRepository: ChecklistRepository,
    private val employeeRepository: EmployeeRepository,
    private val notificationsRepository: NotificationsRepository,
) : BaseViewModel<ChecklistsViewState, ChecklistTasksViewAction, ChecklistTasksViewEvent>(
    initialState = ChecklistsViewState()) {

    /**
     * Kept so that resume does not start a second push collector and pause can stop the current
     * one.
     */
    private var listenPushJob: Job? = null
    /**
     * Checked so that repeated resumes do not start overlapping template/employee refreshes while
     * one is still running.
     */
    private var fetchingDataJob: Job? = null
    /**
     * Cancelled at the start of every refreshSections call, so only the latest refresh can write
     * counts and sections.
     */
    private var refreshSectionsJob: Job? = null
    /**
     * Cancelled when a new popup is shown, so each popup gets its own full display time and an
     * older timer cannot hide the newer popup.
     */
    private var popupJob: Job? = null
    /** Последняя (debounced) задача поиска. Отменяется, чтобы ввод символов включал только последнюю. */
    private var searchJob: Job? = null
    /**
     * Счётчики секций последнего обновления без поискового запроса. При поиске запрашиваются
     * только те секции, у которых здесь положительный счётчик.
     */
    @Volatile
    private var baselineCountsBySection: Map<ChecklistTaskSectionType, Int> = emptyMap()

    /**
     * Routes each UI event to one handler; nothing here runs in the background itself, the
     * handlers launch their own coroutines.
     */
    override fun obtainEvent(viewEvent: ChecklistTasksViewEvent) {
        when (viewEvent) {
            ChecklistTasksViewEvent.OnCreateCheckClicked -> {
                navigateToCheckCreationScreen()
            }

            // The screen reports that it has handled the pending action, so the action is cleared
            // and not delivered again.
            ChecklistTasksViewEvent.ActionInvoked -> {
                setViewAction(null)
            }

            is ChecklistTasksViewEvent.OnShowPopup -> {
                showSuccessfullyPopup(viewEvent.popupType)
            }

            is ChecklistTasksViewEvent.OnTaskClicked -> {
                navigateToChecklist(viewEvent.checklist)
            }

            is ChecklistTasksViewEvent.OnChecklistSectionClicked -> {
                toggleExpandableChecklistSection(viewEvent.checklistStatus)
            }

            is ChecklistTasksViewEvent.OnNextSectionPageLoaded -> {
                loadNextPageForSection(viewEvent.sectionType)
            }

            is ChecklistTasksViewEvent.OnSearchQueryChanged -> {
                onSearchQueryChanged(viewEvent.query)
            }

            is ChecklistTasksViewEvent.OnExpandStageInfoClicked -> {
                toggleExpandableTaskInfo(viewEvent.checklist)
            }

            // Pausing stops push listening, data fetching, search and section refresh so that no
            // state updates arrive while the screen is hidden.
            ChecklistTasksViewEvent.ScreenPaused -> {
                stopChecklists()
            }

            // Resume starts three independent jobs; resetPagination is false so sections already
            // on screen keep their loaded items until new counts arrive.
            ChecklistTasksViewEvent.ScreenResumed -> {
                loadAllData()
                refreshSections(resetPagination = false)
                listenPushMessages()
            }

        }
    }

    private fun listenPushMessages() {
        // Don't launch a second collector while the first one is still active
        if (listenPushJob?.isCompleted == false) return

        // The collector runs on IO, but each push switches to Main before calling refreshSections,
        // so refreshSectionsJob is replaced on the same thread as UI-driven calls.
        listenPushJob = viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                notificationsRepository.listenNotificationsPush()
                    .collect {
                        // Каждый пуш перечитывает секции без сброса пагинации.
                        withContext(Dispatchers.Main) { refreshSections(resetPagination = false) }
                    }
            }.onFailure { t ->
                logE(TAG, "Failed to refresh tasks by push message", t)
            }
        }
    }

    private fun loadAllData() {
        // While a previous fetch is still active the call is ignored rather than restarting it.
        if (fetchingDataJob?.isActive == true) return

        fetchingDataJob = viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                // The two refreshes run one after the other; if the templates call throws,
                // employees are not fetched and control goes to onFailure.
                val templates = checklistRepository.refreshTemplates()
                val allEmployees = employeeRepository.refreshEmployees()

                // Content exists only when both lists are non-empty; for example, 3 templates and
                // 0 employees give hasContent = false.
                val hasContent = templates.isNotEmpty() && allEmployees.isNotEmpty()
                updateViewState { copy(hasContent = hasContent) }
            }.onFailure { t ->
                if (t is CancellationException) return@onFailure
                logE(TAG, "Failed to refresh data", t)
                updateViewState { copy(hasContent = false) }
            }
        }
    }

    /**
     * Пересчитывает счётчики секций (с учётом поискового запроса), оставляет только непустые
     * секции и загружает первые страницы раскрытых.
     */
    private fun refreshSections(resetPagination: Boolean) {
        // The query is captured before the launch, so the later comparison with the current query
        // can detect that a search changed while counts were loading.
        val effectiveSearchQuery = viewState.effectiveSearchQuery
        val isSearching = effectiveSearchQuery != null

        // Loading is set synchronously, so navigateToChecklist starts ignoring taps at once,
        // before any request starts.
        updateViewState {
            copy(refreshingState = RefreshState.Loading)
        }

        refreshSectionsJob?.cancel()
        refreshSectionsJob = viewModelScope.launch(Dispatchers.IO) {
            // Starts one async count request per section and awaits them in list order; each
            // request is wrapped in runCatching, so one failure cannot cancel its siblings inside
            // coroutineScope.
            suspend fun fetchCounts(sectionsToFetch: List<ChecklistTaskSectionType>) = coroutineScope {
                sectionsToFetch
                    .map { checklistType ->
                        checklistType to async {
                            runCatching {
                                checklistRepository.getChecklistTaskSectionCount(
                                    section = checklistType,
                                    search = effectiveSearchQuery,
                                    templateIds = null,
                                    modules = CHECKLIST_SCREEN_MODULES
                                )
                            }
                        }
                    }
                    .map { (sectionType, deferredCount) ->
                        sectionType to deferredCount.await()
                    }
            }

            // При поиске запрашиваем только секции, в которых были задачи без фильтра.
            val baselineCounts = baselineCountsBySection
            // For example, baseline {IN_PROGRESS=3, OVERDUE=0} while searching fetches only
            // IN_PROGRESS. An empty baseline, before any unfiltered refresh has succeeded, fetches
            // every section. Sections that are skipped get no count and are dropped later.
            val sectionsToFetch = if (isSearching && baselineCounts.isNotEmpty()) {
                ChecklistTaskSectionType.entries.filter { (baselineCounts[it] ?: 0) > 0 }
            } else {
                ChecklistTaskSectionType.entries.toList()
            }
            val results: List<Pair<ChecklistTaskSectionType, Result<Int>>> = fetchCounts(sectionsToFetch)

            // если пользователь сменил запрос пока шли запросы — не перезаписываем.
            if (effectiveSearchQuery != viewState.effectiveSearchQuery) return@launch

            // Any single failed count discards all the others; the first error in section order
            // decides how the failure is shown.
            val error = results.firstNotNullOfOrNull { (_, result) -> result.exceptionOrNull() }
            if (error != null) {
                // A cancelled refresh exits without touching the state, because the refresh that
                // cancelled it will write instead.
                if (error is CancellationException) return@launch
                logE(TAG, "Failed to get checklists counters", error)
                updateViewState {
                    // With no connection the screen switches to its offline state and hasContent
                    // is false; any other error empties the sections and shows a snackbar.
                    if (error is NoInternetException) {
                        copy(
                            refreshingState = RefreshState.Failure(error),
                            checklistsState = checklistsState.copy(sections = listOf()),
                            noInternet = true,
                            hasContent = false
                        )
                    } else {
                        copy(
                            refreshingState = RefreshState.Failure(error),
                            checklistsState = checklistsState.copy(sections = listOf()),
                            snackBarState = SnackBarState(error)
                        )
                    }
                }
                return@launch
            }

            // Every result succeeded at this point; the 0 fallback only covers the nullable
            // getOrNull.
            val counts = results.associate { (type, result) -> type to (result.getOrNull() ?: 0) }

            // Baseline обновляется только по счётчикам без поискового запроса.
            if (!isSearching) {
                // Only an unfiltered refresh updates the baseline, so a search with few matches
                // never narrows the sections that later searches query.
                baselineCountsBySection = counts
            }

            // Sections currently on screen, keyed by section type, so a rebuild can reuse their
            // items, pagination and expansion.
            val existingSectionsByType = viewState.checklistsState.sections.associateBy { it.checklistType }

            // Starts from the full template list of empty sections and keeps only those with a
            // positive count, so a count of 0 hides the section entirely.
            ChecklistsState.getEmptySections
                // Оставляем только секции с задачами.
                .filter { (counts[it.checklistType] ?: 0) > 0 }
                // При сбросе пагинации секции берутся заново, сохраняется только признак раскрытия;
                // иначе переиспользуются уже показанные секции.
                .run {
                    if (resetPagination)
                        // With a reset, sections start empty and keep only isExpanded; otherwise a
                        // section already shown keeps its items and pagination, and only new
                        // sections come from the template.
                        map { it.copy(isExpanded = existingSectionsByType[it.checklistType]?.isExpanded ?: false) } else map { existingSectionsByType[it.checklistType] ?: it }
                }
                .map { it.copy(totalCount = counts[it.checklistType] ?: 0) }
                .let { sections ->
                    sections.map { section ->
                        // Единственную секцию раскрываем автоматически (кроме режима поиска).
                        val templatesSectionAutoExpanded = (!isSearching && sections.size == 1) || section.isExpanded
                        section.copy(
                            isExpanded = templatesSectionAutoExpanded,
                            isLoading = templatesSectionAutoExpanded || section.isLoading
                        )
                    }
                }.let { sections ->
                    updateViewState {
                        // A successful refresh also clears the offline flag set by an earlier
                        // NoInternetException.
                        copy(
                            refreshingState = RefreshState.Success,
                            checklistsState = checklistsState.copy(sections = sections),
                            noInternet = false
                        )
                    }
                    // Every expanded section reloads its first page, including after a push
                    // without a reset, so loaded extra pages are replaced by page one.
                    sections.filter { it.isExpanded }
                        .forEach { loadSectionFirstPage(it.checklistType) }
                }
        }

    }

    /**
     * Загружает первую страницу секции с учётом текущего поискового запроса.
     */
    private fun loadSectionFirstPage(sectionType: ChecklistTaskSectionType) {
        val effectiveSearchQuery = viewState.effectiveSearchQuery
        // Converts the enum to the string key that updateSection compares against each section's
        // type.
        val key = with(ChecklistTaskSectionType) { sectionType.toValue() }

        // Set before the request, so the section shows loading even when it was not expanded by
        // refreshSections.
        updateSection(key) { copy(isLoading = true) }

        // This launch is not stored, so neither pause nor a new refresh cancels it; only the query
        // check below keeps a result from an older search out of the state.
        viewModelScope.launch(Dispatchers.IO) {
            val page = runCatching {
                checklistRepository.getChecklistTaskSectionPage(
                    section = sectionType,
                    cursor = null,
                    search = effectiveSearchQuery,
                    templateIds = null,
                    modules = CHECKLIST_SCREEN_MODULES
                )
            }

            // The result is discarded when the search query changed while the page was loading.
            if (effectiveSearchQuery != viewState.effectiveSearchQuery) return@launch

            // Page one replaces the section's items; a null nextCursor marks the end, so
            // loadNextPageForSection will not request more.
            page.onSuccess { checklistsPage ->
                updateSection(key) {
                    copy(
                        items = checklistsPage.items,
                        isLoading = false,
                        pagination = Pagination(
                            paginationState = PaginationState.Success,
                            endReached = checklistsPage.nextCursor == null,
                            nextCursor = checklistsPage.nextCursor
                        )
                    )
                }
            }

            // Pagination is only copied when it exists, so a section that never loaded a page
            // keeps a null pagination and stays unpageable.
            page.onFailure { error ->
                if (error is CancellationException) return@launch
                logW(TAG, "Failed to load checklist section page", error)
                updateSection(key) {
                    copy(
                        isLoading = false,
                        pagination = pagination?.copy(
                            paginationState = PaginationState.Error(error)
                        )
                    )
                }
                // A page failure is also shown as a snackbar, in addition to the section's Error
                // pagination state.
                updateViewState { copy(snackBarState = SnackBarState(error)) }
            }
        }
    }

    /**
     * Подгружает СЛЕДУЮЩУЮ страницу данной секции, обрабатывая пагинационное состояние для неё.
     * Срабатывает по событию [ChecklistTasksViewEvent.OnNextSectionPageLoaded].
     */
    private fun loadNextPageForSection(sectionType: String) {
        // An unknown section, or one whose first page has not yet set pagination, cannot page, so
        // the event is ignored.
        val currentSection = viewState.checklistsState.sections.find { it.type == sectionType }
            ?: return
        val pagination = currentSection.pagination ?: return

        if (pagination.endReached) return
        // Requests are deduplicated: repeated scroll events while a page is in flight return here.
        if (pagination.paginationState == PaginationState.Paging) return

        // A type string that does not map to a known section type cannot be requested.
        val checklistTaskSectionType = ChecklistTaskSectionType.fromValue(value = sectionType)
            ?: return

        val effectiveSearchQuery = viewState.effectiveSearchQuery

        // Paging is set synchronously before the launch, so a second event in the same frame
        // already returns at the Paging check.
        updateSection(sectionType) {
            this.copy(pagination = this.pagination?.copy(paginationState = PaginationState.Paging))
        }

        viewModelScope.launch(context = Dispatchers.IO) {

            val result = runCatching {
                checklistRepository.getChecklistTaskSectionPage(
                    section = checklistTaskSectionType,
                    cursor = pagination.nextCursor,
                    search = effectiveSearchQuery,
                    templateIds = null,
                    modules = CHECKLIST_SCREEN_MODULES
                )
            }

            // A page fetched for an older query is dropped, so it cannot be appended to results
            // for the new query.
            if (effectiveSearchQuery != viewState.effectiveSearchQuery) return@launch

            result.onSuccess { nextPage ->
                updateSection(sectionType) {
                    // New items are appended to the existing ones; for example, 20 loaded items
                    // plus a 20-item page give 40.
                    val updatedItems = items + nextPage.items
                    copy(
                        items = updatedItems,
                        pagination = this.pagination?.copy(
                            paginationState = PaginationState.Success,
                            endReached = nextPage.nextCursor == null,
                            nextCursor = nextPage.nextCursor
                        )
                    )
                }
            }

            // After a failure endReached stays false, so the next OnNextSectionPageLoaded event
            // can retry with the same cursor.
            result.onFailure { throwable ->
                if (throwable is CancellationException) return@launch
                logW("ChecklistsViewModel", "Failed to load next checklist section page", throwable)
                updateSection(sectionType) {
                    copy(pagination = this.pagination?.copy(
                        paginationState = PaginationState.Error(throwable),
                        endReached = false
                    ))
                }

                updateViewState {
                    copy(snackBarState = SnackBarState(throwable))
                }

            }

        }

    }

    /**
     * Дебаунсится ввод поискового запроса, перечитывает секции с фильтром по тексту.
     * @param query новый текст запроса.
     */
    private fun onSearchQueryChanged(query: String) {
        // Clearing the search shows Loading immediately; a non-blank query keeps the current state
        // until the debounced refresh sets Loading itself.
        val isReset = query.isBlank()
        updateViewState {
            copy(
                refreshingState = if (isReset) RefreshState.Loading else refreshingState,
                searchQuery = query
            )
        }
        // Each keystroke cancels the pending refresh; typing "abc" quickly triggers a single
        // refresh 400 ms after the last key.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            delay(SEARCH_DEBOUNCE_MS)
            // A search result set replaces the old pages, so pagination is reset and only
            // expansion is carried over.
            refreshSections(resetPagination = true)
        }
    }

    /**
     * Разворачивает/сворачивает секцию по её стабильному [sectionType]. При разворачивании
     * заново загружается первая страница секции.
     *
     * @param sectionType стабильный ключ секции ([ChecklistTaskSection.type])
     */
    private fun toggleExpandableChecklistSection(sectionType: String) {
        // A section that a refresh has removed cannot be toggled, so the call does nothing.
        val target = viewState.checklistsState.sections.find { it.type == sectionType } ?: return
        val isExpanding = !target.isExpanded

        updateSection(sectionType) { copy(isExpanded = isExpanding) }

        // Expanding always reloads page one from scratch; collapsing keeps the loaded items in
        // state.
        if (isExpanding) {
            ChecklistTaskSectionType.fromValue(sectionType)
                ?.let { loadSectionFirstPage(it) }
        }
    }

    /** Разворачивает/сворачивает блок этапов у НЕзавершённой задачи ([IncompleteChecklistTaskModel]). */
    private fun toggleExpandableTaskInfo(taskItemModel: ItemModel) {
        // Walks every section and flips isExpanded on each taskInfo entry of the matching item;
        // only an IncompleteChecklistTaskModel with non-null taskInfo is changed.
        updateViewState {
            copy(
                checklistsState = checklistsState.copy(
                    sections = checklistsState.sections.map { section ->
                        section.copy(
                            items = section.items.map { model ->
                                if (taskItemModel == model && model.taskInfo != null && model is IncompleteChecklistTaskModel) {
                                    val newTaskInfo = model.taskInfo?.map { oldTaskInfo ->
                                        oldTaskInfo.copy(isExpanded = !oldTaskInfo.isExpanded)
                                    }
                                    model.copy(taskInfo = newTaskInfo)

                                } else model
                            }
                        )
                    }
                )
            )
        }
    }

    /**
     * Applies the transform to every section with a matching type; when no section matches, the
     * state is unchanged, for example when a page arrives after its section was filtered out.
     */
    private fun updateSection(
        sectionType: String,
        transform: ChecklistTaskSection.() -> ChecklistTaskSection
    ) {
        updateViewState {
            copy(
                checklistsState = checklistsState.copy(
                    sections = checklistsState.sections.map { oldSection ->
                        if (oldSection.type == sectionType) transform(oldSection) else oldSection
                    }
                )
            )
        }
    }

    private fun navigateToCheckCreationScreen() {
        setViewAction(ChecklistTasksViewAction.OpenCheckCreationScreen)
    }

    /** Открывает экран задачи в зависимости от секции, к которой она относится. */
    private fun navigateToChecklist(checklistTaskModel: ChecklistTaskModel) {
        // Taps are ignored while the section list is being refreshed.
        if (viewState.isRefreshing) return // дожидаемся актуального списка секций

        // A task whose sectionType maps to no known section opens nothing.
        val checklistTaskSectionType = ChecklistTaskSectionType
            .fromValue(value = checklistTaskModel.sectionType)

        checklistTaskSectionType?.let {

            when (checklistTaskSectionType) {
                // Tasks in these four sections all open the checklist edit screen by their id.
                ChecklistTaskSectionType.IN_PROGRESS,
                ChecklistTaskSectionType.ASSIGNED,
                ChecklistTaskSectionType.SIGNATURE,
                ChecklistTaskSectionType.RECORD -> {
                    setViewAction(
                        ChecklistTasksViewAction.OpenChecklistEditScreen(
                            checklistId = checklistTaskModel.id
                        )
                    )
                }

                // Corrective-action tasks open the corrective-action view screen.
                ChecklistTaskSectionType.CORRECTIVE_ACTION -> {
                    setViewAction(
                        ChecklistTasksViewAction.OpenShowCorrectiveActionScreen(
                            correctiveActionId = checklistTaskModel.id
                        )
                    )
                }

                ChecklistTaskSectionType.OVERDUE -> {
                    // The overdue section holds both kinds of task, so the model's runtime type
                    // decides which screen to open.
                    if (checklistTaskModel is CorrectiveActionTaskModel) {
                        setViewAction(
                            ChecklistTasksViewAction.OpenShowCorrectiveActionScreen(
                                correctiveActionId = checklistTaskModel.id
                            )
                        )
                    } else {
                        // Просроченный чек-лист открываем на экране редактирования чек-листа.
                        setViewAction(
                            ChecklistTasksViewAction.OpenChecklistEditScreen(
                                checklistId = checklistTaskModel.id
                            )
                        )
                    }
                }

            }

        }

    }

    /**
     * A new popup cancels the previous timer and starts its own, so the latest popup is shown for
     * the full time.
     */
    private fun showSuccessfullyPopup(type: PopupType) {
        popupJob?.cancel()
        popupJob = viewModelScope.launch {
            updateViewState { copy(popupType = type) }
            // The popup is hidden again after 5 seconds.
            delay(5_000L)
            updateViewState { copy(popupType = null) }
        }
    }

    private fun stopChecklists() {
        // Clears the snackbar and popup so they are not shown again when the screen returns.
        updateViewState { copy(snackBarState = null, popupType = null) }
        // The pause cancels only these four jobs.
        fetchingDataJob?.cancel()
        listenPushJob?.cancel()
        searchJob?.cancel()
        refreshSectionsJob?.cancel()
    }

    companion object {
        private const val TAG = "ChecklistsViewModel"
        /**
         * The delay after the last keystroke before a search refresh starts, in milliseconds.
         */
        private const val SEARCH_DEBOUNCE_MS = 400L
    }

}
