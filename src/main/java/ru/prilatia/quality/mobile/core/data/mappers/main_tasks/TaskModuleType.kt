/*
 * Converts between TaskModuleType entries and strings: fromValue uppercases the input and resolves
 * it by entry name, and toValue lowercases the name, so CHECKLIST_STAGE round-trips as
 * "checklist_stage".
 */
package ru.prilatia.quality.mobile.core.data.mappers.main_tasks

import java.util.Locale

import ru.prilatia.quality.mobile.features.logging.logE

/**
 * Тип модуля задачи; строковое значение сопоставляется без учёта регистра
 */
internal enum class TaskModuleType {

    TIMER,
    LOGBOOK,
    LOGBOOK_STAGE,
    CHECKLIST,
    CHECKLIST_STAGE,
    CORRECTIVE_ACTION;

    internal companion object {

        const val TAG = "TaskModuleType"

        fun fromValue(value: String?): TaskModuleType? {
            // Null or blank input returns null without logging, while a non-matching name is
            // logged and also returns null.
            return if (value.isNullOrBlank()) null else try {
                valueOf(value.uppercase(Locale.ROOT))
            } catch (e: Exception) {
                logE(TAG, "Received value: $value doesn't match any of the TaskModuleType entries", e)
                null
            }
        }

        fun TaskModuleType?.toValue(): String? {
            return this?.name?.lowercase(Locale.ROOT)
        }
    }
}
