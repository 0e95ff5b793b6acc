/*
 * Declares the notification data source. It offers paged refreshes from the first page or after a
 * given last id, and observable streams of the list and the unread count. It also covers
 * completion, read marking, deletion by id and a push-driven update signal.
 */
package ru.prilatia.quality.mobile.core.domain.notifications

import kotlinx.coroutines.flow.Flow

import ru.prilatia.quality.mobile.core.domain.notifications.models.NotificationModel

interface NotificationsRepository {
    suspend fun refreshFirstPageNotifications(): Int

    /**
     * Paging continues after the id of the last notification already loaded.
     */
    suspend fun refreshNextPageNotifications(currentLastId: String): Int

    fun listenNotificationList(): Flow<List<NotificationModel>>

    fun listenUnreadNotificationCount(): Flow<Int>

    suspend fun getNotificationsCount(): Int

    suspend fun setNotificationCompleted(notificationId: String)

    suspend fun setNotificationsRead()

    suspend fun deleteNotifications(notificationIdList: List<String>)

    suspend fun listenNotificationsPush(): Flow<Unit>

    suspend fun pushMessageTriggerUpdate()
}
