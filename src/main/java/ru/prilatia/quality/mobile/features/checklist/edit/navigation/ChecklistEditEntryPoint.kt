package ru.prilatia.quality.mobile.features.checklist.edit.navigation

import ru.prilatia.quality.mobile.features.logging.logE

/**
 * Типы входа в экран редактирования чек-листа.
 */
enum class ChecklistEditEntryPoint {
    /**
     * Вход со сканера
     */
    SCANNER,

    /**
     * Запуск проверки обычным способом
     */
    OTHER
    ;

    companion object {
        /**
         * Название класса в лог-тегах
         */
        const val TAG = "ChecklistEditEntryPoint"

        /**
         * Преобразует значение [ChecklistEditEntryPoint.name] в нижнем регистре в соответствующий [ChecklistEditEntryPoint],
         * или null, если [value] пустое, null или не совпадает ни с одним значением
         */
        fun fromValue(value: String?): ChecklistEditEntryPoint? {
            // Missing or blank input returns null without a log entry.
            if (value.isNullOrBlank()) {
                return null
            }

            return try {
                // toValue writes names in lower case, and valueOf matches case-sensitively, so
                // "scanner" maps back to SCANNER. uppercase() ignores the device locale.
                val normalizedValue = value.uppercase()
                // An unknown name makes valueOf throw, so it is logged and mapped to null.
                ChecklistEditEntryPoint.valueOf(normalizedValue)
            } catch (exception: Exception) {
                logE(TAG, "Received value: $value doesn't match any of the ChecklistEditEntryPoint entries", exception)
                null
            }
        }

        /**
         * Вернёт значение [ChecklistEditEntryPoint.name] в нижнем регистре или null, если [entryPoint] равен null
         */
        fun toValue(entryPoint: ChecklistEditEntryPoint?): String? {
            return entryPoint?.name?.lowercase()
        }
    }
}
