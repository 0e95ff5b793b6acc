package ru.prilatia.quality.mobile.core.data.network.data.logbook.entries;

import java.util.List;

import unnamed.Equality;
import unnamed.JsonName;
import unnamed.StringBuilderExt;

/**
 * Envelope for the "entries" array. The hash comes from List.hashCode, which depends on element
 * order.
 */
public final class IncompleteEntriesResponse {

    public static final int $stable = 8;

    @JsonName("entries")
    private List<GetIncompleteEntryStructureResponse> entries;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof IncompleteEntriesResponse) && Equality.equal(this.entries, ((IncompleteEntriesResponse) other).entries);
        }
        return true;
    }

    public final List<GetIncompleteEntryStructureResponse> getEntries() {
        return this.entries;
    }

    @Override
    public int hashCode() {
        return this.entries.hashCode();
    }

    @Override
    public String toString() {
        return StringBuilderExt.wrapList("IncompleteEntriesResponse(entries=", ")", this.entries);
    }
}
