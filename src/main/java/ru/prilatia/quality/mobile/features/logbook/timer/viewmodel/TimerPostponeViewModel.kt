/*
 * A view model for postponing one logbook timer, starting from arguments in the navigation state.
 * At construction it loads the logbook structure to find the timer field and seeds an editable
 * duration of 5 minutes. It then loads the entry's filled fields to read the timer's current time
 * and computes the new completion time. Field edits recompute that time, and the postpone event
 * sends the duration to the repository and navigates back on success. All methods share viewState;
 * failures surface as dialogState values, and isLoading is cleared when loading finishes or fails.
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
import ru.prilatia.quality.mobile.core.domain.common.exceptions.NoInternetException
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldType
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.common.fields.TimerFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.validators.Validator
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookFillStructure
import ru.prilatia.quality.mobile.core.domain.logbook.repository.LogbookRepository
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.incomplete_entries.LogbookEntryStageStructureCacheRepository
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.logbook.LogbookStructureCacheRepository
import ru.prilatia.quality.mobile.core.domain.notifications.models.NotificationType
import ru.prilatia.quality.mobile.core.domain.tasks.models.TaskModuleType
import ru.prilatia.quality.mobile.core.domain.timer.DurationTimeType
import ru.prilatia.quality.mobile.core.misc.toInstantOrNull
import ru.prilatia.quality.mobile.core.ui.viewModel.BaseViewModel
import ru.prilatia.quality.mobile.features.logbook.timer.viewmodel.models.LogbookTimerDialogType
import ru.prilatia.quality.mobile.features.logbook.timer.viewmodel.models.TimerPostponeViewAction
import ru.prilatia.quality.mobile.features.logbook.timer.viewmodel.models.TimerPostponeViewEvent
import ru.prilatia.quality.mobile.features.logbook.timer.viewmodel.models.TimerPostponeViewState

/**
 * The initial state takes its ids from the SavedStateHandle keys "fieldId", "logbookId", "entryId"
 * and "stageEntryId". Later code applies !! to several of them, so a missing id throws inside the
 * try blocks and ends in an error dialog rather than a crash.
 */
