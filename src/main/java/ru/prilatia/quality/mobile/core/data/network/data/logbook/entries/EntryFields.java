package ru.prilatia.quality.mobile.core.data.network.data.logbook.entries;

import java.util.List;

import ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response.GetLogbookStructureResponse;

import unnamed.Equality;
import unnamed.JsonName;
import unnamed.RuntimeHelper;
import unnamed.StringUtil;

/**
 * Logbook entry with its field values and per-stage values, as deserialized. The JSON keys come
 * from the annotations, not from the Java field names.
 */
public final class EntryFields {
    public static final int $stable = 0;
    @JsonName("id")
    private String id;
    @JsonName("values")
    private List<GetLogbookStructureResponse.LogbookFillField> values;
    @JsonName("stage_values")
    private List<LogbookFillStageValuesResponse> stageValues;

    public final String getId() {
        return this.id;
    }

    public final List getStageValues() {
        return this.stageValues;
    }

    public final List getValues() {
        return this.values;
    }

    /**
     * Equal only when id, values and stageValues all match. hashCode must combine these same three
     * fields to stay consistent with this method.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EntryFields)) {
            return false;
        }
        EntryFields entryFields = (EntryFields) obj;
        if (!Equality.equal(this.id, entryFields.id)) {
            return false;
        }
        if (!Equality.equal(this.values, entryFields.values)) {
            return false;
        }
        if (!Equality.equal(this.stageValues, entryFields.stageValues)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the hash of id times 31, folds in values, then adds the hash of stageValues.
        return this.stageValues.hashCode() + RuntimeHelper.hashList(this.values, this.id.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        String id = this.id;
        List<GetLogbookStructureResponse.LogbookFillField> values = this.values;
        List<LogbookFillStageValuesResponse> stageValues = this.stageValues;
        return StringUtil.appendList(new StringBuilder("EntryFields(id=").append(id).append(", values=").append(values).append(", stageValues="), stageValues, ")");
    }
}
