/*
 * Holds the test tag strings for a photo field's chooser dialog and its camera, gallery and cancel
 * buttons, each prefixed with the object's name.
 */
package ru.prilatia.quality.mobile.core.ui.views.textfields

object BasicPhotoFieldTestTags {

	private const val objectName = "BasicPhotoFieldTestTags"

	const val ChooserDialogRoot = "$objectName.ChooserDialogRoot"
	const val ChooseActionCameraButton = "$objectName.ChooseActionCameraButton"
	const val ChooseActionGalleryButton = "$objectName.ChooseActionGalleryButton"
	const val ChooseActionCancelButton = "$objectName.ChooseActionCancelButton"

}
