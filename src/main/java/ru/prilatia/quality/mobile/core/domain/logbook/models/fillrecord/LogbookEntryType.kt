/*
 * Maps strings onto the two logbook entry kinds, RECORD and SIGNATURE, without regard to case, and
 * logs then returns null on unknown input instead of throwing.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.models.fillrecord

import ru.prilatia.quality.mobile.features.logging.logE

enum class LogbookEntryType {
    RECORD,
    SIGNATURE;

    companion object {

        const val TAG = "LogbookEntryType"
        /**
         * "signature" becomes SIGNATURE. "note" makes valueOf throw IllegalArgumentException,
         * which gives null.
         */
        fun String.toLogbookEntryType(): LogbookEntryType? =
            try {
                LogbookEntryType.valueOf(this.uppercase())
            } catch (e: Exception) {
                logE(
                    TAG,
                    "Received value doesn't match any of the LogbookEntryType entries",
                    e
                )
                null
            }
    }

}
