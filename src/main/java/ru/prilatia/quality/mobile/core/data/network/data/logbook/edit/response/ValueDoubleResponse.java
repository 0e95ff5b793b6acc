package ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response;

import unnamed.Equality;
import unnamed.JsonName;
import unnamed.StringBuilderExt;

/**
 * The number arrives as a String, not a double. Nothing is parsed here, so the caller handles
 * format and null.
 */
public final class ValueDoubleResponse {
    public static final int $stable = 0;
    @JsonName("value")
    private String value;

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValueDoubleResponse)) {
            return false;
        }
        return Equality.areEqual(this.value, ((ValueDoubleResponse) other).value);
    }

    @Override
    public int hashCode() {
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return StringBuilderExt.wrapValue("ValueDoubleResponse(value=", this.value, ")");
    }
}
