/*
 * Pairs an id and a type string with the FieldValueRequest that holds the entry's value, written
 * under "id", "type" and "value". Two entries are equal only when all three parts match under
 * null-safe comparison.
 */
package ru.prilatia.quality.mobile.core.data.network.data.common.formula;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class ValueEntry {
    @SerializedName("id")
    private final String id;

    @SerializedName("type")
    private final String type;

    @SerializedName("value")
    private final FieldValueRequest value;

    public ValueEntry(
            String id,
            String type,
            FieldValueRequest value) {
        this.id = id;
        this.type = type;
        this.value = value;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof ValueEntry)) {
            return false;
        }

        ValueEntry valueEntry = (ValueEntry) object;
        return Intrinsics.areEqual(id, valueEntry.id) &&
                Intrinsics.areEqual(type, valueEntry.type) &&
                Intrinsics.areEqual(value, valueEntry.value);
    }

    @Override
    public int hashCode() {
        // Folds the parts as (id*31 + type)*31 + value. Objects.hashCode and the null check turn a
        // null type or value into 0.
        int result = id.hashCode() * 31;
        return (result + java.util.Objects.hashCode(type)) * 31 + (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {

        return "ValueEntry(" +
                "id=" + this.id + ", " +
                "type=" + this.type + ", " +
                "value=" + this.value + ")";
    }
}
