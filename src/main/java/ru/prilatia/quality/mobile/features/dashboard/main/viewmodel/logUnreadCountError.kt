package ru.prilatia.quality.mobile.features.dashboard.main.viewmodel

import ru.prilatia.quality.mobile.features.logging.logE

/**
 * Only logs under the MainViewModel tag; the shown unread count stays unchanged.
 */
internal fun logUnreadCountError(e: Throwable) {
    logE("MainViewModel", "Failed to listenUnreadNotificationCount", e)
}
