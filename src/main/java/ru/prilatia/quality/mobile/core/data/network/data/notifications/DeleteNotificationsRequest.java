/*
 * Request body for deleting notifications, which Gson writes as an object whose "notification_ids"
 * key holds the id array. The constructor stores the caller's list reference as given. No getter
 * exists, so the field is used only by serialisation, equals, hashCode and toString.
 */
package ru.prilatia.quality.mobile.core.data.network.data.notifications;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class DeleteNotificationsRequest {

    public static final int $stable = 8;

    @SerializedName("notification_ids")
    private final List<String> notificationIds;

    public DeleteNotificationsRequest(List<String> notificationIds) {
        this.notificationIds = notificationIds;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof DeleteNotificationsRequest) && Intrinsics.areEqual(this.notificationIds, ((DeleteNotificationsRequest) other).notificationIds);
        }
        return true;
    }

    /**
     * Returns the list's hash, so the constructor argument must be non-null.
     */
    @Override
    public int hashCode() {
        return this.notificationIds.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("DeleteNotificationsRequest(notificationIds=").append(this.notificationIds).append(")").toString();
    }
}
