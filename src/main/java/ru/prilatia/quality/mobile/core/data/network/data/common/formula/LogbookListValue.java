package ru.prilatia.quality.mobile.core.data.network.data.common.formula;

import java.util.ArrayList;
import java.util.List;

import unnamed.Equality;
import unnamed.JsonName;
import unnamed.StringBuilderExt;

/**
 * Holds the chosen list options under "value". The caller's ArrayList is kept by reference, not
 * copied, so later changes to it alter this object's equals and hashCode.
 */
public final class LogbookListValue {
    @JsonName("value")
    private final List<LogbookListValueOption> value;

    public LogbookListValue(ArrayList<LogbookListValueOption> list) {
        this.value = list;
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
        return Equality.equal(this.value, logbookListValue.value);
    }

    @Override
    public int hashCode() {
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return StringBuilderExt.surroundList("LogbookListValue(value=", ")", this.value);
    }
}
