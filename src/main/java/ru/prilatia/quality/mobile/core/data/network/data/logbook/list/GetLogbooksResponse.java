/*
 * Carries the "logbooks" array of a logbook list response and reuses GetLogbookStructureResponse
 * as the element type. Gson fills the list. Equality and hashing delegate to it, so a match
 * depends on element order and on GetLogbookStructureResponse.equals.
 */
package ru.prilatia.quality.mobile.core.data.network.data.logbook.list;

import java.util.List;

import ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response.GetLogbookStructureResponse;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class GetLogbooksResponse {

    public static final int $stable = 8;

    @SerializedName("logbooks")
    private List<GetLogbookStructureResponse> logbooks;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof GetLogbooksResponse) && Intrinsics.areEqual(this.logbooks, ((GetLogbooksResponse) other).logbooks);
        }
        return true;
    }

    public final List<GetLogbookStructureResponse> getLogbooks() {
        return this.logbooks;
    }

    /**
     * Requires the list to be present; its hash combines the element hashes in order, as the List
     * contract defines.
     */
    @Override
    public int hashCode() {
        return this.logbooks.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("GetLogbooksResponse(logbooks=").append(this.logbooks).append(")").toString();
    }
}
