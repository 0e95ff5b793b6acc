/*
 * Wraps a whole number as a nullable Long under the JSON key "value", so values beyond the int
 * range fit.
 */
package ru.prilatia.quality.mobile.core.data.network.data.common.formula;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class LogbookIntValue {
    @SerializedName("value")
    private final Long value;

    public LogbookIntValue(Long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof LogbookIntValue)) {
            return false;
        }

        LogbookIntValue logbookIntValue = (LogbookIntValue) obj;
        // Long.equals only matches another Long with the same value, and null matches only null.
        return Intrinsics.areEqual(this.value, logbookIntValue.value);
    }

    @Override
    public int hashCode() {
        // Long.hashCode XORs the upper and lower 32 bits, so 5L hashes to 5.
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return "LogbookIntValue(value=" + this.value + ")";
    }
}
