/*
 * Formula field state for a logbook, keeping its value as a nullable string under the serial name
 * FormulaField.
 */
package ru.prilatia.quality.mobile.core.data.serialization.logbook

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("FormulaField")
internal data class FormulaFieldState(
    val value: String?,
) : LogbookFieldStateSerializable()
