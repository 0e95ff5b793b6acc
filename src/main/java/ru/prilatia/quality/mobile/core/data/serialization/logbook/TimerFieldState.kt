/*
 * Stores a timer field's state as a logbook field-state subtype, with every property nullable.
 */
package ru.prilatia.quality.mobile.core.data.serialization.logbook

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.prilatia.quality.mobile.core.domain.timer.DurationTimeType

/**
 * Serialized keys are start_datetime and value, while timerTimeType keeps its property name.
 */
@Serializable
@SerialName("TimerField")
data class TimerFieldState(
    @SerialName("start_datetime")
    val startDatetime: Long?,
    @SerialName("value")
    val notifyTimeValue: String?,
    val timerTimeType: DurationTimeType?,
) : LogbookFieldStateSerializable()
