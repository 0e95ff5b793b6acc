/*
 * Stores a text field's nullable string value as a logbook field-state subtype.
 */
package ru.prilatia.quality.mobile.core.data.serialization.logbook

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("TextField")
data class TextFieldState(
    val value: String?,
) : LogbookFieldStateSerializable()
