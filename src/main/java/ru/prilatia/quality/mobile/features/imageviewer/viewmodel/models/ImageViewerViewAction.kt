/*
 * One-off outcomes for the screen: go back, optionally with a result, or share a photo by Uri.
 */
package ru.prilatia.quality.mobile.features.imageviewer.viewmodel.models

import android.net.Uri

sealed class ImageViewerViewAction {
    data class NavigateBack(val withResult: Boolean) : ImageViewerViewAction()
    data class NavigateToSharing(val photoUri: Uri, val fromCamera: Boolean) : ImageViewerViewAction()
}
