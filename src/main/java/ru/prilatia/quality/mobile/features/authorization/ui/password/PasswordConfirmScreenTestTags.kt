/*
 * Test tag strings for the password confirmation screen; each is this object's name, a dot and the
 * element name, so tags stay unique across screens.
 */
package ru.prilatia.quality.mobile.features.authorization.ui.password

object PasswordConfirmScreenTestTags {
    private const val objectName = "PasswordConfirmScreenTestTags"
    const val Root = "$objectName.Root"
    const val BackButton = "$objectName.BackButton"
    const val TitleText = "$objectName.TitleText"
    const val PasswordForm = "$objectName.PasswordForm"
    const val ShowHidePasswordButton = "$objectName.ShowHidePasswordButton"
    const val ContinueButton = "$objectName.ContinueButton"
}
