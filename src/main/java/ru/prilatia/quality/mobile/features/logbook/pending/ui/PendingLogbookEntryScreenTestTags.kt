/*
 * Test tags for the single pending entry screen, covering its delete confirmation dialog and its
 * delete, cancel and share-photo buttons.
 */
package ru.prilatia.quality.mobile.features.logbook.pending.ui

object PendingLogbookEntryScreenTestTags {
    /**
     * Prefix for every tag below, so names such as Root and CancelButton here differ from the same
     * names in the list screen's tags.
     */
    private const val objectName = "PendingLogbookEntryScreenTestTags"

    const val Root = "$objectName.Root"
    const val DeleteConfirmDialogRoot = "$objectName.DeleteConfirmDialogRoot"
    const val DeleteConfirmDialogConfirmButton = "$objectName.DeleteConfirmDialogConfirmButton"
    const val DeleteConfirmDialogDismissButton = "$objectName.DeleteConfirmDialogDismissButton"
    const val DeleteButton = "$objectName.DeleteButton"
    const val CancelButton = "$objectName.CancelButton"
    const val SharePhotoButton = "$objectName.SharePhotoButton"
}
