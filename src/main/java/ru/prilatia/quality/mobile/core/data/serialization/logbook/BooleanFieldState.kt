package ru.prilatia.quality.mobile.core.data.serialization.logbook

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Сериализуемая форма состояния поля типа boolean. */
@Serializable
@SerialName("BooleanField")
internal data class BooleanFieldState(
    val value: Boolean?,
) : LogbookFieldStateSerializable()
