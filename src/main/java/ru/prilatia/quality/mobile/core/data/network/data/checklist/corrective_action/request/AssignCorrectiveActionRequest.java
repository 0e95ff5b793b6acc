/*
 * Request body listing employee position ids together with a reason, under the JSON keys
 * "responsible_employee_position_ids" and "reason". Both fields are fixed at construction. equals
 * checks the id list first and the reason second using null-safe comparison, and toString prints
 * both in that order.
 */
package ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.request;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class AssignCorrectiveActionRequest {
    public static final int $stable = 8;

    @SerializedName("responsible_employee_position_ids")
    private final List<String> responsibleEmployeePositionIds;

    @SerializedName("reason")
    private final String reason;

    /**
     * The list reference is kept as passed, so changes the caller makes to it after construction
     * are visible through this object.
     */
    public AssignCorrectiveActionRequest(List<String> responsibleEmployeePositionIds, String reason) {
        this.responsibleEmployeePositionIds = responsibleEmployeePositionIds;
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AssignCorrectiveActionRequest)) {
            return false;
        }
        AssignCorrectiveActionRequest assignCorrectiveActionRequest = (AssignCorrectiveActionRequest) obj;
        if (!Intrinsics.areEqual(this.responsibleEmployeePositionIds, assignCorrectiveActionRequest.responsibleEmployeePositionIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reason, assignCorrectiveActionRequest.reason)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is ids.hashCode()*31 + reason.hashCode(); both are dereferenced, so neither may be
        // null here.
        return (this.responsibleEmployeePositionIds.hashCode() * 31) + this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return "AssignCorrectiveActionRequest(responsibleEmployeePositionIds=" + this.responsibleEmployeePositionIds + ", reason=" + this.reason + ")";
    }
}
