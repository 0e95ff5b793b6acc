/*
 * Defines test tag strings for the elements of the corrective action execution screen. Each tag is
 * the object name, a dot and the element name, such as
 * ExecuteCorrectiveActionScreenTestTags.SendButton.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.execute.ui

internal object ExecuteCorrectiveActionScreenTestTags {
    /**
     * This prefix is private, so only the tags built from it are exposed. Because it is const,
     * every tag is a compile-time constant.
     */
    private const val objectName = "ExecuteCorrectiveActionScreenTestTags"
    const val Root = "${objectName}.Root"
    const val ActionNameText = "${objectName}.ActionNameText"
    const val DeadlineText = "${objectName}.DeadlineText"
    const val DescriptionText = "${objectName}.DescriptionText"
    const val PhotosField = "${objectName}.PhotosField"
    const val AddPhotoButton = "${objectName}.AddPhotoButton"
    const val CameraButton = "${objectName}.CameraButton"
    const val PhotoItem = "${objectName}.PhotoItem"
    const val MessageField = "${objectName}.MessageField"
    const val CancelButton = "${objectName}.CancelButton"
    const val SendButton = "${objectName}.SendButton"

}
