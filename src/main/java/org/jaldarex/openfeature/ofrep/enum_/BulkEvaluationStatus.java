/*
 * Lists the three outcomes of a bulk flag evaluation, and keeps them as Kotlin enum entries in
 * ENTRIES.
 */
package org.jaldarex.openfeature.ofrep.enum_;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BulkEvaluationStatus {
    SUCCESS_NO_CHANGE,
    SUCCESS_UPDATED,
    RATE_LIMITED;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(BulkEvaluationStatus.values());

}
