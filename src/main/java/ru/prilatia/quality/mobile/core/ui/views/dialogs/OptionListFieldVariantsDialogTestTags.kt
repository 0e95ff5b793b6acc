/*
 * Fixed test tag strings for the option list variants dialog. Each tag is the object name, a dot
 * and a role, such as OptionListFieldVariantsDialogTestTags.Root.
 */
package ru.prilatia.quality.mobile.core.ui.views.dialogs

object OptionListFieldVariantsDialogTestTags {
    private const val objectName = "OptionListFieldVariantsDialogTestTags"
    const val Root = "${objectName}.Root"
    const val TitleText = "${objectName}.TitleText"
    const val SearchField = "${objectName}.SearchField"
    const val OptionsListView = "${objectName}.OptionsListView"
    const val OptionItem = "${objectName}.OptionItem"
    const val CancelButton = "${objectName}.CancelButton"
    const val ApplyButton = "${objectName}.ApplyButton"
}
