/*
 * Drives a notifications screen: it mirrors the repository's notification list into view state,
 * refreshes the first page when the screen opens or resumes and on push messages, loads older
 * pages, and handles selection, deletion and per-item expansion. Clicks are routed by notification
 * type and the user's logbook permissions into navigation actions or dialogs, and timer tasks can
 * be completed from the list. Screen events enter through obtainEvent, and navigation leaves as a
 * single pending view action that ActionInvoked clears. A few private flags set by events
 * (lastTopId, isUserAtTop, suppressAutoScrollOnce, forceScrollOnNextNonEmptyList) are read by the
 * list listener to decide between scrolling to the top and counting unseen new items.
 */
package ru.prilatia.quality.mobile.features.dashboard.notifications.viewmodel

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import ru.prilatia.quality.mobile.core.Constants
import ru.prilatia.quality.mobile.core.data.datastore.UserDataStore
import ru.prilatia.quality.mobile.core.domain.common.dialogs.OpenLogbookDialogType
import ru.prilatia.quality.mobile.core.domain.common.exceptions.NoInternetException
import ru.prilatia.quality.mobile.core.domain.common.snackbar.SnackBarState
import ru.prilatia.quality.mobile.core.domain.logbook.errors.CantEarlyStageFillingLogbook
import ru.prilatia.quality.mobile.core.domain.logbook.errors.LogbookEntryNotFound
import ru.prilatia.quality.mobile.core.domain.logbook.errors.LogbookNotFound
import ru.prilatia.quality.mobile.core.domain.logbook.errors.LogbookWithStagesNoInternetException
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookStructure
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.PermissionType
import ru.prilatia.quality.mobile.core.domain.logbook.repository.LogbookRepository
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.logbook.LogbookStructureCacheRepository
import ru.prilatia.quality.mobile.core.domain.notifications.NotificationsRepository
import ru.prilatia.quality.mobile.core.domain.notifications.models.EmployeeType
import ru.prilatia.quality.mobile.core.domain.notifications.models.NotificationModel
import ru.prilatia.quality.mobile.core.domain.notifications.models.NotificationType
import ru.prilatia.quality.mobile.core.domain.profile.UserProfileProto
import ru.prilatia.quality.mobile.core.ui.pagination.PaginationState
import ru.prilatia.quality.mobile.core.ui.utils.RefreshState
import ru.prilatia.quality.mobile.core.ui.viewModel.BaseViewModel
import ru.prilatia.quality.mobile.features.dashboard.notifications.viewmodel.models.DialogState
import ru.prilatia.quality.mobile.features.dashboard.notifications.viewmodel.models.LogbookDialogState
import ru.prilatia.quality.mobile.features.dashboard.notifications.viewmodel.models.NotificationDialogType
import ru.prilatia.quality.mobile.features.dashboard.notifications.viewmodel.models.NotificationViewAction
import ru.prilatia.quality.mobile.features.dashboard.notifications.viewmodel.models.NotificationViewEvent
import ru.prilatia.quality.mobile.features.dashboard.notifications.viewmodel.models.NotificationViewState
import ru.prilatia.quality.mobile.features.logging.logE

/**
 * State starts as a default NotificationViewState, and both listeners start from init, before any
 * event arrives. Screen events change state through updateState. Navigation is published with
 * setViewAction and stays pending until the screen sends ActionInvoked, which sets it back to
 * null.
 */
