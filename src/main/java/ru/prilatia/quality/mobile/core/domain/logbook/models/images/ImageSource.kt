/*
 * Models an image as either raw camera bytes or a gallery Uri.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.models.images

import android.net.Uri

sealed class ImageSource {
    data class Camera(val byteArray: ByteArray) : ImageSource()
    data class Gallery(val uri: Uri) : ImageSource()
}
