/*
 * Wraps the single "entry" object of a pre-fill response so that Gson unwraps it into EntryFields;
 * equality, hashing and text all delegate to that one field.
 */
package ru.prilatia.quality.mobile.core.data.network.data.logbook.entries;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class EntryPreFillFieldsResponse {

    public static final int $stable = 0;

    @SerializedName("entry")
    private EntryFields entry;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof EntryPreFillFieldsResponse) && Intrinsics.areEqual(this.entry, ((EntryPreFillFieldsResponse) other).entry);
        }
        return true;
    }

    public final EntryFields getEntry() {
        return this.entry;
    }

    /**
     * Returns entry.hashCode(), so the entry must have been present in the decoded JSON.
     */
    @Override
    public int hashCode() {
        return this.entry.hashCode();
    }

    @Override
    public String toString() {
        return "EntryPreFillFieldsResponse(entry=" + this.entry + ")";
    }
}
