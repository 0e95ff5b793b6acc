/*
 * Decides where to send the user for one checklist template. It first checks the checklists
 * feature flag, then counts the template's tasks in every section except corrective action, all in
 * parallel. With no tasks it creates a new check and opens it. With exactly one assigned or
 * in-progress task it opens that task; otherwise it lists the non-empty sections. Sections are
 * kept in the view state and changed only through updateSection, while page loads run in their own
 * IO coroutines. UI events enter through obtainEvent, navigation leaves as view actions cleared by
 * ActionInvoked, and failures become dialog types in the state instead of being thrown.
 */
package ru.prilatia.quality.mobile.features.checklist.tasks_branching_screen.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import java.time.Instant
import java.time.ZoneId
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.prilatia.quality.mobile.core.data.datastore.UserDataStore
import ru.prilatia.quality.mobile.core.domain.checklists.models.create_check.NotificationPeriodicity
import ru.prilatia.quality.mobile.core.domain.checklists.models.edit.ChecklistTemplateStructure
import ru.prilatia.quality.mobile.core.domain.checklists.models.tasks.ChecklistTaskSectionType
import ru.prilatia.quality.mobile.core.domain.checklists.repository.CHECKLIST_SCREEN_MODULES_WITHOUT_CORRECTIVE_ACTION
import ru.prilatia.quality.mobile.core.domain.checklists.repository.ChecklistRepository
import ru.prilatia.quality.mobile.core.domain.checklists.repository.cache.ChecklistTemplateStructureCacheRepository
import ru.prilatia.quality.mobile.core.domain.common.exceptions.NoInternetException
import ru.prilatia.quality.mobile.core.domain.common.sections.ChecklistTaskModel
import ru.prilatia.quality.mobile.core.domain.common.sections.ChecklistTaskSection
import ru.prilatia.quality.mobile.core.domain.common.sections.IncompleteChecklistTaskModel
import ru.prilatia.quality.mobile.core.domain.common.sections.ItemModel
import ru.prilatia.quality.mobile.core.domain.employees.EmployeeRepository
import ru.prilatia.quality.mobile.core.misc.instantToString
import ru.prilatia.quality.mobile.core.ui.checklist_tasks.ChecklistsState
import ru.prilatia.quality.mobile.core.ui.pagination.Pagination
import ru.prilatia.quality.mobile.core.ui.pagination.PaginationState
import ru.prilatia.quality.mobile.core.ui.viewModel.BaseViewModel
import ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel.models.PeriodicityData
import ru.prilatia.quality.mobile.features.checklist.tasks_branching_screen.viewmodel.models.ChecklistTasksBranchingDialogType
import ru.prilatia.quality.mobile.features.checklist.tasks_branching_screen.viewmodel.models.ChecklistTasksBranchingViewAction
import ru.prilatia.quality.mobile.features.checklist.tasks_branching_screen.viewmodel.models.ChecklistTasksBranchingViewEvent
import ru.prilatia.quality.mobile.features.checklist.tasks_branching_screen.viewmodel.models.ChecklistTasksBranchingViewState
import ru.prilatia.quality.mobile.features.logging.logE

