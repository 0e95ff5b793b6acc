/*
 * Holds test tag strings for the photo field's add button, its thumbnail and the camera, gallery
 * and cancel choices.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.ui.fields

object PhotoFieldTestTags {
    /**
     * Each tag is prefixed with this name and a dot, as in "PhotoFieldTestTags.AddPhotoButton".
     */
    private const val objectName = "PhotoFieldTestTags"

    const val AddPhotoButton: String = "$objectName.AddPhotoButton"
    const val PhotoThumbnail: String = "$objectName.PhotoThumbnail"
    const val ChooseActionCameraButton: String = "$objectName.ChooseActionCameraButton"
    const val ChooseActionGalleryButton: String = "$objectName.ChooseActionGalleryButton"
    const val ChooseActionCancelButton: String = "$objectName.ChooseActionCancelButton"
}
