package ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response;

import unnamed.Equality;
import unnamed.JsonName;
import unnamed.StringBuilderExt;

/**
 * Text entry value plus the id of its entry. Only value has a getter; entryId is read only by
 * equals, hashCode and toString.
 */
public final class ValueTextResponse {
    public static final int $stable = 0;
    @JsonName("value")
    private String value;
    @JsonName("entry_id")
    private String entryId;

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValueTextResponse)) {
            return false;
        }
        ValueTextResponse valueTextResponse = (ValueTextResponse) other;
        return Equality.areEqual(this.value, valueTextResponse.value) && Equality.areEqual(this.entryId, valueTextResponse.entryId);
    }

    @Override
    public int hashCode() {
        // Both fields are null-safe. Example: value hash 7 and entryId null give 7 * 31 + 0 = 217.
        return ((this.value == null ? 0 : this.value.hashCode()) * 31) + (this.entryId == null ? 0 : this.entryId.hashCode());
    }

    @Override
    public String toString() {
        return StringBuilderExt.wrapTwoValues("ValueTextResponse(value=", this.value, ", entryId=", this.entryId, ")");
    }
}
