/*
 * Serializable extra photo ids keyed by string plus an optional comment; either field missing on
 * decode falls back to its empty default.
 */
package ru.prilatia.quality.mobile.core.data.serialization.logbook

import kotlinx.serialization.Serializable

@Serializable
data class LogbookAdditionsSerializable(
    val additionalPhotosIds: Map<String, String> = mapOf(),
    val comment: String? = null,
)
