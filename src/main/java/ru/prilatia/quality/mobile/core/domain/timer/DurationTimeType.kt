/*
 * Lists the units a timer duration can be expressed in, and turns incoming text into one of them.
 * Unknown text is logged and becomes null.
 */
package ru.prilatia.quality.mobile.core.domain.timer

import ru.prilatia.quality.mobile.features.logging.logE

enum class DurationTimeType {
    MINUTES,
    HOURS,
    DAYS,
    WEEKS;

    companion object {
        const val TAG = "DurationTimeType"
        /**
         * Matching ignores case, so "hours" gives HOURS. On no match, valueOf throws, and the
         * catch turns that into null.
         */
        fun String.toDurationTimeType(): DurationTimeType? = try {
            uppercase().let(::valueOf)
        } catch (e: Exception) {
            logE(TAG, "Received value doesn't match any of the DurationTimeType entries", e)
            null
        }
    }
}
