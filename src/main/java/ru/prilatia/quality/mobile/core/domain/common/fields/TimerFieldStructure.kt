/*
 * Holds a timer field's FieldStructure settings plus a nested TimerProperties value holding its
 * timer action.
 */
package ru.prilatia.quality.mobile.core.domain.common.fields

import ru.prilatia.quality.mobile.core.domain.timer.TimerActionType

data class TimerFieldStructure(
    override val id: String,
    override val name: String,
    override val type: FieldType,
    override val required: Boolean,
    override val position: Long,
    override val description: String,
    override val isDisabled: Boolean,
    override val stageId: String? = null,
    val timerProperties: TimerProperties
) : FieldStructure() {

    /**
     * Nullable action, so a timer field can exist with no TimerActionType chosen.
     */
    data class TimerProperties(
        val action: TimerActionType?
    )
}
