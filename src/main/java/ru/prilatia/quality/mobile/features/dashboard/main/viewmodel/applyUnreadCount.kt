package ru.prilatia.quality.mobile.features.dashboard.main.viewmodel

/**
 * Overwrites rather than adds; same effect as applyNotificationsCount.
 */
internal fun MainViewModel.applyUnreadCount(count: Int) {
    viewState = viewState.copy(unreadNotificationCount = count)
}
