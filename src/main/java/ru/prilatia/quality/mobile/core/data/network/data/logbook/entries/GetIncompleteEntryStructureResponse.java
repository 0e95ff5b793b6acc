/*
 * Describes one unfinished logbook entry as Gson reads it: the logbook's id and title, the entry
 * id, when its last stage was created, and the id and type of the stage to fill next. All six
 * values stay strings as received. equals, hashCode and toString go through the fields in one
 * fixed order: logbookId, logbookTitle, logbookEntryId, lastStageCreatedAt, nextStageId,
 * nextStageType.
 */
package ru.prilatia.quality.mobile.core.data.network.data.logbook.entries;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class GetIncompleteEntryStructureResponse {
    public static final int $stable = 0;
    /**
     * Kept as the raw JSON string; nothing in this class parses it as a date.
     */
    @SerializedName("last_stage_created_at")
    private String lastStageCreatedAt;
    @SerializedName("logbook_entry_id")
    private String logbookEntryId;
    @SerializedName("logbook_id")
    private String logbookId;
    @SerializedName("logbook_title")
    private String logbookTitle;
    @SerializedName("next_stage_id")
    private String nextStageId;
    @SerializedName("next_stage_type")
    private String nextStageType;

    /**
     * Identity returns true at once. Otherwise the other object must be of this type and every
     * field must match under Intrinsics.areEqual, checked left to right and stopping at the first
     * difference.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof GetIncompleteEntryStructureResponse) && Intrinsics.areEqual(this.logbookId, ((GetIncompleteEntryStructureResponse) other).logbookId) && Intrinsics.areEqual(this.logbookTitle, ((GetIncompleteEntryStructureResponse) other).logbookTitle) && Intrinsics.areEqual(this.logbookEntryId, ((GetIncompleteEntryStructureResponse) other).logbookEntryId) && Intrinsics.areEqual(this.lastStageCreatedAt, ((GetIncompleteEntryStructureResponse) other).lastStageCreatedAt) && Intrinsics.areEqual(this.nextStageId, ((GetIncompleteEntryStructureResponse) other).nextStageId) && Intrinsics.areEqual(this.nextStageType, ((GetIncompleteEntryStructureResponse) other).nextStageType);
        }
        return true;
    }

    public final String getLastStageCreatedAt() {
        return this.lastStageCreatedAt;
    }

    public final String getLogbookEntryId() {
        return this.logbookEntryId;
    }

    public final String getLogbookTitle() {
        return this.logbookTitle;
    }

    public final String getNextStageId() {
        return this.nextStageId;
    }

    public final String getNextStageType() {
        return this.nextStageType;
    }

    /**
     * Horner-style fold with factor 31 that starts from logbookId, so field order changes the
     * result. With only logbookId hashing to 1 and all others to 0, the value is 1*31^5 =
     * 28629151. Every field is dereferenced, so all six must be non-null.
     */
    @Override
    public int hashCode() {
        return this.nextStageType.hashCode() + (this.nextStageId.hashCode() + (this.lastStageCreatedAt.hashCode() + (this.logbookEntryId.hashCode() + (this.logbookTitle.hashCode() + this.logbookId.hashCode() * 31) * 31) * 31) * 31) * 31;
    }

    /**
     * Builds the text with chained appends on one builder, listing fields in the same order that
     * equals compares them.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("GetIncompleteEntryStructureResponse(logbookId=").append(this.logbookId).append(", logbookTitle=").append(this.logbookTitle).append(", logbookEntryId=");
        builder.append(this.logbookEntryId).append(", lastStageCreatedAt=").append(this.lastStageCreatedAt).append(", nextStageId=");
        return builder.append(this.nextStageId).append(", nextStageType=").append(this.nextStageType).append(")").toString();
    }
}
