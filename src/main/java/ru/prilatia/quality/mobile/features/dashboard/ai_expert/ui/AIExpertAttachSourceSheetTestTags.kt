/*
 * Fixed test tag strings for the sheet's three buttons, each one prefixed with the object's name.
 */
package ru.prilatia.quality.mobile.features.dashboard.ai_expert.ui

object AIExpertAttachSourceSheetTestTags {
    private const val objectName = "AIExpertAttachSourceSheetTestTags"
    const val GalleryButton = "$objectName.GalleryButton"
    const val FilesButton = "$objectName.FilesButton"
    const val CancelButton = "$objectName.CancelButton"
}
