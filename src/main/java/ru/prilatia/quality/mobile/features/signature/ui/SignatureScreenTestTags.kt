/*
 * Holds the signature screen's semantics test tags, each one being the object name, a dot and the
 * element name.
 */
package ru.prilatia.quality.mobile.features.signature.ui

object SignatureScreenTestTags {
    private const val objectName = "SignatureScreenTestTags"
    const val Root = "$objectName.Root"
    const val SignaturePad = "$objectName.SignaturePad"
    const val CancelButton = "$objectName.CancelButton"
    const val SaveButton = "$objectName.SaveButton"
    const val ClearOrBackButton = "$objectName.ClearOrBackButton"
}
