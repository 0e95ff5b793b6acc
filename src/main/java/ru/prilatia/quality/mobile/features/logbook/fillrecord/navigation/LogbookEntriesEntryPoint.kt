/*
 * Converts where the logbook entries screen was opened from to and from a nullable lowercase
 * string, and returns null for blank or unknown text.
 */
package ru.prilatia.quality.mobile.features.logbook.fillrecord.navigation

import ru.prilatia.quality.mobile.features.logging.logE

enum class LogbookEntriesEntryPoint {
    SCANNER,
    OTHER;

    companion object {
        const val TAG = "ChecklistEditEntryPoint"

        fun LogbookEntriesEntryPoint?.toValue(): String? = this?.name?.lowercase()

        fun fromValue(value: String?): LogbookEntriesEntryPoint? {
            if (value.isNullOrBlank()) return null
            return try {
                // For example "scanner" becomes SCANNER and matches; any other text makes valueOf
                // throw, which is logged and turned into null.
                LogbookEntriesEntryPoint.valueOf(value.uppercase())
            } catch (e: Exception) {
                logE(
                    TAG,
                    "Received value: $value doesn't match any of the LogbookEntriesEntryPoint entries",
                    e
                )
                null
            }
        }
    }
}
