/*
 * Maps an incoming text value to an entry point constant, ignoring case, and returns null for
 * null, blank or unmatched input.
 */
package ru.prilatia.quality.mobile.features.logbook.fillrecord.navigation

import ru.prilatia.quality.mobile.features.logging.logE

enum class EntriesCommonListEntryPoint {
    SCANNER,
    DEEPLINK,
    OTHER;

    companion object {
        fun fromValue(value: String?): EntriesCommonListEntryPoint? {
            return if (!value.isNullOrBlank()) {
                try {
                    // Uppercasing lets "scanner" match SCANNER; any unknown name makes valueOf
                    // throw, which is logged here and yields null.
                    valueOf(value.uppercase())
                } catch (e: Exception) {
                    logE(
                        "logbookEntriesCommonListNavigation",
                        "Received value doesn't match " +
                                "any of the EntriesCommonListEntryPoint",
                        e
                    )
                    null
                }
            } else null
        }
    }
}
