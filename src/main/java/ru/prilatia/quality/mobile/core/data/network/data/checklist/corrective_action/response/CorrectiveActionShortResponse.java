/*
 * Holds the short form of a corrective action as Gson reads it from JSON: id, parent id, title,
 * status and the overdue flag. Gson fills the fields by reflection, and a field stays null when
 * its key is missing. The class offers only getters. equals, hashCode and toString use the five
 * fields in the order id, parentId, title, status, isOverdue.
 */
package ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.response;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class CorrectiveActionShortResponse {
    public static final int $stable = 0;

    @SerializedName("id")
    private String id;

    @SerializedName("is_overdue")
    private Boolean isOverdue;

    @SerializedName("parent_id")
    private String parentId;

    @SerializedName("status")
    private String status;

    @SerializedName("title")
    private String title;

    public final String getId() {
        return this.id;
    }

    public final String getParentId() {
        return this.parentId;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Boolean can be null when is_overdue is absent, so check for null before unboxing.
     */
    public final Boolean isOverdue() {
        return this.isOverdue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CorrectiveActionShortResponse)) {
            return false;
        }
        CorrectiveActionShortResponse correctiveActionShortResponse = (CorrectiveActionShortResponse) obj;
        // Null-safe, field by field: two objects whose fields are all null are equal.
        return Intrinsics.areEqual(this.id, correctiveActionShortResponse.id) && Intrinsics.areEqual(this.parentId, correctiveActionShortResponse.parentId) && Intrinsics.areEqual(this.title, correctiveActionShortResponse.title) && Intrinsics.areEqual(this.status, correctiveActionShortResponse.status) && Intrinsics.areEqual(this.isOverdue, correctiveActionShortResponse.isOverdue);
    }

    @Override
    public final int hashCode() {
        // id is dereferenced directly, so hashCode needs a non-null id. For example, with id set
        // and the other four fields null, each null adds 0 and each step multiplies by 31. The
        // result is id.hashCode() × 31⁴, that is id.hashCode() × 923521.
        int hashCode = this.id.hashCode() * 31;
        String parentId = this.parentId;
        int hashCode2 = (hashCode + (parentId == null ? 0 : parentId.hashCode())) * 31;
        String title = this.title;
        int hashCode3 = (hashCode2 + (title == null ? 0 : title.hashCode())) * 31;
        String status = this.status;
        int hashCode4 = (hashCode3 + (status == null ? 0 : status.hashCode())) * 31;
        Boolean isOverdue = this.isOverdue;
        return hashCode4 + (isOverdue != null ? isOverdue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CorrectiveActionShortResponse(id=");
        sb.append(this.id);
        sb.append(", parentId=");
        sb.append(this.parentId);
        sb.append(", title=");
        sb.append(this.title).append(", status=").append(this.status).append(", isOverdue=");
        sb.append(this.isOverdue);
        sb.append(")");
        return sb.toString();
    }
}
