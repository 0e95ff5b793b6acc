/*
 * Holds the "marked_count" number from a mark-all-read response, which Gson writes into an int
 * that stays 0 when the key is absent. There is no getter. equals compares the count, and hashCode
 * returns the count itself.
 */
package ru.prilatia.quality.mobile.core.data.network.data.notifications;

import com.google.gson.annotations.SerializedName;

public final class MarkAllNotificationsReadResponse {

    public static final int $stable = 0;

    @SerializedName("marked_count")
    private int markedCount;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof MarkAllNotificationsReadResponse) && this.markedCount == ((MarkAllNotificationsReadResponse) other).markedCount;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.markedCount);
    }

    @Override
    public String toString() {
        return new StringBuilder("MarkAllNotificationsReadResponse(markedCount=").append(this.markedCount).append(")").toString();
    }
}
