/*
 * Handles a tap on completing a notification's task. When a next stage is set, it reloads the
 * logbook from the network and checks permissions, then either starts the completion timer or
 * shows a dialog. Otherwise it starts the timer directly.
 */
package ru.prilatia.quality.mobile.features.dashboard.notifications.viewmodel

import ru.prilatia.quality.mobile.core.domain.common.dialogs.OpenLogbookDialogType
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.PermissionType
import ru.prilatia.quality.mobile.core.domain.notifications.models.NotificationModel
import ru.prilatia.quality.mobile.core.ui.utils.RefreshState
import ru.prilatia.quality.mobile.features.dashboard.notifications.viewmodel.models.LogbookDialogState

internal suspend fun NotificationsViewModel.handleTaskCompleteClick(notification: NotificationModel) {
    // A null or blank nextStageId skips the logbook fetch and the permission check entirely.
    if (notification.nextStageId?.isNotBlank() == true) {
        // Next stage of the notification exists
        val logbookEntity = getLogbook(notification, forceNetworkAnswer = true) ?: return
        // Reached only when getLogbook returned a logbook, because a null result returns early
        // without touching refreshState.
        viewState = viewState.copy(
            refreshState = RefreshState.Success,
        )
        // The mobile list permission wins over the QR permissions, and the logbook is cached
        // before the timer starts.
        if (logbookEntity.permissions.contains(PermissionType.MOBILE_LIST)) {
            // у пользователя есть права на мобильное приложение
            logbookStructureCacheRepository.cacheLogbookStructure(logbook = logbookEntity)

            completeLogbookTaskTimer(notification = notification)
        } else if (
            logbookEntity.permissions.contains(PermissionType.WRITE_QR) ||
            logbookEntity.permissions.contains(PermissionType.READ_QR)
        ) {
            // доступ к журналу только через сканирование QR-кода
            viewState = viewState.copy(logbookDialogState = LogbookDialogState(OpenLogbookDialogType.SCAN_QR_CODE))
        } else {
            // нет ни прав на мобильное приложение, ни на QR-код
            viewState = viewState.copy(logbookDialogState = LogbookDialogState(OpenLogbookDialogType.NO_ACCESS_FOR_LOGBOOK))
        }
    } else {
        completeLogbookTaskTimer(notification = notification)
    }
}
