/*
 * Maps timer action names to enum entries and back, so a value written by toValue reads back
 * through fromValue.
 */
package ru.prilatia.quality.mobile.core.domain.timer

import ru.prilatia.quality.mobile.features.logging.logE

enum class TimerActionType {
    CREATE_TASK,
    GO_TO_NEXT_STAGE;

    companion object {
        const val TAG = "TimerActionType"
        fun fromValue(value: String?): TimerActionType? {
            // Null, empty or whitespace-only input returns null without logging, so only non-blank
            // unknown names reach the error log.
            if (value.isNullOrBlank()) return null
            return try {
                valueOf(value.uppercase())
            } catch (e: Exception) {
                logE(
                    TAG,
                    "Received value: $value doesn't match any of the TimerActionType entries",
                    e
                )
                null
            }
        }

        /**
         * Produces the lowercase entry name, for example GO_TO_NEXT_STAGE becomes
         * "go_to_next_stage". A null receiver gives null.
         */
        fun TimerActionType?.toValue(): String? = this?.name?.lowercase()
    }
}
