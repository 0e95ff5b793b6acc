/*
 * Produces a row's list key by passing the index and the item at that index to the supplied key
 * function.
 */
package ru.prilatia.quality.mobile.features.dashboard.notifications.ui

import ru.prilatia.quality.mobile.core.domain.notifications.models.NotificationModel

private class NotificationsListItemKey(
    private val key: (index: Int, item: NotificationModel) -> Any,
    private val items: List<NotificationModel>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any = key(index, items[index])
}
