/*
 * Default test tags for the restore dialog, each built as the object name plus a dot and a role.
 */
package ru.prilatia.quality.mobile.core.ui.views.dialogs

object RestoreLogbookRequestDialogTestTags {
    private const val objectName = "RestoreLogbookRequestDialogTestTags"
    const val Root = "${objectName}.Root"
    const val ConfirmButton = "${objectName}.ConfirmButton"
    const val DismissButton = "${objectName}.DismissButton"
}
