package ru.prilatia.quality.mobile.core.data.serialization.logbook

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Сериализуемая форма состояния поля типа datetime. */
@Serializable
@SerialName("DatetimeField")
internal data class DatetimeFieldState(
    val value: Long?,
) : LogbookFieldStateSerializable()
