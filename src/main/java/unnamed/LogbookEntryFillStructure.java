/*
 * Value holder for one logbook entry: its id, its fields and its stage values. Equality, hashing
 * and toString use all three, in that order.
 */
package unnamed;

import java.util.ArrayList;

public final class LogbookEntryFillStructure {
    public final String entryId;
    public final ArrayList fields;
    public final ArrayList stageValues;

    public LogbookEntryFillStructure(String str, ArrayList arrayList, ArrayList arrayList2) {
        // getClass() throws on a null id, so entryId is never null. Only the id is checked; the
        // two lists are stored as given.
        str.getClass();
        this.entryId = str;
        this.fields = arrayList;
        this.stageValues = arrayList2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogbookEntryFillStructure)) {
            return false;
        }
        LogbookEntryFillStructure logbookEntryFillStructure = (LogbookEntryFillStructure) obj;
        return Equality.equal(this.entryId, logbookEntryFillStructure.entryId) && this.fields.equals(logbookEntryFillStructure.fields) && this.stageValues.equals(logbookEntryFillStructure.stageValues);
    }

    @Override
    public final int hashCode() {
        // Combines as (entryId * 31 + fields) * 31 + stageValues. Hashes 1, 2 and 3 give (31 + 2)
        // * 31 + 3 = 1026.
        return this.stageValues.hashCode() + ((this.fields.hashCode() + (this.entryId.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "LogbookEntryFillStructure(entryId=" + this.entryId + ", fields=" + this.fields + ", stageValues=" + this.stageValues + ")";
    }
}
