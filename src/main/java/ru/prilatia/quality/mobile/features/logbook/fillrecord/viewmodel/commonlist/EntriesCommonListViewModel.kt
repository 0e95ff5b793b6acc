/*
 * Drives the screen that lists a logbook's incomplete entries and handles starting their timers.
 * On creation it loads the logbook structure, either from the local database or through the
 * repository depending on the "allowUpdate" argument. It then checks permissions and either opens
 * the edit screen at once or loads the incomplete entries grouped into sections. Clicking an entry
 * caches its structure and fill data, and shows a timer-completion bottom sheet when a pending
 * timer exists; otherwise it opens the edit screen. Completing or postponing that timer reads the
 * timerData saved at click time. All failures become dialog types in the view state.
 */
package ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.commonlist

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.prilatia.quality.mobile.core.data.datastore.UserDataStore
import ru.prilatia.quality.mobile.core.domain.common.exceptions.NoInternetException
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldType
import ru.prilatia.quality.mobile.core.domain.common.fields.TimerFieldStructure
import ru.prilatia.quality.mobile.core.domain.logbook.errors.CantEarlyStageFillingLogbook
import ru.prilatia.quality.mobile.core.domain.logbook.errors.LogbookIdIsEmpty
import ru.prilatia.quality.mobile.core.domain.logbook.errors.LogbookNotFound
import ru.prilatia.quality.mobile.core.domain.logbook.errors.LogbookUnknownType
import ru.prilatia.quality.mobile.core.domain.logbook.errors.LogbookWithStagesNoInternetException
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookFillStructure
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookStructure
import ru.prilatia.quality.mobile.core.domain.logbook.models.fillrecord.TaskEntryType
import ru.prilatia.quality.mobile.core.domain.logbook.repository.LogbookRepository
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.incomplete_entries.LogbookEntryStageStructureCacheRepository
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.logbook.LogbookStructureCacheRepository
import ru.prilatia.quality.mobile.core.domain.timer.TimerActionType
import ru.prilatia.quality.mobile.core.ui.viewModel.BaseViewModel
import ru.prilatia.quality.mobile.features.logbook.fillrecord.LogbookEntrySection
import ru.prilatia.quality.mobile.features.logbook.fillrecord.navigation.LogbookEntriesEntryPoint
import ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.commonlist.models.CommonEntriesDialogType
import ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.commonlist.models.DialogState
import ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.commonlist.models.EntriesCommonListViewAction
import ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.commonlist.models.EntriesCommonListViewAction.Back
import ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.commonlist.models.EntriesCommonListViewAction.OpenEntriesSectionListScreen
import ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.commonlist.models.EntriesCommonListViewAction.OpenLogbookEditScreen
import ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.commonlist.models.EntriesCommonListViewAction.OpenPostponeTimerScreen
import ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.commonlist.models.EntriesCommonListViewEvent
import ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.commonlist.models.EntriesCommonListViewEvent.ActionInvoked
import ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.commonlist.models.EntriesCommonListViewEvent.OnBackButtonClicked
import ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.commonlist.models.EntriesCommonListViewEvent.OnCompleteTimerClicked
import ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.commonlist.models.EntriesCommonListViewEvent.OnDismissBottomSheet
import ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.commonlist.models.EntriesCommonListViewEvent.OnDismissDialogClicked
import ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.commonlist.models.EntriesCommonListViewEvent.OnEntryClicked
import ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.commonlist.models.EntriesCommonListViewEvent.OnNewEntryClicked
import ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.commonlist.models.EntriesCommonListViewEvent.OnPostponeTimerClicked
import ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.commonlist.models.EntriesCommonListViewEvent.OnShowAllClicked
import ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.commonlist.models.EntriesCommonListViewState
import ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.commonlist.models.sections
import ru.prilatia.quality.mobile.features.logging.logE

/**
 * Navigation arguments come from SavedStateHandle. The initial state takes logbookId from
 * "logbookEditId", which may be null; the loader in init reports that case as a
 * LOGBOOK_ID_IS_EMPTY dialog.
 */
