/*
 * Gson body carrying notification IDs, serialized under the JSON key notification_ids.
 */
package ru.prilatia.quality.mobile.core.data.network.data.notifications

import com.google.gson.annotations.SerializedName

data class SetReadNotificationsRequest(
    @SerializedName("notification_ids") val notificationIds: List<String>
)
