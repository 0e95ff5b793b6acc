/*
 * Wraps a nullable Boolean read from the "value" key, so true, false and absent stay three
 * distinct states. Two absent values count as equal. hashCode gives 0 for absent and otherwise
 * Boolean.hashCode, which is 1231 for true and 1237 for false.
 */
package ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class ValueBooleanResponse {
    public static final int $stable = 0;
    @SerializedName("value")
    private Boolean value;

    public final Boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValueBooleanResponse)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((ValueBooleanResponse) other).value);
    }

    @Override
    public int hashCode() {
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ValueBooleanResponse(value=" + this.value + ")";
    }
}
