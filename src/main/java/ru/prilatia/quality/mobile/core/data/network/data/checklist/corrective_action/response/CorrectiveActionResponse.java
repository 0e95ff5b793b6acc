/*
 * Models one corrective action as Gson reads it from JSON, with nested types for its completion
 * result and its settings. There is no constructor and there are no setters, so Gson fills the
 * private fields by reflection, matching each @SerializedName key. A key missing from the JSON
 * leaves its field null, which is why every field here has a reference or boxed type. equals,
 * hashCode and toString walk the same 24 fields in one fixed order. Lists and the nested
 * ResultResponse, SettingsResponse and EmployeeShortResponse take part through their own equals,
 * hashCode and toString.
 */
package ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.response;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class CorrectiveActionResponse {
    public static final int $stable = 0;

    /**
     * A list of strings in server order. It is null when the key is absent, and for equals and
     * hashCode that is different from an empty list.
     */
    @SerializedName("available_actions")
    private List<String> availableActions;

    @SerializedName("cancel_reason")
    private String cancelReason;

    @SerializedName("check_id")
    private String checkId;

    @SerializedName("check_title")
    private String checkTitle;

    /**
     * Parsed into an EmployeeShortResponse, which carries its own list of positions.
     */
    @SerializedName("created_by")
    private EmployeeShortResponse createdBy;

    @SerializedName("deadline")
    private String deadline;

    /**
     * A boxed Integer, so a missing count stays null instead of becoming 0. Unboxing it without a
     * null check throws NullPointerException.
     */
    @SerializedName("descendants_count")
    private Integer descendantsCount;

    @SerializedName("field_id")
    private String fieldId;

    @SerializedName("field_number")
    private Integer fieldNumber;

    @SerializedName("field_title")
    private String fieldTitle;

    @SerializedName("history_count")
    private Integer historyCount;

    @SerializedName("id")
    private String id;

    /**
     * Boolean rather than boolean keeps three states: true, false, or null when is_overdue is
     * absent. The getter is named isOverdue() to match.
     */
    @SerializedName("is_overdue")
    private Boolean isOverdue;

    /**
     * Uses the same EmployeePositionResponse type as responsibleEmployeePositions below. Both
     * lists are compared element by element on id and title.
     */
    @SerializedName("notification_employee_positions")
    private List<EmployeePositionResponse> notificationEmployeePositions;

    @SerializedName("parent_id")
    private String parentId;

    @SerializedName("parent_title")
    private String parentTitle;

    @SerializedName("photos")
    private List<PhotoIdResponse> photos;

    @SerializedName("priority")
    private String priority;

    @SerializedName("responsible_employee_positions")
    private List<EmployeePositionResponse> responsibleEmployeePositions;

    /**
     * Null until the JSON carries a result object.
     */
    @SerializedName("result")
    private ResultResponse result;

    @SerializedName("settings")
    private SettingsResponse settings;

    @SerializedName("status")
    private String status;

    @SerializedName("text")
    private String text;

    @SerializedName("title")
    private String title;

    /**
     * Describes how the action was completed: a comment, when it was completed, who completed it,
     * and its own photos, which are kept apart from the outer photos field. Gson fills it the same
     * way as the outer class, so any of its fields may be null.
     */
    public static final class ResultResponse {
        public static final int $stable = 8;

        @SerializedName("comment")
        private String comment;

        @SerializedName("completed_at")
        private String completedAt;

        @SerializedName("completed_by")
        private UserShortResponse completedBy;

        @SerializedName("photos")
        private List<PhotoIdResponse> photos;

        public final String getComment() {
            return this.comment;
        }

        public final String getCompletedAt() {
            return this.completedAt;
        }

        public final UserShortResponse getCompletedBy() {
            return this.completedBy;
        }

        public final List<PhotoIdResponse> getPhotos() {
            return this.photos;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ResultResponse)) {
                return false;
            }
            ResultResponse resultResponse = (ResultResponse) obj;
            // Compares in the order comment, photos, completedAt, completedBy, the same order
            // hashCode mixes them in. This differs from the declaration order, but that does not
            // change the result.
            return Intrinsics.areEqual(this.comment, resultResponse.comment) && Intrinsics.areEqual(this.photos, resultResponse.photos) && Intrinsics.areEqual(this.completedAt, resultResponse.completedAt) && Intrinsics.areEqual(this.completedBy, resultResponse.completedBy);
        }

        @Override
        public final int hashCode() {
            // Every field here is null-safe. A ResultResponse parsed from an empty JSON object
            // hashes to ((0×31+0)×31+0)×31+0 = 0.
            int hashCode = ((this.comment == null ? 0 : this.comment.hashCode()) * 31 + (this.photos == null ? 0 : this.photos.hashCode())) * 31;
            int hashCode2 = (hashCode + (this.completedAt == null ? 0 : this.completedAt.hashCode())) * 31;
            return hashCode2 + (this.completedBy != null ? this.completedBy.hashCode() : 0);
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("ResultResponse(comment=");
            sb.append(this.comment);
            sb.append(", photos=");
            sb.append(this.photos);
            sb.append(", completedAt=");
            sb.append(this.completedAt);
            sb.append(", completedBy=");
            sb.append(this.completedBy);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Five optional flags for the action. Each is a Boolean that is null when the server omits its
     * key, so null must be handled apart from false.
     */
    public static final class SettingsResponse {
        public static final int $stable = 0;

        @SerializedName("allow_delegation")
        private Boolean allowDelegation;

        @SerializedName("forbid_gallery")
        private Boolean forbidGallery;

        @SerializedName("require_attachments")
        private Boolean requireAttachments;

        @SerializedName("require_comment")
        private Boolean requireComment;

        @SerializedName("requires_confirmation")
        private Boolean requiresConfirmation;

        public final Boolean getAllowDelegation() {
            return this.allowDelegation;
        }

        public final Boolean getForbidGallery() {
            return this.forbidGallery;
        }

        public final Boolean getRequireAttachments() {
            return this.requireAttachments;
        }

        public final Boolean getRequireComment() {
            return this.requireComment;
        }

        public final Boolean getRequiresConfirmation() {
            return this.requiresConfirmation;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SettingsResponse)) {
                return false;
            }
            SettingsResponse settingsResponse = (SettingsResponse) obj;
            // Starts with requiresConfirmation and follows the same order as hashCode and
            // toString.
            return Intrinsics.areEqual(this.requiresConfirmation, settingsResponse.requiresConfirmation) && Intrinsics.areEqual(this.allowDelegation, settingsResponse.allowDelegation) && Intrinsics.areEqual(this.requireComment, settingsResponse.requireComment) && Intrinsics.areEqual(this.requireAttachments, settingsResponse.requireAttachments) && Intrinsics.areEqual(this.forbidGallery, settingsResponse.forbidGallery);
        }

        @Override
        public final int hashCode() {
            // Boolean.TRUE hashes to 1231. With only requiresConfirmation set to true, that value
            // is multiplied by 31 four more times: 1231 × 923521 = 1136854351, which is still
            // below Integer.MAX_VALUE. With all five flags null the result is 0.
            Boolean requiresConfirmation = this.requiresConfirmation;
            int hashCode = (requiresConfirmation == null ? 0 : requiresConfirmation.hashCode()) * 31;
            Boolean allowDelegation = this.allowDelegation;
            int hashCode2 = (hashCode + (allowDelegation == null ? 0 : allowDelegation.hashCode())) * 31;
            Boolean requireComment = this.requireComment;
            int hashCode3 = (hashCode2 + (requireComment == null ? 0 : requireComment.hashCode())) * 31;
            Boolean requireAttachments = this.requireAttachments;
            int hashCode4 = (hashCode3 + (requireAttachments == null ? 0 : requireAttachments.hashCode())) * 31;
            Boolean forbidGallery = this.forbidGallery;
            return hashCode4 + (forbidGallery != null ? forbidGallery.hashCode() : 0);
        }

        @Override
        public final String toString() {
            // Null flags are printed as the text null, so the output shows which keys were absent.
            StringBuilder sb = new StringBuilder("SettingsResponse(requiresConfirmation=");
            sb.append(this.requiresConfirmation);
            sb.append(", allowDelegation=");
            sb.append(this.allowDelegation);
            sb.append(", requireComment=");
            sb.append(this.requireComment);
            sb.append(", requireAttachments=");
            sb.append(this.requireAttachments);
            sb.append(", forbidGallery=");
            sb.append(this.forbidGallery);
            sb.append(")");
            return sb.toString();
        }
    }

    public final List<String> getAvailableActions() {
        return this.availableActions;
    }

    public final String getCancelReason() {
        return this.cancelReason;
    }

    public final String getCheckId() {
        return this.checkId;
    }

    public final String getCheckTitle() {
        return this.checkTitle;
    }

    public final EmployeeShortResponse getCreatedBy() {
        return this.createdBy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CorrectiveActionResponse)) {
            return false;
        }
        CorrectiveActionResponse correctiveActionResponse = (CorrectiveActionResponse) obj;
        // Compares all 24 fields with the null-safe Intrinsics.areEqual, starting with id. The &&
        // chain stops at the first mismatch, so two responses with different ids are told apart
        // after one comparison. Lists and nested objects compare through their own equals; for
        // EmployeePositionResponse items that means id and title.
        return Intrinsics.areEqual(this.id, correctiveActionResponse.id) && Intrinsics.areEqual(this.title, correctiveActionResponse.title) && Intrinsics.areEqual(this.deadline, correctiveActionResponse.deadline) && Intrinsics.areEqual(this.text, correctiveActionResponse.text) && Intrinsics.areEqual(this.photos, correctiveActionResponse.photos) && Intrinsics.areEqual(this.responsibleEmployeePositions, correctiveActionResponse.responsibleEmployeePositions) && Intrinsics.areEqual(this.notificationEmployeePositions, correctiveActionResponse.notificationEmployeePositions) && Intrinsics.areEqual(this.createdBy, correctiveActionResponse.createdBy) && Intrinsics.areEqual(this.status, correctiveActionResponse.status) && Intrinsics.areEqual(this.parentId, correctiveActionResponse.parentId) && Intrinsics.areEqual(this.priority, correctiveActionResponse.priority) && Intrinsics.areEqual(this.settings, correctiveActionResponse.settings) && Intrinsics.areEqual(this.isOverdue, correctiveActionResponse.isOverdue) && Intrinsics.areEqual(this.result, correctiveActionResponse.result) && Intrinsics.areEqual(this.cancelReason, correctiveActionResponse.cancelReason) && Intrinsics.areEqual(this.historyCount, correctiveActionResponse.historyCount) && Intrinsics.areEqual(this.descendantsCount, correctiveActionResponse.descendantsCount) && Intrinsics.areEqual(this.availableActions, correctiveActionResponse.availableActions) && Intrinsics.areEqual(this.checkId, correctiveActionResponse.checkId) && Intrinsics.areEqual(this.checkTitle, correctiveActionResponse.checkTitle) && Intrinsics.areEqual(this.parentTitle, correctiveActionResponse.parentTitle) && Intrinsics.areEqual(this.fieldId, correctiveActionResponse.fieldId) && Intrinsics.areEqual(this.fieldTitle, correctiveActionResponse.fieldTitle) && Intrinsics.areEqual(this.fieldNumber, correctiveActionResponse.fieldNumber);
    }

    public final String getDeadline() {
        return this.deadline;
    }

    public final Integer getDescendantsCount() {
        return this.descendantsCount;
    }

    public final String getFieldId() {
        return this.fieldId;
    }

    @Override
    public final int hashCode() {
        // id is the only field dereferenced without a null check, so hashCode needs a non-null id.
        // The other 23 fields each add 0 when null. Each step multiplies by 31 before adding the
        // next field, in the same order equals uses: id, title, deadline and so on down to
        // fieldNumber.
        int hashCode = this.id.hashCode() * 31;
        String title = this.title;
        int hashCode2 = (hashCode + (title == null ? 0 : title.hashCode())) * 31;
        String deadline = this.deadline;
        int hashCode3 = (hashCode2 + (deadline == null ? 0 : deadline.hashCode())) * 31;
        String text = this.text;
        int hashCode4 = (hashCode3 + (text == null ? 0 : text.hashCode())) * 31;
        List<PhotoIdResponse> photos = this.photos;
        int hashCode5 = (hashCode4 + (photos == null ? 0 : photos.hashCode())) * 31;
        List<EmployeePositionResponse> responsibleEmployeePositions = this.responsibleEmployeePositions;
        int hashCode6 = (hashCode5 + (responsibleEmployeePositions == null ? 0 : responsibleEmployeePositions.hashCode())) * 31;
        List<EmployeePositionResponse> notificationEmployeePositions = this.notificationEmployeePositions;
        int hashCode7 = (hashCode6 + (notificationEmployeePositions == null ? 0 : notificationEmployeePositions.hashCode())) * 31;
        EmployeeShortResponse createdBy = this.createdBy;
        int hashCode8 = (hashCode7 + (createdBy == null ? 0 : createdBy.hashCode())) * 31;
        String status = this.status;
        int hashCode9 = (hashCode8 + (status == null ? 0 : status.hashCode())) * 31;
        String parentId = this.parentId;
        int hashCode10 = (hashCode9 + (parentId == null ? 0 : parentId.hashCode())) * 31;
        String priority = this.priority;
        int hashCode11 = (hashCode10 + (priority == null ? 0 : priority.hashCode())) * 31;
        SettingsResponse settings = this.settings;
        int hashCode12 = (hashCode11 + (settings == null ? 0 : settings.hashCode())) * 31;
        Boolean isOverdue = this.isOverdue;
        int hashCode13 = (hashCode12 + (isOverdue == null ? 0 : isOverdue.hashCode())) * 31;
        ResultResponse result = this.result;
        int hashCode14 = (hashCode13 + (result == null ? 0 : result.hashCode())) * 31;
        String cancelReason = this.cancelReason;
        int hashCode15 = (hashCode14 + (cancelReason == null ? 0 : cancelReason.hashCode())) * 31;
        Integer historyCount = this.historyCount;
        int hashCode16 = (hashCode15 + (historyCount == null ? 0 : historyCount.hashCode())) * 31;
        Integer descendantsCount = this.descendantsCount;
        int hashCode17 = (hashCode16 + (descendantsCount == null ? 0 : descendantsCount.hashCode())) * 31;
        List<String> availableActions = this.availableActions;
        int hashCode18 = (hashCode17 + (availableActions == null ? 0 : availableActions.hashCode())) * 31;
        String checkId = this.checkId;
        int hashCode19 = (hashCode18 + (checkId == null ? 0 : checkId.hashCode())) * 31;
        String checkTitle = this.checkTitle;
        int hashCode20 = (hashCode19 + (checkTitle == null ? 0 : checkTitle.hashCode())) * 31;
        String parentTitle = this.parentTitle;
        int hashCode21 = (hashCode20 + (parentTitle == null ? 0 : parentTitle.hashCode())) * 31;
        String fieldId = this.fieldId;
        int hashCode22 = (hashCode21 + (fieldId == null ? 0 : fieldId.hashCode())) * 31;
        String fieldTitle = this.fieldTitle;
        int hashCode23 = (hashCode22 + (fieldTitle == null ? 0 : fieldTitle.hashCode())) * 31;
        Integer fieldNumber = this.fieldNumber;
        // fieldNumber is the last field, so it is added without a final multiplication by 31.
        return hashCode23 + (fieldNumber != null ? fieldNumber.hashCode() : 0);
    }

    public final Integer getFieldNumber() {
        return this.fieldNumber;
    }

    public final Integer getHistoryCount() {
        return this.historyCount;
    }

    public final String getId() {
        return this.id;
    }

    public final List<EmployeePositionResponse> getNotificationEmployeePositions() {
        return this.notificationEmployeePositions;
    }

    public final String getParentId() {
        return this.parentId;
    }

    public final String getParentTitle() {
        return this.parentTitle;
    }

    public final List<PhotoIdResponse> getPhotos() {
        return this.photos;
    }

    public final String getPriority() {
        return this.priority;
    }

    public final List<EmployeePositionResponse> getResponsibleEmployeePositions() {
        return this.responsibleEmployeePositions;
    }

    /**
     * Null when the JSON has no result key.
     */
    public final ResultResponse getResult() {
        return this.result;
    }

    public final SettingsResponse getSettings() {
        return this.settings;
    }

    public final String getStatus() {
        return this.status;
    }

    @Override
    public final String toString() {
        // checkId, parentTitle and fieldId are read into locals first, but the printed order still
        // follows equals. Nested objects and lists print through their own toString, and null
        // fields print as null.
        String checkId = this.checkId;
        String parentTitle = this.parentTitle;
        String fieldId = this.fieldId;
        StringBuilder sb = new StringBuilder("CorrectiveActionResponse(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", deadline=");
        sb.append(this.deadline);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", photos=");
        sb.append(this.photos);
        sb.append(", responsibleEmployeePositions=");
        sb.append(this.responsibleEmployeePositions);
        sb.append(", notificationEmployeePositions=");
        sb.append(this.notificationEmployeePositions);
        sb.append(", createdBy=");
        sb.append(this.createdBy);
        sb.append(", status=");
        sb.append(this.status).append(", parentId=").append(this.parentId).append(", priority=");
        sb.append(this.priority);
        sb.append(", settings=");
        sb.append(this.settings);
        sb.append(", isOverdue=");
        sb.append(this.isOverdue);
        sb.append(", result=");
        sb.append(this.result);
        sb.append(", cancelReason=");
        sb.append(this.cancelReason);
        sb.append(", historyCount=");
        sb.append(this.historyCount);
        sb.append(", descendantsCount=");
        sb.append(this.descendantsCount);
        sb.append(", availableActions=");
        sb.append(this.availableActions);
        sb.append(", checkId=");
        sb.append(checkId).append(", checkTitle=").append(this.checkTitle).append(", parentTitle=");
        sb.append(parentTitle).append(", fieldId=").append(fieldId).append(", fieldTitle=");
        sb.append(this.fieldTitle);
        sb.append(", fieldNumber=");
        sb.append(this.fieldNumber);
        sb.append(")");
        return sb.toString();
    }

    public final String getText() {
        return this.text;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Returns the boxed flag, which may be null. Using it directly in a condition unboxes it and
     * throws NullPointerException in that case.
     */
    public final Boolean isOverdue() {
        return this.isOverdue;
    }
}
