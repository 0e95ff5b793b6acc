/*
 * Declares Retrofit suspend calls for the user's notifications: paged listing, deleting a
 * selection, marking all as read and counting unread ones. Each call takes the Authorization value
 * as given, and each path is one of the public companion constants joined to the host. Only the
 * delete call returns Unit, so its outcome is known only by whether it throws.
 */
package ru.prilatia.quality.mobile.core.data.network.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

import ru.prilatia.quality.mobile.core.data.network.data.notifications.DeleteNotificationsRequest
import ru.prilatia.quality.mobile.core.data.network.data.notifications.GetNotificationsResponse
import ru.prilatia.quality.mobile.core.data.network.data.notifications.GetUnreadNotificationsCountRequest
import ru.prilatia.quality.mobile.core.data.network.data.notifications.MarkAllNotificationsReadResponse

interface NotificationsApi {

    /**
     * A null notificationLastId (the first page) or limit leaves out its query parameter.
     */
    @GET("https://app.service.example" + GET_NOTIFICATIONS_REQUEST)
    suspend fun getNotifications(
        @Header("Authorization") authToken: String,
        @Query("pagination.last_id") notificationLastId: String?,
        @Query("pagination.limit") limit: Int?
    ): GetNotificationsResponse

    /**
     * This uses POST with a body rather than DELETE, so the selection to remove travels in
     * DeleteNotificationsRequest.
     */
    @POST("https://app.service.example" + DELETE_NOTIFICATIONS_REQUEST)
    suspend fun deleteNotifications(
        @Header("Authorization") authToken: String,
        @Body deleteNotificationsRequest: DeleteNotificationsRequest
    )

    /**
     * The default empty map is still serialized as a request body by the configured converter, so
     * the POST carries a body even though it needs no fields.
     */
    @POST("https://app.service.example" + MARK_ALL_NOTIFICATIONS_READ_REQUEST)
    suspend fun markAllNotificationsRead(
        @Header("Authorization") authToken: String,
        @Body body: Map<String, String> = emptyMap(),
    ): MarkAllNotificationsReadResponse

    /**
     * isRead defaults to false, so a bare call sends ?is_read=false.
     */
    @GET("https://app.service.example" + GET_UNREAD_NOTIFICATIONS_REQUEST)
    suspend fun getUnreadNotificationsCount(
        @Header("Authorization") authToken: String,
        @Query("is_read") isRead: Boolean = false,
    ): GetUnreadNotificationsCountRequest

    /**
     * These constants are public, unlike the private path holders in some of the other API
     * interfaces.
     */
    companion object {
        const val GET_NOTIFICATIONS_REQUEST = "/api/v1/notifications"
        const val DELETE_NOTIFICATIONS_REQUEST = "/api/v1/notifications/delete"
        const val GET_UNREAD_NOTIFICATIONS_REQUEST = "/api/v1/notifications/count"
        const val MARK_ALL_NOTIFICATIONS_READ_REQUEST = "/api/v1/notifications/mark-all-read"
    }
}
