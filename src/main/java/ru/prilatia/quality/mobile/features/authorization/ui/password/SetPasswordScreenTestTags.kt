/*
 * Test tag strings for the set-password screen; each is this object's name, a dot and the element
 * name, which keeps them apart from the same-named confirmation screen tags.
 */
package ru.prilatia.quality.mobile.features.authorization.ui.password

object SetPasswordScreenTestTags {
    private const val objectName = "SetPasswordScreenTestTags"
    const val Root = "$objectName.Root"
    const val TitleText = "$objectName.TitleText"
    const val InfoText = "$objectName.InfoText"
    const val PasswordForm = "$objectName.PasswordForm"
    const val ShowHidePasswordButton = "$objectName.ShowHidePasswordButton"
    const val ContinueButton = "$objectName.ContinueButton"
}
