/*
 * Inputs the viewer handles: choosing a photo by index, reports that a dialog was shown or an
 * action invoked, and clicks on the main photo, share, delete and the confirm buttons.
 */
package ru.prilatia.quality.mobile.features.imageviewer.viewmodel.models

sealed class ImageViewerViewEvent {
    data class ImageSelected(val index: Int) : ImageViewerViewEvent()
    object DialogShown : ImageViewerViewEvent()
    object ActionInvoked : ImageViewerViewEvent()

    object OnMainPhotoClicked : ImageViewerViewEvent()
    object OnShareClicked : ImageViewerViewEvent()
    object OnCurrentPhotoDeleteClicked : ImageViewerViewEvent()

    object OnConfirmClicked : ImageViewerViewEvent()
    object OnConfirmPhotoDeletionClicked : ImageViewerViewEvent()
}
