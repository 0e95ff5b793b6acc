/*
 * Names two entry kinds and parses strings into them case-insensitively, logging and returning
 * null on unknown values instead of throwing.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.models.fillrecord

import java.util.Locale

import ru.prilatia.quality.mobile.features.logging.logE

enum class TaskEntryType {
    RECORD,
    SIGNATURE;

    companion object {
        const val TAG = "LogbookEntryType"

        fun String.toLogbookEntryType(): TaskEntryType? =
            try {
                // Locale.ROOT keeps uppercasing independent of the device locale, so "signature"
                // maps to SIGNATURE on any device.
                valueOf(uppercase(Locale.ROOT))
            } catch (e: Exception) {
                logE(TAG, "Received value doesn't match any of the LogbookEntryType entries", e)
                null
            }
    }
}
