/*
 * Request body that sends a stage id and an autofill group id under the JSON keys "stage_id" and
 * "autofill_group_id"; both are fixed at construction and either may be null.
 */
package ru.prilatia.quality.mobile.core.data.network.data.checklist.check.request;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class CompleteCheckRequest {
    public static final int $stable = 0;
    @SerializedName("stage_id")
    private final String stageId;
    @SerializedName("autofill_group_id")
    private final String autofillGroupId;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompleteCheckRequest)) {
            return false;
        }
        CompleteCheckRequest completeCheckRequest = (CompleteCheckRequest) obj;
        return Intrinsics.areEqual(this.stageId, completeCheckRequest.stageId) && Intrinsics.areEqual(this.autofillGroupId, completeCheckRequest.autofillGroupId);
    }

    @Override
    public final int hashCode() {
        String stageId = this.stageId;
        int i = 0;
        // Null fields count as 0, in line with the null-safe equals: with stageId null and
        // autofillGroupId "x" the result is 0 * 31 + 120 = 120.
        int hashCode = (stageId == null ? 0 : stageId.hashCode()) * 31;
        String autofillGroupId = this.autofillGroupId;
        if (autofillGroupId != null) {
            i = autofillGroupId.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "CompleteCheckRequest(stageId=" + this.stageId + ", autofillGroupId=" + this.autofillGroupId + ")";
    }

    /**
     * Both fields are final, so any change means building a new request.
     */
    public CompleteCheckRequest(String stageId, String autofillGroupId) {
        this.stageId = stageId;
        this.autofillGroupId = autofillGroupId;
    }
}
