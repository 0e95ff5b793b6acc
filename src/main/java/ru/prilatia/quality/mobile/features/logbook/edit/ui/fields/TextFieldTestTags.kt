/*
 * Test tag for locating the text field's input in UI tests.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.ui.fields

object TextFieldTestTags {
    private const val objectName: String = "TextFieldTestTags"

    const val InputField: String = "$objectName.InputField"
}
