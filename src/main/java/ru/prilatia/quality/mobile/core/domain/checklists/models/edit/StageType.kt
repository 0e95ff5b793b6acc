/*
 * Names the two kinds of checklist stage and converts them to and from lowercase text, falling
 * back to RECORD for missing or unknown input.
 */
package ru.prilatia.quality.mobile.core.domain.checklists.models.edit

import ru.prilatia.quality.mobile.features.logging.logE

enum class StageType {

    /**
     * Этап с подписью.
     */
    SIGNATURE,

    /**
     * Этап с записью.
     */
    RECORD;

    companion object {
        const val TAG = "StageType"

        fun fromValue(value: String?): StageType {

            if (value.isNullOrBlank()) return RECORD

            return try {
                // Uppercasing lets "signature" map to SIGNATURE; an unknown name throws, which is
                // logged.
                valueOf(value.uppercase())
            } catch (e: Exception) {
                logE(TAG, "Received value: $value doesn't match any of the StageType", e)
                RECORD
            }
        }

        fun StageType?.toValue(): String? = this?.name?.lowercase()
    }
}
