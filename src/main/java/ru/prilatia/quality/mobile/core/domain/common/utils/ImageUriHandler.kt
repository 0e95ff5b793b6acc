/*
 * Keeps JPEGs in the app cache and exposes them as content URIs under the authority packageName
 * plus ".fileprovider". createImageFile writes a bitmap, then asks getFileUri for its URI. The
 * delete helpers later remove such files by name prefix or from the camera subfolder.
 */
package ru.prilatia.quality.mobile.core.domain.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.FileProvider
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * createTempFile inserts random characters between the prefix and ".jpeg". A prefix shorter than
 * three characters throws, and errors from getUriForFile propagate from here.
 */
fun createTempImageFileUri(context: Context, prefix: String): Uri {
    val tmpFile = File.createTempFile(prefix, ".jpeg", context.cacheDir)
    return FileProvider.getUriForFile(
        context,
        context.packageName + ".fileprovider",
        tmpFile
    )
}

fun getBitmapFromUri(uri: Uri, context: Context): Bitmap {
    // ImageDecoder needs API 28, so older devices use MediaStore.
    return if (Build.VERSION.SDK_INT < 28) {
        MediaStore.Images.Media.getBitmap(
            context.contentResolver,
            uri
        )
    } else {
        // Only FileNotFoundException triggers the stream fallback, which throws IOException if
        // decoding yields null.
        try {
            ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.contentResolver, uri))
        } catch (e: FileNotFoundException) {
            // Fall back to decoding straight from the content stream
            context.contentResolver.openInputStream(uri)?.use { inputStream ->
                BitmapFactory.decodeStream(inputStream)
                    ?: throw IOException("Unable to decode bitmap from URI: $uri")
            } ?: throw FileNotFoundException("Unable to open input stream for URI: $uri")
        }
    }
}

/**
 * Checks top-level cache entries only and ignores delete results. The prefix
 * "qcheck_camera_photo_" clears the files made by createImageFile.
 */
fun deleteTempFilesByNameStartWith(context: Context, fileNameStartWith: String) {
    val files = context.cacheDir.listFiles()
    if (files != null && files.isNotEmpty()) {
        for (file in files) {
            val name = file.name
            if (name.startsWith(fileNameStartWith)) {
                val uriFile = file.toURI()
                val fileToDelete =
                    File(uriFile)
                fileToDelete.delete()
            }
        }
    }
}

/**
 * Deletes only direct children; subfolders that still hold content stay.
 */
fun clearCacheCameraDirectory(context: Context) {
    val path = File(context.cacheDir, "camera")

    if (path.exists()) {
        val files = path.listFiles()
        if (files != null) {
            for (file in files) {
                file.delete()
            }
        }
    }
}

/**
 * Writes at JPEG quality 100. Returns null on IOException or when no URI is produced, which leaves
 * the file in the cache.
 */
fun createImageFile(context: Context, bitmap: Bitmap): Uri? {
    val file = File.createTempFile("qcheck_camera_photo_", ".jpeg", context.cacheDir)
    var fileOutputStream: FileOutputStream? = null
    try {
        fileOutputStream = SentryFileOutputStream.Factory.create(FileOutputStream(file), file)
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
        fileOutputStream.flush()
        return getFileUri(context, file)
    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        // Also runs after the return above, so the stream is closed on both success and failure.
        try {
            fileOutputStream?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    return null
}

fun getFileUri(context: Context, file: File): Uri? {
    return try {
        FileProvider.getUriForFile(
            context,
            context.packageName + ".fileprovider",
            file
        )
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
        null
    }
}
