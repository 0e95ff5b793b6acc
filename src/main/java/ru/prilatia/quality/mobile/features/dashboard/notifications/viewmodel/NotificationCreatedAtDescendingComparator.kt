/*
 * Orders notifications newest first by their creation time.
 */
package ru.prilatia.quality.mobile.features.dashboard.notifications.viewmodel

import ru.prilatia.quality.mobile.core.domain.notifications.models.NotificationModel

/**
 * [Comparator] уведомлений по полю [NotificationModel.notificationCreatedAt] по убыванию.
 */
internal class NotificationCreatedAtDescendingComparator : Comparator<NotificationModel> {

    override fun compare(o1: NotificationModel, o2: NotificationModel): Int {
        // Passing o2 before o1 reverses the ascending order, so a later notificationCreatedAt
        // gives a negative result and sorts earlier.
        return compareValues(o2.notificationCreatedAt, o1.notificationCreatedAt)
    }
}
