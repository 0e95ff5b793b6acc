/*
 * Models the JSON body returned for one corrective action. Gson fills the private fields by
 * reflection, matching each @SerializedName key, and the getters hand them out unchanged. The top
 * level pairs the action with a section and a check, each a RefResponse holding only an id and a
 * title, plus a list of ancestor references and a list of ChildResponse entries. equals, hashCode
 * and toString walk the fields in one fixed order, and every nested object and list uses its own
 * equals and hashCode, so equality is structural all the way down. No field has a setter, so after
 * parsing the values can only change through the lists the getters return.
 */
package ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.response;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class GetCorrectiveActionResponse {
    public static final int $stable = 0;
    /**
     * Gson assigns only the keys it finds, so a key missing from the JSON leaves its field null,
     * and every getter in this file may return null.
     */
    @SerializedName("ancestors")
    private List<RefResponse> ancestors;
    @SerializedName("check")
    private RefResponse check;
    @SerializedName("children")
    private List<ChildResponse> children;
    @SerializedName("corrective_action")
    private CorrectiveActionResponse correctiveAction;
    @SerializedName("section")
    private RefResponse section;

    /**
     * One child item listed under the corrective action; it compares all six fields, and its
     * responsible positions list compares element by element in order.
     */
    public static final class ChildResponse {
        public static final int $stable = 8;
        @SerializedName("deadline")
        private String deadline;
        @SerializedName("id")
        private String id;
        @SerializedName("is_overdue")
        private Boolean isOverdue;
        @SerializedName("responsible_employee_positions")
        private List<EmployeePositionResponse> responsibleEmployeePositions;
        @SerializedName("status")
        private String status;
        @SerializedName("title")
        private String title;

        public final String getDeadline() {
            return this.deadline;
        }

        public final String getId() {
            return this.id;
        }

        /**
         * The stored list is returned as is,
         * not copied, so changes made through it also affect equals and hashCode.
         */
        public final List<EmployeePositionResponse> getResponsibleEmployeePositions() {
            return this.responsibleEmployeePositions;
        }

        public final String getStatus() {
            return this.status;
        }

        public final String getTitle() {
            return this.title;
        }

        @java.lang.Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof ChildResponse)) {
                return false;
            }
            ChildResponse childResponse = (ChildResponse) object;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the left
            // value, so a missing key on both sides counts as a match, and the && chain stops at
            // the first field that differs.
            if (Intrinsics.areEqual(this.id, childResponse.id) && Intrinsics.areEqual(this.title, childResponse.title) && Intrinsics.areEqual(this.status, childResponse.status) && Intrinsics.areEqual(this.isOverdue, childResponse.isOverdue) && Intrinsics.areEqual(this.deadline, childResponse.deadline) && Intrinsics.areEqual(this.responsibleEmployeePositions, childResponse.responsibleEmployeePositions)) {
                return true;
            }
            return false;
        }

        /**
         * The value is a boxed Boolean, so a missing is_overdue key yields null rather than false,
         * and callers must handle three states.
         */
        public final Boolean isOverdue() {
            return this.isOverdue;
        }

        @java.lang.Override
        public final int hashCode() {
            // id is read without a null check, so hashCode needs a parsed id; each later field is
            // folded in as acc * 31 + hash, with 0 for null. Example: id "a" (97) and a null title
            // give 97 * 31 + 0 = 3007 before status is added.
            int hashCode = this.id.hashCode();
            String title = this.title;
            int positionsHash = 0;
            int withTitle = (hashCode * 31) + (title == null ? 0 : title.hashCode());
            String status = this.status;
            int withStatus = (withTitle * 31) + (status == null ? 0 : status.hashCode());
            Boolean isOverdue = this.isOverdue;
            int withOverdue = (withStatus * 31) + (isOverdue == null ? 0 : isOverdue.hashCode());
            String deadline = this.deadline;
            int withDeadline = (withOverdue * 31) + (deadline == null ? 0 : deadline.hashCode());
            List<EmployeePositionResponse> positions = this.responsibleEmployeePositions;
            if (positions != null) {
                positionsHash = positions.hashCode();
            }
            // The positions list adds its List.hashCode, which depends on element order, so two
            // children holding the same positions in a different order compare unequal and usually
            // hash differently.
            return (withDeadline * 31) + positionsHash;
        }

        @java.lang.Override
        public final String toString() {
            // StringBuilder.append writes the text null for a null reference, so missing fields
            // print as null rather than throwing.
            StringBuilder builder = new StringBuilder("ChildResponse(id=").append(this.id).append(", title=").append(this.title).append(", status=");
            builder.append(this.status);
            builder.append(", isOverdue=");
            builder.append(this.isOverdue);
            builder.append(", deadline=");
            builder.append(this.deadline);
            builder.append(", responsibleEmployeePositions=");
            builder.append(this.responsibleEmployeePositions);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * A bare reference made of an id and a title, used for the check, the section and each
     * ancestor.
     */
    public static final class RefResponse {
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

        @java.lang.Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof RefResponse)) {
                return false;
            }
            RefResponse refResponse = (RefResponse) object;
            if (Intrinsics.areEqual(this.id, refResponse.id) && Intrinsics.areEqual(this.title, refResponse.title)) {
                return true;
            }
            return false;
        }

        @java.lang.Override
        public final int hashCode() {
            // id is again read without a null check. With id "a" and title "b", the result is 97 *
            // 31 + 98 = 3105.
            int hashCode = this.id.hashCode() * 31;
            String title = this.title;
            return hashCode + (title == null ? 0 : title.hashCode());
        }

        @java.lang.Override
        public final String toString() {
            return new StringBuilder("RefResponse(id=").append(this.id).append(", title=").append(this.title).append(")").toString();
        }
    }

    /**
     * The list is returned as stored, not copied.
     */
    public final List<RefResponse> getAncestors() {
        return this.ancestors;
    }

    public final RefResponse getCheck() {
        return this.check;
    }

    /**
     * This is the list instance Gson built, or null when the children key was missing.
     */
    public final List<ChildResponse> getChildren() {
        return this.children;
    }

    public final CorrectiveActionResponse getCorrectiveAction() {
        return this.correctiveAction;
    }

    public final RefResponse getSection() {
        return this.section;
    }

    @java.lang.Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GetCorrectiveActionResponse)) {
            return false;
        }
        GetCorrectiveActionResponse getCorrectiveActionResponse = (GetCorrectiveActionResponse) object;
        // The comparison starts with correctiveAction, whose own equals decides the match, then
        // checks the two references and the two lists in the same order that hashCode uses.
        if (Intrinsics.areEqual(this.correctiveAction, getCorrectiveActionResponse.correctiveAction) && Intrinsics.areEqual(this.section, getCorrectiveActionResponse.section) && Intrinsics.areEqual(this.check, getCorrectiveActionResponse.check) && Intrinsics.areEqual(this.ancestors, getCorrectiveActionResponse.ancestors) && Intrinsics.areEqual(this.children, getCorrectiveActionResponse.children)) {
            return true;
        }
        return false;
    }

    @java.lang.Override
    public final int hashCode() {
        // correctiveAction is dereferenced directly, so hashCode requires it to be present. The
        // other four fields add 0 when null and follow the order used by equals, so equal
        // responses hash alike.
        int hashCode = this.correctiveAction.hashCode();
        RefResponse section = this.section;
        int childrenHash = 0;
        int withSection = (hashCode * 31) + (section == null ? 0 : section.hashCode());
        RefResponse check = this.check;
        int withCheck = (withSection * 31) + (check == null ? 0 : check.hashCode());
        List<RefResponse> ancestors = this.ancestors;
        int withAncestors = (withCheck * 31) + (ancestors == null ? 0 : ancestors.hashCode());
        List<ChildResponse> children = this.children;
        if (children != null) {
            childrenHash = children.hashCode();
        }
        return (withAncestors * 31) + childrenHash;
    }

    @java.lang.Override
    public final String toString() {
        // Each append calls the nested toString, so one call prints the whole tree of references,
        // children and their positions.
        List<ChildResponse> children = this.children;
        StringBuilder sb = new StringBuilder("GetCorrectiveActionResponse(correctiveAction=");
        sb.append(this.correctiveAction);
        sb.append(", section=");
        sb.append(this.section);
        sb.append(", check=");
        sb.append(this.check);
        sb.append(", ancestors=");
        sb.append(this.ancestors);
        sb.append(", children=");
        return sb.append(children).append(")").toString();
    }
}
