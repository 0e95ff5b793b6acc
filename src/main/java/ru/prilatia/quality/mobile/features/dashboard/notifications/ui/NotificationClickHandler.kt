/*
 * Wraps a callback and one notification into a no-argument function that passes that notification
 * to the callback on every call.
 */
package ru.prilatia.quality.mobile.features.dashboard.notifications.ui

import ru.prilatia.quality.mobile.core.domain.notifications.models.NotificationModel

internal class NotificationClickHandler(
    private val onNotificationClick: (NotificationModel) -> Unit,
    private val notification: NotificationModel,
) : () -> Unit {

    override fun invoke() {
        onNotificationClick.invoke(notification)
    }
}
