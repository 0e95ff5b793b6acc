/*
 * Adds a Map extension that transforms each entry and drops keys whose result is null: {a=1, b=2},
 * with odd values mapped to null and even values tripled, gives {b=6}.
 */
@file:JvmName("LogbookEntryBlankMapperKt")

package ru.prilatia.quality.mobile.core.data.mappers.logbook

fun <K, V, R> Map<K, V>.mapValuesNotNull(transform: (Map.Entry<K, V>) -> R?): Map<K, R> {
    return mapNotNull { entry ->
        val value = transform(entry)
        if (value != null) entry.key to value else null
    }.toMap()
}
