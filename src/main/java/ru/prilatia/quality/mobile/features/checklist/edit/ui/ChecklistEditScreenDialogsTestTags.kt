/*
 * Defines constant string tags for the dialogs of the checklist edit screen, with one tag for each
 * dialog's root and one for each of its buttons. Every value is built from the object's name, a
 * dot and the constant's own name, so a tag read at runtime points straight back to the constant
 * that produced it.
 */
package ru.prilatia.quality.mobile.features.checklist.edit.ui

object ChecklistEditScreenDialogsTestTags {
    /**
     * Prefix shared by all tags. It is a plain string, so renaming the object leaves every tag
     * with the old prefix, and the two must be kept equal by hand.
     */
    private const val objectName = "ChecklistEditScreenDialogsTestTags"

    /**
     * Example: this resolves to "ChecklistEditScreenDialogsTestTags.TemplateNotFoundDialogRoot".
     */
    const val TemplateNotFoundDialogRoot = "$objectName.TemplateNotFoundDialogRoot"
    const val TemplateNotFoundDialogButton = "$objectName.TemplateNotFoundDialogButton"

    const val TemplateSchemaNotFoundDialogRoot = "$objectName.TemplateSchemaNotFoundDialogRoot"
    const val TemplateSchemaNotFoundDialogButton = "$objectName.TemplateSchemaNotFoundDialogButton"

    const val CheckNotFoundDialogRoot = "$objectName.CheckNotFoundDialogRoot"
    const val CheckNotFoundDialogButton = "$objectName.CheckNotFoundDialogButton"

    const val StageNotFoundDialogRoot = "$objectName.StageNotFoundDialogRoot"
    const val StageNotFoundDialogButton = "$objectName.StageNotFoundDialogButton"

    const val CheckAlreadyStartedDialogRoot = "$objectName.CheckAlreadyStartedDialogRoot"
    const val CheckAlreadyStartedDialogButton = "$objectName.CheckAlreadyStartedDialogButton"

    const val CheckWasCompletedDialogRoot = "$objectName.CheckWasCompletedDialogRoot"
    const val CheckWasCompletedDialogButton = "$objectName.CheckWasCompletedDialogButton"

    const val StageIsCompletedDialogRoot = "$objectName.StageIsCompletedDialogRoot"
    const val StageIsCompletedDialogButton = "$objectName.StageIsCompletedDialogButton"

    const val NoStageIdForCompleteCheckDialogRoot = "$objectName.NoStageIdForCompleteCheckDialogRoot"
    const val NoStageIdForCompleteCheckDialogButton = "$objectName.NoStageIdForCompleteCheckDialogButton"

    const val PreviousStageNotCompletedDialogRoot = "$objectName.PreviousStageNotCompletedDialogRoot"
    const val PreviousStageNotCompletedDialogButton = "$objectName.PreviousStageNotCompletedDialogButton"

    const val UserNoRightsDialogRoot = "$objectName.UserNoRightsDialogRoot"
    const val UserNoRightsDialogButton = "$objectName.UserNoRightsDialogButton"

    const val UnknownErrorDialogRoot = "$objectName.UnknownErrorDialogRoot"
    const val UnknownErrorDialogButton = "$objectName.UnknownErrorDialogButton"

    /**
     * This is the only dialog here with two buttons, so it gets separate confirm and dismiss tags.
     * Every other root is paired with a single Button tag.
     */
    const val SendingNotRequiredFieldsConfirmationDialogRoot = "$objectName.SendingNotRequiredFieldsConfirmationDialogRoot"
    const val SendingNotRequiredFieldsConfirmationDialogConfirmButton = "$objectName.SendingNotRequiredFieldsConfirmationDialogConfirmButton"
    const val SendingNotRequiredFieldsConfirmationDialogDismissButton = "$objectName.SendingNotRequiredFieldsConfirmationDialogDismissButton"

    /**
     * Follows the same root-and-button pattern as the dialogs above.
     */
    const val NoInternetDialogRoot = "$objectName.NoInternetDialogRoot"
    const val NoInternetDialogButton = "$objectName.NoInternetDialogButton"
}
