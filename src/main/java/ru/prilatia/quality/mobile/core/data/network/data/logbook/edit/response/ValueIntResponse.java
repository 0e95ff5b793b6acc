/*
 * Keeps an integer-typed value as the text under the "value" key rather than as an int, leaving
 * conversion to callers. Values are compared as strings, so "7" and "07" are unequal. A missing
 * value is null, equals only another null and hashes to 0.
 */
package ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class ValueIntResponse {
    public static final int $stable = 0;
    @SerializedName("value")
    private String value;

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValueIntResponse)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((ValueIntResponse) other).value);
    }

    @Override
    public int hashCode() {
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("ValueIntResponse(value=").append(this.value).append(")").toString();
    }
}
