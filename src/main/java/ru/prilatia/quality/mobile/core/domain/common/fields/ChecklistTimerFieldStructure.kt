/*
 * Immutable model of a checklist timer field: the common field attributes, its timer settings, and
 * optional start, end and completion datetimes plus a duration, all kept as strings or enums.
 */
package ru.prilatia.quality.mobile.core.domain.common.fields

import ru.prilatia.quality.mobile.core.domain.timer.DurationTimeType
import ru.prilatia.quality.mobile.core.domain.timer.TimerActionType

data class ChecklistTimerFieldStructure(
    override val id: String,
    override val name: String,
    override val type: FieldType,
    override val required: Boolean,
    override val position: Long,
    override val description: String,
    override val isDisabled: Boolean,
    val properties: TimerProperties,
    val startDatetime: String?,
    val endDatetime: String?,
    val completionDatetime: String?,
    val durationValue: String?,
    val duration: DurationTimeType?,
) : ChecklistFieldStructure() {

    /**
     * Timer settings: the field and employee position ids to notify, an optional action, and the
     * allowEarlyStageFilling flag.
     */
    data class TimerProperties(
        val notificationFieldIds: List<String>,
        val notificationEmployeePositionIds: List<String>,
        val action: TimerActionType?,
        val allowEarlyStageFilling: Boolean,
    )
}
