/*
 * Wraps the "entries" array of an incomplete-entries response, one
 * GetIncompleteEntryStructureResponse per element, as Gson fills it. Equality and hashing come
 * from the list, so two responses match only when they hold equal entries in the same order.
 */
package ru.prilatia.quality.mobile.core.data.network.data.logbook.entries;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class IncompleteEntriesResponse {

    public static final int $stable = 8;

    @SerializedName("entries")
    private List<GetIncompleteEntryStructureResponse> entries;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof IncompleteEntriesResponse) && Intrinsics.areEqual(this.entries, ((IncompleteEntriesResponse) other).entries);
        }
        return true;
    }

    public final List<GetIncompleteEntryStructureResponse> getEntries() {
        return this.entries;
    }

    /**
     * Requires entries to be present; by the List contract an empty array hashes to 1.
     */
    @Override
    public int hashCode() {
        return this.entries.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("IncompleteEntriesResponse(entries=").append(this.entries).append(")").toString();
    }
}
