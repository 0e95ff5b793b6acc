/*
 * Drives the main dashboard screen. It turns screen events into changes of one immutable view
 * state, plus one-shot navigation actions, both held by the base view model. On creation it starts
 * listeners for the draft logbook entry, the unread notification count, pending or failed entry
 * blanks and the organization time zone. Each screen start refreshes the counters and listens for
 * push messages, and each stop cancels both. Task sections are rebuilt from per-section counts:
 * expanded sections get their first page of 20 items, and later pages are appended by cursor.
 * Opening a task first loads the logbook structure, then picks a screen or dialog from the task's
 * section and the logbook's permissions, caching the structure in some branches before navigating.
 */
package ru.prilatia.quality.mobile.features.dashboard.main.viewmodel

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject
import ru.prilatia.quality.mobile.core.data.datastore.UserDataStore
import ru.prilatia.quality.mobile.core.domain.common.dialogs.OpenLogbookDialogType
import ru.prilatia.quality.mobile.core.domain.common.exceptions.NoInternetException
import ru.prilatia.quality.mobile.core.domain.common.sections.ChecklistTaskModel
import ru.prilatia.quality.mobile.core.domain.common.sections.CorrectiveActionTaskModel
import ru.prilatia.quality.mobile.core.domain.common.sections.IncompleteChecklistTaskModel
import ru.prilatia.quality.mobile.core.domain.common.sections.IncompleteTaskModel
import ru.prilatia.quality.mobile.core.domain.common.sections.ItemModel
import ru.prilatia.quality.mobile.core.domain.common.sections.LogbookTaskModel
import ru.prilatia.quality.mobile.core.domain.common.sections.TimerTaskModel
import ru.prilatia.quality.mobile.core.domain.common.snackbar.SnackBarState
import ru.prilatia.quality.mobile.core.domain.logbook.errors.CantEarlyStageFillingLogbook
import ru.prilatia.quality.mobile.core.domain.logbook.errors.LogbookEntryNotFound
import ru.prilatia.quality.mobile.core.domain.logbook.errors.LogbookNotFound
import ru.prilatia.quality.mobile.core.domain.logbook.errors.LogbookWithStagesNoInternetException
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookEntryBlank
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookStructure
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.PermissionType
import ru.prilatia.quality.mobile.core.domain.logbook.models.fillrecord.TaskEntryType
import ru.prilatia.quality.mobile.core.domain.logbook.repository.LogbookRepository
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.logbook.LogbookStructureCacheRepository
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.blank.ListenLogbookEntryBlanksByStatusUseCase
import ru.prilatia.quality.mobile.core.domain.notifications.NotificationsRepository
import ru.prilatia.quality.mobile.core.domain.tasks.TaskRepository
import ru.prilatia.quality.mobile.core.domain.tasks.models.MainTaskSectionType
import ru.prilatia.quality.mobile.core.domain.timer.TimerActionType
import ru.prilatia.quality.mobile.core.ui.pagination.Pagination
import ru.prilatia.quality.mobile.core.ui.pagination.PaginationState
import ru.prilatia.quality.mobile.core.ui.utils.RefreshState
import ru.prilatia.quality.mobile.core.ui.viewModel.BaseViewModel
import ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.models.MainViewAction
import ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.models.v3.AllTimersState
import ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.models.v3.DialogState
import ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.models.v3.LogbookDialogState
import ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.models.v3.MainDialogType
import ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.models.v3.MainViewEvent
import ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.models.v3.MainViewState
import ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.models.v3.TasksState
import ru.prilatia.quality.mobile.features.logging.logE
import ru.prilatia.quality.mobile.features.logging.logW

/**
 * State changes are made by copying viewState with some fields replaced. Sections, items and
 * pagination are never changed in place. Most updates therefore read the current viewState again
 * inside their coroutine, rather than a value captured before launch.
 */