@HiltViewModel
class TimerPostponeViewModel @Inject constructor(
    private val logbookRepository: LogbookRepository,
    private val logbookStructureCacheRepository: LogbookStructureCacheRepository,
    private val logbookEntryStageStructureCacheRepository: LogbookEntryStageStructureCacheRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<TimerPostponeViewState, TimerPostponeViewAction, TimerPostponeViewEvent>(
    initialState = TimerPostponeViewState(
        moduleType = TaskModuleType.fromValue(savedStateHandle["module"]),
        notificationType = NotificationType.fromValue(savedStateHandle["notification_type"]),
        timerFieldId = savedStateHandle["fieldId"],
        logbookId = savedStateHandle["logbookId"],
        logbookEntryId = savedStateHandle["entryId"],
        logbookEntryStageId = savedStateHandle["stageEntryId"]
    )
) {

    /**
     * Loading starts as soon as the view model is created, so the screen needs no event to trigger
     * it.
     */
    init {
        getLogbookStructure()
    }

    /**
     * Routes every UI event to a state or action change; ActionInvoked resets the pending action
     * to null.
     */
    override fun obtainEvent(viewEvent: TimerPostponeViewEvent) {
        when (viewEvent) {
            TimerPostponeViewEvent.OnCancelClicked -> setViewAction(TimerPostponeViewAction.Back)
            TimerPostponeViewEvent.ActionInvoked -> setViewAction(null)
            TimerPostponeViewEvent.OnPostponeClicked -> postponeTimer()
            is TimerPostponeViewEvent.OnDialogClosed -> closeDialogs(viewEvent.onBackToPrevScreen)
            TimerPostponeViewEvent.OnLogbookViewClicked -> navigateToWebView()
            is TimerPostponeViewEvent.OnFieldUpdate -> onUpdateTimerField(viewEvent.updateField)
        }
    }

    /**
     * The two try blocks run one after the other, so entry data is still loaded when the structure
     * fails. In that case timerField stays null and the computed new time comes out null.
     */
    private fun getLogbookStructure() {
        viewModelScope.launch(Dispatchers.IO) {
            // Logbook structure
            try {
                // The cache is read first and the repository is used only when it returns null.
                // The entry id is passed to the repository only when a non-blank stage entry id
                // was given.
                val logbookStructure = logbookStructureCacheRepository.consumeLogbookStructureCache(
                    logbookId = viewState.logbookId!!
                ) ?: logbookRepository.getLogbookStructure(
                    logbookId = viewState.logbookId!!,
                    null,
                    logbookEntryId = if (viewState.logbookEntryStageId.isNullOrBlank()) null else viewState.logbookEntryId
                )
                // If no TIMER structure has the requested id, casting the null result throws and
                // the catch below shows CANT_GET_LOGBOOK.
                val fetchedTimerStructure =
                    (logbookStructure.fields.find { it is TimerFieldStructure && it.id == viewState.timerFieldId } as TimerFieldStructure)

                // Seeds the editable duration with 5 minutes and a not-empty validator, so a new
                // time can be computed before the user edits anything.
                val tempField = FieldsEditForm.TimerField(
                    structure = fetchedTimerStructure,
                    null,
                    notifyTimeValue = "5",
                    timerTimeType = DurationTimeType.MINUTES,
                    null,
                    null,
                    null,
                    validators = listOf(Validator.NotEmptyValidator),
                    errorResIds = emptyList()
                )

                withContext(Dispatchers.Main) {
                    setViewState(
                        viewState.copy(
                            logbookData = TimerPostponeViewState.LogbookData(
                                id = logbookStructure.id,
                                title = logbookStructure.title,
                            ),
                            timerActionType = fetchedTimerStructure.timerProperties.action,
                            timerField = tempField
                        )
                    )
                }
            } catch (e: Throwable) {
                // Logged under TAG through the Sentry logcat adapter.
                SentryLogcatAdapter.e(TAG, "Failed to create logbook structure. $e")

                // A NoInternetException maps to the no-connection dialog, and any other failure
                // maps to CANT_GET_LOGBOOK.
                setViewState(
                    viewState.copy(
                        dialogState = if (e is NoInternetException) LogbookTimerDialogType.NO_INTERNET_CONNECTION
                        else LogbookTimerDialogType.CANT_GET_LOGBOOK
                    )
                )
                setViewState((viewState.copy(isLoading = false)))
            }
            // Timer logbook entry data
            try {
                // A null or empty cached field list falls back to the repository. A null
                // repository result becomes an empty list, so no timer field is found.
                val cachedFields = logbookEntryStageStructureCacheRepository.consumeLogbookFilledStructureCache(
                    logbookEntryId = viewState.logbookEntryId!!
                )?.fields
                val filledFields = if (cachedFields.isNullOrEmpty()) {
                    logbookRepository.getLogbookEntryFillStructure(
                        logbookId = viewState.logbookId!!,
                        logbookEntryId = viewState.logbookEntryId!!
                    )?.fields.orEmpty()
                } else cachedFields
                // Only the TIMER field being postponed is used. If its value does not parse as an
                // instant, the start time becomes null.
                val timerField =
                    filledFields.find { it.type == FieldType.TIMER && it.id == viewState.timerFieldId } as? LogbookFillStructure.TimerFillField
                // currentDatetime becomes null when the field is absent, is not a TimerFillField,
                // or has an unparsable value.
                setViewState(
                    viewState.copy(
                        timerCompletionData = viewState.timerCompletionData.copy(
                            currentDatetime = timerField?.value?.toInstantOrNull()
                        )
                    )
                )
                // Runs only after timerField is set. With the seeded "5" MINUTES at 10:00,
                // newDatetime becomes 10:05. isLoading is cleared only after both loads.
                withContext(Dispatchers.Main) {
                    calculateTimerCompletionDatetime()
                    setViewState(viewState.copy(isLoading = false))
                }
            } catch (e: Throwable) {
                setViewState(
                    viewState.copy(
                        dialogState = if (e is NoInternetException) LogbookTimerDialogType.NO_INTERNET_CONNECTION
                        else LogbookTimerDialogType.UNKNOWN_ERROR
                    )
                )
                setViewState(viewState.copy(isLoading = false))
            }
        }
    }

    /**
     * Adds the entered duration to the current time in the system zone. For example, "2" HOURS at
     * 10:00 gives 12:00. DAYS and WEEKS are added to the local date and time, while HOURS and
     * MINUTES are added as elapsed time across offset changes. A blank or non-numeric value gives
     * a null newDatetime. Negative numbers parse too, so "-1" DAYS gives yesterday.
     */
    internal fun calculateTimerCompletionDatetime() {
        val completionInstant = Instant.now().atZone(
            ZoneId.systemDefault()
        )
        val value = viewState.timerField?.notifyTimeValue?.toLongOrNull()
        if (viewState.timerField?.notifyTimeValue.orEmpty()
                .isNotBlank() && value != null
        ) {
            // Any other DurationTimeType leaves the time at now.
            val resultDateTime = when (viewState.timerField!!.timerTimeType) {
                DurationTimeType.WEEKS -> completionInstant.plus(value, ChronoUnit.WEEKS)
                DurationTimeType.DAYS -> completionInstant.plus(value, ChronoUnit.DAYS)
                DurationTimeType.HOURS -> completionInstant.plus(value, ChronoUnit.HOURS)
                DurationTimeType.MINUTES -> completionInstant.plus(value, ChronoUnit.MINUTES)
                else -> completionInstant
            }

            setViewState(
                viewState.copy(
                    timerCompletionData = viewState.timerCompletionData.copy(
                        newDatetime = resultDateTime.toInstant()
                    )
                )
            )
        } else {
            setViewState(
                viewState.copy(
                    timerCompletionData = viewState.timerCompletionData.copy(
                        newDatetime = null
                    )
                )
            )
        }
    }

    /**
     * A field that is not a TimerField sets timerField to null, so the recalculation below yields
     * a null newDatetime.
     */
    private fun onUpdateTimerField(updatedField: FieldsEditForm.Field) {
        setViewState(
            viewState.copy(
                timerField = updatedField as? FieldsEditForm.TimerField
            )
        )
        calculateTimerCompletionDatetime()
    }

    /**
     * isLoading is set before the launch and is cleared only on failure, because success navigates
     * back. If the duration or ids are missing, !! throws and the catch shows UNKNOWN_ERROR.
     */
    private fun postponeTimer() {
        setViewState(viewState.copy(isLoading = true))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                logbookRepository.postponeTimerTask(
                    durationTimeValue = viewState.timerField?.notifyTimeValue!!,
                    durationTimeType = viewState.timerField?.timerTimeType!!,
                    logbookId = viewState.logbookId!!,
                    entryId = viewState.logbookEntryId!!,
                    timerFieldId = viewState.timerFieldId!!
                )
                setViewAction(TimerPostponeViewAction.Back)
            } catch (e: Throwable) {
                setViewState(viewState.copy(isLoading = false))
                setViewState(
                    viewState.copy(
                        dialogState = if (e is NoInternetException) LogbookTimerDialogType.NO_INTERNET_CONNECTION
                        else LogbookTimerDialogType.UNKNOWN_ERROR
                    )
                )
            }
        }
    }

    /**
     * Always dismisses the dialog, and leaves the screen only when the event requests it.
     */
    private fun closeDialogs(isBackToPrevScreen: Boolean) {
        setViewState(viewState.copy(dialogState = null))
        if (isBackToPrevScreen) setViewAction(TimerPostponeViewAction.Back)
    }

    /**
     * Does nothing until the structure load has filled logbookData.
     */
    private fun navigateToWebView() {
        if (viewState.logbookData != null) {
            setViewAction(
                TimerPostponeViewAction.OpenWebView(
                    appBarTitle = viewState.logbookData!!.title,
                    logbookId = viewState.logbookData!!.id
                )
            )
        }
    }

    companion object {
        /**
         * The log tag used by the Sentry error log in getLogbookStructure.
         */
        const val TAG = "LogbookTimerViewModel"
    }
}
