/*
 * Wraps a list of LogbookListValueOption entries under the JSON key "value", and equality, hashing
 * and printing defer to that list.
 */
package ru.prilatia.quality.mobile.core.data.network.data.common.formula;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class LogbookListValue {
    @SerializedName("value")
    private final List<LogbookListValueOption> value;

    public LogbookListValue(ArrayList<LogbookListValueOption> value) {
        // The given ArrayList reference is stored without a copy, so later changes by the caller
        // show up in equals, hashCode and toString.
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof LogbookListValue)) {
            return false;
        }

        LogbookListValue logbookListValue = (LogbookListValue) obj;
        // List equality goes element by element in order. The same options in a different order
        // make two wrappers unequal.
        return Intrinsics.areEqual(this.value, logbookListValue.value);
    }

    @Override
    public int hashCode() {
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("LogbookListValue(value=").append(this.value).append(")").toString();
    }
}
