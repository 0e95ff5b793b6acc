/*
 * Holds test tag strings for the add-photo bottom sheet; each value is the object name, a dot and
 * the element name.
 */
package ru.prilatia.quality.mobile.core.ui.bottomsheets

object AddPhotoBottomSheetTestTags {
    private const val objectName = "AddPhotoBottomSheetTestTags"

    const val Root = "$objectName.Root"

    const val TitleText = "$objectName.TitleText"

    /**
     * Resolves to "AddPhotoBottomSheetTestTags.PhotoGrid", the tag for the photo grid.
     */
    const val PhotoGrid = "$objectName.PhotoGrid"

    const val AddPhotoButton = "$objectName.AddPhotoButton"

    const val CancelButton = "$objectName.CancelButton"
    const val SaveButton = "$objectName.SaveButton"
    const val DeleteButton = "$objectName.DeleteButton"
}
