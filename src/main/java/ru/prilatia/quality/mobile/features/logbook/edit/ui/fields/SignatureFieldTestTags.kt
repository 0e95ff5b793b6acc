/*
 * Stable test tag strings for the signature field's controls, each prefixed with the object name,
 * e.g. "SignatureFieldTestTags.LastNameField".
 */
package ru.prilatia.quality.mobile.features.logbook.edit.ui.fields

object SignatureFieldTestTags {
    private const val objectName: String = "SignatureFieldTestTags"

    const val AddSignatureButton: String = "$objectName.AddSignatureButton"
    const val SignatureThumbnail: String = "$objectName.SignatureThumbnail"
    const val WishToSignCheckbox: String = "$objectName.WishToSignCheckbox"
    const val LastNameField: String = "$objectName.LastNameField"
    const val FirstNameField: String = "$objectName.FirstNameField"
}
