/*
 * List field state holding a non-null list of options typed by
 * LogbookStructureSerializable.ListOptionSerializable, serialized under the name ListField; an
 * empty list is allowed.
 */
package ru.prilatia.quality.mobile.core.data.serialization.logbook

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ListField")
internal data class ListFieldState(
    val value: List<LogbookStructureSerializable.ListOptionSerializable>,
) : LogbookFieldStateSerializable()
