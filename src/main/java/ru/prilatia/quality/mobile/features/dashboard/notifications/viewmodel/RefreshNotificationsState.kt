package ru.prilatia.quality.mobile.features.dashboard.notifications.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Обновляет первую страницу уведомлений и снимает признак обновления на главном потоке.
 */
internal suspend fun NotificationsViewModel.refreshNotificationsState() {
    refreshFirstPageNotifications(
        isForcibly = false,
    )
    // Cleared only after the refresh returns; the state write is moved to Main.
    withContext(Dispatchers.Main) {
        viewState = viewState.copy(
            isNotificationsRefreshing = false,
        )
    }
}
