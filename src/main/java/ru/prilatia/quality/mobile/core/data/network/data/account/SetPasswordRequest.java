package ru.prilatia.quality.mobile.core.data.network.data.account;

import unnamed.Equality;
import unnamed.JsonName;
import unnamed.Registry;
import unnamed.StringBuilderExt;
import unnamed.RuntimeHelper;
import unnamed.StringUtil;

public final class SetPasswordRequest {
    public static final int $stable = 0;
    @JsonName("current_password")
    private final String currentPassword;
    @JsonName("new_password")
    private final String newPassword;
    @JsonName("username")
    private final String username;

    /**
     * Parameter order (username, newPassword, currentPassword) differs from the field declaration
     * order. All three are Strings, so swapped arguments still compile and send the wrong values.
     */
    public SetPasswordRequest(String username, String newPassword, String currentPassword) {
        Registry.checkNotNull(username, newPassword, currentPassword);
        this.username = username;
        this.newPassword = newPassword;
        this.currentPassword = currentPassword;
    }

    @Override public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SetPasswordRequest)) return false;
        SetPasswordRequest that = (SetPasswordRequest) other;
        if (!Equality.areEqual(username, that.username)) return false;
        if (!Equality.areEqual(newPassword, that.newPassword)) return false;
        if (!Equality.areEqual(currentPassword, that.currentPassword)) return false;
        return true;
    }

    /**
     * username and currentPassword are dereferenced directly, so both must be non-null for
     * hashCode.
     */
    @Override public final int hashCode() {
        int h = username.hashCode() * 31;
        h = StringUtil.hashString(newPassword, h, 31);
        return currentPassword.hashCode() + h;
    }

    @Override public final String toString() {
        String username = this.username;
        String newPassword = this.newPassword;
        String currentPassword = this.currentPassword;
        StringBuilder builder = RuntimeHelper.startBuilder("SetPasswordRequest(username=", username, ", newPassword=", newPassword, ", currentPassword=");
        return StringBuilderExt.appendAndBuild(builder, currentPassword, ")");
    }
}
