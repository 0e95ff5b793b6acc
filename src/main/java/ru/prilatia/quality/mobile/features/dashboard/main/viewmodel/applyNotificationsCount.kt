package ru.prilatia.quality.mobile.features.dashboard.main.viewmodel

/**
 * Replaces the count outright, so callers must pass the total, not a delta.
 */
internal fun MainViewModel.applyNotificationsCount(notificationCount: Int) {
    viewState = viewState.copy(
        unreadNotificationCount = notificationCount
    )
}
