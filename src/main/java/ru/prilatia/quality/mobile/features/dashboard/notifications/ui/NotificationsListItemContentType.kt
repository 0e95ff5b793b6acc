/*
 * Indexes items, which throws for an out-of-range index, then returns null for every index, so all
 * rows share one content type.
 */
package ru.prilatia.quality.mobile.features.dashboard.notifications.ui

import ru.prilatia.quality.mobile.core.domain.notifications.models.NotificationModel

private class NotificationsListItemContentType(
    private val items: List<NotificationModel>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