class EntriesCommonListViewModel @Inject constructor(
    private val logbookRepository: LogbookRepository,
    private val entryCacheRepository: LogbookEntryStageStructureCacheRepository,
    private val structureCacheRepository: LogbookStructureCacheRepository,
    private val userDataStore: UserDataStore,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<EntriesCommonListViewState, EntriesCommonListViewAction, EntriesCommonListViewEvent>(
    initialState = EntriesCommonListViewState(
        logbookId = savedStateHandle.get<String>("logbookEditId")
    )
) {
    companion object {
        /**
         * Tag passed to logE for the entry-loading and entry-opening failures.
         */
        private const val TAG = "EntriesCommonListViewModel"
    }

    /**
     * Raw argument string; init turns it into LogbookEntriesEntryPoint, and back() compares that
     * against SCANNER.
     */
    val entryPoint: String? = savedStateHandle.get<String>("entryPoint")
    /**
     * Defaults to true when the argument is absent, so the structure is then fetched through
     * getLogbookStructure instead of the database read.
     */
    private val allowUpdateLogbookStructure =
        savedStateHandle.get<Boolean>("allowUpdate") ?: true
    /**
     * May be null. It is passed unchanged to every structure request and every
     * OpenLogbookEditScreen action.
     */
    private val autofillGroupId = savedStateHandle.get<String>("autofillGroupId")
    /**
     * Holds the running completion request. completeTimerTask uses it to ignore repeated taps, and
     * OnDismissBottomSheet uses it to cancel the request.
     */
    private var timerCompletionJob: Job? = null

    init {
        // The entry point is stored before loading starts, so back() works correctly even while
        // the load is still running.
        setViewState(viewState.copy(entryPoint = LogbookEntriesEntryPoint.fromValue(entryPoint)))
        navigateToLogbookEditOrLoadEntries()
    }

    override fun obtainEvent(viewEvent: EntriesCommonListViewEvent) {
        when (viewEvent) {
            is OnEntryClicked -> handleEntryClick(viewEvent.entryId, viewEvent.stageId, viewEvent.entryType)
            is OnShowAllClicked -> openLogbookSectionList(viewEvent.logbooksSection)
            is OnNewEntryClicked -> {
                val logbookId = viewState.logbookId
                navigateToLogbookEditScreen(logbookId)
            }
            OnBackButtonClicked -> back()
            is ActionInvoked -> {
                closeBottomSheet(withCachesDeletion = false)
                // Clears the consumed navigation action after the sheet is hidden; the caches are
                // kept because withCachesDeletion is false.
                setViewAction(null)
            }
            OnDismissBottomSheet -> {
                // The in-flight completion is cancelled first, so its catch block sees a
                // CancellationException and shows no dialog; closeBottomSheet then drops both
                // caches.
                timerCompletionJob?.cancel()
                closeBottomSheet(withCachesDeletion = true)
            }
            OnCompleteTimerClicked -> completeTimerTask()
            OnPostponeTimerClicked -> postponeTimerTask()
            is OnDismissDialogClicked -> closeDialog(viewEvent.backToMainScreen)
        }
    }

    private fun navigateToLogbookEditOrLoadEntries() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val logbookId = viewState.logbookId
                    ?: throw LogbookIdIsEmpty("Can't load the logbook. LogbookId is Empty")
                // With allowUpdate false the database copy is used, and that read can return null.
                // Otherwise the logbook-level structure is requested.
                val logbookStructure = if (!allowUpdateLogbookStructure) {
                    logbookRepository.getLogbookStructureFromDb(logbookId, autofillGroupId)
                } else {
                    getLogbookStructure(logbookId)
                }

                // A missing structure is turned into LogbookNotFound so that the catch below
                // reports it like the other load failures.
                logbookStructure ?: throw LogbookNotFound()

                // The stage flags are stored before the permission check, so they are set even
                // when that check ends in a dialog.
                setViewState(
                    viewState.copy(
                        hasIncompleteStages = logbookStructure.hasIncompleteStages,
                        canFillFirstStage = logbookStructure.canFillFirstStage,
                    )
                )

                checkLogbookPermissionsAndNavigate(logbookStructure)
            } catch (throwable: Throwable) {
                // Any failure, including LogbookIdIsEmpty thrown by navigateToLogbookEditScreen,
                // is mapped to a dialog here. Unrecognised types become UNKNOWN_ERROR, and the
                // spinner is stopped.
                val dialogState = when (throwable) {
                    is LogbookIdIsEmpty -> DialogState(CommonEntriesDialogType.LOGBOOK_ID_IS_EMPTY)
                    is LogbookNotFound -> DialogState(CommonEntriesDialogType.LOGBOOK_NOT_FOUND)
                    is LogbookUnknownType -> DialogState(CommonEntriesDialogType.LOGBOOK_UNKNOWN_TYPE)
                    is LogbookWithStagesNoInternetException -> DialogState(CommonEntriesDialogType.NO_INTERNET_EXCEPTION_LOGBOOK_WITH_STAGES)
                    else -> DialogState(CommonEntriesDialogType.UNKNOWN_ERROR)
                }
                setViewState(viewState.copy(isLoading = false, dialogState = dialogState))
            }
        }
    }

    /**
     * Passes null as the entry id, unlike handleEntryClick, which asks for the structure of one
     * entry.
     */
    private suspend fun getLogbookStructure(logbookId: String): LogbookStructure =
        logbookRepository.getLogbookStructure(
            logbookId,
            autofillGroupId,
            null,
        )

    /**
     * Empty permissions stop the flow with a dialog. A logbook without incomplete stages is opened
     * directly. Only a logbook with incomplete stages shows the entry list.
     */
    private suspend fun checkLogbookPermissionsAndNavigate(logbook: LogbookStructure) {
        if (logbook.permissions.isEmpty()) {
            setViewState(
                viewState.copy(
                    isLoading = false,
                    dialogState = DialogState(CommonEntriesDialogType.NO_LOGBOOK_PERMISSIONS)
                )
            )
        } else if (!logbook.hasIncompleteStages) {
            openLogbook(logbook)
        } else {
            getLogbookEntries(logbook)
            setViewState(viewState.copy(isLoading = false))
        }
    }

    private fun back() {
        // The dialog is cleared before leaving. Back carries true only when the screen was reached
        // from the scanner.
        setViewState(viewState.copy(dialogState = null))
        setViewAction(
            action = Back(viewState.entryPoint == LogbookEntriesEntryPoint.SCANNER),
        )
    }

    private fun openLogbook(logbook: LogbookStructure) {
        // For a staged logbook whose first stage the user cannot fill, a user who can only write
        // gets an access-denied dialog. Every other case opens the edit screen.
        if (logbook.hasStages && !logbook.canFillFirstStage) {
            if (logbook.userCanOnlyWriteLogbook) {
                setViewState(
                    viewState.copy(
                        isLoading = false,
                        dialogState = DialogState(CommonEntriesDialogType.LOGBOOK_FIRST_STAGE_ACCESS_DENIED)
                    )
                )
            } else {
                navigateToLogbookEditScreen(logbookId = logbook.id)
            }
        } else {
            navigateToLogbookEditScreen(logbook.id)
        }
    }

    private fun navigateToLogbookEditScreen(logbookId: String?) {
        // Always sends allowUpdate = false. A null id throws LogbookIdIsEmpty from inside the
        // action construction, after isLoading has already been cleared.
        setViewState(viewState.copy(isLoading = false))
        setViewAction(
            action = OpenLogbookEditScreen(
                logbookId = logbookId ?: throw LogbookIdIsEmpty(),
                autofillGroupId = autofillGroupId,
                allowUpdate = false,
            )
        )
    }

    private suspend fun getLogbookEntries(logbook: LogbookStructure) = withContext(Dispatchers.IO) {
        try {
            setViewState(viewState.copy(isLoading = true))
            val entries = logbookRepository.getLogbookIncompleteEntries(logbookId = logbook.id)

            // Example: entries of types A, A and B, with the section template listing A, B and C,
            // yield section A with two items and section B with one. C is dropped, and the order
            // follows the template rather than the entries.
            val entriesBySectionType = entries.groupBy { it.type }

            val sections = sections.filter { section ->
                entriesBySectionType.keys.contains(section.type)
            }.map { section ->
                section.copy(items = entriesBySectionType[section.type].orEmpty())
            }.filter { it.items.isNotEmpty() }

            setViewState(
                viewState.copy(
                    canFillFirstStage = logbook.canFillFirstStage,
                    sections = sections,
                    isEntriesEmpty = entriesBySectionType.isEmpty(),
                    isLoading = false,
                )
            )
        } catch (throwable: Throwable) {
            logE(
                TAG,
                "Failed to getLogbookEntries. LogbookId: ${logbook.id}",
                throwable
            )
            // A missing connection gets a dialog for logbooks with stages; any other error reports
            // that incomplete entries could not be loaded.
            val dialogState = when(throwable) {
                is NoInternetException -> DialogState(CommonEntriesDialogType.NO_INTERNET_EXCEPTION_LOGBOOK_WITH_STAGES)
                else -> DialogState(CommonEntriesDialogType.FAILED_TO_GET_INCOMPLETE_ENTRIES)
            }
            setViewState(viewState.copy(isLoading = false, dialogState = dialogState))
        }
    }

    private fun handleEntryClick(entryId: String, stageId: String, type: TaskEntryType) {
        // Without a logbook id the click is ignored, and no loading state is set.
        val logbookId = viewState.logbookId ?: return
        setViewState(viewState.copy(isLoading = true))

        // Any exception thrown in the launched block ends here. NoInternetException gets the
        // connection dialog, everything else UNKNOWN_ERROR, and the spinner stops.
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
            logE(TAG, "Failed to open entry. EntryId: $entryId", throwable)
            val dialogState = when (throwable) {
                is NoInternetException -> DialogState(CommonEntriesDialogType.NO_INTERNET_CONNECTION)
                else -> DialogState(CommonEntriesDialogType.UNKNOWN_ERROR)
            }
            setViewState(viewState.copy(isLoading = false, dialogState = dialogState))
        }) {
            // Requests the structure for this particular entry, not the logbook-level one used on
            // load.
            val logbookStructure = logbookRepository.getLogbookStructure(
                logbookId,
                autofillGroupId,
                entryId,
            )
            val entryFilledStructure = logbookRepository.getLogbookEntryFillStructure(
                logbookId = logbookId,
                logbookEntryId = entryId
            )
            // A null fill structure gives no fields, so no timer is found and the edit screen
            // opens.
            val stageFields = entryFilledStructure?.fields ?: emptyList()
            // Both caches are written before the timer decision. completeTimerTask later reads the
            // structure cache to check stage rights.
            structureCacheRepository.cacheLogbookStructure(logbookStructure)
            entryCacheRepository.cacheLogbookFilledStructureCache(
                logbookEntryId = entryId,
                filledStructure = entryFilledStructure,
            )
            // The first timer that has a duration but is not completed yet
            val uncompletedTimerField = stageFields
                .filter { it.type == FieldType.TIMER }
                .firstOrNull {
                    (it as? LogbookFillStructure.TimerFillField)?.completedDatetime == null &&
                        (it as? LogbookFillStructure.TimerFillField)?.duration != null
                }

            // Casts the found field to TimerFillField by matching its id in the same list; when no
            // pending timer exists, this is null.
            val timerField = stageFields
                .firstOrNull { it.id == uncompletedTimerField?.id } as? LogbookFillStructure.TimerFillField

            // The structure field with the same id supplies the timer's configured action, which
            // completeTimerTask compares with CREATE_TASK.
            val timerFieldProperties = logbookStructure.fields
                .firstOrNull { it.id == timerField?.id } as? TimerFieldStructure

            // State and navigation updates are made on the main dispatcher.
            withContext(Dispatchers.Main) {
                setViewState(viewState.copy(isLoading = false))

                if (timerField != null) {
                    // Saves everything that complete and postpone need later: entry, timer field,
                    // next stage, action type and section type.
                    setViewState(
                        viewState.copy(
                            timerData = viewState.timerData.copy(
                                showTimerCompletionBottomSheet = true,
                                wentOffDateIso = timerField.endDatetime,
                                entryId = entryId,
                                timerFieldId = timerField.id,
                                nextStageId = stageId,
                                actionType = timerFieldProperties?.timerProperties?.action,
                                sectionType = type
                            ),
                        )
                    )
                } else {
                    setViewAction(
                        action = OpenLogbookEditScreen(
                            logbookId = logbookId,
                            entryId = entryId,
                            entryStageId = stageId,
                            autofillGroupId = autofillGroupId,
                            type = type,
                            allowUpdate = false,
                        )
                    )
                }
            }
        }
    }

    private fun openLogbookSectionList(logbooksSection: LogbookEntrySection) {
        setViewState(viewState.copy(logbookEntrySection = logbooksSection))
        setViewAction(action = OpenEntriesSectionListScreen)
    }

    private fun completeTimerTask() {
        // The sheet's loading flag is set before the guard, so a repeated tap during a running
        // request only keeps it on.
        setViewState(
            viewState.copy(
                timerData = viewState.timerData.copy(
                    isLoading = true,
                ),
            )
        )
        // A null job or a finished job lets a new request start; a job still running makes this
        // call return.
        if (timerCompletionJob?.isCompleted == false) {
            return
        }

        timerCompletionJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                // A missing id throws NullPointerException here; it is caught below and shown as
                // UNKNOWN_ERROR.
                val logbookId = viewState.logbookId!!
                val timerEntryId = viewState.timerData.entryId!!
                val timerFieldId = viewState.timerData.timerFieldId!!

                logbookRepository.completeTimerTask(logbookId, timerEntryId, timerFieldId)

                // Reads the structure that handleEntryClick cached; it is null if the cache was
                // deleted in the meantime.
                val logbookStructure = structureCacheRepository.getLogbookStructureCache(logbookId)
                val employees = userDataStore.userProfile.data.first().positionsList
                    .map { it.id }
                // True when the next stage has responsible employees and none is among the user's positions
                val isUserHasRightsForFillStage: Boolean? = logbookStructure?.stages
                    ?.firstOrNull { it.stageId == viewState.timerData.nextStageId }
                    ?.responsibleEmployeesIds
                    ?.takeIf { it.isNotEmpty() }
                    ?.none { employeeId -> employeeId in employees }

                setViewState(
                    viewState.copy(
                        timerData = viewState.timerData.copy(
                            userHasNoRightsForFillStage = isUserHasRightsForFillStage,
                        )
                    )
                )
                // The edit screen opens for the next stage only when the timer does not create a
                // task and the user is not known to lack rights. Only the entry cache is dropped
                // here; the structure cache stays.
                if (viewState.timerData.actionType != TimerActionType.CREATE_TASK && viewState.timerData.userHasNoRightsForFillStage != true) {
                    entryCacheRepository.deleteLogbookFilledStructureCache(
                        logbookEntryId = timerEntryId
                    )
                    closeBottomSheet(withCachesDeletion = false)

                    // Unlike the other edit-screen actions, this one passes allowUpdate = true.
                    setViewAction(
                        action = OpenLogbookEditScreen(
                            logbookId = viewState.logbookId!!,
                            entryId = viewState.timerData.entryId,
                            entryStageId = viewState.timerData.nextStageId,
                            autofillGroupId = autofillGroupId,
                            type = viewState.timerData.sectionType,
                            allowUpdate = true,
                        )
                    )
                } else {
                    // For a task-creating timer, or a user without rights, both caches are cleared
                    // and the app returns to the main screen.
                    closeBottomSheet(withCachesDeletion = true)
                    setViewAction(action = Back(backToMainScreen = true))
                }
            } catch (throwable: Throwable) {
                // Every failure hides the sheet and clears the caches. Cancellation from
                // OnDismissBottomSheet shows no dialog.
                closeBottomSheet(withCachesDeletion = true)

                if (throwable !is CancellationException) {
                    val dialogState = when (throwable) {
                        is NoInternetException -> DialogState(CommonEntriesDialogType.NO_INTERNET_CONNECTION)
                        is CantEarlyStageFillingLogbook -> DialogState(CommonEntriesDialogType.CANT_EARLY_STAGE_FILLING)
                        else -> DialogState(CommonEntriesDialogType.UNKNOWN_ERROR)
                    }
                    setViewState(viewState.copy(dialogState = dialogState))
                }
            } finally {
                // Runs for success, failure and cancellation alike, so the sheet's spinner never
                // stays on.
                setViewState(
                    viewState.copy(
                        timerData = viewState.timerData.copy(
                            isLoading = false,
                        ),
                    )
                )
            }
        }
    }

    private fun postponeTimerTask() {
        // The sheet is hidden with its caches kept, so the data stays cached while the postpone
        // screen opens.
        closeBottomSheet(withCachesDeletion = false)
        try {
            // Any missing timer value throws here and is shown as UNKNOWN_ERROR instead of
            // navigating.
            val logbookId = viewState.logbookId!!
            val timerEntryId = viewState.timerData.entryId!!
            val entryStageId = viewState.timerData.nextStageId!!
            val timerFieldId = viewState.timerData.timerFieldId!!

            setViewAction(
                action = OpenPostponeTimerScreen(
                    logbookId = logbookId,
                    logbookEntryId = timerEntryId,
                    stageEntryId = entryStageId,
                    timerFieldId = timerFieldId,
                )
            )
        } catch (throwable: Throwable) {
            setViewState(viewState.copy(dialogState = DialogState(CommonEntriesDialogType.UNKNOWN_ERROR)))
        }
    }

    private fun closeDialog(backToMainScreen: Boolean) {
        // The dialog is always cleared; leaving for the main screen happens only when the event
        // asks for it.
        setViewState(viewState.copy(dialogState = null))
        if (backToMainScreen) {
            setViewAction(action = Back(true))
        }
    }

    private fun closeBottomSheet(withCachesDeletion: Boolean) {
        // The entry cache is keyed by the entry id, so it is deleted only when that id is known.
        if (withCachesDeletion) {
            // The structure cache is deleted without a key, so it is cleared whether or not an
            // entry was opened.
            structureCacheRepository.deleteLogbookStructureCache()
            viewState.timerData.entryId?.let { entryCacheRepository.deleteLogbookFilledStructureCache(logbookEntryId = it) }
        }
        // Only the visibility flag is reset. The other timerData fields stay as they were until
        // the next entry click overwrites them.
        setViewState(
            viewState.copy(
                timerData = viewState.timerData.copy(
                    showTimerCompletionBottomSheet = false,
                ),
            )
        )
    }
}
