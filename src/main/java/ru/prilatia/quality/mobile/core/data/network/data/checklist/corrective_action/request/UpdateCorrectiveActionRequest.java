/*
 * Holds the body sent to update a corrective action. It has nine final fields, each tied by
 * @SerializedName to a snake_case JSON key, so Gson writes them under those names. The constructor
 * is the only place values are set. After that, equals, hashCode and toString all read the nine
 * fields in one fixed order: title, deadline, text, photos, responsible ids, notification ids,
 * reason, priority, settings. The settings value reuses the Settings type nested in
 * CreateCorrectiveActionRequest, so this request carries the same settings shape as that one.
 */
package ru.prilatia.quality.mobile.core.data.network.data.checklist.corrective_action.request;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class UpdateCorrectiveActionRequest {
    /**
     * Takes its value from CreateCorrectiveActionRequest.Settings.$stable rather than a literal,
     * so the two constants always hold the same number.
     */
    public static final int $stable = CreateCorrectiveActionRequest.Settings.$stable;

    @SerializedName("deadline")
    private final String deadline;

    @SerializedName("notification_employee_position_ids")
    private final List<String> notificationEmployeePositionIds;

    @SerializedName("photos")
    private final List<PhotoIdRequest> photos;

    @SerializedName("priority")
    private final String priority;

    @SerializedName("reason")
    private final String reason;

    @SerializedName("responsible_employee_position_ids")
    private final List<String> responsibleEmployeePositionIds;

    @SerializedName("settings")
    private final CreateCorrectiveActionRequest.Settings settings;

    @SerializedName("text")
    private final String text;

    @SerializedName("title")
    private final String title;

    /**
     * Stores each argument as given, with no null checks. The lists are kept by reference, so if
     * the caller changes a passed list afterwards, this request sees the change. photos must be
     * passed as an ArrayList even though the field is typed List.
     */
    public UpdateCorrectiveActionRequest(String title, String deadline, String text, ArrayList<PhotoIdRequest> photos, List<String> responsibleEmployeePositionIds, List<String> notificationEmployeePositionIds, String reason, String priority, CreateCorrectiveActionRequest.Settings settings) {
        this.title = title;
        this.deadline = deadline;
        this.text = text;
        this.photos = photos;
        this.responsibleEmployeePositionIds = responsibleEmployeePositionIds;
        this.notificationEmployeePositionIds = notificationEmployeePositionIds;
        this.reason = reason;
        this.priority = priority;
        this.settings = settings;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateCorrectiveActionRequest)) {
            return false;
        }
        UpdateCorrectiveActionRequest updateCorrectiveActionRequest = (UpdateCorrectiveActionRequest) obj;
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals. The lists
        // therefore match only when they hold equal elements in the same order.
        return Intrinsics.areEqual(this.title, updateCorrectiveActionRequest.title) && Intrinsics.areEqual(this.deadline, updateCorrectiveActionRequest.deadline) && Intrinsics.areEqual(this.text, updateCorrectiveActionRequest.text) && Intrinsics.areEqual(this.photos, updateCorrectiveActionRequest.photos) && Intrinsics.areEqual(this.responsibleEmployeePositionIds, updateCorrectiveActionRequest.responsibleEmployeePositionIds) && Intrinsics.areEqual(this.notificationEmployeePositionIds, updateCorrectiveActionRequest.notificationEmployeePositionIds) && Intrinsics.areEqual(this.reason, updateCorrectiveActionRequest.reason) && Intrinsics.areEqual(this.priority, updateCorrectiveActionRequest.priority) && Intrinsics.areEqual(this.settings, updateCorrectiveActionRequest.settings);
    }

    @Override
    public final int hashCode() {
        // title is dereferenced directly, so hashCode needs a non-null title; settings is also
        // dereferenced directly on the next line. The other seven fields go through null-safe
        // paths that count null as 0. Each step multiplies the running total by 31 before adding
        // the next field, so swapping two field values usually changes the hash.
        int listsHash = (((((this.title.hashCode() * 31 + java.util.Objects.hashCode(this.deadline)) * 31 + java.util.Objects.hashCode(this.text)) * 31 + java.util.Objects.hashCode(this.photos)) * 31 + java.util.Objects.hashCode(this.responsibleEmployeePositionIds)) * 31 + java.util.Objects.hashCode(this.notificationEmployeePositionIds)) * 31;
        String reason = this.reason;
        return this.settings.hashCode() + (((listsHash + (reason == null ? 0 : reason.hashCode())) * 31) + java.util.Objects.hashCode(this.priority)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UpdateCorrectiveActionRequest(title=");
        sb.append(this.title);
        sb.append(", deadline=");
        sb.append(this.deadline);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", photos=");
        sb.append(this.photos);
        sb.append(", responsibleEmployeePositionIds=");
        sb.append(this.responsibleEmployeePositionIds);
        sb.append(", notificationEmployeePositionIds=");
        sb.append(this.notificationEmployeePositionIds);
        sb.append(", reason=");
        sb.append(this.reason).append(", priority=").append(this.priority).append(", settings=");
        sb.append(this.settings);
        sb.append(")");
        return sb.toString();
    }
}
