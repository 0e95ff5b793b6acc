/*
 * Request body for changing a password. It holds the username, the new password and the current
 * password under the keys username, new_password and current_password. The constructor refuses
 * null for all three, and equals, hashCode and toString cover the same three fields.
 */
package ru.prilatia.quality.mobile.core.data.network.data.account;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class SetPasswordRequest {
    public static final int $stable = 0;
    @SerializedName("current_password")
    private final String currentPassword;
    @SerializedName("new_password")
    private final String newPassword;
    @SerializedName("username")
    private final String username;

    /**
     * Arguments come in the order username, newPassword, currentPassword, which is not the field
     * declaration order. Both passwords are Strings, so passing them swapped still compiles. Each
     * null check throws before any field is assigned.
     */
    public SetPasswordRequest(String username, String newPassword, String currentPassword) {
        Intrinsics.checkNotNullParameter(username, "username"); Intrinsics.checkNotNullParameter(newPassword, "newPassword"); Intrinsics.checkNotNullParameter(currentPassword, "currentPassword");
        this.username = username;
        this.newPassword = newPassword;
        this.currentPassword = currentPassword;
    }

    @Override public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SetPasswordRequest)) return false;
        SetPasswordRequest that = (SetPasswordRequest) other;
        if (!Intrinsics.areEqual(username, that.username)) return false;
        if (!Intrinsics.areEqual(newPassword, that.newPassword)) return false;
        if (!Intrinsics.areEqual(currentPassword, that.currentPassword)) return false;
        return true;
    }

    /**
     * Folds username, newPassword and currentPassword with the factor 31, the same order in which
     * equals compares them.
     */
    @Override public final int hashCode() {
        int h = username.hashCode() * 31;
        h = (newPassword.hashCode() + h) * 31;
        return currentPassword.hashCode() + h;
    }

    @Override public final String toString() {
        StringBuilder builder = new StringBuilder("SetPasswordRequest(username=").append(this.username).append(", newPassword=").append(this.newPassword).append(", currentPassword=");
        return builder.append(this.currentPassword).append(")").toString();
    }
}
