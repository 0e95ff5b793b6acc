/*
 * Converts field types to and from lowercase strings, defaulting to TEXT on bad input.
 */
package ru.prilatia.quality.mobile.core.domain.common.sections

import ru.prilatia.quality.mobile.features.logging.logE

enum class TaskFieldType {
    TEXT,
    INT,
    DOUBLE,
    BOOL,
    PHOTO,
    DATETIME,
    LIST,
    FORMULA,
    SIGNATURE;

    companion object {
        const val TAG = "TaskFieldType"

        /**
         * Uppercases before matching, so "photo" gives PHOTO; unmatched input is logged, then
         * TEXT.
         */
        fun fromValue(value: String?): TaskFieldType {
            if (value.isNullOrBlank()) {
                return TEXT
            }
            return try {
                valueOf(value.uppercase())
            } catch (e: Exception) {
                logE(TAG, "Received value: $value doesn't match any of the TaskFieldType", e)
                TEXT
            }
        }

        /**
         * A null receiver gives null; otherwise the lowercase name, e.g. "datetime".
         */
        fun TaskFieldType?.toValue(): String? {
            return this?.name?.lowercase()
        }
    }
}
