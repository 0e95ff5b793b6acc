/*
 * Holds the test tags of the corrective action creation screen. Each tag is the object name, a dot
 * and the element name, such as CreateCorrectiveActionScreenTestTags.SaveButton.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.ui

object CreateCorrectiveActionScreenTestTags {
    /**
     * Private, so it only serves to build the tags below, and being const keeps each tag a
     * compile-time constant too.
     */
    private const val objectName = "CreateCorrectiveActionScreenTestTags"
    const val Root = "$objectName.Root"
    const val ActionNameField = "$objectName.ActionNameField"
    const val DescriptionField = "$objectName.DescriptionField"
    const val ResponsibleEmployeesField = "$objectName.ResponsibleEmployeesField"
    const val PhotosField = "$objectName.PhotosField"
    const val PhotoItem = "$objectName.PhotoItem"
    const val DeletePhotoButton = "$objectName.DeletePhotoButton"
    const val DeadlineField = "$objectName.DeadlineField"
    const val NotifyEmployeesField = "$objectName.NotifyEmployeesField"
    const val AddPhotoButton = "$objectName.AddPhotoButton"
    const val CameraButton = "$objectName.CameraButton"
    const val DeleteButton = "$objectName.DeleteButton"
    const val CancelButton = "$objectName.CancelButton"
    const val SaveButton = "$objectName.SaveButton"

}
