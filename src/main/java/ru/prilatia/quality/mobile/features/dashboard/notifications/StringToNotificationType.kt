/*
 * Converts a string code into a NotificationType by exact, case-sensitive match against eighteen
 * fixed codes, each mapped to one entry. Any other string, including an empty one, is logged as an
 * error and falls back to TODAY, so the function never throws and always returns a value.
 */
package ru.prilatia.quality.mobile.features.dashboard.notifications

import ru.prilatia.quality.mobile.core.domain.notifications.models.NotificationType
import ru.prilatia.quality.mobile.features.logging.logE

internal fun String.toNotificationType(): NotificationType {
    // Matching is on the whole string: "timer_stage_event" gives LOGBOOK_STAGE_TIMER, while
    // "Timer_stage_event" reaches the else branch.
    return when (this) {
        "task_notification_event" -> NotificationType.TODAY
        "task_overdue_event" -> NotificationType.OVERDUE
        "control_rule_event" -> NotificationType.CONTROL
        "logbook_record" -> NotificationType.LOGBOOK_RECORD
        "check_record" -> NotificationType.CHECK_RECORD
        "timer_task_event" -> NotificationType.LOGBOOK_TIMER
        "timer_check_task_event" -> NotificationType.CHECK_TIMER
        "check_created_event" -> NotificationType.CHECK
        "check_overdue_event" -> NotificationType.CHECK_OVERDUE
        "check_notification_event" -> NotificationType.CHECK_NOTIFY_FOR_EXECUTE
        "timer_stage_event" -> NotificationType.LOGBOOK_STAGE_TIMER
        "timer_check_stage_event" -> NotificationType.CHECK_STAGE_TIMER
        "logbook_signature" -> NotificationType.LOGBOOK_SIGNATURE
        "check_signature" -> NotificationType.CHECK_SIGNATURE
        "check_control_rule_event" -> NotificationType.CHECK_CONTROL
        "corrective_action_completed_event" -> NotificationType.CORRECTIVE_ACTION_COMPETED
        "corrective_action_overdue_event" -> NotificationType.CORRECTIVE_ACTION_OVERDUE
        "corrective_action_created_event" -> NotificationType.CORRECTIVE_ACTION_CREATED
        else -> {
            logE(
                "NotificationsMapper",
                "Received value doesn't match any of the TaskType entries. TaskType.TODAY was applied by default",
                null,
            )
            // This is the same result that "task_notification_event" gives, so the return value
            // alone cannot tell a real TODAY code from an unknown one.
            NotificationType.TODAY
        }
    }
}
