/*
 * Test tags for the checklist edit screen, each prefixed with the object name so tags from
 * different screens cannot collide, e.g. Root becomes ChecklistEditScreenTestTags.Root.
 */
package ru.prilatia.quality.mobile.features.checklist.edit.ui

object ChecklistEditScreenTestTags {
    private const val objectName = "ChecklistEditScreenTestTags"
    const val Root = "$objectName.Root"
    const val CancelButton = "$objectName.CancelButton"
    const val SignatureButton = "$objectName.SignatureButton"
    const val CompleteCheckButton = "$objectName.CompleteCheckButton"
    const val SaveAndExitButton = "$objectName.SaveAndExitButton"
    const val FieldsListView = "$objectName.FieldsListView"
    const val AllPartitionsButton = "$objectName.AllPartitionsButton"
}
