/*
 * Wraps the short corrective action that Gson reads under the corrective_action key. Callers reach
 * it through getCorrectiveAction(), and equals, hashCode and toString delegate to that value.
 */
package ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.response;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class CreateCorrectiveActionResponse {
    /**
     * Copies CorrectiveActionShortResponse.$stable, so the two constants always hold the same
     * number.
     */
    public static final int $stable = CorrectiveActionShortResponse.$stable;

    @SerializedName("corrective_action")
    private CorrectiveActionShortResponse correctiveAction;

    public final CorrectiveActionShortResponse getCorrectiveAction() {
        return this.correctiveAction;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateCorrectiveActionResponse)) {
            return false;
        }
        return Intrinsics.areEqual(this.correctiveAction, ((CreateCorrectiveActionResponse) obj).correctiveAction);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on the wrapped value directly. It therefore needs correctiveAction to be
        // non-null, and then returns exactly that object's hash.
        return this.correctiveAction.hashCode();
    }

    @Override
    public final String toString() {
        return "CreateCorrectiveActionResponse(correctiveAction=" + this.correctiveAction + ")";
    }
}
