/*
 * Drives the screen where a logbook timer is completed or postponed. Navigation arguments read
 * from SavedStateHandle seed the state. Construction then loads the logbook structure, the entry's
 * filled values and the user's positions on the IO dispatcher, and derives from them the timer
 * form field, fill permissions and a proposed completion time. UI events arrive through
 * obtainEvent, whose handlers call the repositories and then either emit a one-shot navigation
 * action or put a dialog type into the state. The structure cache and the filled-values cache are
 * both keyed by the entry id, and clearCaches empties both when the user leaves by cancelling or
 * by completing without moving to the next stage.
 */
package ru.prilatia.quality.mobile.features.logbook.timer.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.sentry.android.core.SentryLogcatAdapter
import java.time.Instant
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import ru.prilatia.quality.mobile.core.data.datastore.UserDataStore
import ru.prilatia.quality.mobile.core.data.mappers.main_tasks.TaskModuleType
import ru.prilatia.quality.mobile.core.domain.common.exceptions.NoInternetException
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldType
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.common.fields.TimerFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.validators.Validator
import ru.prilatia.quality.mobile.core.domain.logbook.errors.CantEarlyStageFillingLogbook
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookFillStructure
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookStructure
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.PermissionType
import ru.prilatia.quality.mobile.core.domain.logbook.repository.LogbookRepository
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.incomplete_entries.LogbookEntryStageStructureCacheRepository
import ru.prilatia.quality.mobile.core.domain.notifications.models.NotificationType
import ru.prilatia.quality.mobile.core.domain.timer.DurationTimeType
import ru.prilatia.quality.mobile.core.domain.timer.TimerActionType
import ru.prilatia.quality.mobile.core.misc.toInstantOrNull
import ru.prilatia.quality.mobile.core.ui.viewModel.BaseViewModel
import ru.prilatia.quality.mobile.features.logbook.timer.viewmodel.models.LogbookTimerDialogType
import ru.prilatia.quality.mobile.features.logbook.timer.viewmodel.models.LogbookTimerViewState
import ru.prilatia.quality.mobile.features.logbook.timer.viewmodel.models.TimerCompletionViewAction
import ru.prilatia.quality.mobile.features.logbook.timer.viewmodel.models.TimerCompletionViewEvent

/**
 * Initial state takes the module, notification type, field, logbook, entry, stage entry and check
 * template ids from the navigation arguments. An id whose key is absent is null.
 */
