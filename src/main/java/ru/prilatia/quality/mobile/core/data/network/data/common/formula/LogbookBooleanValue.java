/*
 * Wraps a nullable Boolean that Gson writes under the JSON key "value", with equality, hashing and
 * text form all based on that one value.
 */
package ru.prilatia.quality.mobile.core.data.network.data.common.formula;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class LogbookBooleanValue {
    @SerializedName("value")
    private final Boolean value;

    public LogbookBooleanValue(Boolean value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof LogbookBooleanValue)) {
            return false;
        }

        LogbookBooleanValue logbookBooleanValue = (LogbookBooleanValue) obj;
        // The comparison is null-safe: two wrappers around null are equal, and null never equals
        // true or false.
        return Intrinsics.areEqual(this.value, logbookBooleanValue.value);
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, and null maps to 0.
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return "LogbookBooleanValue(value=" + this.value + ")";
    }
}
