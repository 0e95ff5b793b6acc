/*
 * Immutable viewer snapshot: photos, current index, fullscreen and read-only flags, an optional
 * dialog and an optional share Uri.
 */
package ru.prilatia.quality.mobile.features.imageviewer.viewmodel.models

import android.net.Uri
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData

data class ImageViewerViewState(
    val currentPhotoIndex: Int = 0,
    val photos: List<PhotoData> = emptyList(),
    val isFullscreenMode: Boolean = false,
    val dialogState: DialogState? = null,
    val onlyRead: Boolean = false,
    val currentPhotoUriForSharing: Uri? = null
) {
    /**
     * Evaluated at construction, so each copy() filters again; photos whose byteArray is empty are
     * left out.
     */
    val notEmptyByteArrayPhotos = photos.filter { it.byteArray.isNotEmpty() }
}
