/*
 * Holds the screen state for a logbook timer as one immutable snapshot: the identifiers, the timer
 * field, the dialog and the loading and validation flags. The two flags in the class body are
 * computed from the timer field when each instance is built, so every copy() recomputes them.
 */
package ru.prilatia.quality.mobile.features.logbook.timer.viewmodel.models

import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.notifications.models.NotificationType
import ru.prilatia.quality.mobile.core.domain.tasks.models.TaskModuleType
import ru.prilatia.quality.mobile.core.domain.timer.TimerActionType

/**
 * isLoading starts as true, so a newly built state reads as loading until a copy sets it false.
 */
data class TimerPostponeViewState(
    val logbookData: LogbookData? = null,
    val timerActionType: TimerActionType? = null,
    val moduleType: TaskModuleType? = null,
    val notificationType: NotificationType? = null,
    val taskId: String? = null,
    val timerFieldId: String? = null,
    val logbookId: String? = null,
    val logbookEntryId: String? = null,
    val logbookEntryStageId: String? = null,
    val timerField: FieldsEditForm.TimerField? = null,
    val dialogState: LogbookTimerDialogType? = null,
    val isLoading: Boolean = true,
    val isValidationTriggered: Boolean = false,
    val timerCompletionData: TimerCompletionData = TimerCompletionData()
) {
    /**
     * A null timerField also counts as empty, because the safe call yields null and isNullOrBlank
     * is true for null. This flag sits outside the constructor, so equals and hashCode ignore it.
     */
    val isTimerFieldValueEmpty: Boolean = timerField?.notifyTimeValue.isNullOrBlank()

    // A required timer field without a value is an error once validation has been triggered
    val hasError: Boolean = isValidationTriggered && timerField?.structure?.required == true && timerField.notifyTimeValue.isNullOrBlank()

    data class LogbookData(val id: String, val title: String)
}
