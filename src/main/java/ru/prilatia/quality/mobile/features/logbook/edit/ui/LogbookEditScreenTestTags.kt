/*
 * Test tag constants for the logbook edit screen: the root, the fields list, the cancel, photo,
 * comment and send buttons, and a view-logbook button. Each value is the object name followed by
 * the constant name, so these tags never equal the language dropdown tags or other objects
 * prefixed this way.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.ui

internal object LogbookEditScreenTestTags {

    const val Root: String =
        "LogbookEditScreenTestTags.Root"

    const val FieldsListView: String =
        "LogbookEditScreenTestTags.FieldsListView"

    const val CancelButton: String =
        "LogbookEditScreenTestTags.CancelButton"

    const val AddPhotoIconButton: String =
        "LogbookEditScreenTestTags.AddPhotoIconButton"

    const val CommentIconButton: String =
        "LogbookEditScreenTestTags.CommentIconButton"

    const val SendButton: String =
        "LogbookEditScreenTestTags.SendButton"

    const val SendAndRepeatButton: String =
        "LogbookEditScreenTestTags.SendAndRepeatButton"

    /**
     * Tags for the leave-logbook dialog: a root plus separate dismiss and confirm buttons.
     */
    const val LeaveLogbookDialogRoot: String =
        "LogbookEditScreenTestTags.LeaveLogbookDialogRoot"

    const val LeaveLogbookDialogDismissButton: String =
        "LogbookEditScreenTestTags.LeaveLogbookDialogDismissButton"

    const val LeaveLogbookDialogConfirmButton: String =
        "LogbookEditScreenTestTags.LeaveLogbookDialogConfirmButton"

    /**
     * Tags for the add-photo error dialog, which has a single button.
     */
    const val AddPhotoErrorDialogRoot: String =
        "LogbookEditScreenTestTags.AddPhotoErrorDialogRoot"

    const val AddPhotoErrorDialogButton: String =
        "LogbookEditScreenTestTags.AddPhotoErrorDialogButton"

    /**
     * Tags for the send result dialog, which has one button next to its root.
     */
    const val SendResultDialogRoot: String =
        "LogbookEditScreenTestTags.SendResultDialogRoot"

    const val SendResultDialogButton: String =
        "LogbookEditScreenTestTags.SendResultDialogButton"

    const val ViewLogbookButton: String =
        "LogbookEditScreenTestTags.ViewLogbookButton"

}
