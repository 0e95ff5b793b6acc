/*
 * Converts module type strings to enum values and back, returning null for blank or unrecognised
 * input rather than throwing.
 */
package ru.prilatia.quality.mobile.core.domain.tasks.models

import ru.prilatia.quality.mobile.features.logging.logE

enum class TaskModuleType {
    TIMER, LOGBOOK, LOGBOOK_STAGE, CHECKLIST, CHECKLIST_STAGE, CORRECTIVE_ACTION;

    companion object {
        const val TAG = "TaskModuleType"

        fun fromValue(value: String?): TaskModuleType? {
            if (value.isNullOrBlank()) return null
            return try {
                TaskModuleType.valueOf(value.uppercase())
            } catch (e: Exception) {
                // Unlike blank input, an unknown name such as "timer_x" is logged together with
                // the received value before null is returned.
                logE(TAG, "Received value: $value doesn't match any of the TaskModuleType entries", e)
                null
            }
        }

        /**
         * Works on a nullable receiver: a null module type yields null, otherwise the lowercase
         * name, e.g. CHECKLIST_STAGE gives "checklist_stage".
         */
        fun TaskModuleType?.toValue(): String? {
            return this?.name?.lowercase()
        }
    }
}
