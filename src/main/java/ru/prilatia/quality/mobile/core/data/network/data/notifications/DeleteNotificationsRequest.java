package ru.prilatia.quality.mobile.core.data.network.data.notifications;

import java.util.List;

import unnamed.Equality;
import unnamed.JsonName;
import unnamed.StringBuilderExt;

/**
 * Request body that lists the notification ids to delete, sent under the "notification_ids" key.
 */
public final class DeleteNotificationsRequest {

    public static final int $stable = 8;

    @JsonName("notification_ids")
    private final List<String> notificationIds;

    /**
     * Keeps the caller's list reference as it is. Later changes the caller makes to that list show
     * up in this request.
     */
    public DeleteNotificationsRequest(List<String> notificationIds) {
        this.notificationIds = notificationIds;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof DeleteNotificationsRequest) && Equality.equal(this.notificationIds, ((DeleteNotificationsRequest) other).notificationIds);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.notificationIds.hashCode();
    }

    @Override
    public String toString() {
        return StringBuilderExt.wrapList("DeleteNotificationsRequest(notificationIds=", ")", this.notificationIds);
    }
}
