/*
 * Converts employee roles to and from case-insensitive strings, yielding null when no role
 * applies.
 */
package ru.prilatia.quality.mobile.core.domain.notifications.models

import ru.prilatia.quality.mobile.features.logging.logE

enum class EmployeeType {
    RESPONSIBLE,
    SUPERVISOR;

    companion object {
        fun fromValue(value: String?): EmployeeType? {
            // Null or blank input returns null without logging. "supervisor" uppercases to
            // SUPERVISOR. Unknown text such as "manager" makes valueOf throw, which is logged and
            // returns null.
            return value?.takeIf { value.isNotBlank() }?.let {
                try {
                    val upperCase = value.uppercase()
                    valueOf(upperCase)
                } catch (e: Exception) {
                    logE(TAG, "Received value: $value doesn't match any of the EmployeeType", e)
                    null
                }
            }
        }

        /**
         * SUPERVISOR becomes "supervisor", which fromValue maps back.
         */
        fun EmployeeType?.toValue(): String? = this?.name?.lowercase()

        const val TAG = "EmployeeType"
    }
}
