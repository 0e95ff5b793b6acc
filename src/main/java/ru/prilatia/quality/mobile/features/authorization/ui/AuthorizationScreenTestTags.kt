/*
 * Test tag strings for the authorization start screen and its logout error dialog, used by UI
 * tests to find nodes. Each tag is this object's name, a dot and the element name, which keeps it
 * unique across screens.
 */
package ru.prilatia.quality.mobile.features.authorization.ui

object AuthorizationScreenTestTags {
    private const val objectName = "AuthorizationScreenTestTags"

    const val Root = "$objectName.Root"
    const val LogoImage = "$objectName.LogoImage"
    const val AboutEmailText = "$objectName.AboutEmailText"
    const val AboutPhoneText = "$objectName.AboutPhoneText"
    const val EmailButton = "$objectName.EmailButton"
    const val PhoneButton = "$objectName.PhoneButton"
    const val DemoButton = "$objectName.DemoButton"

    const val LogoutErrorDialogRoot = "$objectName.LogoutErrorDialogRoot"
    const val LogoutErrorDialogButton = "$objectName.LogoutErrorDialogButton"
}
