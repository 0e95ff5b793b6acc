/*
 * Turns captured photo bytes into a JPEG file in the app cache and returns a Uri for it: invoke
 * decodes the bytes to a Bitmap, createImageFile re-encodes it under cacheDir/camera, and
 * getFileUri maps the file to a Uri, with a failed decode or write giving null.
 */
package ru.prilatia.quality.mobile.core.domain.camerax

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import dagger.hilt.android.qualifiers.ApplicationContext
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import ru.prilatia.quality.mobile.core.domain.common.utils.getFileUri

class SavePhotoToCacheUseCase @Inject constructor(
    @ApplicationContext private val context: Context
) {

    operator fun invoke(capturePhotoBytes: ByteArray): Uri? {
        // decodeByteArray gives null for bytes it cannot decode as an image, so no file is created
        // in that case.
        val bitmap = BitmapFactory.decodeByteArray(capturePhotoBytes, 0, capturePhotoBytes.size) ?: return null
        val imageFile = createImageFile(context, bitmap) ?: return null
        return getFileUri(context, imageFile)
    }

    private fun createImageFile(context: Context, bitmap: Bitmap): File? {
        val storageDir = File(context.cacheDir, "camera")
        if (!storageDir.exists()) storageDir.mkdirs()

        val timeStamp: String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).format(Date())
        // createTempFile inserts its own generated part between prefix and suffix, so captures in
        // the same millisecond still get distinct names.
        val imageFile = File.createTempFile("qcheck_camera_photo_${timeStamp}", ".jpeg", storageDir)
        var output: OutputStream? = null

        try {
            output = SentryFileOutputStream.Factory.create(FileOutputStream(imageFile), imageFile)
            // Quality 100 requests the least lossy JPEG encoding.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
            output.flush()
        } catch (e: IOException) {
            e.printStackTrace()
            // A write failure reaches invoke as null, which it returns as a null Uri.
            return null
        } finally {
            try {
                output?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        return imageFile
    }
}