/** ViewModel экрана запроса задач из чек-листа для открытия дочернего экрана. */
class ChecklistTasksBranchingViewModel @Inject constructor(
    private val checklistRepository: ChecklistRepository,
    private val employeeRepository: EmployeeRepository,
    private val userDataStore: UserDataStore,
    private val templateCacheRepository: ChecklistTemplateStructureCacheRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<ChecklistTasksBranchingViewState, ChecklistTasksBranchingViewAction, ChecklistTasksBranchingViewEvent>(
    ChecklistTasksBranchingViewState(templateId = savedStateHandle["templateId"])
) {
    /**
     * Read with the same key as the initial view state. Every repository call wraps it in
     * checkNotNull, so a missing key makes those calls throw IllegalStateException, which the
     * surrounding catch blocks turn into error state.
     */
    val templateId: String? = savedStateHandle["templateId"]
    /**
     * Passed to the edit screen for assigned, overdue and record tasks and for newly created
     * checks, and to the template structure request.
     */
    val autofillGroupId: String? = savedStateHandle["autofillGroupId"]

    /**
     * Loading starts once per ViewModel instance; nothing else in this class restarts it.
     */
    init {
        checkFeatureFlag()
    }

    private fun checkFeatureFlag() {
        viewModelScope.launch(Dispatchers.IO) {
            // first() takes a single value from the flow. Because of the != true test, a null
            // value is treated like false and shows the no-access dialog.
            val isEnabled = userDataStore.isChecklistsFeatureEnabled.first()
            if (isEnabled != true) {
                updateViewState {
                    it.copy(dialogType = ChecklistTasksBranchingDialogType.CHECKLIST_QR_CODE_NO_ACCESS)
                }
            } else {
                // Runs inside this IO coroutine; its own try/catch turns failures into dialogs, so
                // nothing escapes the launch.
                loadChecklistTasksCounts()
            }
        }
    }

    /**
     * Counts tasks per section and picks one of three outcomes: create a check, open a single
     * task, or show the section list. Any exception, including a failed count or a missing
     * templateId, ends in the NO_INTERNET or UNKNOWN_ERROR dialog.
     */
    private suspend fun loadChecklistTasksCounts() {
        try {
            // coroutineScope waits for every async count. If one of them fails, the scope cancels
            // the others and rethrows the failure into the catch below.
            val sectionCountMap = coroutineScope {
                ChecklistTaskSectionType.entries
                    .filter { it != ChecklistTaskSectionType.CORRECTIVE_ACTION }
                    .map { sectionType -> sectionType to async(Dispatchers.IO) {
                        // One request per section, started concurrently. All requests use the same
                        // template filter and the module set that excludes corrective actions,
                        // matching the section filter above.
                        checklistRepository
                            .getChecklistTaskSectionCount(
                                section = sectionType,
                                search = null,
                                templateIds = listOf(checkNotNull(templateId)),
                                modules = CHECKLIST_SCREEN_MODULES_WITHOUT_CORRECTIVE_ACTION
                            )
                    } }
                    .associate { (sectionType, deferred) -> sectionType to deferred.await() }
            }

            // Нет задач — создаём проверку; одна назначенная или начатая задача — открываем её; иначе показываем секции
            val totalCount = sectionCountMap.values.sum()
            // Set only when the total is 1 and exactly one section holds that task. For example,
            // {ASSIGNED=1, others 0} gives ASSIGNED, while {ASSIGNED=1, IN_PROGRESS=1} has a total
            // of 2, so takeIf yields null.
            val nonZeroSection = sectionCountMap.entries
                .singleOrNull { it.value == 1 }
                ?.takeIf { totalCount == 1 }
                ?.key
            when {
                totalCount == 0 -> createCheck()
                // A single task in any other section, such as OVERDUE, falls through to the
                // section list instead of opening directly.
                nonZeroSection == ChecklistTaskSectionType.ASSIGNED ||
                nonZeroSection == ChecklistTaskSectionType.IN_PROGRESS -> {
                    // nonZeroSection is non-null here because it just compared equal to one of two
                    // constants.
                    openSingleTask(nonZeroSection!!, sectionCountMap)
                }
                else -> showSections(sectionCountMap)
            }
        } catch (t: Throwable) {
            // This catch also receives exceptions thrown inside openSingleTask, showSections and
            // createCheck's callees that are not caught there.
            logE(TAG, "Failed to get checklist task counters", t)
            updateViewState {
                if (t is NoInternetException) {
                    it.copy(dialogType = ChecklistTasksBranchingDialogType.NO_INTERNET)
                } else {
                    it.copy(dialogType = ChecklistTasksBranchingDialogType.UNKNOWN_ERROR)
                }
            }
        }
    }

    /**
     * Fetches the first page of the section and opens its first item. If that page comes back
     * empty, it shows the section list instead. A repository failure here propagates to the catch
     * in loadChecklistTasksCounts.
     */
    private suspend fun openSingleTask(
        sectionType: ChecklistTaskSectionType,
        sectionCountMap: Map<ChecklistTaskSectionType, Int>
    ) {
        val checklist = checklistRepository
            .getChecklistTaskSectionPage(
                section = sectionType,
                cursor = null,
                search = null,
                templateIds = listOf(checkNotNull(templateId)),
                modules = CHECKLIST_SCREEN_MODULES_WITHOUT_CORRECTIVE_ACTION
            )
            .items
            .firstOrNull()

        if (checklist != null) {
            setViewAction(
                ChecklistTasksBranchingViewAction.OpenChecklistEditScreen(
                    checkId = checklist.id,
                    autofillGroupId = autofillGroupId.takeIf {
                        // Only an assigned task gets the autofill group; an in-progress task is
                        // opened without it.
                        sectionType == ChecklistTaskSectionType.ASSIGNED
                    }
                )
            )
        } else {
            showSections(sectionCountMap)
        }
    }

    /**
     * Builds the visible sections from the template list in ChecklistsState.getEmptySections,
     * keeping its order and dropping sections with a zero count. For example, ASSIGNED=3 with all
     * other sections at 0 gives one section that starts expanded and loading, and its first page
     * is fetched at once. With two non-empty sections, both start collapsed and load when
     * expanded.
     */
    private suspend fun showSections(sectionCountMap: Map<ChecklistTaskSectionType, Int>) {
        val sections = ChecklistsState.getEmptySections
            .mapNotNull { section ->
                val count = sectionCountMap[section.checklistType] ?: 0
                // A section missing from the map counts as 0, so CORRECTIVE_ACTION, which is never
                // counted, is always dropped.
                if (count > 0) section.copy(totalCount = count) else null
            }
            .let { nonEmptySections ->
                nonEmptySections.map { section ->
                    section.copy(
                        isExpanded = nonEmptySections.size == 1,
                        isLoading = nonEmptySections.size == 1
                    )
                }
            }
        // The whole list is replaced, so this must run before loadSectionFirstPage, whose
        // updateSection calls need the section to exist already.
        updateViewState {
            it.copy(
                checklistsState = it.checklistsState.copy(
                    sections = sections
                ),
                isChecklistsEmpty = sections.isEmpty(),
                isLoading = false
            )
        }
        // At most one section can be expanded here, namely the lone non-empty one.
        sections
            .filter { it.isExpanded }
            .forEach { section -> loadSectionFirstPage(section.checklistType) }
        // Suspends until both refreshes finish, so the create-check button is decided only after
        // the sections are already visible.
        loadAllData()
    }

    /**
     * Not suspending: it marks the section as loading, launches the request and returns at once.
     * sectionId is the string form that matches section.type, which updateSection uses to find the
     * section.
     */
    private fun loadSectionFirstPage(sectionType: ChecklistTaskSectionType) {
        val sectionId = with(ChecklistTaskSectionType) { sectionType.toValue() }

        // Set synchronously, before the launch, so the loading state is visible even if the
        // request is slow.
        updateSection(sectionId) { it.copy(isLoading = true) }

        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                checklistRepository
                    .getChecklistTaskSectionPage(
                        section = sectionType,
                        cursor = null,
                        search = null,
                        templateIds = listOf(checkNotNull(templateId)),
                        modules = CHECKLIST_SCREEN_MODULES_WITHOUT_CORRECTIVE_ACTION
                    )
            }.onSuccess { page ->
                updateSection(sectionId) {
                    // Replaces any existing items rather than appending to them. endReached is
                    // true exactly when the page has no next cursor.
                    it.copy(
                        items = page.items,
                        isLoading = false,
                        pagination = Pagination(
                            paginationState = PaginationState.Success,
                            endReached = page.nextCursor == null,
                            nextCursor = page.nextCursor
                        )
                    )
                }
            }.onFailure { error ->
                if (error is CancellationException) return@launch
                // Cancellation returns early without logging or changing state; every other
                // failure is logged and recorded on the section.
                logE(TAG, "Failed to load checklist section page", error)
                updateSection(sectionId) {
                    // Keeps the existing pagination with an error state. When there is none yet,
                    // it creates one, so that the section's pagination becomes non-null after a
                    // failed first load.
                    it.copy(
                        isLoading = false,
                        pagination = it.pagination?.copy(paginationState = PaginationState.Error(error))
                            ?: Pagination(
                                paginationState = PaginationState.Error(error),
                                endReached = false,
                                nextCursor = null
                            )
                    )
                }
            }
        }
    }

    /**
     * Loads the page after the stored cursor and appends it. It does nothing for an unknown
     * section, a section whose pagination is still null, a section that has reached its end, or
     * one already paging.
     */
    private fun loadNextPageForSection(sectionType: String) {
        val section = viewState.checklistsState.sections.firstOrNull { it.type == sectionType } ?: return
        val pagination = section.pagination ?: return
        if (pagination.endReached || pagination.paginationState == PaginationState.Paging) {
            return
        }

        // Type strings that fromValue does not recognise are ignored.
        val checklistsTaskSectionType = ChecklistTaskSectionType.fromValue(sectionType) ?: return

        // Paging is set before the launch, so repeated triggers that arrive while the request is
        // running hit the guard above and return.
        updateSection(sectionType) {
            it.copy(pagination = it.pagination?.copy(paginationState = PaginationState.Paging))
        }

        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                // The cursor comes from the pagination captured before the launch, not from state
                // read later.
                checklistRepository
                    .getChecklistTaskSectionPage(
                        section = checklistsTaskSectionType,
                        cursor = pagination.nextCursor,
                        search = null,
                        templateIds = listOf(checkNotNull(templateId)),
                        modules = CHECKLIST_SCREEN_MODULES_WITHOUT_CORRECTIVE_ACTION
                    )
            }.onSuccess { page ->
                updateSection(sectionType) {
                    // New items are appended after the existing ones. The cursor and endReached
                    // advance from the new page; for example, a null nextCursor stops further
                    // requests.
                    it.copy(
                        items = it.items + page.items,
                        pagination = it.pagination?.copy(
                            paginationState = PaginationState.Success,
                            endReached = page.nextCursor == null,
                            nextCursor = page.nextCursor
                        )
                    )
                }
            }.onFailure { error ->
                if (error is CancellationException) return@launch
                // Failure keeps the loaded items and the old cursor, so a later call requests the
                // same page again.
                logE(TAG, "Failed to load next checklist section page", error)
                updateSection(sectionType) {
                    it.copy(
                        pagination = it.pagination?.copy(
                            paginationState = PaginationState.Error(error),
                            endReached = false
                        )
                    )
                }
            }
        }
    }

    /**
     * Applies transform to every section whose type string equals sectionType and leaves the rest
     * unchanged. If no section matches, the state is rewritten with the same sections.
     */
    private fun updateSection(
        sectionType: String,
        transform: (ChecklistTaskSection) -> ChecklistTaskSection
    ) {
        updateViewState {
            it.copy(
                checklistsState = it.checklistsState.copy(
                    sections = it.checklistsState.sections.map { section ->
                        if (section.type == sectionType) transform(section) else section
                    }
                )
            )
        }
    }

    /**
     * Creates a one-off check from the template and opens it. When getTemplate returns null, it
     * has already set the TEMPLATE_NOT_FOUND dialog, so this returns without another dialog. Any
     * later failure shows CREATE_CHECK_FAILED.
     */
    private suspend fun createCheck() {
        try {
            val template = getTemplate() ?: return
            // Ids of the positions in the stored user profile. Below, only refreshed employees
            // whose id appears in this list become responsible for the new check.
            val mySubdivisionsIds = userDataStore.userProfile.data.first().positionsList.map { it.id }
            val myEmployeesIds = employeeRepository.refreshEmployees()
                .filter { it.id in mySubdivisionsIds }
                .map { it.id }

            // The check runs from now until the same instant one day later in UTC. For example, a
            // start at 10:00 UTC ends at 10:00 UTC the next day; UTC has no daylight saving, so
            // the span is always 24 hours.
            val nowInstant = Instant.now()
            val oneDayForward = nowInstant
                .atZone(ZoneId.of("UTC"))
                .plusDays(1)
                .toInstant()
            // Created with no repetition, no notified employees and no notification time. The
            // returned id is the only value used afterwards.
            val newCheckId = checklistRepository.postCreateCheck(
                checkName = template.name,
                templateId = template.id,
                responsibleEmployeesIds = myEmployeesIds,
                notifyEmployeesIds = emptyList(),
                periodicityData = PeriodicityData(
                    periodicity = NotificationPeriodicity.NONE,
                    startDate = nowInstant,
                    endDate = oneDayForward,
                    periodicityDescription = "Без повтора, до ${instantToString(true, oneDayForward, false)}"
                ),
                notifyByTime = null
            )
            // A newly created check is opened with the autofill group, like an assigned task.
            setViewAction(
                ChecklistTasksBranchingViewAction.OpenChecklistEditScreen(
                    checkId = newCheckId,
                    autofillGroupId = autofillGroupId
                )
            )
        } catch (e: Throwable) {
            logE(TAG, "Failed to get createCheck", e)
            updateViewState { it.copy(dialogType = ChecklistTasksBranchingDialogType.CREATE_CHECK_FAILED) }
        }
    }

    /**
     * Fetches the template structure and stores it in the cache repository. That cache is deleted
     * when the user presses back (OnBackClicked). Any failure sets TEMPLATE_NOT_FOUND and returns
     * null instead of throwing.
     */
    private suspend fun getTemplate(): ChecklistTemplateStructure? {
        try {
            return checklistRepository
                .getChecklistTemplateStructure(checkNotNull(templateId), null, autofillGroupId)
                .also { templateCacheRepository.cacheTemplateStructure(it) }
        } catch (e: Throwable) {
            updateViewState { it.copy(dialogType = ChecklistTasksBranchingDialogType.TEMPLATE_NOT_FOUND) }
            logE(TAG, "Failed to get template", e)
            return null
        }
    }

    /**
     * Refreshes templates and employees in parallel. Each refresh catches its own error and falls
     * back to an empty list, so one failure cannot cancel the other; for example, a failed
     * employee refresh yields an empty list and disables the create-check button.
     */
    private suspend fun loadAllData() = withContext(Dispatchers.IO) {
        val templatesTask = async {
            try {
                checklistRepository.refreshTemplates()
            } catch (e: Throwable) {
                logE(TAG, "Failed to get templates", e)
                emptyList()
            }
        }
        val employeesTask = async {
            try {
                employeeRepository.refreshEmployees()
            } catch (e: Throwable) {
                logE(TAG, "Failed to get employees", e)
                emptyList()
            }
        }
        val templates = templatesTask.await()
        val employees = employeesTask.await()

        // The button is available only when both refreshed lists are non-empty.
        updateViewState {
            it.copy(
                isCreateCheckButtonAvailable = templates.isNotEmpty() && employees.isNotEmpty()
            )
        }
    }

    /**
     * Dispatches every UI event. Navigation is sent as a view action, and state changes go through
     * updateViewState or updateSection.
     */
    override fun obtainEvent(viewEvent: ChecklistTasksBranchingViewEvent) {
        when (viewEvent) {
            is ChecklistTasksBranchingViewEvent.OnChecklistSectionClicked -> {
                toggleExpandableChecklistSection(viewEvent.checklistStatus)
            }

            ChecklistTasksBranchingViewEvent.OnCreateCheckClicked -> {
                navigateToCheckCreationScreen()
            }

            is ChecklistTasksBranchingViewEvent.OnTaskClicked -> {
                navigateToChecklist(viewEvent.checklistTaskModel)
            }

            ChecklistTasksBranchingViewEvent.OnBackClicked -> {
                // The template structure cached by getTemplate is cleared before leaving.
                // Back(false) returns to the previous screen rather than the main one.
                templateCacheRepository.deleteTemplateStructureCache()
                setViewAction(ChecklistTasksBranchingViewAction.Back(backToMainScreen = false))
            }

            ChecklistTasksBranchingViewEvent.ActionInvoked -> {
                // Clears the pending action once the screen has handled it.
                setViewAction(null)
            }

            is ChecklistTasksBranchingViewEvent.OnDismissDialogClicked -> {
                // Every dialog type set in this class follows a failure or missing access, so
                // dismissing it clears the dialog and returns to the main screen.
                updateViewState {
                    it.copy(dialogType = null)
                }
                setViewAction(ChecklistTasksBranchingViewAction.Back(backToMainScreen = true))
            }

            is ChecklistTasksBranchingViewEvent.OnExpandStageInfoClicked -> {
                toggleExpandableTaskInfo(viewEvent.taskModel)
            }

            is ChecklistTasksBranchingViewEvent.OnNextSectionPageLoaded -> {
                loadNextPageForSection(viewEvent.sectionType)
            }
        }
    }

    /** Раскрывает или скрывает секцию чек-листа. */
    private fun toggleExpandableChecklistSection(sectionType: String) {
        // Unknown section types are ignored. The new expanded value is computed from the section
        // as read here and then applied.
        val section = viewState.checklistsState.sections.firstOrNull { it.type == sectionType } ?: return
        val expanded = !section.isExpanded
        updateSection(sectionType) { it.copy(isExpanded = expanded) }
        // Only a section that is being opened and has no items triggers a first-page load.
        // Collapsing and reopening keeps the items already loaded.
        if (expanded && section.items.isEmpty()) {
            ChecklistTaskSectionType.fromValue(sectionType)?.let(::loadSectionFirstPage)
        }
    }

    /** Раскрывает или скрывает описание этапа. */
    private fun toggleExpandableTaskInfo(taskItemModel: ItemModel) {
        // Searches all sections for items equal to taskItemModel. For an
        // IncompleteChecklistTaskModel with taskInfo, it flips isExpanded on every taskInfo entry;
        // all other models pass through unchanged.
        updateViewState {
            it.copy(
                checklistsState = it.checklistsState.copy(
                    sections = it.checklistsState.sections.map { section ->
                        section.copy(
                            items = section.items.map { model ->
                                if (taskItemModel == model && model.taskInfo != null) {
                                    when (model) {
                                        is IncompleteChecklistTaskModel -> model.copy(
                                            taskInfo = model.taskInfo?.map { taskInfo ->
                                                taskInfo.copy(isExpanded = !taskInfo.isExpanded)
                                            }
                                        )
                                        else -> model
                                    }
                                } else {
                                    model
                                }
                            }
                        )
                    }
                )
            )
        }
    }

    /** Переходит на экран создания проверки. */
    private fun navigateToCheckCreationScreen() {
        // templateId is passed as is, even when it is null.
        setViewAction(
            ChecklistTasksBranchingViewAction.OpenCheckCreationScreen(templateId = templateId)
        )
    }

    private fun navigateToChecklist(checklistTaskModel: ChecklistTaskModel) {
        // A task whose sectionType string is not recognised produces no action.
        when (ChecklistTaskSectionType.fromValue(checklistTaskModel.sectionType) ?: return) {
            // Tasks in these sections open with the autofill group.
            ChecklistTaskSectionType.ASSIGNED,
            ChecklistTaskSectionType.OVERDUE,
            ChecklistTaskSectionType.RECORD -> {
                setViewAction(
                    ChecklistTasksBranchingViewAction.OpenChecklistEditScreen(
                        checkId = checklistTaskModel.id,
                        autofillGroupId = autofillGroupId
                    )
                )
            }

            // Tasks in these sections open without the autofill group, matching openSingleTask's
            // handling of in-progress tasks.
            ChecklistTaskSectionType.IN_PROGRESS,
            ChecklistTaskSectionType.SIGNATURE -> {
                setViewAction(
                    ChecklistTasksBranchingViewAction.OpenChecklistEditScreen(
                        checkId = checklistTaskModel.id,
                        autofillGroupId = null
                    )
                )
            }

            // Corrective-action tasks produce no navigation.
            ChecklistTaskSectionType.CORRECTIVE_ACTION -> Unit
        }
    }

    companion object {
        /**
         * Log tag used by every logE call in this class.
         */
        private const val TAG = "ChecklistTasksBranchingViewModel"
    }
}