class MainViewModel @Inject constructor(
    private val logbookRepository: LogbookRepository,
    private val listenLogbookEntryBlanks: ListenLogbookEntryBlanksByStatusUseCase,
    private val taskRepository: TaskRepository,
    private val logbookStructureCacheRepository: LogbookStructureCacheRepository,
    private val notificationsRepository: NotificationsRepository,
    private val userDataStore: UserDataStore
) : BaseViewModel<MainViewState, MainViewAction, MainViewEvent>(
    MainViewState()
) {

    companion object {
        /**
         * Log tag passed to logW and logE in every failure path of this class.
         */
        private const val TAG = "MainViewModel"
    }

    /**
     * Job of the running section-count refresh. refreshSectionsCount starts a new one only when
     * this is null or completed, and stopTasks cancels it.
     */
    private var fetchingTasksCountJob: Job? = null
    /**
     * Job collecting push messages. listenPushMessages uses the same guard, and stopTasks cancels
     * it so pushes are not acted on while the screen is stopped.
     */
    private var listenPushJob: Job? = null
    /**
     * Job of the coroutine that starts the unread-count subscription. stopTasks does not cancel
     * it.
     */
    private var unreadNotificationsJob: Job? = null

    /**
     * Runs once per view model. The notifications permission request is queued as the first view
     * action. The draft, unread-count and pending-blank listeners then live as long as
     * viewModelScope, while section counts wait for ScreenStarted.
     */
    init {
        requestNotificationsPermission()
        listenDraft()
        subscribeUnreadNotificationCount()
        getLogbookEntryBlanks()
        getOrganizationTimeZoneOffset()
    }

    /**
     * Single entry point for UI events. ScreenStarted and ScreenStopped form a pair: starting
     * refreshes the notification count and section counts and begins listening for pushes, while
     * stopping cancels the count job and the push listener. ActionInvoked sets the view action to
     * null, so the UI sends it after consuming each action.
     */
    override fun obtainEvent(viewEvent: MainViewEvent) {
        when (viewEvent) {
            is MainViewEvent.OnTaskSectionClicked -> toggleExpandableTaskSection(viewEvent.taskType)
            MainViewEvent.ScreenStarted -> {
                refreshNotificationsCount()
                refreshSectionsCount()
                listenPushMessages()
            }

            MainViewEvent.ScreenStopped -> stopTasks()
            MainViewEvent.OnScannerButtonClicked -> navigateToScanner()
            is MainViewEvent.CameraPermissionRequested -> handleAfterCameraPermissionActions(
                viewEvent.isGranted
            )

            is MainViewEvent.NotificationPermissionRequested -> handleAfterNotificationsPermissionActions(
                viewEvent.isGranted
            )

            // Confirming the restore only marks the draft as handled. Cancelling also deletes the
            // stored draft blank.
            MainViewEvent.OnRestoreLogbookConfirm -> onRestoreLogbookState()
            MainViewEvent.OnRestoreLogbookCancel -> cancelRestoreLogbookState()
            is MainViewEvent.OnTaskClicked -> openTask(viewEvent.taskModel)
            is MainViewEvent.DialogShown -> closeDialog(viewEvent.type)
            MainViewEvent.OnPendingLogbookEntriesClicked -> {
                setViewAction(MainViewAction.OpenPendingLogbookEntriesScreen)
            }

            MainViewEvent.OpenLogbookEditScreen -> openLogbookEditDraftScreen()
            MainViewEvent.OnProfileClicked -> setViewAction(MainViewAction.OpenProfileScreen)
            MainViewEvent.OnNotificationsClicked -> setViewAction(
                MainViewAction.OpenNotificationsScreen
            )

            MainViewEvent.ActionInvoked -> setViewAction(null)
            is MainViewEvent.OnExpandStageInfoClicked -> toggleExpandableTaskInfo(viewEvent.taskModel)
            is MainViewEvent.OnNextSectionPageLoaded -> loadNextPageForSection(viewEvent.sectionType)
            is MainViewEvent.OnCompleteTimerTaskButtonClicked -> onCompleteTaskClick(viewEvent.timerTaskModel)
            is MainViewEvent.OnPostponeTimerTaskButtonClicked -> onPostponeTimerTaskClick(viewEvent.timerTaskModel)
            MainViewEvent.OnShowAllTimerTasksClicked -> showAllTimersScreen()
            MainViewEvent.OnNextAllTimersPage -> loadNextPageForAllTimers()
        }
    }

    /**
     * Appends the next page of 20 items to one section. It returns early for an unknown section, a
     * section without pagination, a finished list or a page already in flight, so repeated scroll
     * events cause at most one request per section at a time.
     */
    private fun loadNextPageForSection(sectionType: String) {
        val section = viewState.tasksState.sections.find { it.type == sectionType } ?: return
        val pagination = section.pagination ?: return

        if (pagination.endReached || pagination.paginationState == PaginationState.Paging) return

        // The Paging state is written synchronously, before the request starts. The guard above
        // checks this state, so a second event arriving before the coroutine runs is rejected.
        viewState = viewState.copy(
            tasksState = viewState.tasksState.copy(
                sections = viewState.tasksState.sections.map {
                    if (it.type == sectionType) {
                        it.copy(pagination = it.pagination?.copy(paginationState = PaginationState.Paging))
                    } else {
                        it
                    }
                }
            )
        )

        // runCatching sends a repository failure to the onFailure branch below instead of ending
        // the coroutine with an exception.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                val type = MainTaskSectionType.fromValue(sectionType) ?: return@launch
                // Uses the cursor read before launch. Example: with 45 tasks and a repository that
                // returns a null cursor with its last page, three calls load 20, 20 and 5 items,
                // and only the third sets endReached.
                taskRepository.getTasksBySection(type, 20, pagination.nextCursor)
            }.onSuccess { (newItems, nextCursor) ->
                viewState = viewState.copy(
                    tasksState = viewState.tasksState.copy(
                        sections = viewState.tasksState.sections.map {
                            if (it.type == sectionType) {
                                // New items go after the existing ones, and hadUserInteraction is
                                // set to false for the section.
                                it.copy(
                                    items = it.items + newItems,
                                    hadUserInteraction = false,
                                    pagination = it.pagination?.copy(
                                        paginationState = PaginationState.Success,
                                        endReached = nextCursor == null,
                                        nextCursor = nextCursor
                                    )
                                )
                            } else {
                                it
                            }
                        }
                    )
                )
            }.onFailure { e ->
                if (e is CancellationException) return@launch
                // Any failure other than cancellation is logged and shown as a snackbar. It also
                // puts the section into an Error state with endReached false, so a later scroll
                // event passes the guard and retries from the same cursor.
                logW(TAG, "Failed to load next section page", e)
                viewState = viewState.copy(
                    tasksState = viewState.tasksState.copy(
                        sections = viewState.tasksState.sections.map {
                            if (it.type == sectionType) {
                                it.copy(
                                    pagination = it.pagination?.copy(
                                        paginationState = PaginationState.Error(e),
                                        endReached = false
                                    )
                                )
                            } else {
                                it
                            }
                        }
                    ),
                    snackBarState = SnackBarState(e)
                )
            }
        }

    }

    /**
     * Same cursor paging as loadNextPageForSection, but for the separate all-timers list. It
     * always asks for the TIMER section and shows no snackbar on failure.
     */
    private fun loadNextPageForAllTimers() {
        val currentPagination = viewState.allTimersState.pagination
        if (currentPagination.endReached ||
            currentPagination.paginationState == PaginationState.Paging
        ) {
            return
        }

        viewState = viewState.copy(
            allTimersState = viewState.allTimersState.copy(
                pagination = viewState.allTimersState.pagination.copy(
                    paginationState = PaginationState.Paging
                )
            )
        )

        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                // The cursor comes from the pagination read at the start of this method, not from
                // the state at the time the request runs.
                taskRepository.getTasksBySection(
                    MainTaskSectionType.TIMER,
                    20,
                    currentPagination.nextCursor
                )
            }.also { result ->
                withContext(Dispatchers.Main) {
                    // The result is applied on the main dispatcher. A new page is appended to
                    // allTimersState.items. A failure changes only the pagination state, so items
                    // already loaded stay visible.
                    result.onSuccess { (newItems, nextCursor) ->
                        viewState = viewState.copy(
                            allTimersState = viewState.allTimersState.copy(
                                items = viewState.allTimersState.items + newItems,
                                pagination = viewState.allTimersState.pagination.copy(
                                    paginationState = PaginationState.Success,
                                    endReached = nextCursor == null,
                                    nextCursor = nextCursor
                                )
                            )
                        )
                    }.onFailure { e ->
                        viewState = viewState.copy(
                            allTimersState = viewState.allTimersState.copy(
                                pagination = viewState.allTimersState.pagination.copy(
                                    paginationState = PaginationState.Error(e)
                                )
                            )
                        )
                    }
                }
            }

        }

    }

    /**
     * Resets the all-timers list to an empty list and a default Pagination before loading. Each
     * opening therefore starts from the first page instead of appending to an earlier visit.
     * Navigation is requested right after the load is launched, not after it finishes.
     */
    private fun showAllTimersScreen() {
        viewState = viewState.copy(
            allTimersState = AllTimersState(
                items = emptyList(),
                pagination = Pagination()
            )
        )

        loadNextPageForAllTimers()

        setViewAction(MainViewAction.NavigateToAllTimerTasksScreen)
    }

    /**
     * Asks the repository for the count of every MainTaskSectionType in parallel. The async calls
     * are children of withContext, so one failing count cancels the others and the exception
     * reaches the catch in refreshSectionsCount. updateSections runs only when every count
     * succeeded.
     */
    private suspend fun getSectionsCount() {
        withContext(Dispatchers.IO) {
            val tasksToCount = MainTaskSectionType.entries.map { task ->
                async { task to taskRepository.getTasksCount(task) }
            }
            // Example: OVERDUE=2 and TODAY=0 give a map with both entries. updateSections later
            // drops TODAY because its count is zero.
            val countedTasksByType = tasksToCount.awaitAll().toMap()

            updateSections(countedTasksByType)
        }
    }

    /**
     * A granted camera permission goes straight to the scanner. A refusal shows the camera
     * permission dialog instead.
     */
    private fun handleAfterCameraPermissionActions(isGranted: Boolean) {
        if (isGranted) {
            navigateToScanner()
        } else {
            showDialog(MainDialogType.CAMERA_PERMISSION)
        }
    }

    /**
     * A granted notifications permission is marked processed here and may be followed by the draft
     * dialog. A refusal shows the NOTIFICATIONS_PERMISSION dialog, and closing that dialog in
     * closeDialog does the same marking.
     */
    private fun handleAfterNotificationsPermissionActions(isGranted: Boolean) {
        if (!isGranted) {
            showDialog(MainDialogType.NOTIFICATIONS_PERMISSION)
        } else {
            viewState = viewState.copy(notificationsPermissionProcessed = true)
            showDraftDialog()
        }
    }

    /**
     * Only one DialogState exists at a time, so a new dialog replaces any shown one.
     */
    private fun showDialog(dialogType: MainDialogType) {
        viewState = viewState.copy(
            dialogState = DialogState(dialogType)
        )
    }

    private fun requestNotificationsPermission() {
        setViewAction(MainViewAction.ShowNotificationsRequestSystemDialog)
    }

    /**
     * Reads only the first emitted profile, so later changes to the organization time zone do not
     * reach this view model.
     */
    private fun getOrganizationTimeZoneOffset() {
        viewModelScope.launch {

            val profile = userDataStore.userProfile.data.first()
            val organizationTimeZone = profile.organizationTimeZone
            viewState = viewState.copy(
                organizationTimeZoneOffset = organizationTimeZone
            )
        }
    }

    /**
     * Shows the pending-entries entry point while at least one blank is PENDING or ERROR, and
     * updates on each emission. If the flow fails, the failure is logged and the flag keeps its
     * last value.
     */
    private fun getLogbookEntryBlanks() {
        viewModelScope.launch {
            try {
                listenLogbookEntryBlanks(
                    listOf(
                        LogbookEntryBlank.Status.PENDING,
                        LogbookEntryBlank.Status.ERROR
                    )
                )
                    .flowOn(Dispatchers.IO)
                    .collect { blanks ->
                        viewState = viewState.copy(showPendingLogbookEntries = blanks.isNotEmpty())
                    }

            } catch (e: Throwable) {
                logE(TAG, "listenLogbookEntryBlanks failed", e)
            }
        }
    }

    /**
     * Skips the call while a refresh is still running, so a burst of push messages or repeated
     * screen starts cause one count request at a time. A failure still ends the Loading state by
     * setting Success, together with a snackbar.
     */
    private fun refreshSectionsCount() {
        if (fetchingTasksCountJob?.isCompleted == false) return

        fetchingTasksCountJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                // Loading is set inside the job, so it is written only when a refresh really
                // starts.
                viewState =
                    viewState.copy(
                        tasksState = viewState.tasksState.copy(refreshState = RefreshState.Loading)
                    )
                // On success, getSectionsCount ends in updateSections, which itself sets
                // refreshState to Success.
                getSectionsCount()

            } catch (e: Throwable) {
                logE(TAG, "Failed to get tasks counters", e)
                withContext(Dispatchers.Main) {
                    viewState = viewState.copy(
                        tasksState = viewState.tasksState.copy(refreshState = RefreshState.Success),
                        snackBarState = SnackBarState(e)
                    )
                }
            }
        }

    }

    /**
     * Stores the first DRAFT blank in viewState, or null when there is none, and offers the draft
     * dialog after each distinct emission. The dialog appears only while the draft has a form
     * state and has been neither confirmed nor cancelled.
     */
    private fun listenDraft() {
        viewModelScope.launch {
            try {
                listenLogbookEntryBlanks(
                    statusList = listOf(
                        LogbookEntryBlank.Status.DRAFT
                    )
                )
                    .flowOn(Dispatchers.IO)
                    .distinctUntilChanged()
                    .collect { blank ->
                        viewState = viewState.copy(logbookEntryDraft = blank.firstOrNull())
                        showDraftDialog()
                    }

            } catch (e: Throwable) {
                logE(TAG, "failed to listenLogbookEntryBlanks", e)

            }
        }
    }

    /**
     * Each push message triggers a count refresh. Pushes arriving while a refresh runs are dropped
     * by the guard in refreshSectionsCount, not queued.
     */
    private fun listenPushMessages() {
        if (listenPushJob?.isCompleted == false) return

        listenPushJob = viewModelScope.launch {
            try {
                notificationsRepository.listenNotificationsPush()
                    .flowOn(Dispatchers.IO)
                    .collect {
                        refreshSectionsCount()
                    }

            } catch (e: Throwable) {
                logE(TAG, "Failed to refresh tasks by push message", e)
            }
        }
    }

    /**
     * The outer coroutine only starts the collection with launchIn and then finishes, so the
     * collection itself runs as a separate coroutine in viewModelScope. Errors in the flow are
     * logged by catch, which also ends the collection.
     */
    private fun subscribeUnreadNotificationCount() {
        if (unreadNotificationsJob?.isCompleted == false) return

        unreadNotificationsJob = viewModelScope.launch {
            notificationsRepository.listenUnreadNotificationCount()
                .distinctUntilChanged()
                .flowOn(Dispatchers.IO)
                .onEach { unreadCount ->
                    viewState = viewState.copy(unreadNotificationsCount = unreadCount)
                }
                .catch { error ->
                    logE(TAG, "Failed to listen unread notifications count", error)
                }
                .launchIn(viewModelScope)
        }

    }

    /**
     * Sets the unread count from getNotificationsCount on each screen start. The unread-count
     * listener writes the same field, so whichever writes last wins.
     */
    private fun refreshNotificationsCount() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val notificationsCount = notificationsRepository.getNotificationsCount()

                withContext(Dispatchers.Main) {
                    viewState = viewState.copy(unreadNotificationsCount = notificationsCount)
                }
            } catch (e: Throwable) {
                logE(TAG, "Failed to refreshNotificationsCount", e)
            }
        }
    }

    /**
     * Rebuilds the visible sections from the template list in TasksState.getEmptySections, keeping
     * its order and dropping every section whose count is missing or zero. Each kept section gets
     * the new totalCount and an expansion flag. When expanded, it also gets a fresh first page
     * that replaces its earlier items.
     */
    private suspend fun updateSections(tasksCount: Map<MainTaskSectionType, Int>) {
        val sectionsBefore = viewState.tasksState.sections
        val sectionsToShow = TasksState.getEmptySections.mapNotNull { section ->
            val count = tasksCount[section.mainTaskSectionType]
            val oldState = viewState.tasksState.sections.find { it.type == section.type }
            val isExpanded = oldState?.isExpanded == true
            // A single section with tasks is expanded without user input. Otherwise the
            // earlier expanded state is kept.
            val needShowTasksOfSection = tasksCount.count { it.value > 0 } == 1 || isExpanded
            // Если count не null и > 0 - показываем секцию
            if (count != null && count > 0) {

                // Example: OVERDUE=0, TODAY=3 and RECORD=0 leave only TODAY with a positive count,
                // so TODAY is expanded and its first page loaded even if it was collapsed. With
                // TODAY=3 and RECORD=1, only sections that were already expanded load items.
                val dataWithCursor = if (needShowTasksOfSection) {
                    val type = MainTaskSectionType.fromValue(section.type)
                    if (type != null) {
                        // A failed load falls back to an empty list and a null cursor. The section
                        // then shows its count but no items, and a paginated section gets
                        // endReached true.
                        getTasks(type) ?: (emptyList<ItemModel>() to null)
                    } else {
                        emptyList<ItemModel>() to null
                    }
                } else {
                    emptyList<ItemModel>() to null
                }

                val items = dataWithCursor.first
                val cursor = dataWithCursor.second

                section.copy(
                    items = items,
                    isExpanded = needShowTasksOfSection,
                    totalCount = count,
                    hadUserInteraction = false,
                    pagination = if (with(MainTaskSectionType) {
                            // OVERDUE and TODAY get no pagination, so loadNextPageForSection
                            // ignores them and they show only their first page. Other sections
                            // keep their existing Pagination object with the new state and cursor,
                            // or get a new one.
                            section.type != MainTaskSectionType.OVERDUE.toValue() &&
                                section.type != MainTaskSectionType.TODAY.toValue()
                        }
                    ) {
                        section.pagination?.copy(
                            paginationState = PaginationState.Success,
                            endReached = cursor == null,
                            nextCursor = cursor
                        ) ?: Pagination(
                            paginationState = PaginationState.Success,
                            endReached = cursor == null,
                            nextCursor = cursor
                        )
                    } else {
                        null
                    }
                )
            } else {
                null
            }
        }

        // Sections changed while the counts were loading keep their newer state.
        val sectionsNow = viewState.tasksState.sections
        // Sections are compared with the snapshot taken before loading. Example: if the user
        // expands RECORD while the counts load, its current state differs from sectionsBefore, so
        // that newer state is kept and only totalCount comes from the fresh result. Untouched
        // sections are replaced by the fresh ones. A section missing from sectionsToShow
        // disappears even if the user changed it.
        viewState =
            viewState.copy(
                tasksState = viewState.tasksState.copy(
                    sectionsToShow.map { fresh ->
                        val now = sectionsNow.find { it.type == fresh.type }
                        if (now != null && now != sectionsBefore.find { it.type == fresh.type }) {
                            now.copy(totalCount = fresh.totalCount)
                        } else {
                            fresh
                        }
                    },
                    RefreshState.Success
                ),
            )
    }

    /**
     * Loads one page of 20 items for a section on the IO dispatcher. Any failure from the
     * repository becomes null instead of an exception.
     */
    private suspend fun getTasks(
        sectionType: MainTaskSectionType,
        cursor: String? = null
    ): Pair<List<ItemModel>, String?>? {
        val tasks = withContext(Dispatchers.IO) {
            runCatching { taskRepository.getTasksBySection(sectionType, 20, cursor) }.getOrNull()
        }

        return tasks
    }

    /**
     * Flips the section's expansion and sets hadUserInteraction. Any such change also makes
     * updateSections keep this state over a concurrent refresh. Expanding reloads the first page
     * and replaces the items, while collapsing loads nothing and keeps the items.
     */
    private fun toggleExpandableTaskSection(taskType: String) {
        viewState =
            viewState.copy(
                tasksState = viewState.tasksState.copy(
                    sections = viewState.tasksState.sections.map { section ->
                        if (section.type == taskType) {
                            section.copy(isExpanded = !section.isExpanded, hadUserInteraction = true)
                        } else {
                            section
                        }
                    }
                ),
            )

        // Reads the updated state, so isExpanded below is the value after the flip.
        val section = viewState.tasksState.sections.find { it.type == taskType } ?: return

        if (section.isExpanded) {
            val sectionType = MainTaskSectionType.fromValue(taskType) ?: return

            viewModelScope.launch {
                // If the load fails, the coroutine ends and the section stays expanded with the
                // items it already had.
                val dataWithCursor = getTasks(sectionType) ?: return@launch
                val freshItems = dataWithCursor.first
                val cursor = dataWithCursor.second

                viewState =
                    viewState.copy(
                        tasksState = viewState.tasksState.copy(
                            sections = viewState.tasksState.sections.map {
                                if (it.type == taskType) {
                                    val pagination =
                                        if (with(MainTaskSectionType) {
                                                taskType != MainTaskSectionType.OVERDUE.toValue() &&
                                                    taskType != MainTaskSectionType.TODAY.toValue()
                                            }
                                        ) {
                                            it.pagination?.copy(
                                                paginationState = PaginationState.Success,
                                                endReached = cursor == null,
                                                nextCursor = cursor
                                            ) ?: Pagination(
                                                paginationState = PaginationState.Success,
                                                endReached = cursor == null,
                                                nextCursor = cursor
                                            )
                                        } else {
                                            null
                                        }
                                    it.copy(items = freshItems, hadUserInteraction = false, pagination = pagination)
                                } else it
                            }
                        )
                    )
            }
        }
    }

    /**
     * Flips isExpanded on every taskInfo entry of the task equal (==) to the clicked model, in
     * whichever section holds it. Only IncompleteTaskModel, IncompleteChecklistTaskModel and
     * TimerTaskModel are handled. Other models, and tasks without taskInfo, are returned
     * unchanged.
     */
    private fun toggleExpandableTaskInfo(taskItemModel: ItemModel) {
        viewState = viewState.copy(
            tasksState = viewState.tasksState.copy(
                sections = viewState.tasksState.sections.map { section ->
                    section.copy(
                        items = section.items.map { task ->
                            if (taskItemModel == task && task.taskInfo != null) {
                                when (task) {
                                    is IncompleteTaskModel -> task.copy(
                                        taskInfo = task.taskInfo?.map {
                                            it.copy(
                                                isExpanded = !it.isExpanded
                                            )
                                        }
                                    )

                                    is IncompleteChecklistTaskModel -> task.copy(
                                        taskInfo = task.taskInfo?.map {
                                            it.copy(
                                                isExpanded = !it.isExpanded
                                            )
                                        }
                                    )

                                    is TimerTaskModel -> task.copy(
                                        taskInfo = task.taskInfo?.map {
                                            it.copy(
                                                isExpanded = !it.isExpanded
                                            )
                                        }
                                    )

                                    else -> task
                                }
                            } else {
                                task
                            }
                        }
                    )
                }
            )
        )
    }

    /**
     * Ignores taps while a logbook is loading, so a second tap cannot start a parallel load. Only
     * logbook and checklist tasks open anything, and the work runs on the IO dispatcher.
     */
    private fun openTask(taskModel: ItemModel) {
        if (viewState.isLoading) return
        viewModelScope.launch(Dispatchers.IO) {
            when (taskModel) {
                is LogbookTaskModel -> handleLogbookTask(taskModel)
                is ChecklistTaskModel -> handleChecklistTask(taskModel)
                else -> Unit
            }
        }
    }

    /**
     * Sets isLoading, loads the structure and routes by the task's section. The entry id is passed
     * only for incomplete tasks. On failure getLogbook has already cleared isLoading and set a
     * dialog or snackbar, so this method just returns.
     */
    private suspend fun handleLogbookTask(taskModel: LogbookTaskModel) {
        viewState = viewState.copy(isLoading = true)

        val structure = if (taskModel is IncompleteTaskModel) {
            getLogbook(taskModel.logbookId, taskModel.entryId)
        } else {
            getLogbook(taskModel.logbookId, null)
        } ?: return

        viewState = viewState.copy(isLoading = false)
        // Section types without a branch, including null from fromValue, open nothing.
        when (MainTaskSectionType.fromValue(taskModel.sectionType)) {
            MainTaskSectionType.OVERDUE -> {
                handleOverdueTask(taskModel, structure.permissions)
            }


            MainTaskSectionType.TODAY -> {
                handleTodayTask(
                    logbook = structure,
                    taskModel = taskModel,
                    permissions = structure.permissions
                )
            }


            MainTaskSectionType.RECORD -> {
                // RECORD and SIGNATURE tasks are cast to IncompleteTaskModel, so a task of another
                // type in these sections throws ClassCastException.
                handleRecordTask(structure, taskModel as IncompleteTaskModel)
            }


            MainTaskSectionType.SIGNATURE -> {
                handleSignatureTask(structure, taskModel as IncompleteTaskModel)
            }

            else -> Unit
        }
    }

    /**
     * Needs no logbook load, because each section maps straight to a screen. In OVERDUE a
     * corrective action opens by its actionId, while in the CORRECTIVE_ACTION section the task id
     * itself is passed.
     */
    private fun handleChecklistTask(taskModel: ChecklistTaskModel) {
        when (MainTaskSectionType.fromValue(taskModel.sectionType)) {
            MainTaskSectionType.OVERDUE -> {
                val action = when (taskModel) {
                    is CorrectiveActionTaskModel -> {
                        MainViewAction.OpenShowCorrectiveActionScreen(taskModel.actionId)
                    }

                    is ChecklistTaskModel -> {
                        MainViewAction.OpenChecklistEditScreen(taskModel.id)
                    }
                }
                setViewAction(action)
            }

            MainTaskSectionType.TODAY,
            MainTaskSectionType.RECORD,
            MainTaskSectionType.SIGNATURE -> {
                setViewAction(MainViewAction.OpenChecklistEditScreen(taskModel.id))
            }


            MainTaskSectionType.CORRECTIVE_ACTION -> {
                setViewAction(MainViewAction.OpenShowCorrectiveActionScreen(taskModel.id))
            }

            else -> Unit
        }
    }

    /**
     * Overdue logbook tasks open in a web view when READ_QR is granted. Otherwise the no-access
     * dialog is shown with the task's section.
     */
    private fun handleOverdueTask(taskModel: LogbookTaskModel, permissions: List<PermissionType>) {
        when {
            permissions.contains(PermissionType.READ_QR) -> {
                setViewAction(
                    MainViewAction.OpenWebViewLogbook(
                        appBarTitle = taskModel.title,
                        logbookId = taskModel.logbookId
                    )
                )
            }


            else -> {
                viewState = viewState.copy(
                    logbookDialogState = LogbookDialogState(
                        type = OpenLogbookDialogType.NO_ACCESS_FOR_LOGBOOK,
                        section = MainTaskSectionType.fromValue(taskModel.sectionType)
                    )
                )
            }
        }
    }

    /**
     * The timer is completed only after checkLogbookPermissionsForTimers has loaded and cached the
     * logbook structure. completeLogbookTaskTimer later reads that structure back from the cache.
     */
    private fun onCompleteTaskClick(taskModel: TimerTaskModel) {
        checkLogbookPermissionsForTimers(taskModel) { completeTimerTask(taskModel) }
    }

    /**
     * MOBILE_LIST takes precedence over the QR permissions. Within it, incomplete stages lead to
     * the entries list, and a staged logbook whose first stage the user cannot fill gives a
     * dialog. Otherwise the structure is cached and the edit screen opened. QR-only access shows
     * the scan-QR dialog.
     */
    private fun handleTodayTask(
        logbook: LogbookStructure,
        taskModel: LogbookTaskModel,
        permissions: List<PermissionType>
    ) {
        when {
            permissions.contains(PermissionType.MOBILE_LIST) -> {
                when {
                    logbook.hasIncompleteStages -> {
                        setViewAction(MainViewAction.OpenLogbookEntriesCommonListScreen(taskModel.logbookId))
                    }
                    logbook.hasStages && !logbook.canFillFirstStage -> {
                        viewState = viewState.copy(
                            logbookDialogState = LogbookDialogState(
                                type = OpenLogbookDialogType.NO_ACCESS_FOR_LOGBOOK_FIRST_STAGE
                            )
                        )
                    }
                    else -> {
                        // The structure is cached before the edit screen is requested, and the
                        // action carries only the logbook id.
                        logbookStructureCacheRepository.cacheLogbookStructure(logbook)
                        setViewAction(MainViewAction.OpenLogbookEditScreen(logbookId = taskModel.logbookId))
                    }
                }
            }

            permissions.contains(PermissionType.WRITE_QR) ||
                    permissions.contains(PermissionType.READ_QR) -> {
                viewState = viewState.copy(
                    logbookDialogState = LogbookDialogState(
                        type = OpenLogbookDialogType.SCAN_QR_CODE,
                        section = MainTaskSectionType.fromValue(taskModel.sectionType)
                    )
                )
            }

            else -> {
                viewState = viewState.copy(
                    logbookDialogState = LogbookDialogState(
                        type = OpenLogbookDialogType.NO_ACCESS_FOR_LOGBOOK,
                        section = MainTaskSectionType.fromValue(taskModel.sectionType)
                    )
                )
            }
        }
    }

    /**
     * Same permission order as handleTodayTask, but a MOBILE_LIST user goes straight to the
     * entry's next stage. The entry type is derived from the section type.
     */
    private fun handleRecordTask(logbook: LogbookStructure, taskModel: IncompleteTaskModel) {
        when {
            logbook.permissions.contains(PermissionType.MOBILE_LIST) -> {
                logbookStructureCacheRepository.cacheLogbookStructure(logbook)
                setViewAction(
                    MainViewAction.OpenLogbookStage(
                        logbookId = taskModel.logbookId,
                        entryType = with(TaskEntryType) { taskModel.sectionType.toLogbookEntryType() },
                        entryId = taskModel.entryId,
                        nextStageId = taskModel.nextStageId
                    )
                )
            }

            logbook.permissions.contains(PermissionType.WRITE_QR) ||
                    logbook.permissions.contains(PermissionType.READ_QR) -> {
                viewState = viewState.copy(
                    logbookDialogState = LogbookDialogState(
                        type = OpenLogbookDialogType.SCAN_QR_CODE,
                        section = MainTaskSectionType.fromValue(taskModel.sectionType)
                    )
                )
            }

            else -> {
                viewState = viewState.copy(
                    logbookDialogState = LogbookDialogState(
                        type = OpenLogbookDialogType.NO_ACCESS_FOR_LOGBOOK,
                        section = MainTaskSectionType.fromValue(taskModel.sectionType)
                    )
                )
            }
        }
    }

    /**
     * Signature tasks accept any permission listed in viewState.validPermissions and have no
     * separate QR branch.
     */
    private fun handleSignatureTask(logbook: LogbookStructure, taskModel: IncompleteTaskModel) {
        when {
            logbook.permissions.any { it in viewState.validPermissions } -> {
                logbookStructureCacheRepository.cacheLogbookStructure(logbook)
                setViewAction(
                    MainViewAction.OpenLogbookStage(
                        logbookId = taskModel.logbookId,
                        entryId = taskModel.entryId,
                        entryType = with(TaskEntryType) { taskModel.sectionType.toLogbookEntryType() },
                        nextStageId = taskModel.nextStageId
                    )
                )
            }

            else -> {
                viewState = viewState.copy(
                    logbookDialogState = LogbookDialogState(
                        type = OpenLogbookDialogType.NO_ACCESS_FOR_LOGBOOK,
                        section = MainTaskSectionType.fromValue(taskModel.sectionType)
                    )
                )
            }
        }
    }

    /**
     * Sets isLoading before the request but clears it only on failure, so callers that get a
     * structure clear it themselves. Each known error becomes its own logbook dialog, with the
     * entry-not-found dialog carrying the entry id. Any other error becomes a snackbar. The result
     * is null in every failure case.
     */
    private suspend fun getLogbook(
        logbookId: String,
        logbookEntryId: String?
    ): LogbookStructure? {
        viewState = viewState.copy(isLoading = true)
        try {
            return logbookRepository.getLogbookStructure(logbookId, null, logbookEntryId)
        } catch (e: Throwable) {
            viewState = viewState.copy(isLoading = false)
            when (e) {
                is LogbookWithStagesNoInternetException -> {
                    viewState = viewState.copy(
                        logbookDialogState = LogbookDialogState(type = OpenLogbookDialogType.LOGBOOK_WITH_STAGES_NO_INTERNET)
                    )
                }

                is LogbookNotFound -> {
                    viewState = viewState.copy(
                        logbookDialogState = LogbookDialogState(OpenLogbookDialogType.LOGBOOK_NOT_FOUND, null)
                    )
                }

                is LogbookEntryNotFound -> {
                    viewState = viewState.copy(
                        logbookDialogState = LogbookDialogState(
                            type = OpenLogbookDialogType.LOGBOOK_ENTRY_NOT_FOUND,
                            logbookEntryId = logbookEntryId
                        )
                    )
                }

                else -> viewState = viewState.copy(snackBarState = SnackBarState(e))
            }
        }
        return null
    }

    private fun navigateToScanner() {
        setViewAction(MainViewAction.OpenScanner)
    }

    /**
     * Deletes the stored draft blank, then clears it from state and marks the saved state handled
     * so showDraftDialog stays silent. Finally it closes the dialog.
     */
    private fun cancelRestoreLogbookState() {
        viewModelScope.launch(Dispatchers.IO) {
            viewState.logbookEntryDraft?.let { logbookEntryBlank ->
                logbookRepository.deleteLogbookEntryBlank(listOf(logbookEntryBlank))
            }
            viewState = viewState.copy(
                logbookEntryDraft = null,
                savedLogbookStateProcessed = true,
                dialogState = null
            )
        }
    }

    /**
     * Only marks the draft as handled so the dialog is not offered again. The draft itself stays
     * in state.
     */
    private fun onRestoreLogbookState() {
        viewState = viewState.copy(savedLogbookStateProcessed = true)
    }

    /**
     * Cancels the count refresh and the push listener; the next ScreenStarted starts them again.
     * The unread-count, draft and pending-blank listeners keep running.
     */
    private fun stopTasks() {
        viewState = viewState.copy(snackBarState = null)
        fetchingTasksCountJob?.cancel()
        listenPushJob?.cancel()
    }

    /**
     * Closes the dialog and opens the edit screen in draft mode with restoreState set. If the
     * draft's form state has no logbook id, it shows an error snackbar instead.
     */
    private fun openLogbookEditDraftScreen() {
        viewState = viewState.copy(dialogState = null)
        val formState = viewState.logbookEntryDraft?.formState

        if (formState?.logbookId != null) {
            setViewAction(
                MainViewAction.OpenLogbookEditScreen(
                    isDraft = true,
                    logbookId = formState.logbookId,
                    autofillGroupId = formState.autofillGroupId,
                    restoreState = true
                )
            )

        } else {
            viewState = viewState.copy(
                snackBarState = SnackBarState(Exception("Logbook Draft form state is null"))
            )
        }
    }

    /**
     * Closing the notifications dialog counts as handling the permission, and it is the other
     * point, besides a granted permission, where the draft dialog can follow. Every other type
     * clears both the main and the logbook dialog.
     */
    private fun closeDialog(type: MainDialogType?) {
        if (type == MainDialogType.NOTIFICATIONS_PERMISSION) {
            viewState = viewState.copy(
                dialogState = null,
                notificationsPermissionProcessed = true,
            )
            showDraftDialog()
            return
        }
        viewState = viewState.copy(
            dialogState = null,
            logbookDialogState = null
        )
    }

    /**
     * Shows the draft dialog only for a draft that has a form state and was neither restored nor
     * discarded. It replaces any dialog currently shown.
     */
    private fun showDraftDialog() {
        viewState.logbookEntryDraft?.let { logbookBlank ->
            if (logbookBlank.formState != null && !viewState.savedLogbookStateProcessed) {
                showDialog(MainDialogType.LOGBOOK_EDIT_DRAFT)
            }
        }
    }

    private fun completeTimerTask(timerTaskModel: TimerTaskModel) {
        viewModelScope.launch(Dispatchers.IO) {
            completeLogbookTaskTimer(timerTaskModel)
        }
    }

    /**
     * Completes the timer through the repository, then decides what to show. Timers without a
     * stage to fill, or whose action is CREATE_TASK, are removed from the lists. Otherwise the
     * cached logbook structure shows who may fill that stage, and either the timer is removed or
     * the stage screen opens. A missing logbookId or logbookEntryId throws at the non-null
     * assertions and ends in the handling below.
     */
    private suspend fun completeLogbookTaskTimer(timerTaskModel: TimerTaskModel) {
        var logbookStructure: LogbookStructure? = null
        viewState = viewState.copy(
            tasksState = viewState.tasksState.copy(refreshState = RefreshState.Loading),
        )
        try {
            val logbookId = timerTaskModel.logbookId!!
            val entryId = timerTaskModel.logbookEntryId!!
            val timerFieldId = timerTaskModel.timerFieldId
            logbookRepository.completeTimerTask(logbookId, entryId, timerFieldId)

            // Example: a timer whose logbookStageEntryId is null or blank is removed right after
            // completion, even when its action is not CREATE_TASK.
            if (timerTaskModel.logbookStageEntryId.isNullOrBlank() ||
                timerTaskModel.action == TimerActionType.CREATE_TASK
            ) {
                deleteTimerItemFromTasks(timerTaskModel)
                return
            }
            logbookStructure =
                logbookStructureCacheRepository.getLogbookStructureCache(timerTaskModel.logbookId)

            // Ids of the current user's positions, compared with the stage's responsible employee
            // ids.
            val positions = userDataStore.userProfile.data.first().positionsList.map { it.id }

            // Example: responsibleEmployeesIds [7, 9] with positions [3] give true, so the timer
            // is removed. An empty id list gives false. A stage missing from the cached structure,
            // or no cache at all, gives null, which is not true, so the stage opens.
            viewState = viewState.copy(
                tasksState = viewState.tasksState.copy(refreshState = RefreshState.Success),
                userHasNoRightsForFillStage = logbookStructure?.stages
                    ?.find { it.stageId == timerTaskModel.logbookStageEntryId }
                    ?.responsibleEmployeesIds
                    ?.let { ids -> ids.isNotEmpty() && ids.none { it in positions } }
            )

            if (viewState.userHasNoRightsForFillStage == true) {
                deleteTimerItemFromTasks(timerTaskModel)
                return
            }
            setViewAction(
                MainViewAction.OpenLogbookStage(
                    logbookId = timerTaskModel.logbookId,
                    entryType = with(TaskEntryType) { timerTaskModel.sectionType.toLogbookEntryType() },
                    entryId = timerTaskModel.logbookEntryId,
                    nextStageId = timerTaskModel.logbookStageEntryId
                )
            )

        } catch (e: Throwable) {
            // Any failure drops the cached structure and ends the Loading state. No-internet and
            // early-stage errors get their own dialogs, and every other error, including a missing
            // id, gets the unknown-error dialog.
            logbookStructureCacheRepository.deleteLogbookStructureCache()
            viewState = viewState.copy(
                tasksState = viewState.tasksState.copy(refreshState = RefreshState.Success),
            )
            when (e) {
                is NoInternetException -> {
                    viewState =
                        viewState.copy(
                            dialogState = DialogState(MainDialogType.NO_INTERNET_CONNECTION)
                        )
                }

                is CantEarlyStageFillingLogbook -> {
                    viewState =
                        viewState.copy(
                            dialogState = DialogState(MainDialogType.CANT_EARLY_STAGE_FILLING)
                        )
                }

                else -> {
                    viewState =
                        viewState.copy(
                            dialogState = DialogState(MainDialogType.UNKNOWN_ERROR)
                        )
                }
            }
        }
    }

    /**
     * Postponing also waits until the structure is loaded and cached. The timer model is then
     * handed to the postpone screen.
     */
    private fun onPostponeTimerTaskClick(timerTaskModel: TimerTaskModel) {
        checkLogbookPermissionsForTimers(timerTaskModel) {
            setViewAction(MainViewAction.OpenPostponeTimerScreen(timerTaskModel))
        }
    }

    /**
     * Removes the timer by taskId from the all-timers list and from the section whose type equals
     * the timer's sectionType. It also lowers that section's totalCount by one and ends the
     * Loading state.
     */
    private fun deleteTimerItemFromTasks(timerTaskModel: TimerTaskModel) {
        viewState = viewState.copy(
            allTimersState = viewState.allTimersState.copy(
                items = viewState.allTimersState.items.filter { it.taskId != timerTaskModel.taskId }
            ),
            tasksState = viewState.tasksState.copy(
                refreshState = RefreshState.Success,
                sections = viewState.tasksState.sections.map {
                    if (it.type == timerTaskModel.sectionType) {
                        it.copy(
                            items = it.items.filter { filteredTask -> filteredTask.taskId != timerTaskModel.taskId },
                            totalCount = it.totalCount - 1
                        )
                    } else {
                        it
                    }
                }
            )
        )
    }

    /**
     * Shared gate for the timer buttons. Without a logbookId, or when getLogbook fails and has
     * already shown its dialog or snackbar, nextStep never runs. On success the structure is
     * cached and nextStep is called on the main dispatcher.
     */
    private fun checkLogbookPermissionsForTimers(
        taskModel: TimerTaskModel,
        nextStep: () -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val logbookId = taskModel.logbookId ?: return@launch
            // getLogbook sets isLoading and, on failure, its own dialog or snackbar. The next line
            // clears isLoading on success.
            val structure = getLogbook(logbookId, taskModel.logbookEntryId) ?: return@launch
            viewState = viewState.copy(isLoading = false)
            logbookStructureCacheRepository.cacheLogbookStructure(structure)
            withContext(Dispatchers.Main) {
                nextStep()
            }
        }
    }
}
