package ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response;

import java.util.List;

import unnamed.Equality;
import unnamed.JsonName;
import unnamed.StringBuilderExt;

/**
 * Photo entry value: a list of PhotoDataResponse items under the JSON key "value".
 */
public final class ValuePhotoResponse {
    public static final int $stable = 8;
    @JsonName("value")
    private List<PhotoDataResponse> value;

    /**
     * Raw List type; the elements are PhotoDataResponse.
     */
    public final List getValue() {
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
        return Equality.areEqual(this.value, ((ValuePhotoResponse) other).value);
    }

    @Override
    public int hashCode() {
        // List.hashCode depends on element order, so the same photos in another order hash
        // differently.
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return StringBuilderExt.wrapList("ValuePhotoResponse(value=", ")", this.value);
    }
}
