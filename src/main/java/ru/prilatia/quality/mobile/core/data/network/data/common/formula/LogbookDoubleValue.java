/*
 * Wraps a nullable Double written under the JSON key "value", with equality, hashing and text form
 * all based on that one boxed number.
 */
package ru.prilatia.quality.mobile.core.data.network.data.common.formula;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class LogbookDoubleValue {
    @SerializedName("value")
    private final Double value;

    public LogbookDoubleValue(Double value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof LogbookDoubleValue)) {
            return false;
        }

        LogbookDoubleValue logbookDoubleValue = (LogbookDoubleValue) obj;
        // Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 are unequal,
        // unlike with the == operator.
        return Intrinsics.areEqual(this.value, logbookDoubleValue.value);
    }

    @Override
    public int hashCode() {
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return "LogbookDoubleValue(value=" + this.value + ")";
    }
}
