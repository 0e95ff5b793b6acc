/*
 * Represents a list-type value: the "value" key holds a list of entries, each with an id and a
 * display name. Comparing two responses compares their lists, which match entries pairwise in
 * order through Value.equals. The same entries in a different order therefore do not match.
 */
package ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class ValueListResponse {
    public static final int $stable = 8;
    @SerializedName("value")
    private List<Value> value;

    
    /**
     * One chosen list entry. Only the name has a getter, but the id still takes part in equality,
     * hashing and toString.
     */
    public static final class Value {
        public static final int $stable = 0;
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;

        public final String getName() {
            return this.name;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Value)) {
                return false;
            }
            Value value = (Value) other;
            // Entries match only when both id and name match, so two entries with the same name
            // but different ids stay distinct.
            return Intrinsics.areEqual(this.id, value.id) && Intrinsics.areEqual(this.name, value.name);
        }

        @Override
        public int hashCode() {
            // Multiplies the id's hash by 31 and adds the name's hash, with a null name adding 0.
            // The id is dereferenced directly, so it must be non-null before hashing.
            return (this.id.hashCode() * 31) + (this.name == null ? 0 : this.name.hashCode());
        }

        @Override
        public String toString() {
            return new StringBuilder("Value(id=").append(this.id).append(", name=").append(this.name).append(")").toString();
        }
    }

    public final List<Value> getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValueListResponse)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((ValueListResponse) other).value);
    }

    @Override
    public int hashCode() {
        // Delegates to the list's own hashCode, which folds in each entry's hashCode in order. The
        // list reference must be non-null here.
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("ValueListResponse(value=").append(this.value).append(")").toString();
    }
}
