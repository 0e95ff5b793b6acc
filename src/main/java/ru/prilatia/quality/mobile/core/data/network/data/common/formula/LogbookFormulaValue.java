/*
 * Carries a numeric result as a nullable Double under the JSON key "value". It has the same shape
 * as LogbookDoubleValue but is a separate type.
 */
package ru.prilatia.quality.mobile.core.data.network.data.common.formula;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class LogbookFormulaValue {
    @SerializedName("value")
    private final Double value;

    public LogbookFormulaValue(Double value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof LogbookFormulaValue)) {
            return false;
        }

        LogbookFormulaValue logbookFormulaValue = (LogbookFormulaValue) obj;
        // Both classes are final and unrelated, so the instanceof check keeps this wrapper from
        // ever equalling a LogbookDoubleValue holding the same number.
        return Intrinsics.areEqual(this.value, logbookFormulaValue.value);
    }

    @Override
    public int hashCode() {
        // Double.hashCode folds the 64-bit pattern into 32 bits, and null gives 0.
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return "LogbookFormulaValue(value=" + this.value + ")";
    }
}
