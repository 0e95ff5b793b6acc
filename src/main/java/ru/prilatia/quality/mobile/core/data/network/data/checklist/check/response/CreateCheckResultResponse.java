/*
 * Holds the JSON reply carrying a single "id" value, exposed through getCheckId, with equality,
 * hashing and text all built from that one field.
 */
package ru.prilatia.quality.mobile.core.data.network.data.checklist.check.response;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class CreateCheckResultResponse {
    public static final int $stable = 0;

    @SerializedName("id")
    private String checkId;

    public final String getCheckId() {
        return this.checkId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreateCheckResultResponse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.checkId, ((CreateCheckResultResponse) other).checkId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Dereferences checkId directly, so hashing needs a non-null id, while equals treats two
        // null ids as equal.
        return this.checkId.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("CreateCheckResultResponse(checkId=").append(this.checkId).append(")").toString();
    }
}