@HiltViewModel
internal class TimerCompletionViewModel @Inject constructor(
    private val logbookRepository: LogbookRepository,
    private val logbookEntryStageStructureCacheRepository: LogbookEntryStageStructureCacheRepository,
    private val userDataStore: UserDataStore,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<LogbookTimerViewState, TimerCompletionViewAction, TimerCompletionViewEvent>(
    LogbookTimerViewState(
        taskModuleType = TaskModuleType.fromValue(savedStateHandle["module"]),
        notificationType = NotificationType.fromValue(savedStateHandle["notification_type"]),
        timerFieldId = savedStateHandle["fieldId"],
        logbookId = savedStateHandle["logbookId"],
        logbookEntryId = savedStateHandle["entryId"],
        logbookEntryStageId = savedStateHandle["stageEntryId"],
        checkTemplateId = savedStateHandle["check_template_id"]
    )
) {
    init {
        // Loading starts at construction, before any event arrives, so handlers that read
        // logbookStructure or timerField can run while these are still null.
        getLogbookStructure()
    }

    /**
     * Maps each UI event to one handler. ActionInvoked clears the pending action so that a
     * one-shot navigation is not replayed once the UI has handled it.
     */
    override fun obtainEvent(viewEvent: TimerCompletionViewEvent) {
        when (viewEvent) {
            TimerCompletionViewEvent.ActionInvoked -> {
                setViewAction(null)
            }
            TimerCompletionViewEvent.OnCancelClicked -> {
                // Cancel discards both cached structures for this entry before leaving.
                clearCaches()
                setViewAction(TimerCompletionViewAction.Back)
            }
            TimerCompletionViewEvent.OnCompleteClicked -> {
                onCompleteButtonClick()
            }
            TimerCompletionViewEvent.OnPostponeClicked -> {
                postponeTimer()
            }
            is TimerCompletionViewEvent.OnDialogClosed -> {
                closeDialogs(viewEvent.onBackToPrevScreen)
            }
            TimerCompletionViewEvent.OnLogbookViewClicked -> {
                navigateToWebView()
            }
            is TimerCompletionViewEvent.OnFieldUpdate -> {
                onUpdateTimerField(viewEvent.updateField)
            }
        }
    }

    /**
     * Runs two phases inside one coroutine. The first builds the state derived from the structure,
     * and the second reads the timer's start time from the filled values. A failure in the first
     * phase shows a dialog but does not stop the second phase, which can replace that dialog with
     * its own.
     */
    private fun getLogbookStructure() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Stage timers are recognised by a stage entry id or by the notification type.
                // They prefer the locally cached stage structure and fall back to a network fetch
                // scoped to the entry. logbookId and logbookEntryId must be set here, otherwise
                // the !! throws into the catch below.
                val logbookStructure: LogbookStructure = if (
                    viewState.logbookEntryStageId != null ||
                    viewState.notificationType == NotificationType.LOGBOOK_STAGE_TIMER
                ) {
                    logbookEntryStageStructureCacheRepository.getLogbookEntryStageStructureCache(
                        viewState.logbookEntryId!!
                    ) ?: logbookRepository.getLogbookStructure(
                        viewState.logbookId!!,
                        null,
                        viewState.logbookEntryId
                    )
                } else {
                    logbookRepository.getLogbookStructure(
                        viewState.logbookId!!,
                        null,
                        if (viewState.logbookEntryStageId != null) viewState.logbookEntryId else null
                    )
                }
                val timerField = logbookStructure.fields.firstOrNull { it is TimerFieldStructure && it.id == viewState.timerFieldId }
                // If no field matches timerFieldId, casting the null result fails and the catch
                // shows CANT_GET_LOGBOOK. The form starts at 5 minutes, so without a user edit the
                // proposed completion is now plus 5 minutes; for example, 10:00 gives 10:05.
                val timerFormField = FieldsEditForm.TimerField(
                    timerField = timerField as TimerFieldStructure,
                    dateTimeValue = null,
                    notifyTimeValue = "5",
                    timerTimeType = DurationTimeType.MINUTES,
                    null,
                    null,
                    null,
                    validators = listOf(Validator.NotEmptyValidator),
                    validationErrors = listOf()
                )
                // Takes only the first emission of the stored profile. The position ids are
                // compared below with a stage's responsible ids.
                val userProfile = userDataStore.userProfile.data.first()
                val positions = userProfile.positionsList.toList().map { it.id }
                withContext(Dispatchers.Main) {
                    // && binds tighter than ||, so MOBILE_LIST alone grants fill permission.
                    // READ_QR counts only when this is not a checklist timer.
                    // userHasNoRightsForFillStage is true if the current stage names responsible
                    // ids and none is among the user's position ids. It is null when there are no
                    // stages or the stage is not found.
                    setViewState(
                        viewState.copy(
                            logbookStructure = logbookStructure,
                            timerActionType = timerField.timerProperties.action,
                            timerField = timerFormField,
                            hasFillPermission = logbookStructure.permissions.contains(
                                PermissionType.MOBILE_LIST
                            ) || logbookStructure.permissions.contains(
                                PermissionType.READ_QR
                            ) && !viewState.isChecklistTimer,
                            userHasNoRightsForFillStage = logbookStructure.stages?.firstOrNull {
                                it.stageId == viewState.logbookEntryStageId
                            }?.responsibleEmployeesIds?.let { ids -> ids.isNotEmpty() && ids.none { positions.contains(it) } }
                        )
                    )
                }
            } catch (e: Throwable) {
                // Logs through the Sentry logcat adapter. NoInternetException gets its own dialog,
                // and every other failure, including a missing timer field, is reported as
                // CANT_GET_LOGBOOK.
                SentryLogcatAdapter.e(TAG, "Failed to create logbook structure. $e")
                setViewState(
                    when (e) {
                        is NoInternetException -> viewState.copy(dialogType = LogbookTimerDialogType.NO_INTERNET_CONNECTION)
                        else -> viewState.copy(dialogType = LogbookTimerDialogType.CANT_GET_LOGBOOK)
                    }
                )
                setViewState(viewState.copy(isLoading = false))
            }

            try {
                // The cached filled structure wins. The repository is asked only when that cache
                // is missing or has no fields, and a null remote result leaves an empty list.
                var filledStructureFields = logbookEntryStageStructureCacheRepository.getLogbookFilledStructureCache(
                    logbookEntryId = viewState.logbookEntryId!!
                )?.fields
                if (filledStructureFields.isNullOrEmpty()) {
                    val filledStructure = logbookRepository.getLogbookEntryFillStructure(
                        viewState.logbookId!!,
                        viewState.logbookEntryId!!
                    )
                    filledStructureFields = filledStructure?.fields ?: listOf()
                }
                // Only the TIMER field being completed is read. A value that toInstantOrNull cannot
                // parse leaves startDateTime null.
                val timerFillField =
                    filledStructureFields.firstOrNull { it.type == FieldType.TIMER && it.id == viewState.timerFieldId } as? LogbookFillStructure.TimerFillField
                val startDateTime = timerFillField?.value?.toInstantOrNull()
                setViewState(
                    viewState.copy(
                        timerCompletionData = viewState.timerCompletionData.copy(
                            startDateTime = startDateTime
                        )
                    )
                )
                // This runs only when the second phase succeeds. If the first phase failed,
                // timerField is still null, so the completion time comes out null.
                withContext(Dispatchers.Main) {
                    calculateTimerCompletionDatetime()
                    setViewState(viewState.copy(isLoading = false))
                }
            } catch (e: Throwable) {
                // Any failure here, including a null entry or logbook id, becomes UNKNOWN_ERROR
                // unless it is a missing connection.
                setViewState(
                    when (e) {
                        is NoInternetException -> viewState.copy(
                            dialogType = LogbookTimerDialogType.NO_INTERNET_CONNECTION
                        )
                        else -> viewState.copy(dialogType = LogbookTimerDialogType.UNKNOWN_ERROR)
                    }
                )
                setViewState(viewState.copy(isLoading = false))
            }
        }
    }

    /**
     * Proposes a completion instant by adding the entered amount to the current time in the device
     * zone. MINUTES and HOURS add an exact duration. DAYS and WEEKS add calendar units to the
     * zoned time, so across a daylight-saving change one day can span 23 or 25 hours. Example:
     * value "2" with HOURS at 09:30 gives 11:30.
     */
    private fun calculateTimerCompletionDatetime() {
        val currentDateTime = Instant
            .now().atZone(ZoneId.systemDefault())
        val value = viewState.timerField?.notifyTimeValue?.toLongOrNull()
        // A missing timer field also lands in this branch, because both checks then see null, and
        // the completion time is cleared.
        if (viewState.timerField?.notifyTimeValue.isNullOrBlank() || value == null) {
            setViewState(viewState.copy(
                timerCompletionData = viewState.timerCompletionData.copy(
                    completionDateTime = null
                )
            ))
        } else {
            // Any time type other than the four listed leaves the completion at the current
            // instant.
            setViewState(
                viewState.copy(
                    timerCompletionData = viewState.timerCompletionData.copy(
                        completionDateTime = when (viewState.timerField!!.timerTimeType) {
                            DurationTimeType.MINUTES -> currentDateTime.plus(
                                value,
                                ChronoUnit.MINUTES
                            ).toInstant()
                            DurationTimeType.HOURS -> currentDateTime.plus(
                                value,
                                ChronoUnit.HOURS
                            ).toInstant()
                            DurationTimeType.DAYS -> currentDateTime.plus(
                                value,
                                ChronoUnit.DAYS
                            ).toInstant()
                            DurationTimeType.WEEKS -> currentDateTime.plus(
                                value,
                                ChronoUnit.WEEKS
                            ).toInstant()
                            else -> currentDateTime.toInstant()
                        }
                    )
                )
            )
        }
    }

    private fun onUpdateTimerField(updatedField: FieldsEditForm.Field) {
        // A field that is not a timer field sets timerField to null, and the recalculation then
        // clears the completion time.
        setViewState(viewState.copy(timerField = updatedField as? FieldsEditForm.TimerField))
        calculateTimerCompletionDatetime()
    }

    /**
     * Marks the timer complete on the server, then chooses where to go. A user whom the stage does
     * not name as responsible goes back with caches cleared, even when the timer would advance the
     * stage. GO_TO_NEXT_STAGE opens the edit screen for the same entry and stage and keeps the
     * caches. Any other action clears the caches and goes back. A null
     * userHasNoRightsForFillStage, as when there are no stages, counts as having rights.
     */
    private fun onCompleteButtonClick() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                logbookRepository.completeTimerTask(
                    logbookId = viewState.logbookId!!,
                    logbookEntryId = viewState.logbookEntryId!!,
                    fieldId = viewState.timerFieldId!!
                )
                if (viewState.userHasNoRightsForFillStage == true) {
                    clearCaches()
                    setViewAction(TimerCompletionViewAction.Back)
                } else {
                    setViewAction(
                        if (viewState.timerActionType == TimerActionType.GO_TO_NEXT_STAGE) {
                            TimerCompletionViewAction.NavigateToLogbookEditScreen(
                                logbookId = viewState.logbookId!!,
                                logbookEntryId = viewState.logbookEntryId,
                                logbookStageEntryId = viewState.logbookEntryStageId
                            )
                        } else {
                            // clearCaches runs while the argument is being evaluated, so the
                            // caches are already gone when Back is emitted.
                            clearCaches()
                            TimerCompletionViewAction.Back
                        }
                    )
                }
            } catch (e: Throwable) {
                // CantEarlyStageFillingLogbook gets its own dialog, and the other errors map the
                // same way as during loading.
                setViewState(viewState.copy(isLoading = false))
                setViewState(
                    when (e) {
                        is NoInternetException -> {
                            viewState.copy(dialogType = LogbookTimerDialogType.NO_INTERNET_CONNECTION)
                        }
                        is CantEarlyStageFillingLogbook -> {
                            viewState.copy(dialogType = LogbookTimerDialogType.CANT_EARLY_STAGE_FILLING)
                        }
                        else -> viewState.copy(dialogType = LogbookTimerDialogType.UNKNOWN_ERROR)
                    }
                )
            }
        }
    }

    /**
     * Shows loading, drops the cached stage structure, then asks the server to postpone by the
     * entered amount and unit. The filled-values cache is kept. The stage cache is deleted before
     * the request, so it is gone even if postponing fails. A null timerField makes the !! throw,
     * which surfaces as UNKNOWN_ERROR.
     */
    private fun postponeTimer() {
        setViewState(viewState.copy(isLoading = true))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                logbookEntryStageStructureCacheRepository.deleteLogbookEntryStageStructureCache(
                    viewState.logbookEntryId!!
                )
                logbookRepository.postponeTimerTask(
                    timerTimeValue = viewState.timerField?.notifyTimeValue!!,
                    timerTimeType = viewState.timerField?.timerTimeType!!,
                    logbookId = viewState.logbookId!!,
                    logbookEntryId = viewState.logbookEntryId!!,
                    fieldId = viewState.timerFieldId!!
                )
                setViewAction(TimerCompletionViewAction.Back)
            } catch (e: Throwable) {
                // Loading is cleared before the dialog is set. On success loading stays on while
                // Back is emitted.
                setViewState(viewState.copy(isLoading = false))
                setViewState(
                    when (e) {
                        is NoInternetException -> {
                            viewState.copy(dialogType = LogbookTimerDialogType.NO_INTERNET_CONNECTION)
                        }
                        else -> viewState.copy(dialogType = LogbookTimerDialogType.UNKNOWN_ERROR)
                    }
                )
            }
        }
    }

    /**
     * Always dismisses the current dialog, and the flag from the event decides whether the screen
     * also closes.
     */
    private fun closeDialogs(isBackToPrevScreen: Boolean) {
        setViewState(viewState.copy(dialogType = null))
        if (isBackToPrevScreen) setViewAction(TimerCompletionViewAction.Back)
    }

    private fun navigateToWebView() {
        // Does nothing until the structure has loaded. The title and id come from the loaded
        // structure, not from the navigation arguments.
        viewState.logbookStructure?.let {
            setViewAction(
                TimerCompletionViewAction.OpenWebCompletionView(
                    logbookTitle = it.title,
                    logbookId = it.id
                )
            )
        }
    }

    /**
     * Removes both the stage structure cache and the filled-values cache for this entry. It is
     * called on cancel and on the completion paths that leave the screen, and never on the
     * next-stage path.
     */
    private fun clearCaches() {
        logbookEntryStageStructureCacheRepository.deleteLogbookEntryStageStructureCache(viewState.logbookEntryId!!)
        logbookEntryStageStructureCacheRepository.deleteLogbookFilledStructureCache(viewState.logbookEntryId!!)
    }

    companion object {
        /**
         * Tag attached to the Sentry logcat entries written when loading the structure fails.
         */
        const val TAG = "LogbookTimerViewModel"
    }
}
