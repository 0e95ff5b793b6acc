/*
 * Holds a user's id and full name as parsed by Gson, with equality and hashing over both fields.
 */
package ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.response;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class UserShortResponse {
    public static final int $stable;
    @SerializedName("full_name")
    private String fullName;
    @SerializedName("id")
    private String id;

    static {
        $stable = 0;
    }

    public final String getFullName() {
        return this.fullName;
    }

    @java.lang.Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof UserShortResponse)) {
            return false;
        }
        UserShortResponse userShortResponse = (UserShortResponse) object;
        // id is compared first, then fullName, so two users with the same id but different names
        // are unequal.
        if (Intrinsics.areEqual(this.id, userShortResponse.id) && Intrinsics.areEqual(this.fullName, userShortResponse.fullName)) {
            return true;
        }
        return false;
    }

    @java.lang.Override
    public final int hashCode() {
        int hashCode;
        String id = this.id;
        int fullNameHash = 0;
        // Both fields are null-guarded here, so a user parsed without an id still hashes. Example:
        // a null id and the full name "b" give 0 * 31 + 98 = 98.
        if (id == null) {
            hashCode = 0;
        } else {
            hashCode = id.hashCode();
        }
        int withId = hashCode * 31;
        String fullName = this.fullName;
        if (fullName != null) {
            fullNameHash = fullName.hashCode();
        }
        return withId + fullNameHash;
    }

    @java.lang.Override
    public final String toString() {
        return new StringBuilder("UserShortResponse(id=").append(this.id).append(", fullName=").append(this.fullName).append(")").toString();
    }
}
