/*
 * Task type enum with a lenient parser and a mapping from the record and signature types to
 * logbook entry types.
 */
package ru.prilatia.quality.mobile.core.domain.tasks.models

import ru.prilatia.quality.mobile.core.domain.logbook.models.fillrecord.LogbookEntryType
import ru.prilatia.quality.mobile.features.logging.logE

enum class TaskType {
    CONTROL,
    TODAY,
    OVERDUE,
    RECORD,
    SIGNATURE;

    companion object {
        const val TAG = "TaskType"

        /**
         * Null or blank input gives CONTROL without logging; other input is upper-cased and
         * matched, and an unknown name is logged and also gives CONTROL, e.g. "today" gives TODAY.
         */
        fun fromValue(value: String?): TaskType {
            return if (value.isNullOrBlank())
                CONTROL
            else
                try {
                    valueOf(value.uppercase())
                } catch (e: Exception) {
                    logE(TAG, "Received value doesn't match any of the Test entries", e)
                    CONTROL
                }
        }

        /**
         * Only RECORD and SIGNATURE have a logbook entry counterpart; every other type returns
         * null.
         */
        fun TaskType.toLogbookEntryType(): LogbookEntryType? {
            return when(this) {
                RECORD -> LogbookEntryType.RECORD
                SIGNATURE -> LogbookEntryType.SIGNATURE
                else -> null
            }
        }
    }
}
