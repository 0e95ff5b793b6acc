/*
 * Holds one logbook entry as Gson reads it from JSON. It carries an id, a list of field values
 * typed as the logbook-structure fill fields, and a list of per-stage values. Getters return the
 * stored lists as they are.
 */
package ru.prilatia.quality.mobile.core.data.network.data.logbook.entries;

import java.util.List;

import ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response.GetLogbookStructureResponse;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class EntryFields {
    public static final int $stable = 0;
    @SerializedName("id")
    private String id;
    @SerializedName("values")
    private List<GetLogbookStructureResponse.LogbookFillField> values;
    @SerializedName("stage_values")
    private List<LogbookFillStageValuesResponse> stageValues;

    public final String getId() {
        return this.id;
    }

    public final List<LogbookFillStageValuesResponse> getStageValues() {
        return this.stageValues;
    }

    public final List<GetLogbookStructureResponse.LogbookFillField> getValues() {
        return this.values;
    }

    /**
     * Compares id, values and stageValues in that order with Intrinsics.areEqual, which treats two
     * nulls as equal, and returns false at the first mismatch.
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
        if (!Intrinsics.areEqual(this.id, entryFields.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.values, entryFields.values)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stageValues, entryFields.stageValues)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the three hashes with factor 31 and passes values through Objects.hashCode, so a null
     * list adds 0. id and stageValues are dereferenced directly, so both must be set. Example: id
     * hash 1, values null and stageValues hash 2 give 2 + (1*31 + 0)*31 = 963.
     */
    @Override
    public final int hashCode() {
        return this.stageValues.hashCode() + (this.id.hashCode() * 31 + java.util.Objects.hashCode(this.values)) * 31;
    }

    @Override
    public final String toString() {
        return new StringBuilder("EntryFields(id=").append(this.id).append(", values=").append(this.values).append(", stageValues=").append(this.stageValues).append(")").toString();
    }
}
