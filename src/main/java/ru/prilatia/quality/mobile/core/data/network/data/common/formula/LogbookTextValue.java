/*
 * Wraps a free-text answer as a nullable String under the JSON key "value", with equality and
 * hashing on the text itself.
 */
package ru.prilatia.quality.mobile.core.data.network.data.common.formula;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class LogbookTextValue {
    @SerializedName("value")
    private final String value;

    public LogbookTextValue(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof LogbookTextValue)) {
            return false;
        }

        LogbookTextValue logbookTextValue = (LogbookTextValue) obj;
        // The comparison is exact and case sensitive, and null equals only null.
        return Intrinsics.areEqual(this.value, logbookTextValue.value);
    }

    @Override
    public int hashCode() {
        // String.hashCode depends only on the characters, so equal texts always hash alike; null
        // gives 0.
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("LogbookTextValue(value=").append(this.value).append(")").toString();
    }
}
