package ru.prilatia.quality.mobile.features.checklist.edit.ui

object ChecklistEditScreenTestTags {
    const val Root = "$objectName.Root"
    const val CancelButton = "$objectName.CancelButton"
    const val SignatureButton = "$objectName.SignatureButton"
    const val CompleteCheckButton = "$objectName.CompleteCheckButton"
    const val SaveAndExitButton = "$objectName.SaveAndExitButton"
    const val FieldsListView = "$objectName.FieldsListView"
    const val AllPartitionsButton = "$objectName.AllPartitionsButton"
    /**
     * objectName is const and inlined at compile time, so declaring it last still yields values
     * such as ChecklistEditScreenTestTags.Root.
     */
    private const val objectName = "ChecklistEditScreenTestTags"
}
