/*
 * Holds one employee position as Gson reads it from JSON: an id and a title. Lists of these appear
 * in CorrectiveActionResponse and EmployeeShortResponse, and those lists compare and hash their
 * items through the equals and hashCode here.
 */
package ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.response;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class EmployeePositionResponse {
    public static final int $stable = 0;

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    public final String getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmployeePositionResponse)) {
            return false;
        }
        EmployeePositionResponse employeePositionResponse = (EmployeePositionResponse) obj;
        return Intrinsics.areEqual(this.id, employeePositionResponse.id) && Intrinsics.areEqual(this.title, employeePositionResponse.title);
    }

    @Override
    public final int hashCode() {
        // id is dereferenced directly, so it must be non-null. A null title adds 0, so the hash is
        // id.hashCode() × 31 + title.hashCode() when the title is present, and id.hashCode() × 31
        // when it is absent.
        int hashCode = this.id.hashCode() * 31;
        String title = this.title;
        return hashCode + (title == null ? 0 : title.hashCode());
    }

    @Override
    public final String toString() {
        return new StringBuilder("EmployeePositionResponse(id=").append(this.id).append(", title=").append(this.title).append(")").toString();
    }
}
