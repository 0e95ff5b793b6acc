/*
 * Holds the test tag for the list field's input box, built from the object name.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.ui.fields

object ListFieldTestTags {
    private const val objectName = "ListFieldTestTags"

    const val InputField: String = "$objectName.InputField"
}
