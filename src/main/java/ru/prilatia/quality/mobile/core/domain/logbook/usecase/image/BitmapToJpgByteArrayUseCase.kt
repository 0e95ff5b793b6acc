/*
 * Prepares a photo for upload or storage: the bitmap is shrunk so its longer side is at most
 * MAX_ALLOWED_RESOLUTION pixels, keeping its aspect ratio, then encoded as JPEG at quality 80 into
 * a byte array.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.usecase.image

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import javax.inject.Inject

class BitmapToJpgByteArrayUseCase @Inject constructor() {

    companion object {
        private const val TAG = "BitmapToJpgByteArrayUseCase"
        private const val MAX_ALLOWED_RESOLUTION = 1200
    }

    operator fun invoke(photo: Bitmap): ByteArray {
        return ByteArrayOutputStream().use { outputStream ->
            downscaleToMaxAllowedDimension(photo).compress(
                Bitmap.CompressFormat.JPEG,
                80,
                outputStream,
            )
            // Returning the stream from use means toByteArray runs after compress has written
            // everything; closing a ByteArrayOutputStream keeps its contents.
            outputStream
        }.toByteArray()
    }

    /**
     * уменьшение размеров фото по большей стороне до МАКСИМАЛЬНОГО РАЗРЕШЕНИЯ
     * соотношение сторон остается неизменным
     */
    private fun downscaleToMaxAllowedDimension(bitmap: Bitmap): Bitmap {
        val biggerSide: Int
        val destWidth: Int
        val destHeight: Int
        val originWidth = bitmap.width
        val originHeight = bitmap.height
        if (originWidth > originHeight) {
            if (originWidth <= MAX_ALLOWED_RESOLUTION) return bitmap
            biggerSide = originWidth
            destWidth = MAX_ALLOWED_RESOLUTION
            // Integer division truncates: 4000x3000 becomes 1200x900; in the other branch
            // 3000x4000 becomes 900x1200, and a square image also takes that branch.
            destHeight = originHeight * MAX_ALLOWED_RESOLUTION / biggerSide
        } else {
            if (originHeight <= MAX_ALLOWED_RESOLUTION) return bitmap
            biggerSide = originHeight
            destWidth = originWidth * MAX_ALLOWED_RESOLUTION / biggerSide
            destHeight = MAX_ALLOWED_RESOLUTION
        }
        return Bitmap.createScaledBitmap(
            bitmap,
            destWidth,
            destHeight,
            false,
        ).also {
            // The source is recycled only when a scaled copy was made, so after a downscale the
            // caller's bitmap is no longer usable.
            bitmap.recycle()
        }
    }
}
