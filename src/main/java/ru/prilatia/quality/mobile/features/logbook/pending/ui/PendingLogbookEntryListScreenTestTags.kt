/*
 * Test tags for the pending logbook entry list screen; the object-name prefix keeps them distinct
 * from the same-named tags in PendingLogbookEntryScreenTestTags.
 */
package ru.prilatia.quality.mobile.features.logbook.pending.ui

object PendingLogbookEntryListScreenTestTags {
    private const val objectName = "PendingLogbookEntryListScreenTestTags"

    const val Root = "$objectName.Root"
    const val ListView = "$objectName.ListView"
    const val EntryItem = "$objectName.EntryItem"
    const val SendAllButton = "$objectName.SendAllButton"
    const val CancelButton = "$objectName.CancelButton"
    const val SendDialogRoot = "$objectName.SendDialogRoot"
    const val SendDialogConfirmButton = "$objectName.SendDialogConfirmButton"
    /**
     * Set on the status row that PendingLogbookEntryItem draws only when an entry's sending status
     * is not NONE.
     */
    const val SyncStatus = "$objectName.SyncStatus"
}
