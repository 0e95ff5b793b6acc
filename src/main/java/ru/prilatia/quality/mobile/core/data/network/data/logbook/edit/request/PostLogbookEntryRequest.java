/*
 * Builds the request body for submitting a logbook entry: its field values, photos and comment,
 * plus the logbook version, the autofill group, entry and stage ids, and two timestamps kept as
 * strings. Gson serializes the nine final fields under the keys in their annotations. equals,
 * hashCode and toString treat the object as a value of all nine.
 */
package ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.request;

import java.util.ArrayList;
import java.util.List;

import ru.prilatia.quality.mobile.core.data.network.data.common.formula.ValueEntry;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class PostLogbookEntryRequest {
    public static final int $stable = 0;

    @SerializedName("values")
    private final List<ValueEntry> values;

    @SerializedName("autofill_group_id")
    private final String autofillGroupId;

    /**
     * This is the only primitive field, so it always has a value in the JSON and is compared with
     * != rather than areEqual.
     */
    @SerializedName("logbook_version")
    private final int logbookVersion;

    @SerializedName("created_at")
    private final String createdAt;

    @SerializedName("sent_at")
    private final String sentAt;

    @SerializedName("logbook_entry_id")
    private final String logbookEntryId;

    /**
     * Serialized under "stageId" rather than a snake_case name like the other fields; the server
     * sees this key, not the field name.
     */
    @SerializedName("stageId")
    private final String logbookEntryStageId;

    @SerializedName("photos")
    private final List<String> photos;

    @SerializedName("comment")
    private final String comment;

    /**
     * The parameter order differs from the field order: logbookVersion comes first and values and
     * photos come last, so positional calls must follow this list, not the declaration order. Both
     * lists are stored as passed, without copying.
     */
    public PostLogbookEntryRequest(final int logbookVersion, final String autofillGroupId, final String createdAt, final String sentAt, final String logbookEntryId, final String logbookEntryStageId, final String comment, final ArrayList<ValueEntry> values, final ArrayList<String> photos) {
        this.values = values;
        this.autofillGroupId = autofillGroupId;
        this.logbookVersion = logbookVersion;
        this.createdAt = createdAt;
        this.sentAt = sentAt;
        this.logbookEntryId = logbookEntryId;
        this.logbookEntryStageId = logbookEntryStageId;
        this.photos = photos;
        this.comment = comment;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PostLogbookEntryRequest)) {
            return false;
        }
        final var o = (PostLogbookEntryRequest) other;
        // Comparison runs in field declaration order and stops at the first field that differs;
        // the lists compare element by element in order.
        if (!Intrinsics.areEqual(this.values, o.values)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.autofillGroupId, o.autofillGroupId)) {
            return false;
        }
        if (this.logbookVersion != o.logbookVersion) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdAt, o.createdAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sentAt, o.sentAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logbookEntryId, o.logbookEntryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logbookEntryStageId, o.logbookEntryStageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photos, o.photos)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.comment, o.comment)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = (this.values.hashCode() * 31 + (this.autofillGroupId == null ? 0 : this.autofillGroupId.hashCode())) * 31;
        // Objects.hashCode boxes logbookVersion, and an Integer hashes to its own value, so
        // version 3 adds 3 before the multiply by 31.
        result = (result + java.util.Objects.hashCode(this.logbookVersion)) * 31;
        result = (result + java.util.Objects.hashCode(this.createdAt)) * 31;
        result = (((result + java.util.Objects.hashCode(this.sentAt)) * 31 + (this.logbookEntryId == null ? 0 : this.logbookEntryId.hashCode())) * 31
                + (this.logbookEntryStageId == null ? 0 : this.logbookEntryStageId.hashCode())) * 31;
        // The hash ends by folding in photos and then comment, which adds 0 when null. The other
        // nullable strings also add 0 when null, while values is hashed directly.
        return (result + java.util.Objects.hashCode(this.photos)) * 31 + (this.comment != null ? this.comment.hashCode() : 0);
    }

    @Override
    public String toString() {
        final var values = this.values;
        final var autofillGroupId = this.autofillGroupId;
        final var logbookVersion = this.logbookVersion;
        final var createdAt = this.createdAt;
        final var sentAt = this.sentAt;
        final var logbookEntryId = this.logbookEntryId;
        final var logbookEntryStageId = this.logbookEntryStageId;
        final var photos = this.photos;
        final var comment = this.comment;
        // The text lists the fields in declaration order, e.g.
        // PostLogbookEntryRequest(values=[...], autofillGroupId=null, logbookVersion=3, ...),
        // which is not the constructor's parameter order.
        StringBuilder builder = new StringBuilder("PostLogbookEntryRequest(values=");
        builder.append(values);
        builder.append(", autofillGroupId=");
        builder.append(autofillGroupId);
        builder.append(", logbookVersion=");
        builder.append(logbookVersion);
        builder.append(", createdAt=");
        builder.append(createdAt);
        builder.append(", sentAt=");
        builder.append(sentAt).append(", logbookEntryId=").append(logbookEntryId).append(", logbookEntryStageId=");
        return builder.append(logbookEntryStageId).append(", photos=").append(photos).append(", comment=").append(comment).append(")").toString();
    }
}
