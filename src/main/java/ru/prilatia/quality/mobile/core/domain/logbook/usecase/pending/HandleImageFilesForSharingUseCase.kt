/*
 * Writes each logbook image's JPEG bytes to its own temp file in the app cache directory and
 * returns content URIs from FileProvider, so other apps can read the images. All files share one
 * name prefix, and deleteImageFiles passes that same prefix to the cleanup helper.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.usecase.pending

import android.content.Context
import android.net.Uri

import androidx.core.content.FileProvider

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File
import java.io.IOException

import javax.inject.Inject

import ru.prilatia.quality.mobile.core.domain.common.utils.deleteTempFilesByNameStartWith
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookImage

class HandleImageFilesForSharingUseCase @Inject constructor(
    @ApplicationContext private val context: Context
) {
    // Create FileProviders and pass as URIs to share them
    @Throws(IOException::class)
    fun createImageFiles(logbookImageList: List<LogbookImage>): List<Uri> {
        // Returns one URI per image, in input order. An empty list creates no files.
        return logbookImageList.map { image ->
            File.createTempFile(SHARED_IMAGE_PREFIX, JPG_EXTENSION, context.cacheDir).apply {
                writeBytes(image.imageJpegBytes)
            }.let { file ->
                FileProvider.getUriForFile(context, "ru.prilatia.quality.mobile.fileprovider", file)
            }
        }
    }

    fun deleteImageFiles() {
        deleteTempFilesByNameStartWith(context, SHARED_IMAGE_PREFIX)
    }

    companion object {
        private const val TAG = "CreateImageFilesForSharingUseCase"

        private const val SHARED_IMAGE_PREFIX = "shared_temp_img_"

        private const val JPG_EXTENSION = ".jpeg"
    }
}
