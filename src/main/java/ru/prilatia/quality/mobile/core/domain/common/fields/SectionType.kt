/*
 * Converts section kinds to and from strings, falling back to STEP when incoming text is missing
 * or unknown.
 */
package ru.prilatia.quality.mobile.core.domain.common.fields

import ru.prilatia.quality.mobile.features.logging.logE

/**
 * Represent the options for a section.
 */
enum class SectionType {
    AUTO,
    STEP;

    companion object {
        const val TAG = "SectionType"

        fun fromValue(value: String?): SectionType {
            return if (value.isNullOrBlank()) {
                STEP
            } else try {
                // Upper-casing makes matching case-insensitive, so "auto" gives AUTO.
                valueOf(value.uppercase())
            } catch (e: Exception) {
                // valueOf throws on unknown names; the error is logged and STEP is returned.
                logE(TAG, "Received value: $value doesn't match any of the SectionType", e)
                STEP
            }
        }

        fun toValue(sectionType: SectionType?): String? {
            // AUTO becomes "auto", which fromValue reads back; null gives null.
            return sectionType?.name?.lowercase()
        }
    }
}