class NotificationsViewModel @Inject constructor(
    private val notificationsRepository: NotificationsRepository,
    private val logbookRepository: LogbookRepository,
    private val logbookStructureCacheRepository: LogbookStructureCacheRepository,
    private val userDataStore: UserDataStore
) : BaseViewModel<NotificationViewState, NotificationViewAction, NotificationViewEvent>(
    NotificationViewState()
) {
    /**
     * Holds the latest first-page refresh. refreshFirstPageNotifications drops new calls while
     * this job is active, and stopRefreshing cancels it when the screen pauses.
     */
    private var fetchingNotificationsJob: Job? = null

    // id самого верхнего уведомления (для определения, что пришло новое уведомление)
    private var lastTopId: String? = null

    // видит ли пользователь самый верх списка
    private var isUserAtTop = false

    /**
     * Set on resume. On the next emission whose top id differs from the previous one, the list
     * does not scroll; the new items are added to newNotificationsCount, and the flag resets. It
     * stays set through emissions whose top item does not change.
     */
    private var suppressAutoScrollOnce = false

    /**
     * Set when the screen opens. The first later emission with at least one item emits ScrollToTop
     * and skips new-item counting. Empty emissions leave the flag set.
     */
    private var forceScrollOnNextNonEmptyList = false

    /**
     * Property initializers and init blocks run in declaration order, so this block runs before
     * loadMutex is assigned. Code reached directly from here must not touch loadMutex.
     */
    init {
        listenPushMessages()
        listenNotifications()
    }

    /**
     * Used only with tryLock in loadNextNotificationsPage, so a page request that overlaps a
     * running one is dropped rather than queued.
     */
    private val loadMutex = Mutex()

    override fun obtainEvent(viewEvent: NotificationViewEvent) {
        when (viewEvent) {
            is NotificationViewEvent.OnNotificationClicked -> {
                handleNotificationClick(viewEvent.notification)
            }

            NotificationViewEvent.OnToggleSelectionButtonClicked -> {
                toggleAllNotificationSelection()
            }

            // Clears both dialogState and logbookDialogState, whichever of them is showing.
            NotificationViewEvent.DialogShown -> {
                closeDialog()
            }

            NotificationViewEvent.OnDeleteButtonClicked -> {
                showDeleteConfirmationDialog()
            }

            NotificationViewEvent.OnConfirmNotificationDeleteClicked -> {
                deleteNotifications()
            }

            // The flag is set before the refresh so that the first non-empty list from the refresh
            // scrolls to the top. This is the only event that marks all notifications read.
            NotificationViewEvent.ScreenOpened -> {
                forceScrollOnNextNonEmptyList = true
                refreshFirstPageNotifications(true)
            }

            // Unlike ScreenOpened, this keeps the current scroll position and turns the next top
            // change into a new-items count.
            NotificationViewEvent.ScreenResumed -> {
                suppressAutoScrollOnce = true
                refreshFirstPageNotifications(true)
            }

            // Pausing cancels an in-flight first-page refresh and clears the snackbar and any
            // dialogs.
            NotificationViewEvent.ScreenPaused -> {
                stopRefreshing()
            }

            NotificationViewEvent.OnToggleEditMode -> {
                toggleEditMode()
            }

            NotificationViewEvent.OnBackClicked -> {
                setViewAction(NotificationViewAction.Back)
            }

            // Clearing the action after the screen handles it stops the same navigation from
            // firing again.
            NotificationViewEvent.ActionInvoked -> {
                setViewAction(null)
            }

            is NotificationViewEvent.OnExpandStageInfoClicked -> {
                toggleNotificationStageInfoExpanded(viewEvent.notification)
            }

            NotificationViewEvent.OnNextNotificationsPageLoaded -> {
                loadNextNotificationsPage()
            }

            NotificationViewEvent.OnToggleExpandAllNotificationsClicked -> {
                toggleExpandableInfoNotifications()
            }

            is NotificationViewEvent.OnAtTopChanged -> {
                // Reaching the top counts as having seen the new items, so the counter is reset.
                // Leaving the top only updates the flag.
                isUserAtTop = viewEvent.isAtTop
                if (isUserAtTop && viewState.newNotificationsCount > 0) {
                    updateState { copy(newNotificationsCount = 0) }
                }
            }

            is NotificationViewEvent.OnCompleteTaskClicked -> handleTaskCompleteClick(viewEvent.notification)

            is NotificationViewEvent.OnPostponeTaskClicked -> handleTaskPostponeClick(viewEvent.notification)
        }
    }

    /**
     * Each push triggers a first-page refresh without marking anything read. If a refresh is
     * already running, the call is dropped. runCatching wraps the whole collect, so the first
     * failure only logs, and push listening then stays stopped for the ViewModel's lifetime.
     */
    private fun listenPushMessages() {
        viewModelScope.launch {
            runCatching {
                notificationsRepository.listenNotificationsPush()
                    .flowOn(Dispatchers.IO)
                    .collect { refreshFirstPageNotifications(markAllRead = false) }
            }.onFailure {
                logE(TAG, "Failed to refresh notifications by push message", it)
            }
        }
    }

    /**
     * The id set is built on Dispatchers.Default. mapLatest cancels an unfinished mapping when a
     * newer list arrives. onEach then runs on the viewModelScope context, so the flags and
     * viewState are read and written on the main thread.
     */
    private fun listenNotifications() {
        notificationsRepository.listenNotificationList()
            .mapLatest { notifications ->
                val notificationIds = notifications.map { it.id }.toSet()

                // The pair carries the list and its id set together, so onEach can prune the
                // selection: selected ids that no longer appear in the list are dropped from
                // notificationSelectedIdSet.
                notifications to notificationIds
            }
            .flowOn(Dispatchers.Default)
            .onEach { (notifications, notificationIds) ->
                val updatedSelectedIds =
                    viewState.notificationSelectedIdSet.intersect(notificationIds)

                // Each emission resets isExpandedInfo on every item with stage info to the global
                // isAllExpanded. A single item opened with OnExpandStageInfoClicked therefore
                // collapses or expands again on the next database update. Items without stage info
                // pass through unchanged.
                val expandedNotifications =
                    notifications.map { notification ->
                        if (notification.extendedInfo?.stageInfo != null) {
                            // stageInfo is copied back as it is; only the expansion flag changes.
                            notification.copy(
                                extendedInfo = notification.extendedInfo?.copy(
                                    stageInfo = notification.extendedInfo?.stageInfo,
                                    isExpandedInfo = viewState.isAllExpanded
                                )
                            )
                        } else {
                            notification
                        }
                    }

                // The list and the pruned selection are written in a single update, so the screen
                // never shows a selection that points at removed items.
                updateState {
                    copy(
                        notificationsList = expandedNotifications,
                        notificationSelectedIdSet = updatedSelectedIds
                    )
                }

                // deleteNotifications sets this flag after a successful delete. The first emission
                // after that clears it and requests a fresh first page, marking nothing read.
                if (viewState.needRefreshAfterDeletion) {
                    viewModelScope.launch(Dispatchers.IO) {
                        updateState { copy(needRefreshAfterDeletion = false) }
                        refreshFirstPageNotifications(markAllRead = false)
                    }
                }
                // Remembers the current top id for the next emission. An empty list stores null,
                // so the emission after it cannot count as new items.
                val newTopId = notifications.firstOrNull()?.id
                val prevTopId = lastTopId
                lastTopId = newTopId

                // The forced scroll takes priority and returns early, so items arriving in that
                // same emission are never added to newNotificationsCount.
                if (forceScrollOnNextNonEmptyList && notifications.isNotEmpty()) {
                    forceScrollOnNextNonEmptyList = false
                    setViewAction(NotificationViewAction.ScrollToTop)
                    return@onEach
                }

                // Runs only when both ids are known and differ, so the first emission never
                // counts. The count is the previous top's new index. For example, if the old top
                // was "a" and the list is now [c, b, a, …], index 2 adds 2 new items. If "a" is
                // gone, the index is -1 and the count falls back to 1. Index 0 cannot occur
                // because the ids differ.
                if (newTopId != null && prevTopId != null && newTopId != prevTopId) {
                    val insertedBefore = notifications
                        .indexOfFirst { it.id == prevTopId }
                        .let { if (it > 0) it else 1 }

                    // The resume case is handled before the at-top check, so even a user at the
                    // top gets a counter instead of a scroll.
                    if (suppressAutoScrollOnce) {
                        suppressAutoScrollOnce = false
                        updateState { copy(newNotificationsCount = newNotificationsCount + insertedBefore) }
                        return@onEach
                    }

                    // A user already at the top is scrolled so the new items come into view.
                    // Otherwise the count grows until OnAtTopChanged reports the top and resets
                    // it.
                    if (isUserAtTop) {
                        setViewAction(NotificationViewAction.ScrollToTop)
                    } else {
                        updateState { copy(newNotificationsCount = newNotificationsCount + insertedBefore) }
                    }
                }
            }.catch { exception ->
                logE(TAG, "Failed to listenNotifications from Db: ${exception.message}", exception)

                // catch sits below onEach, so it handles failures from both the repository flow
                // and the onEach body. After it runs, the flow completes and the list stops
                // updating until a new ViewModel is created.
                updateState {
                    copy(snackBarState = SnackBarState(exception))
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Single-flight: while a previous job is active, the call is ignored entirely, including its
     * markAllRead. For example, a ScreenOpened that arrives during a push-triggered refresh does
     * not mark notifications read.
     */
    internal fun refreshFirstPageNotifications(markAllRead: Boolean) {
        fetchingNotificationsJob?.let { job ->
            if (job.isActive) return
        }

        fetchingNotificationsJob = viewModelScope.launch {
            // Loading is set on the launching context before switching to IO, so the indicator
            // appears immediately.
            updateState { copy(refreshState = RefreshState.Loading) }

            withContext(Dispatchers.IO) {
                runCatching {
                    notificationsRepository.refreshFirstPageNotifications()
                    // setAllNotificationsRead starts its own coroutine and is not awaited. Its
                    // failure is only logged and does not change refreshState.
                    if (markAllRead) setAllNotificationsRead()
                }.onSuccess {
                    updateState { copy(refreshState = RefreshState.Success) }
                }.onFailure { e ->
                    updateState { copy(refreshState = RefreshState.Failure(e)) }
                }
            }
        }
    }

    /**
     * Pages backwards from the oldest loaded item. The repository returns how many items it
     * fetched, and a count below Constants.PAGINATION_LIMIT marks the end. For example, with a
     * limit of 20, a result of 20 allows another page and a result of 7 sets endReached. The early
     * returns inside try still pass through finally, which releases the lock.
     */
    private fun loadNextNotificationsPage() {
        viewModelScope.launch {
            if (!loadMutex.tryLock()) return@launch

            try {
                // A page already in progress or a list that has reached its end stops here. The
                // mutex only covers coroutines that start together; this state check covers later
                // calls.
                if (viewState.pagination.paginationState == PaginationState.Paging || viewState.pagination.endReached) {
                    return@launch
                }

                // With an empty list or a null id on the last item, there is no boundary, and
                // paging does nothing.
                val oldestNotification = viewState.notificationsList.lastOrNull() ?: return@launch
                val boundaryId = oldestNotification.id ?: return@launch

                updateState {
                    copy(
                        pagination = pagination.copy(paginationState = PaginationState.Paging)
                    )
                }

                // Only the count is used here. The new items reach the screen through
                // listenNotificationList.
                val nextCount = withContext(Dispatchers.IO) {
                    notificationsRepository.refreshNextPageNotifications(boundaryId)
                }

                val isEndReached =
                    nextCount == 0 || nextCount < Constants.PAGINATION_LIMIT

                updateState {
                    copy(
                        pagination = pagination.copy(
                            paginationState = PaginationState.Success,
                            endReached = isEndReached
                        )
                    )
                }
            } catch (throwable: Throwable) {
                updateState {
                    copy(
                        pagination = pagination.copy(
                            paginationState = PaginationState.Error(throwable)
                        )
                    )
                }
            } finally {
                // This is reached only after tryLock succeeded, because the return at the top
                // happens before try.
                if (loadMutex.isLocked) loadMutex.unlock()
            }
        }
    }

    /**
     * The selection is cleared both when entering and when leaving edit mode, so a new edit
     * session always starts empty.
     */
    private fun toggleEditMode() {
        val isEditMode = !viewState.isEditMode
        updateState { copy(notificationSelectedIdSet = emptySet(), isEditMode = isEditMode) }
    }

    /**
     * In edit mode a click changes the selection and never navigates.
     */
    private fun handleNotificationClick(notification: NotificationModel) {
        if (viewState.isEditMode) {
            toggleNotificationSelection(notification)
        } else {
            openNotification(notification)
        }
    }

    /**
     * Flips the global flag and applies the new value to every item that has extendedInfo. The
     * value passed to toggleStagesInfo is read before updateState, so it equals isAllExpanded.
     */
    private fun toggleExpandableInfoNotifications() {
        val isAllExpanded = !viewState.isAllExpanded
        val updatedNotifications = viewState.notificationsList.map {
            it.toggleStagesInfo(isExpanded = !viewState.isAllExpanded)
        }

        updateState {
            copy(notificationsList = updatedNotifications, isAllExpanded = isAllExpanded)
        }
    }

    /**
     * Only the item with the matching id changes. An item without extendedInfo is returned
     * unchanged by the ?: fallback.
     */
    private fun toggleNotificationStageInfoExpanded(notificationModel: NotificationModel) {
        val updatedNotifications = viewState.notificationsList.map { notification ->
            if (notification.id == notificationModel.id) {
                notification.extendedInfo?.run {
                    notification.toggleStagesInfo(isExpanded = !isExpandedInfo)
                } ?: notification
            } else {
                notification
            }
        }

        updateState {
            copy(notificationsList = updatedNotifications)
        }
    }

    /**
     * Sets rather than flips the flag. Callers compute the new value. Without extendedInfo, the
     * receiver is returned unchanged.
     */
    private fun NotificationModel.toggleStagesInfo(isExpanded: Boolean): NotificationModel {
        return extendedInfo?.let {
            copy(extendedInfo = extendedInfo?.copy(isExpandedInfo = isExpanded))
        } ?: this
    }

    /**
     * Clicking a timer type does nothing here. Logbook types and check or corrective-action types
     * go to separate handlers with their own guards.
     */
    private fun openNotification(notification: NotificationModel) {
        when (notification.type) {
            NotificationType.LOGBOOK_TIMER,
            NotificationType.LOGBOOK_STAGE_TIMER,
            NotificationType.CHECK_TIMER,
            NotificationType.CHECK_STAGE_TIMER -> Unit

            NotificationType.TODAY,
            NotificationType.OVERDUE,
            NotificationType.CONTROL,
            NotificationType.LOGBOOK_RECORD,
            NotificationType.LOGBOOK_SIGNATURE -> {
                handleLogbookNotifications(notification)
            }

            NotificationType.CHECK_RECORD,
            NotificationType.CHECK_SIGNATURE,
            NotificationType.CHECK,
            NotificationType.CHECK_CONTROL,
            NotificationType.CHECK_OVERDUE,
            NotificationType.CORRECTIVE_ACTION_OVERDUE,
            NotificationType.CORRECTIVE_ACTION_COMPETED,
            NotificationType.CHECK_NOTIFY_FOR_EXECUTE,
            NotificationType.CORRECTIVE_ACTION_CREATED -> {
                handleCheckNotifications(notification)
            }
        }
    }

    /**
     * A click is ignored while a load is running, or when the entry is completed or is incomplete
     * without a status.
     */
    private fun denyOpenLogbook(notification: NotificationModel): Boolean {
        return viewState.isLoading ||
                notification.isEntryCompleted ||
                notification.isIncompleteEntryWithoutStatus
    }

    /**
     * Opening is allowed only when isCompleted is exactly false; an unknown (null) state is
     * treated like completed.
     */
    private fun denyOpenCheck(notification: NotificationModel): Boolean {
        return viewState.isLoading ||
                notification.isCompleted == null ||
                notification.isCompleted == true
    }

    /**
     * getLogbook runs on IO and returns null after it has already shown a dialog or snackbar, so
     * nothing more happens then. The handlers run on Main: today, overdue and record types go to
     * handleRecordTask, control goes to the permission check, and signature goes to
     * handleSignatureTask.
     */
    private fun handleLogbookNotifications(notification: NotificationModel) {
        if (denyOpenLogbook(notification)) return

        viewModelScope.launch(Dispatchers.IO) {
            val logbook = getLogbook(notification, isTimerTask = false) ?: return@launch

            withContext(Dispatchers.Main) {
                when (notification.type) {
                    NotificationType.TODAY,
                    NotificationType.OVERDUE -> {
                        handleRecordTask(
                            logbook = logbook,
                            notification = notification
                        )
                    }

                    NotificationType.CONTROL -> {
                        checkLogbookPermissionsAndHandleTask(
                            logbook = logbook,
                            notification = notification,
                            permissions = logbook.permissions
                        )
                    }

                    NotificationType.LOGBOOK_RECORD -> {
                        handleRecordTask(
                            logbook = logbook,
                            notification = notification
                        )
                    }

                    NotificationType.LOGBOOK_SIGNATURE -> {
                        handleSignatureTask(
                            logbook = logbook,
                            notification = notification
                        )
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * These branches navigate synchronously and need no logbook load. CHECK_CONTROL and
     * CORRECTIVE_ACTION_COMPETED fall into else and do nothing.
     */
    private fun handleCheckNotifications(notification: NotificationModel) {
        if (denyOpenCheck(notification)) return

        when (notification.type) {
            NotificationType.CHECK_RECORD,
            NotificationType.CHECK_SIGNATURE -> {
                // For these types checkId must be set; the !! throws otherwise.
                val checkId = notification.checkId!!

                setViewAction(NotificationViewAction.OpenChecklistEditScreen(checkId))
            }

            NotificationType.CHECK,
            NotificationType.CHECK_OVERDUE,
            NotificationType.CHECK_NOTIFY_FOR_EXECUTE -> {
                // Checks of these types open only for the responsible employee; other roles get no
                // reaction.
                if (notification.employeeType != EmployeeType.RESPONSIBLE) return

                val checkId = notification.checkId!!

                setViewAction(NotificationViewAction.OpenChecklistEditScreen(checkId))
            }

            NotificationType.CORRECTIVE_ACTION_OVERDUE -> {
                // The id is checked before the role. Both must pass for the screen to open.
                val correctiveActionId = notification.correctiveActionId ?: return
                if (notification.employeeType != EmployeeType.RESPONSIBLE) return

                setViewAction(
                    NotificationViewAction.OpenShowCorrectiveActionScreen(correctiveActionId)
                )
            }

            NotificationType.CORRECTIVE_ACTION_CREATED -> {
                val correctiveActionId = notification.correctiveActionId ?: return

                setViewAction(
                    NotificationViewAction.OpenShowCorrectiveActionScreen(correctiveActionId)
                )
            }

            else -> Unit
        }
    }

    /**
     * Sets checkLogbookPermissionsLoading for the duration of the call and clears it in finally.
     * Each failure becomes a dialog, or a snackbar for unrecognised errors, and the method then
     * returns null. A null logbookId makes the !! throw inside the try, so that case ends as a
     * snackbar too.
     */
    internal suspend fun getLogbook(
        notification: NotificationModel,
        isTimerTask: Boolean
    ): LogbookStructure? {
        updateState {
            copy(checkLogbookPermissionsLoading = true)
        }

        // For timer tasks, the entry is requested only when a next stage exists. For example, with
        // nextStageId null, entryId is null, even if the notification has an entry.
        val entryId = if (isTimerTask) {
            notification.nextStageId?.let { notification.entryId }
        } else {
            notification.entryId
        }

        try {
            return logbookRepository.getLogbookStructure(
                notification.logbookId!!,
                null,
                entryId
            )
        } catch (throwable: Throwable) {
            updateState {
                when (throwable) {
                    is LogbookWithStagesNoInternetException -> {
                        copy(
                            logbookDialogState = LogbookDialogState(
                                type = OpenLogbookDialogType.LOGBOOK_WITH_STAGES_NO_INTERNET
                            )
                        )
                    }

                    is LogbookNotFound -> {
                        copy(
                            logbookDialogState = LogbookDialogState(
                                type = OpenLogbookDialogType.LOGBOOK_NOT_FOUND,
                                notification = notification
                            )
                        )
                    }

                    is LogbookEntryNotFound -> {
                        copy(
                            logbookDialogState = LogbookDialogState(
                                type = OpenLogbookDialogType.LOGBOOK_ENTRY_NOT_FOUND,
                                notification = notification
                            )
                        )
                    }

                    else -> {
                        copy(snackBarState = SnackBarState(throwable))
                    }
                }
            }
        } finally {
            updateState {
                copy(checkLogbookPermissionsLoading = false)
            }
        }

        return null
    }

    /**
     * READ_QR alone decides between opening the logbook in a web view titled with logbookTitle and
     * showing the no-access dialog. Without a logbookId, nothing happens.
     */
    internal fun handleOverdueAndControlTask(
        logbookTitle: String,
        notification: NotificationModel,
        permissions: List<PermissionType>
    ) {
        val logbookId = notification.logbookId ?: return

        if (permissions.contains(PermissionType.READ_QR)) {
            setViewAction(
                NotificationViewAction.OpenWebViewLogbook(
                    logbookId = logbookId,
                    appBarTitle = logbookTitle
                )
            )
        } else {
            updateState {
                copy(
                    logbookDialogState = LogbookDialogState(
                        type = OpenLogbookDialogType.NO_ACCESS_FOR_LOGBOOK,
                        notification = notification
                    )
                )
            }
        }
    }

    /**
     * MOBILE_LIST takes priority: the structure is cached before OpenLogbookStage is emitted.
     * QR-only permission asks the user to scan a code, and any other permission set shows no
     * access. logbookId serves only as a guard here.
     */
    internal fun handleRecordTask(
        logbook: LogbookStructure,
        notification: NotificationModel
    ) {
        val logbookId = notification.logbookId ?: return

        if (logbook.permissions.contains(PermissionType.MOBILE_LIST)) {
            logbookStructureCacheRepository.cacheLogbookStructure(logbook)

            setViewAction(NotificationViewAction.OpenLogbookStage(notification))
        } else if (logbook.permissions.contains(PermissionType.WRITE_QR) ||
            logbook.permissions.contains(PermissionType.READ_QR)
        ) {
            updateState {
                copy(
                    logbookDialogState = LogbookDialogState(
                        type = OpenLogbookDialogType.SCAN_QR_CODE
                    )
                )
            }
        } else {
            updateState {
                copy(
                    logbookDialogState = LogbookDialogState(
                        type = OpenLogbookDialogType.NO_ACCESS_FOR_LOGBOOK,
                        notification = notification
                    )
                )
            }
        }
    }

    /**
     * With MOBILE_LIST, unfinished stages open the incomplete-entries list. Otherwise, a staged
     * logbook whose first stage the user cannot fill shows a dialog, and anything else opens the
     * logbook editor. The permission fallbacks match handleRecordTask.
     */
    internal fun checkLogbookPermissionsAndHandleTask(
        logbook: LogbookStructure,
        notification: NotificationModel,
        permissions: List<PermissionType>
    ) {
        val logbookId = notification.logbookId ?: return

        if (permissions.contains(PermissionType.MOBILE_LIST)) {
            if (logbook.hasIncompleteStages) {
                setViewAction(NotificationViewAction.OpenIncompleteEntriesListScreen(logbookId))
            } else {
                if (logbook.hasStages && !logbook.canFillFirstStage) {
                    val dialogState = LogbookDialogState(
                        type = OpenLogbookDialogType.NO_ACCESS_FOR_LOGBOOK_FIRST_STAGE
                    )
                    updateState {
                        copy(logbookDialogState = dialogState)
                    }
                } else {
                    setViewAction(
                        NotificationViewAction.OpenEditLogbook(logbookId)
                    )
                }
            }
        } else if (permissions.contains(PermissionType.WRITE_QR) ||
            permissions.contains(PermissionType.READ_QR)
        ) {
            updateState {
                copy(
                    logbookDialogState = LogbookDialogState(
                        type = OpenLogbookDialogType.SCAN_QR_CODE
                    )
                )
            }
        } else {
            updateState {
                copy(
                    logbookDialogState = LogbookDialogState(
                        type = OpenLogbookDialogType.NO_ACCESS_FOR_LOGBOOK,
                        notification = notification
                    )
                )
            }
        }
    }

    /**
     * The first logbook permission that also appears in viewState.validPermissions caches the
     * structure and opens the stage. An empty permission list, or one with no match, ends in the
     * no-access dialog.
     */
    internal fun handleSignatureTask(
        logbook: LogbookStructure,
        notification: NotificationModel
    ) {
        val logbookId = notification.logbookId ?: return

        for (permissionType in logbook.permissions) {
            if (viewState.validPermissions.contains(permissionType)) {
                logbookStructureCacheRepository.cacheLogbookStructure(logbook)

                setViewAction(
                    NotificationViewAction.OpenLogbookStage(
                        notificationModel = notification
                    )
                )

                return
            }
        }

        updateState {
            copy(
                logbookDialogState = LogbookDialogState(
                    type = OpenLogbookDialogType.NO_ACCESS_FOR_LOGBOOK,
                    notification = notification
                )
            )
        }
    }

    /**
     * Runs independently on IO. The caller neither waits for it nor sees its failure, which is
     * only logged.
     */
    internal fun setAllNotificationsRead() {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                notificationsRepository.setNotificationsRead()
            }.onFailure {
                logE(TAG, "Failed to setNotificationsRead", it)
            }
        }
    }

    /**
     * Works on a mutable copy, so the state set is replaced rather than changed in place.
     */
    private fun toggleNotificationSelection(notification: NotificationModel) {
        val updatedSelection = viewState.notificationSelectedIdSet.toMutableSet().apply {
            if (contains(notification.id)) remove(notification.id)
            else add(notification.id)
        }
        updateState { copy(notificationSelectedIdSet = updatedSelection) }
    }

    /**
     * Selects every loaded item only when nothing is selected. Any partial selection clears
     * everything: with 2 of 5 selected, a press leaves 0.
     */
    private fun toggleAllNotificationSelection() {
        val updatedSelection = if (viewState.notificationSelectedIdSet.isEmpty()) {
            viewState.notificationsList.map { it.id }.toHashSet()
        } else {
            emptySet()
        }
        updateState { copy(notificationSelectedIdSet = updatedSelection) }
    }

    /**
     * Only shows the dialog. The deletion itself runs when OnConfirmNotificationDeleteClicked
     * arrives.
     */
    private fun showDeleteConfirmationDialog() {
        updateState {
            copy(dialogState = DialogState(type = NotificationDialogType.DELETE_NOTIFICATION_PERMISSION))
        }
    }

    /**
     * The ids are read from the selection when the IO coroutine runs. On success the selection and
     * dialog are cleared, and needRefreshAfterDeletion asks listenNotifications to reload the
     * first page on its next emission. On failure the dialog stays open, and both refreshState and
     * the snackbar carry the error.
     */
    private fun deleteNotifications() {
        updateState { copy(refreshState = RefreshState.Loading) }

        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                notificationsRepository.deleteNotifications(
                    notificationIdList = viewState.notificationSelectedIdSet.toList()
                )

                updateState {
                    copy(
                        notificationSelectedIdSet = emptySet(),
                        refreshState = RefreshState.Success,
                        dialogState = null,
                        needRefreshAfterDeletion = true
                    )
                }
            }.onFailure { e ->
                logE(TAG, "Failed to deleteNotifications", e)

                updateState {
                    copy(
                        refreshState = RefreshState.Failure(e),
                        snackBarState = SnackBarState(e)
                    )
                }
            }
        }
    }

    private fun closeDialog() {
        updateState { copy(dialogState = null, logbookDialogState = null) }
    }

    /**
     * Cancels only the first-page refresh. Paging and delete coroutines keep running.
     */
    private fun stopRefreshing() {
        updateState { copy(snackBarState = null) }

        closeDialog()

        fetchingNotificationsJob?.cancel()
    }

    /**
     * Ignored while loading. Loading is set before the IO work, which ends by setting Success in
     * every path of completeLogbookTaskTimer.
     */
    private fun handleTaskCompleteClick(notification: NotificationModel) {
        if (viewState.isLoading) return

        updateState {
            copy(refreshState = RefreshState.Loading)
        }

        viewModelScope.launch(Dispatchers.IO) {
            completeLogbookTaskTimer(notification)
        }
    }

    /**
     * Postponing only navigates; the timer screen receives the whole notification.
     */
    private fun handleTaskPostponeClick(notification: NotificationModel) {
        if (viewState.isLoading) return

        setViewAction(NotificationViewAction.OpenPostponeTimerScreen(notification))
    }

    /**
     * Success is posted on Main after the repository call returns. If that call throws, the
     * exception propagates to completeLogbookTaskTimer's catch.
     */
    private suspend fun setNotificationCompleted(notification: NotificationModel) {
        notificationsRepository.setNotificationCompleted(notification.id)

        withContext(Dispatchers.Main) {
            updateState {
                copy(refreshState = RefreshState.Success)
            }
        }
    }

    /**
     * Completes the timer, and a null logbookId, entryId or timerFieldId throws into the catch.
     * With no next stage (null or blank), the notification is simply marked completed. Otherwise,
     * the cached structure and the user's positions decide between marking it completed and
     * opening the next stage.
     */
    internal suspend fun completeLogbookTaskTimer(notification: NotificationModel) {
        try {
            logbookRepository.completeTimerTask(
                logbookId = notification.logbookId!!,
                entryId = notification.entryId!!,
                timerFieldId = notification.timerFieldId!!
            )

            if (notification.nextStageId.isNullOrBlank()) {
                setNotificationCompleted(notification)
            } else {
                // Reads whatever structure was cached earlier for this logbook. A cache miss gives
                // null, which the check below treats like a missing stage.
                val logbook =
                    logbookStructureCacheRepository.getLogbookStructureCache(notification.logbookId)
                // first() suspends until the profile store emits once and then stops collecting.
                // Only position ids are compared with the stage's responsible list.
                val userPositions = userDataStore.userProfile.data.first().positionsList
                    .toList()
                    .map(UserProfileProto.Positions::getId)

                updateState {
                    copy(
                        refreshState = RefreshState.Success,
                        userHasNoRightsForFillStage = logbook?.stages
                            ?.firstOrNull {
                                it.stageId == notification.nextStageId
                            }?.run {
                                // True when the list names positions and none of them is
                                // among the user's position ids. If the stage or its list is
                                // missing, the value is null, which leads to opening the stage
                                // below; an empty list opens it too.
                                responsibleEmployeesIds?.let { ids -> ids.isNotEmpty() && ids.none { it in userPositions } }
                            }
                    )
                }

                // Reads the value just written above. Only true marks the notification completed;
                // false or null opens the next stage.
                if (viewState.userHasNoRightsForFillStage == true) {
                    setNotificationCompleted(notification)
                } else {
                    setViewAction(
                        NotificationViewAction.OpenLogbookStage(notificationModel = notification)
                    )
                }
            }
        } catch (throwable: Throwable) {
            // Any failure, including the completion call itself, clears the whole structure cache.
            // refreshState is set to Success so that Loading ends before the matching dialog is
            // shown.
            logbookStructureCacheRepository.deleteLogbookStructureCache()

            updateState {
                copy(refreshState = RefreshState.Success)
            }

            updateState {
                when (throwable) {
                    is NoInternetException -> {
                        copy(
                            dialogState = DialogState(
                                type = NotificationDialogType.NO_INTERNET_CONNECTION
                            )
                        )
                    }

                    is CantEarlyStageFillingLogbook -> {
                        copy(
                            dialogState = DialogState(
                                type = NotificationDialogType.CANT_EARLY_STAGE_FILLING
                            )
                        )
                    }

                    else -> {
                        copy(
                            dialogState = DialogState(
                                type = NotificationDialogType.UNKNOWN_ERROR
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Log tag used by every logE call in this class.
     */
    companion object {
        private const val TAG = "NotificationsViewModel"
    }
}
