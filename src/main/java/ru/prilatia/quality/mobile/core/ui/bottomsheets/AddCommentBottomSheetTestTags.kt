/*
 * Holds test tag strings for the add-comment bottom sheet, each being the object name, a dot and
 * the element name.
 */
package ru.prilatia.quality.mobile.core.ui.bottomsheets

object AddCommentBottomSheetTestTags {
    private const val objectName = "AddCommentBottomSheetTestTags"

    /**
     * Resolves to "AddCommentBottomSheetTestTags.Root".
     */
    const val Root = "$objectName.Root"
    const val CancelButton = "$objectName.CancelButton"
    const val SaveButton = "$objectName.SaveButton"
    const val DeleteButton = "$objectName.DeleteButton"
    const val TextArea = "$objectName.TextArea"
}
