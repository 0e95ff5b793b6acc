/*
 * Defines test-tag strings for the logbook list-field variants dialog: root, options list, option
 * items, search field, title, and the Cancel and Apply buttons. Each value is the object name, a
 * dot and the element name, so tags stay distinct between dialogs.
 */
package ru.prilatia.quality.mobile.core.ui.views.dialogs

object LogbookListFieldVariantsDialogTestTags {
    private const val objectName = "LogbookListFieldVariantsDialogTestTags"
    const val Root = "LogbookListFieldVariantsDialogTestTags.Root"
    const val OptionsListView = "LogbookListFieldVariantsDialogTestTags.OptionsListView"
    const val OptionItem = "LogbookListFieldVariantsDialogTestTags.OptionItem"
    const val SearchField = "LogbookListFieldVariantsDialogTestTags.SearchField"
    const val TitleText = "LogbookListFieldVariantsDialogTestTags.TitleText"
    const val CancelButton = "LogbookListFieldVariantsDialogTestTags.CancelButton"
    const val ApplyButton = "LogbookListFieldVariantsDialogTestTags.ApplyButton"
}
