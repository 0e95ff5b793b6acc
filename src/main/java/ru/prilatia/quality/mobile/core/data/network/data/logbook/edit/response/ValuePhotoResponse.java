/*
 * Holds a photo-type value: a list of PhotoDataResponse items under the "value" key. Equality and
 * hashing delegate to the list, so they depend on the items' own equals and hashCode and on their
 * order. hashCode needs the list to be non-null.
 */
package ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class ValuePhotoResponse {
    public static final int $stable = 8;
    @SerializedName("value")
    private List<PhotoDataResponse> value;

    public final List<PhotoDataResponse> getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValuePhotoResponse)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((ValuePhotoResponse) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("ValuePhotoResponse(value=").append(this.value).append(")").toString();
    }
}
