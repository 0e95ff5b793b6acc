package ru.prilatia.quality.mobile.core.data.serialization.logbook

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Сериализуемая форма состояния поля типа double. */
@Serializable
@SerialName("DoubleField")
internal data class DoubleFieldState(
    val value: String?,
) : LogbookFieldStateSerializable()
