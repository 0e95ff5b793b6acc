/*
 * ImageViewerViewState keeps one of these in its nullable dialogState field.
 */
package ru.prilatia.quality.mobile.features.imageviewer.viewmodel.models

data class DialogState (
    val type: ImageViewerDialogType
)
