/*
 * Task status enum with a lenient string parser.
 */
package ru.prilatia.quality.mobile.core.domain.tasks.models

import ru.prilatia.quality.mobile.features.logging.logE

enum class TaskStatus {
    TODO,
    OVERDUE,
    DONE;

    companion object {
        const val TAG = "TaskStatus"

        fun fromValue(value: String): TaskStatus {
            return try {
                valueOf(value.uppercase())
            } catch (e: Exception) {
                logE(TAG, "Received value doesn't match any of the TaskStatus entries", e)
                TODO
            }
        }
    }
}
