package ru.prilatia.quality.mobile.core.domain.notifications.models

import java.util.Locale
import ru.prilatia.quality.mobile.core.domain.logbook.models.fillrecord.TaskEntryType
import ru.prilatia.quality.mobile.core.domain.tasks.models.MainTaskSectionType
import ru.prilatia.quality.mobile.features.logging.logE

/**
 * Entry names are the external string values in upper case, so renaming an entry changes what
 * fromValue accepts and what toValue emits.
 */
enum class NotificationType {
    CONTROL,
    TODAY,
    OVERDUE,

    /**
     * Оповещение о создании новыго дневника.
     * */
    LOGBOOK_RECORD,

    /**
     * Оповещение о наступлении стадии подписания дневника.
     * */
    LOGBOOK_SIGNATURE,

    /**
     * Оповещение о создании новой записи.
     * */
    CHECK_RECORD,

    /**
     * Оповещение о наступлении стадии подписания записи.
     * */
    CHECK_SIGNATURE,

    /**
     * Оповещение о создании новой проверки.
     * */
    CHECK,

    /**
     * Оповещение о просроченной проверке.
     * */
    CHECK_OVERDUE,

    /**
     * Оповещение об уведомлении на прохождение проверки.
     * */
    CHECK_NOTIFY_FOR_EXECUTE,

    /**
     * Оповещение о проверке контроля проверки.
     * */
    CHECK_CONTROL,

    /**
     * Оповещение о создании корректирующего действия.
     * */
    CORRECTIVE_ACTION_CREATED,

    /**
     * Оповещение о завершении корректирующего действия.
     * */
    CORRECTIVE_ACTION_COMPETED,

    /**
     * Оповещение о просроченном корректирующем действии.
     * */
    CORRECTIVE_ACTION_OVERDUE,

    /**
     * Оповещение о готовности результата дневника.
     * */
    LOGBOOK_TIMER,

    /**
     * Оповещение о готовности результата стадии дневника.
     * */
    LOGBOOK_STAGE_TIMER,

    /**
     * Оповещение о готовности результата проверки.
     * */
    CHECK_TIMER,

    /**
     * Оповещение о готовности результата стадии проверки.
     * */
    CHECK_STAGE_TIMER;

    companion object {
        const val TAG = "TaskType"
        fun fromValue(value: String?): NotificationType? {
            try {
                // Locale.ROOT keeps upper-casing independent of the device locale, so
                // "check_record" always maps to CHECK_RECORD. Null or blank input returns null
                // without logging.
                return value
                    ?.takeIf { it.isNotBlank() }
                    ?.uppercase(Locale.ROOT)
                    ?.let { valueOf(it) }
            } catch (e: Exception) {
                // valueOf throws for a name with no matching entry; that is logged and the result
                // is null.
                logE(TAG, "Received value doesn't match any of the MainTaskType entries", e)
            }
            return null
        }

        fun toEntryType(type: NotificationType): TaskEntryType? {
            return when (type) {
                LOGBOOK_RECORD, CHECK_RECORD -> TaskEntryType.RECORD
                LOGBOOK_SIGNATURE, CHECK_SIGNATURE -> TaskEntryType.SIGNATURE
                else -> null
            }
        }

        /**
         * Inverse of fromValue: CHECK_RECORD becomes "check_record".
         */
        fun toValue(type: NotificationType?): String? {
            return type?.name?.lowercase(Locale.ROOT)
        }

        /**
         * CONTROL shares the OVERDUE section. Timer and CHECK types return null.
         */
        fun toMainTaskSectionType(type: NotificationType): MainTaskSectionType? = when (type) {
            LOGBOOK_RECORD, CHECK_RECORD -> MainTaskSectionType.RECORD
            LOGBOOK_SIGNATURE, CHECK_SIGNATURE -> MainTaskSectionType.SIGNATURE
            TODAY -> MainTaskSectionType.TODAY
            OVERDUE, CONTROL -> MainTaskSectionType.OVERDUE
            CORRECTIVE_ACTION_CREATED,
            CORRECTIVE_ACTION_COMPETED,
            CORRECTIVE_ACTION_OVERDUE
                -> MainTaskSectionType.CORRECTIVE_ACTION
            else -> null
        }

    }
}
