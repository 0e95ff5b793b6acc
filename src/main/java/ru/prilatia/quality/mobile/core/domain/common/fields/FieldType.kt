/*
 * Maps field type strings to enum values and back: fromValue upper-cases its input and falls back
 * to UNKNOWN, while toValue emits the lower-case name, so "photo" becomes PHOTO and then "photo"
 * again.
 */
package ru.prilatia.quality.mobile.core.domain.common.fields

import ru.prilatia.quality.mobile.features.logging.logE

enum class FieldType {
    TEXT, INT, DOUBLE, BOOL, PHOTO, DATETIME, LIST, FORMULA, TIMER, SIGNATURE, UNKNOWN;

    companion object {
        const val TAG = "FieldType"

        fun fromValue(value: String?): FieldType {
            // Null or blank input returns UNKNOWN without logging.
            if (value.isNullOrBlank()) return UNKNOWN
            return try {
                valueOf(value.uppercase())
            } catch (e: Exception) {
                logE(TAG, "Received value: $value doesn't match any of the FieldType", e)
                UNKNOWN
            }
        }

        fun FieldType?.toValue(): String? {
            return this?.name?.lowercase()
        }
    }
}
