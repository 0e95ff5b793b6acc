/*
 * Reads the unread-notification total from the "total" key into an int via Gson; only the
 * annotation ties the differently named field to that key. A missing key leaves the count at 0.
 * equals compares the int directly, and hashCode returns it unchanged through Integer.hashCode, so
 * a count of 7 hashes to 7.
 */
package ru.prilatia.quality.mobile.core.data.network.data.notifications;

import com.google.gson.annotations.SerializedName;

public final class GetUnreadNotificationsCountRequest {

    public static final int $stable = 0;

    @SerializedName("total")
    private int unreadNotificationsCount;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof GetUnreadNotificationsCountRequest) && this.unreadNotificationsCount == ((GetUnreadNotificationsCountRequest) other).unreadNotificationsCount;
        }
        return true;
    }

    public final int getUnreadNotificationsCount() {
        return this.unreadNotificationsCount;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.unreadNotificationsCount);
    }

    @Override
    public String toString() {
        return new StringBuilder("GetUnreadNotificationsCountRequest(unreadNotificationsCount=").append(this.unreadNotificationsCount).append(")").toString();
    }
}
