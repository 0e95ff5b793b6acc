/*
 * Test tags for image viewer nodes, so UI tests can find the root, images, buttons and the delete
 * dialog; each tag is prefixed with the object name to stay unique across screens.
 */
package ru.prilatia.quality.mobile.features.imageviewer.ui

object ImageViewerScreenTestTags {
    private const val objectName = "ImageViewerScreenTestTags"
    const val Root = "$objectName.Root"
    const val MainImage = "$objectName.MainImage"
    const val ThumbnailItem = "$objectName.ThumbnailItem"
    const val ConfirmButton = "$objectName.ConfirmButton"
    const val DeleteButton = "$objectName.DeleteButton"
    const val ShareButton = "$objectName.ShareButton"
    const val DeletePhotoConfirmDialogRoot = "$objectName.DeletePhotoConfirmDialogRoot"
    const val DeletePhotoConfirmButton = "$objectName.DeletePhotoConfirmButton"
}
