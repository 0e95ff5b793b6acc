package ru.prilatia.quality.mobile.core.domain.tasks.models

import ru.prilatia.quality.mobile.features.logging.logE

enum class LogbookTaskStatus {
    TODO, OVERDUE, DONE;

    companion object {
        const val TAG = "TaskStatus"

        fun fromValue(value: String): LogbookTaskStatus =
            try {
                LogbookTaskStatus.valueOf(value.uppercase())
            } catch (exception: Exception) {
                logE(TAG, "Received value doesn't match any of the TaskStatus entries", exception)
                TODO
            }
    }
}
