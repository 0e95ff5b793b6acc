/*
 * Serializable logbook form snapshot: field states keyed by string, additions, structure and a
 * nullable autofill group id.
 */
package ru.prilatia.quality.mobile.core.data.serialization.logbook

import kotlinx.serialization.Serializable

@Serializable
data class LogbookFormStateSerializable(
    val logbookId: String,
    val autofillGroupId: String?,
    val fieldStatesMap: Map<String, LogbookFieldStateSerializable>,
    val additions: LogbookAdditionsSerializable,
    val logbookStructure: LogbookStructureSerializable
)
