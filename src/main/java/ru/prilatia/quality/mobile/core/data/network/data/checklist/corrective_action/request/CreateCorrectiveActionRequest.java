/*
 * Request body for creation, carrying a check id and a field id along with a title, text,
 * deadline, photos, two lists of employee position ids, a priority and a nested Settings object of
 * five flags. All values are fixed in the constructor and serialized under the snake_case JSON
 * keys in the annotations. equals walks the eleven fields in declaration order with null-safe
 * checks. hashCode folds them in the same order with factor 31, treating some fields as nullable
 * and dereferencing others. Photo wraps a single id for the photos list.
 */
package ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.request;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class CreateCorrectiveActionRequest {
    public static final int $stable = 0;

    @SerializedName("check_id")
    private final String checkId;

    @SerializedName("field_id")
    private final String fieldId;

    /**
     * Serialized as "parent_id"; hashCode handles it as nullable, giving 0 when absent.
     */
    @SerializedName("parent_id")
    private final String parentId;

    @SerializedName("title")
    private final String title;

    @SerializedName("text")
    private final String text;

    /**
     * Kept as an opaque string; no format is checked here.
     */
    @SerializedName("deadline")
    private final String deadline;

    @SerializedName("photos")
    private final List<Photo> photos;

    /**
     * The two id lists go under different keys; the constructor takes the responsible list before
     * the notification list, both as plain List.
     */
    @SerializedName("responsible_employee_position_ids")
    private final List<String> responsibleEmployeePositionIds;

    @SerializedName("notification_employee_position_ids")
    private final List<String> notificationEmployeePositionIds;

    @SerializedName("priority")
    private final String priority;

    @SerializedName("settings")
    private final Settings settings;

    /**
     * Groups five flags sent as a nested JSON object under "settings"; each is set once in the
     * constructor and compared one by one in declaration order.
     */
    public static final class Settings {
        public static final int $stable = 0;

        @SerializedName("requires_confirmation")
        private final boolean requiresConfirmation;

        @SerializedName("allow_delegation")
        private final boolean allowDelegation;

        @SerializedName("require_comment")
        private final boolean requireComment;

        @SerializedName("require_attachments")
        private final boolean requireAttachments;

        @SerializedName("forbid_gallery")
        private final boolean forbidGallery;

        /**
         * Parameters follow the field order; since all five are boolean, swapped arguments compile
         * without error.
         */
        public Settings(boolean requiresConfirmation, boolean allowDelegation, boolean requireComment,
                boolean requireAttachments, boolean forbidGallery) {
            this.requiresConfirmation = requiresConfirmation;
            this.allowDelegation = allowDelegation;
            this.requireComment = requireComment;
            this.requireAttachments = requireAttachments;
            this.forbidGallery = forbidGallery;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Settings)) {
                return false;
            }
            Settings settings = (Settings) obj;
            if (this.requiresConfirmation != settings.requiresConfirmation) {
                return false;
            }
            if (this.allowDelegation != settings.allowDelegation) {
                return false;
            }
            if (this.requireComment != settings.requireComment) {
                return false;
            }
            if (this.requireAttachments != settings.requireAttachments) {
                return false;
            }
            if (this.forbidGallery != settings.forbidGallery) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Folds the five flags in declaration order with factor 31; Boolean.hashCode gives
            // 1231 for true and 1237 for false. Example for the first two flags: true then false
            // gives 1231*31 + 1237 = 39398 before the next multiply.
            int hash = (((Boolean.hashCode(this.requiresConfirmation) * 31 + Boolean.hashCode(this.allowDelegation)) * 31 + Boolean.hashCode(this.requireComment)) * 31 + Boolean.hashCode(this.requireAttachments)) * 31;
            return Boolean.hashCode(this.forbidGallery) + hash;
        }

        @Override
        public final String toString() {
            // Copies three flags into locals before building; the text lists all five in
            // declaration order as name=value pairs.
            boolean requireComment = this.requireComment;
            boolean requireAttachments = this.requireAttachments;
            boolean forbidGallery = this.forbidGallery;
            StringBuilder builder = new StringBuilder("Settings(requiresConfirmation=");
            builder.append(this.requiresConfirmation);
            builder.append(", allowDelegation=");
            builder.append(this.allowDelegation);
            builder.append(", requireComment=");
            builder.append(requireComment).append(", requireAttachments=").append(requireAttachments).append(", forbidGallery=");
            return builder.append(forbidGallery).append(")").toString();
        }
    }

    /**
     * Takes photos as an ArrayList but stores it as a List; every list argument is kept as the
     * same reference, not copied.
     */
    public CreateCorrectiveActionRequest(String checkId, String fieldId, String parentId, String title, String text,
            String deadline, ArrayList<Photo> photos, List<String> responsibleEmployeePositionIds,
            List<String> notificationEmployeePositionIds, String priority, Settings settings) {
        this.checkId = checkId;
        this.fieldId = fieldId;
        this.parentId = parentId;
        this.title = title;
        this.text = text;
        this.deadline = deadline;
        this.photos = photos;
        this.responsibleEmployeePositionIds = responsibleEmployeePositionIds;
        this.notificationEmployeePositionIds = notificationEmployeePositionIds;
        this.priority = priority;
        this.settings = settings;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A different type returns false before any cast, so the cast below cannot fail.
        if (!(obj instanceof CreateCorrectiveActionRequest)) {
            return false;
        }
        CreateCorrectiveActionRequest createCorrectiveActionRequest = (CreateCorrectiveActionRequest) obj;
        if (!Intrinsics.areEqual(this.checkId, createCorrectiveActionRequest.checkId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fieldId, createCorrectiveActionRequest.fieldId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parentId, createCorrectiveActionRequest.parentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, createCorrectiveActionRequest.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, createCorrectiveActionRequest.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deadline, createCorrectiveActionRequest.deadline)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photos, createCorrectiveActionRequest.photos)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.responsibleEmployeePositionIds, createCorrectiveActionRequest.responsibleEmployeePositionIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.notificationEmployeePositionIds, createCorrectiveActionRequest.notificationEmployeePositionIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.priority, createCorrectiveActionRequest.priority)) {
            return false;
        }
        // Settings equality compares all five flags, so two requests that match in every other
        // field but differ in one flag are unequal.
        if (!Intrinsics.areEqual(this.settings, createCorrectiveActionRequest.settings)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // checkId and settings are dereferenced, so both must be non-null to hash. parentId has an
        // explicit null check, and the remaining eight fields go through Objects.hashCode; each
        // null one contributes 0.
        int hash = this.checkId.hashCode() * 31;
        // Adds fieldId and parentId in one step, (checkId*31 + fieldId)*31 + parentId, then
        // multiplies by 31 for the next term.
        int withParent = ((hash + java.util.Objects.hashCode(this.fieldId)) * 31
                + (this.parentId == null ? 0 : this.parentId.hashCode())) * 31;
        int withTitle = (withParent + java.util.Objects.hashCode(this.title)) * 31;
        int withText = (withTitle + java.util.Objects.hashCode(this.text)) * 31;
        int withDeadline = (withText + java.util.Objects.hashCode(this.deadline)) * 31;
        int withPhotos = (withDeadline + java.util.Objects.hashCode(this.photos)) * 31;
        int withResponsible = (withPhotos + java.util.Objects.hashCode(this.responsibleEmployeePositionIds)) * 31;
        int withNotification = (withResponsible + java.util.Objects.hashCode(this.notificationEmployeePositionIds)) * 31;
        int withPriority = (withNotification + java.util.Objects.hashCode(this.priority)) * 31;
        // settings is added last without a multiply, matching the order equals uses.
        return this.settings.hashCode() + withPriority;
    }

    @Override
    public final String toString() {
        // Prints all eleven fields in declaration order; nested Settings and Photo items use their
        // own toString.
        StringBuilder builder = new StringBuilder("CreateCorrectiveActionRequest(checkId=").append(this.checkId).append(", fieldId=").append(this.fieldId).append(", parentId=");
        builder.append(this.parentId).append(", title=").append(this.title).append(", text=");
        builder.append(this.text).append(", deadline=").append(this.deadline).append(", photos=");
        return builder.append(this.photos).append(", responsibleEmployeePositionIds=").append(this.responsibleEmployeePositionIds)
                .append(", notificationEmployeePositionIds=").append(this.notificationEmployeePositionIds)
                .append(", priority=").append(this.priority).append(", settings=").append(this.settings).append(")").toString();
    }

    /**
     * Wraps one photo id so each list entry serializes as an object with an "id" key.
     */
    public static final class Photo {
        public static final int $stable = 0;

        @SerializedName("id")
        private final String id;

        /**
         * The id is stored as given, with no check.
         */
        public Photo(String id) {
            this.id = id;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Photo)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.id, ((Photo) obj).id)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // id is dereferenced, so hashing needs a non-null id.
            return this.id.hashCode();
        }

        @Override
        public final String toString() {
            return new StringBuilder("Photo(id=").append(this.id).append(")").toString();
        }
    }
}
