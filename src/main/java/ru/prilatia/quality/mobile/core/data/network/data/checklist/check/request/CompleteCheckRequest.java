package ru.prilatia.quality.mobile.core.data.network.data.checklist.check.request;

import unnamed.Equality;
import unnamed.JsonName;

/**
 * Request body with "stage_id" and "autofill_group_id". Either may be null, and equals and
 * hashCode both allow that.
 */
public final class CompleteCheckRequest {
    public static final int $stable = 0;
    @JsonName("stage_id")
    private final String stageId;
    @JsonName("autofill_group_id")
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
        return Equality.areEqual(this.stageId, completeCheckRequest.stageId) && Equality.areEqual(this.autofillGroupId, completeCheckRequest.autofillGroupId);
    }

    @Override
    public final int hashCode() {
        String str = this.stageId;
        int i = 0;
        // Computed as h(stageId) * 31 + h(autofillGroupId), where a null field counts as 0. Two
        // requests with both fields null hash to 0 and are equal.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.autofillGroupId;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "CompleteCheckRequest(stageId=" + this.stageId + ", autofillGroupId=" + this.autofillGroupId + ")";
    }

    public CompleteCheckRequest(String stageId, String autofillGroupId) {
        this.stageId = stageId;
        this.autofillGroupId = autofillGroupId;
    }
}
