/*
 * Holds a date-time value as the raw string under the "value" key, with no parsing. Equality is
 * therefore plain text equality: the same instant written in two formats compares unequal. Unlike
 * the other single-value holders, it is immutable and built through a constructor;
 * ValueResponse.copyWithDateTime takes an instance of it as the replacement.
 */
package ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class ValueDateTimeResponse {
    public static final int $stable = 0;
    @SerializedName("value")
    private final String value;

    public ValueDateTimeResponse(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValueDateTimeResponse)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((ValueDateTimeResponse) other).value);
    }

    @Override
    public int hashCode() {
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("ValueDateTimeResponse(value=").append(this.value).append(")").toString();
    }
}
