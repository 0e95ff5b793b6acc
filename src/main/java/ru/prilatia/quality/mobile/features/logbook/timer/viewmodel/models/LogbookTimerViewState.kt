/*
 * Holds the immutable screen state for a logbook or checklist timer: the loaded structures,
 * identifiers, the timer field being edited, dialog and loading flags, and completion data. The
 * derived flags are body properties rather than constructor parameters, so they are computed when
 * an instance is built and every copy() recomputes them from the new values.
 */
package ru.prilatia.quality.mobile.features.logbook.timer.viewmodel.models

import ru.prilatia.quality.mobile.core.data.mappers.main_tasks.TaskModuleType
import ru.prilatia.quality.mobile.core.domain.checklists.models.edit.ChecklistTemplateStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookStructure
import ru.prilatia.quality.mobile.core.domain.notifications.models.NotificationType
import ru.prilatia.quality.mobile.core.domain.timer.TimerActionType

/**
 * Every property has a default, so the no-argument instance is the initial state: loading, no
 * dialog, validation not yet triggered.
 */
data class LogbookTimerViewState(
    val logbookStructure: LogbookStructure? = null,
    val checklistTemplateStructure: ChecklistTemplateStructure? = null,
    val timerActionType: TimerActionType? = null,
    val moduleType: TaskModuleType? = null,
    val notificationType: NotificationType? = null,
    val taskId: String? = null,
    val timerFieldId: String? = null,
    val logbookId: String? = null,
    val logbookEntryId: String? = null,
    val logbookEntryStageId: String? = null,
    val checkTemplateId: String? = null,
    val timerField: FieldsEditForm.TimerField? = null,
    val dialogState: LogbookTimerDialogType? = null,
    val showButtonWithLogbookView: Boolean = false,
    val isLoading: Boolean = true,
    val isValidationTriggered: Boolean = false,
    val timerCompletionData: TimerCompletionData = TimerCompletionData(),
    val userHasNoRightsForFillStage: Boolean? = null,
) {
    /**
     * A null field or a null notifyTimeValue counts as empty, and so does a whitespace-only value
     * such as "  ".
     */
    val isTimerFieldValueEmpty: Boolean = timerField?.notifyTimeValue?.isBlank() ?: true
    /**
     * Only the presence of checkTemplateId decides this, whatever logbookId holds.
     */
    val isChecklistTimer: Boolean = checkTemplateId != null

    // A required timer field with no value counts as an error once validation has been triggered
    val hasError: Boolean =
        isValidationTriggered &&
            timerField?.structure?.required == true &&
            timerField.notifyTimeValue.isNullOrBlank()
}
