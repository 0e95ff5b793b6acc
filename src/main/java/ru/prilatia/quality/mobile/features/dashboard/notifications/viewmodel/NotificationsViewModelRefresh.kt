/*
 * Refreshes the first page of notifications, publishes the returned count on the main dispatcher
 * and optionally marks all read. Any error, cancellation included, is logged and stored as a
 * refresh failure; only other errors also raise a snackbar.
 */
package ru.prilatia.quality.mobile.features.dashboard.notifications.viewmodel

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

import ru.prilatia.quality.mobile.core.domain.common.snackbar.SnackBarState
import ru.prilatia.quality.mobile.core.ui.utils.RefreshState
import ru.prilatia.quality.mobile.features.logging.logW

suspend fun NotificationsViewModel.refreshNotifications(
    markAllRead: Boolean,
) {
    try {
        val refreshedCount = notificationsRepository.refreshFirstPageNotifications()
        withContext(Dispatchers.Main) {
            updateNotificationsCount(refreshedCount)
        }

        if (markAllRead) {
            setAllNotificationsRead()
        }
    } catch (e: Throwable) {
        logW("NotificationsViewModel", "Failed to refresh notifications", e)
        // NonCancellable lets this block run even after the calling job was cancelled, so the
        // failure state is still written.
        withContext(NonCancellable + Dispatchers.Main) {
            viewState = viewState.copy(refresh = RefreshState.Failure(e))
            // A cancelled refresh is not reported to the user
            if (e is CancellationException) return@withContext
            viewState = viewState.copy(refresh = RefreshState.Failure(e), snackBarState = SnackBarState(e))
        }
    }
}
