package ru.prilatia.quality.mobile.core.data.network.data.logbook.entries;

import unnamed.Equality;
import unnamed.JsonName;
import unnamed.RuntimeHelper;
import unnamed.StringUtil;

/**
 * One unfinished logbook entry. All six values stay strings exactly as received, including the
 * creation time of the last stage and the next stage type.
 */
public final class GetIncompleteEntryStructureResponse {
    public static final int $stable = 0;
    @JsonName("last_stage_created_at")
    private String lastStageCreatedAt;
    @JsonName("logbook_entry_id")
    private String logbookEntryId;
    @JsonName("logbook_id")
    private String logbookId;
    @JsonName("logbook_title")
    private String logbookTitle;
    @JsonName("next_stage_id")
    private String nextStageId;
    @JsonName("next_stage_type")
    private String nextStageType;

    /**
     * Compares all six fields. A field added here must also be added to hashCode and toString, or
     * equal objects could hash differently.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof GetIncompleteEntryStructureResponse) && Equality.equal(this.logbookId, ((GetIncompleteEntryStructureResponse) other).logbookId) && Equality.equal(this.logbookTitle, ((GetIncompleteEntryStructureResponse) other).logbookTitle) && Equality.equal(this.logbookEntryId, ((GetIncompleteEntryStructureResponse) other).logbookEntryId) && Equality.equal(this.lastStageCreatedAt, ((GetIncompleteEntryStructureResponse) other).lastStageCreatedAt) && Equality.equal(this.nextStageId, ((GetIncompleteEntryStructureResponse) other).nextStageId) && Equality.equal(this.nextStageType, ((GetIncompleteEntryStructureResponse) other).nextStageType);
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

    @Override
    public int hashCode() {
        // Starts from the hash of logbookId times 31 and folds in logbookTitle, logbookEntryId,
        // lastStageCreatedAt and nextStageId in that order. The hash of nextStageType is added
        // last.
        return this.nextStageType.hashCode() + StringUtil.hashString(this.nextStageId, StringUtil.hashString(this.lastStageCreatedAt, StringUtil.hashString(this.logbookEntryId, StringUtil.hashString(this.logbookTitle, this.logbookId.hashCode() * 31, 31), 31), 31), 31);
    }

    @Override
    public String toString() {
        String logbookId = this.logbookId;
        String logbookTitle = this.logbookTitle;
        String logbookEntryId = this.logbookEntryId;
        String lastStageCreatedAt = this.lastStageCreatedAt;
        String nextStageId = this.nextStageId;
        String nextStageType = this.nextStageType;
        StringBuilder builder = RuntimeHelper.beginFields("GetIncompleteEntryStructureResponse(logbookId=", logbookId, ", logbookTitle=", logbookTitle, ", logbookEntryId=");
        StringUtil.appendAll(builder, logbookEntryId, ", lastStageCreatedAt=", lastStageCreatedAt, ", nextStageId=");
        return StringUtil.appendAllToString(builder, nextStageId, ", nextStageType=", nextStageType, ")");
    }
}
