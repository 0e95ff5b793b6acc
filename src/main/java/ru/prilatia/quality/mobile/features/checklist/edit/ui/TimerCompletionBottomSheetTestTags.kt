/*
 * Test tags for the timer completion bottom sheet, its buttons and texts, each prefixed with the
 * object name, e.g. TimerCompletionBottomSheetTestTags.Root.
 */
package ru.prilatia.quality.mobile.features.checklist.edit.ui

object TimerCompletionBottomSheetTestTags {
    private const val objectName = "TimerCompletionBottomSheetTestTags"
    const val Root = "$objectName.Root"
    const val CancelButton = "$objectName.CancelButton"
    const val CompleteButton = "$objectName.CompleteButton"
    const val PostponeButton = "$objectName.PostponeButton"
    const val TitleText = "$objectName.TitleText"
    const val DescriptionText = "$objectName.DescriptionText"
}
