/*
 * Carries what the screen needs about a timer that went off: whether the completion bottom sheet
 * shows, which entry, field and next stage it concerns, and its action type.
 */
package ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.commonlist.models

import ru.prilatia.quality.mobile.core.domain.logbook.models.fillrecord.TaskEntryType
import ru.prilatia.quality.mobile.core.domain.timer.TimerActionType

/**
 * The defaults hide the sheet, leave every identifier null and put the timer in the RECORD
 * section.
 */
data class TimerData(
    val showTimerCompletionBottomSheet: Boolean = false,
    val wentOffDateIso: String? = null,
    val entryId: String? = null,
    val timerFieldId: String? = null,
    val nextStageId: String? = null,
    val userHasNoRightsForFillStage: Boolean? = null,
    val actionType: TimerActionType? = null,
    val sectionType: TaskEntryType = TaskEntryType.RECORD,
    val isLoading: Boolean = false,
)
