/*
 * Request body with a new deadline and a reason, both strings, under the JSON keys "deadline" and
 * "reason". Both are set in the constructor. equals compares deadline then reason with null-safe
 * checks, and toString prints them in that order.
 */
package ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.request;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class PostponeCorrectiveActionRequest {
    public static final int $stable = 0;

    @SerializedName("deadline")
    private final String deadline;

    @SerializedName("reason")
    private final String reason;

    /**
     * Both arguments are Strings in the order deadline, reason, so swapping them compiles
     * unnoticed.
     */
    public PostponeCorrectiveActionRequest(String deadline, String reason) {
        this.deadline = deadline;
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PostponeCorrectiveActionRequest)) {
            return false;
        }
        PostponeCorrectiveActionRequest postponeCorrectiveActionRequest = (PostponeCorrectiveActionRequest) obj;
        if (!Intrinsics.areEqual(this.deadline, postponeCorrectiveActionRequest.deadline)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reason, postponeCorrectiveActionRequest.reason)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced, so hashing needs non-null deadline and reason; the result
        // is deadline*31 + reason.
        return (this.deadline.hashCode() * 31) + this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("PostponeCorrectiveActionRequest(deadline=").append(this.deadline).append(", reason=").append(this.reason).append(")").toString();
    }
}
