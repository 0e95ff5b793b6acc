/*
 * Builds the request body that sends a logbook formula field's input values to the server,
 * identifying the logbook, the formula field, the entry and the autofill group by their ids. All
 * fields are set once in the constructor and serialized by Gson under snake_case keys. equals,
 * hashCode and toString treat the object as a value of these five fields.
 */
package ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.request;

import java.util.ArrayList;
import java.util.List;

import ru.prilatia.quality.mobile.core.data.network.data.common.formula.ValueEntry;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class PostFieldsForLogbookFormulaRequest {
    public static final int $stable = 8;

    @SerializedName("logbook_id")
    private final String logbookId;

    @SerializedName("formula_field_id")
    private final String formulaFieldId;

    @SerializedName("logbook_entry_id")
    private final String logbookEntryId;

    @SerializedName("autofill_group_id")
    private final String autofillGroupId;

    @SerializedName("values")
    private final List<ValueEntry> values;

    /**
     * The constructor takes an ArrayList but stores it as a List without copying, so later changes
     * to the passed list show up in the request.
     */
    public PostFieldsForLogbookFormulaRequest(final String logbookId, final String formulaFieldId, final String logbookEntryId, final String autofillGroupId, final ArrayList<ValueEntry> values) {
        this.logbookId = logbookId;
        this.formulaFieldId = formulaFieldId;
        this.logbookEntryId = logbookEntryId;
        this.autofillGroupId = autofillGroupId;
        this.values = values;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PostFieldsForLogbookFormulaRequest)) {
            return false;
        }
        final var o = (PostFieldsForLogbookFormulaRequest) other;
        if (!Intrinsics.areEqual(this.logbookId, o.logbookId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.formulaFieldId, o.formulaFieldId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logbookEntryId, o.logbookEntryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.autofillGroupId, o.autofillGroupId)) {
            return false;
        }
        // Values are compared last, after the four id strings, using List.equals on the ValueEntry
        // elements in order.
        if (!Intrinsics.areEqual(this.values, o.values)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash folds the fields in declaration order with the factor 31; formulaFieldId,
        // logbookEntryId and autofillGroupId add 0 when null. Example: if logbookId hashes to h
        // and the other ids are null, the result is h*31^4 plus the hash of the values list.
        int result = this.logbookId.hashCode() * 31;
        result = (((result + java.util.Objects.hashCode(this.formulaFieldId)) * 31 + (this.logbookEntryId == null ? 0 : this.logbookEntryId.hashCode())) * 31
                + (this.autofillGroupId != null ? this.autofillGroupId.hashCode() : 0)) * 31;
        return this.values.hashCode() + result;
    }

    @Override
    public String toString() {
        final var logbookId = this.logbookId;
        final var formulaFieldId = this.formulaFieldId;
        final var logbookEntryId = this.logbookEntryId;
        final var autofillGroupId = this.autofillGroupId;
        final var values = this.values;
        StringBuilder builder = new StringBuilder("PostFieldsForLogbookFormulaRequest(logbookId=").append(logbookId).append(", formulaFieldId=").append(formulaFieldId).append(", logbookEntryId=");
        builder.append(logbookEntryId).append(", autofillGroupId=").append(autofillGroupId).append(", values=");
        return builder.append(values).append(")").toString();
    }
}
