/*
 * Request body with a reason string and a cascade flag, sent under the JSON keys "reason" and
 * "cascade". Both values are set in the constructor and drive equals, hashCode and toString.
 */
package ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.request;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class CancelCorrectiveActionRequest {
    public static final int $stable = 0;

    @SerializedName("reason")
    private final String reason;

    @SerializedName("cascade")
    private final boolean cascade;

    public CancelCorrectiveActionRequest(String reason, boolean cascade) {
        this.reason = reason;
        this.cascade = cascade;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CancelCorrectiveActionRequest)) {
            return false;
        }
        CancelCorrectiveActionRequest cancelCorrectiveActionRequest = (CancelCorrectiveActionRequest) obj;
        if (!Intrinsics.areEqual(this.reason, cancelCorrectiveActionRequest.reason)) {
            return false;
        }
        if (this.cascade != cancelCorrectiveActionRequest.cascade) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so reason "a" (97) with cascade
        // true hashes to 97*31 + 1231 = 4238. reason must be non-null here.
        return (this.reason.hashCode() * 31) + Boolean.hashCode(this.cascade);
    }

    @Override
    public final String toString() {
        return "CancelCorrectiveActionRequest(reason=" + this.reason + ", cascade=" + this.cascade + ")";
    }
}
