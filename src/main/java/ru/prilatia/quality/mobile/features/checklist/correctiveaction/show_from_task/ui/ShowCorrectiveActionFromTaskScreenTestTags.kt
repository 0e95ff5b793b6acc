/*
 * Collects the test tags used to locate parts of the corrective-action screen in UI tests; each
 * value is prefixed with the object's name so it stays distinct from other screens' tags.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.ui

object ShowCorrectiveActionFromTaskScreenTestTags {
    /**
     * Prefix for every tag, giving values such as ShowCorrectiveActionFromTaskScreenTestTags.Root.
     */
    private const val objectName = "ShowCorrectiveActionFromTaskScreenTestTags"

    const val Root = "$objectName.Root"
    const val BackButton = "$objectName.BackButton"
    const val CheckInfoView = "$objectName.CheckInfoView"
    const val TimeLeftView = "$objectName.TimeLeftView"
    const val FormFieldsSection = "$objectName.FormFieldsSection"
    const val CorrectiveActionPhotosSection = "$objectName.CorrectiveActionPhotosSection"
    const val DescriptionSection = "$objectName.DescriptionSection"
    const val AdditionalPhotosSection = "$objectName.AdditionalPhotosSection"
    const val FieldPhotosSection = "$objectName.FieldPhotosSection"
    /**
     * One tag covers every photo item, so tests tell items apart by position.
     */
    const val PhotoItem = "$objectName.PhotoItem"
    const val ExecuteButton = "$objectName.ExecuteButton"
}
