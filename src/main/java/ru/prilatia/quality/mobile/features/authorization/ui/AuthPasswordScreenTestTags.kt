/*
 * Holds the test tag strings for the PIN entry screen and its three dialogs, so UI tests can find
 * these nodes by tag. Each value is this object's name, a dot and the element name.
 */
package ru.prilatia.quality.mobile.features.authorization.ui

object AuthPasswordScreenTestTags {
    /**
     * The prefix keeps tags such as Root, BackButton or ContinueButton apart from the same-named
     * tags in the other screens' tag objects.
     */
    private const val objectName = "AuthPasswordScreenTestTags"
    const val Root = "$objectName.Root"
    const val Loader = "$objectName.Loader"
    const val BackButton = "$objectName.BackButton"
    const val EnterPinText = "$objectName.EnterPinText"
    const val PasswordForm = "$objectName.PasswordForm"
    const val ShowHidePinButton = "$objectName.ShowHidePinButton"
    const val ForgotPinButton = "$objectName.ForgotPinButton"
    const val ContinueButton = "$objectName.ContinueButton"

    const val ConfirmRecoveryDialogRoot = "$objectName.ConfirmRecoveryDialogRoot"
    const val ConfirmRecoveryDialogDismissButton = "$objectName.ConfirmRecoveryDialogDismissButton"
    const val ConfirmRecoveryDialogConfirmButton = "$objectName.ConfirmRecoveryDialogConfirmButton"

    const val RecoverySuccessDialogRoot = "$objectName.RecoverySuccessDialogRoot"
    const val RecoverySuccessDialogButton = "$objectName.RecoverySuccessDialogButton"

    const val GenericErrorDialogRoot = "$objectName.GenericErrorDialogRoot"
    const val GenericErrorDialogButton = "$objectName.GenericErrorDialogButton"
}
