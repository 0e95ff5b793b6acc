/*
 * Parses the unit of a formula result, returning null for null, blank or unmatched text instead of
 * a fallback value, and logging only the unmatched case; toValue writes the lower-case name, so
 * HOURS becomes "hours".
 */
package ru.prilatia.quality.mobile.core.domain.common.fields

import ru.prilatia.quality.mobile.features.logging.logE

enum class FormulaResultType {
    MINUTES, HOURS, DAYS;

    companion object {
        const val TAG = "FormulaResultType"

        fun fromValue(value: String?): FormulaResultType? {
            if (value.isNullOrBlank()) return null
            return try {
                FormulaResultType.valueOf(value.uppercase())
            } catch (e: Exception) {
                logE(TAG, "Received value: $value doesn't match any of the FormulaResultType", e)
                null
            }
        }

        fun FormulaResultType?.toValue(): String? {
            return this?.name?.lowercase()
        }
    }
}
