/*
 * Holds an employee as Gson reads it from JSON: an id, a full name and a list of positions.
 * CorrectiveActionResponse uses it for createdBy. The fields are filled by reflection and may be
 * null. equals, hashCode and toString use the order id, fullName, positions, and the positions
 * list is compared element by element through EmployeePositionResponse.equals.
 */
package ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.response;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class EmployeeShortResponse {
    public static final int $stable = 8;

    @SerializedName("full_name")
    private String fullName;

    @SerializedName("id")
    private String id;

    @SerializedName("positions")
    private List<EmployeePositionResponse> positions;

    public final String getFullName() {
        return this.fullName;
    }

    public final List<EmployeePositionResponse> getPositions() {
        return this.positions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmployeeShortResponse)) {
            return false;
        }
        EmployeeShortResponse employeeShortResponse = (EmployeeShortResponse) obj;
        // Null-safe on all three fields. Two employees with the same id but positions in a
        // different order are not equal, because list equality depends on order.
        return Intrinsics.areEqual(this.id, employeeShortResponse.id) && Intrinsics.areEqual(this.fullName, employeeShortResponse.fullName) && Intrinsics.areEqual(this.positions, employeeShortResponse.positions);
    }

    @Override
    public final int hashCode() {
        String id = this.id;
        String fullName = this.fullName;
        // Unlike the other types here that have an id, this id is null-safe. An object parsed from
        // an empty JSON object hashes to 0, and with only fullName set the result is
        // fullName.hashCode() × 31.
        int hashCode = (((id == null ? 0 : id.hashCode()) * 31) + (fullName == null ? 0 : fullName.hashCode())) * 31;
        List<EmployeePositionResponse> positions = this.positions;
        return hashCode + (positions != null ? positions.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The positions list prints through List.toString, so each position appears as
        // EmployeePositionResponse(id=…, title=…) inside brackets, or as null when the key was
        // absent.
        List<EmployeePositionResponse> positions = this.positions;
        StringBuilder sb = new StringBuilder("EmployeeShortResponse(id=");
        sb.append(this.id);
        sb.append(", fullName=");
        sb.append(this.fullName);
        sb.append(", positions=");
        return sb.append(positions).append(")").toString();
    }
}
