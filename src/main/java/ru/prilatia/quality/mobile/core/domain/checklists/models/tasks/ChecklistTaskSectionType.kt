package ru.prilatia.quality.mobile.core.domain.checklists.models.tasks

import java.util.Locale

import ru.prilatia.quality.mobile.features.logging.logE

/**
 * Перечисление, представляющее типы статусов для списка "Мои проверки"
 * */
enum class ChecklistTaskSectionType(
    /**
     * Значение, которое ожидает бэкенд в query-параметре type.
     * Большинство секций следуют default-маппингу через [toApiTaskType];
     * для ASSIGNED бэкенд ждёт особое значение "assign".
     * */
    private val apiTaskTypeOverride: String? = null
) {
    /**
     * Активная проверка
     * */
    IN_PROGRESS,

    /**
     * Назначенные исполнители
     * */
    ASSIGNED("assign"),

    /**
     * Требуется подпись
     * */
    SIGNATURE,

    /**
     * Записи в журнале
     * */
    RECORD,

    /**
     * Просроченные
     * */
    OVERDUE,

    /**
     * Корректирующие действия
     * */
    CORRECTIVE_ACTION;

    companion object {

        /**
         * Returns null instead of throwing for unknown, empty or mistyped values. valueOf raises
         * IllegalArgumentException, which is caught and logged here, so an unexpected backend
         * status cannot crash the caller.
         */
        fun fromValue(value: String) : ChecklistTaskSectionType? {
            return try {
                // Locale.ROOT keeps this independent of the device locale. Under a Turkish locale
                // "in_progress" would uppercase to a dotted İ and match no entry.
                ChecklistTaskSectionType.valueOf(value.uppercase(Locale.ROOT))
            } catch (exception: Exception) {
                logE(tag = TAG, "Received value doesn't match any of the $TAG entries", exception)
                null
            }
        }

        fun ChecklistTaskSectionType.toValue(): String {
            // The result is the inverse of fromValue: OVERDUE gives "overdue", and
            // fromValue("overdue") returns OVERDUE. Do not send it as the type query parameter,
            // because ASSIGNED gives "assigned" here.
            return this.name.lowercase(Locale.ROOT)
        }

        /**
         * Маппинг section → значение query-параметра type бэкенда. Default: name в lowercase
         * (IN_PROGRESS → "in_progress", OVERDUE → "overdue" и т.д.); исключения — через
         * apiTaskTypeOverride (например, ASSIGNED → "assign").
         * */
        fun ChecklistTaskSectionType.toApiTaskType(): String {
            // The override wins when set, so ASSIGNED gives "assign". Every other entry falls back
            // to its lowercase name.
            return apiTaskTypeOverride ?: this.toValue()
        }

        const val TAG = "ChecklistStatus"
    }
}
