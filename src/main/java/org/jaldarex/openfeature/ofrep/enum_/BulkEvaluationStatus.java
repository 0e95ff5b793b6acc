package org.jaldarex.openfeature.ofrep.enum_;

import unnamed.EnumEntries;
import unnamed.EnumEntriesList;

public enum BulkEvaluationStatus {
    SUCCESS_NO_CHANGE,
    SUCCESS_UPDATED,
    RATE_LIMITED;

    /**
     * Lists every constant in declaration order, so a new status joins it automatically.
     */
    private static final EnumEntries ENTRIES = new EnumEntriesList(BulkEvaluationStatus.values());

}
