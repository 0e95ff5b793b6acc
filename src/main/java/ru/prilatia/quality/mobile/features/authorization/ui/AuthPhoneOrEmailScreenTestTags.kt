/*
 * Test tag strings for the phone-or-email entry screen; each is this object's name, a dot and the
 * element name, so it cannot clash with other screens' tags.
 */
package ru.prilatia.quality.mobile.features.authorization.ui

object AuthPhoneOrEmailScreenTestTags {
    private const val objectName = "AuthPhoneOrEmailScreenTestTags"
    const val Root = "$objectName.Root"
    const val LogoImage = "$objectName.LogoImage"
    const val BackButton = "$objectName.BackButton"
    const val EditTextEmailForm = "$objectName.EditTextEmailForm"
    const val EditTextPhoneForm = "$objectName.EditTextPhoneForm"
    const val ContinueButton = "$objectName.ContinueButton"
}
