/*
 * Maps section type strings to enum values and back, accepting input in any letter case.
 */
package ru.prilatia.quality.mobile.core.domain.tasks.models

import ru.prilatia.quality.mobile.features.logging.logE

enum class MainTaskSectionType {
    SIGNATURE, RECORD, TODAY, TIMER, CORRECTIVE_ACTION, OVERDUE;

    companion object {
        const val TAG = "TaskType"

        fun fromValue(value: String?): MainTaskSectionType? =
            if (!value.isNullOrBlank()) {
                try {
                    MainTaskSectionType.valueOf(value.uppercase())
                } catch (exception: Exception) {
                    logE(TAG, "Received value doesn't match any of the SectionTaskType entries", exception)
                    null
                }
            } else null

        /**
         * Round trip: TODAY.toValue(true) gives "today", which fromValue accepts again because it
         * upper-cases its input.
         */
        fun MainTaskSectionType.toValue(lowerCase: Boolean = false) = if (lowerCase) name.lowercase() else name
    }
}
