/*
 * Loads the notifications page after the given ID through the repository and returns the count it
 * reports.
 */
package ru.prilatia.quality.mobile.features.dashboard.notifications.viewmodel

/**
 * Запрашивает следующую страницу уведомлений после [lastNotificationId].
 */
internal suspend fun NotificationsViewModel.nextNotificationsCount(lastNotificationId: String): Int {
    return notificationsRepository.refreshNextPageNotifications(
        lastNotificationId = lastNotificationId,
    )
}
