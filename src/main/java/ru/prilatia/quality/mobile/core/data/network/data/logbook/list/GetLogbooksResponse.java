package ru.prilatia.quality.mobile.core.data.network.data.logbook.list;

import java.util.List;

import ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response.GetLogbookStructureResponse;

import unnamed.Equality;
import unnamed.JsonName;
import unnamed.StringBuilderExt;

/**
 * List of logbooks, each using the structure type from the edit response package. The hash comes
 * from List.hashCode, so element order matters.
 */
public final class GetLogbooksResponse {

    public static final int $stable = 8;

    @JsonName("logbooks")
    private List<GetLogbookStructureResponse> logbooks;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof GetLogbooksResponse) && Equality.equal(this.logbooks, ((GetLogbooksResponse) other).logbooks);
        }
        return true;
    }

    public final List<GetLogbookStructureResponse> getLogbooks() {
        return this.logbooks;
    }

    @Override
    public int hashCode() {
        return this.logbooks.hashCode();
    }

    @Override
    public String toString() {
        return StringBuilderExt.wrapList("GetLogbooksResponse(logbooks=", ")", this.logbooks);
    }
}
