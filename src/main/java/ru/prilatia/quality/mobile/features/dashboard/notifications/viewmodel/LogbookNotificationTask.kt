/*
 * Routes a logbook notification to a handler chosen by its type, after clearing the heavy-request
 * flag before any handler runs.
 */
package ru.prilatia.quality.mobile.features.dashboard.notifications.viewmodel

import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookStructure
import ru.prilatia.quality.mobile.core.domain.notifications.models.NotificationModel
import ru.prilatia.quality.mobile.core.domain.notifications.models.NotificationType

/**
 * Обработка уведомления по журналу [entity] в зависимости от типа уведомления.
 */
internal fun NotificationsViewModel.handleLogbookNotificationTask(
    notification: NotificationModel,
    entity: LogbookStructure,
) {
    // The flag is cleared first, so it is off even when the type matches no branch and nothing
    // else happens.
    viewState = viewState.copy(
        isHeavyRequestSending = false,
    )
    // Types not listed below fall into the else branch and are ignored after the flag reset.
    when (notification.type) {
        NotificationType.TODAY -> {
            checkLogbookPermissionsAndHandleTask(entity, notification, entity.permissions)
        }
        // Overdue and control notifications share one handler that gets only the title and
        // permissions, not the whole logbook entity.
        NotificationType.OVERDUE,
        NotificationType.CONTROL -> {
            handleOverdueAndControlTask(
                title = entity.title,
                notificationModel = notification,
                permissions = entity.permissions,
            )
        }
        NotificationType.LOGBOOK_RECORD -> {
            handleRecordTask(entity, notification)
        }
        NotificationType.LOGBOOK_SIGNATURE -> {
            handleSignatureTask(entity, notification)
        }
        else -> Unit
    }
}
