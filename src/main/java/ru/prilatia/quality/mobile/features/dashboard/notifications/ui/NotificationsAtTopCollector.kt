/*
 * Turns each Boolean emitted by a flow into an at-top-changed event for the view model, sending
 * one event per value.
 */
package ru.prilatia.quality.mobile.features.dashboard.notifications.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.prilatia.quality.mobile.features.dashboard.notifications.viewmodel.NotificationsViewModel
import ru.prilatia.quality.mobile.features.dashboard.notifications.viewmodel.models.NotificationViewEvent

private class NotificationsAtTopCollector(
    private val viewModel: NotificationsViewModel,
) : FlowCollector<Boolean> {

    /**
     * Nothing is deduplicated here, so repeated equal values each produce their own event.
     */
    override suspend fun emit(value: Boolean) {
        viewModel.obtainEvent(NotificationViewEvent.OnAtTopChanged(value))
    }
}
