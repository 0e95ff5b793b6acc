/*
 * Holds a text-type value from the "value" key together with an entry id from "entry_id". Only the
 * text has a getter, but both fields count in equality and hashing. Equal texts with different
 * entry ids are therefore unequal.
 */
package ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class ValueTextResponse {
    public static final int $stable = 0;
    @SerializedName("value")
    private String value;
    @SerializedName("entry_id")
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
        return Intrinsics.areEqual(this.value, valueTextResponse.value) && Intrinsics.areEqual(this.entryId, valueTextResponse.entryId);
    }

    @Override
    public int hashCode() {
        // With both fields null the hash is 0. With only entryId null it is value.hashCode() times
        // 31.
        return ((this.value == null ? 0 : this.value.hashCode()) * 31) + (this.entryId == null ? 0 : this.entryId.hashCode());
    }

    @Override
    public String toString() {
        return new StringBuilder("ValueTextResponse(value=").append(this.value).append(", entryId=").append(this.entryId).append(")").toString();
    }
}
