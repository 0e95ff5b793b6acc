/*
 * Wraps a date-time kept as a plain nullable String under the JSON key "value"; nothing here
 * parses it, so equality and hashing are purely textual.
 */
package ru.prilatia.quality.mobile.core.data.network.data.common.formula;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class LogbookDatetimeValue {
    @SerializedName("value")
    private final String value;

    public LogbookDatetimeValue(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof LogbookDatetimeValue)) {
            return false;
        }

        LogbookDatetimeValue logbookDatetimeValue = (LogbookDatetimeValue) obj;
        // Strings are compared character for character. Two texts naming the same instant in
        // different formats are therefore not equal.
        return Intrinsics.areEqual(this.value, logbookDatetimeValue.value);
    }

    @Override
    public int hashCode() {
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("LogbookDatetimeValue(value=").append(this.value).append(")").toString();
    }
}
