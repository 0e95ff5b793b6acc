/*
 * Integer field state that keeps its value as a nullable string rather than a number, under the
 * serial name FormulaField's sibling IntegerField.
 */
package ru.prilatia.quality.mobile.core.data.serialization.logbook

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("IntegerField")
internal data class IntegerFieldState(
    val value: String?,
) : LogbookFieldStateSerializable()
