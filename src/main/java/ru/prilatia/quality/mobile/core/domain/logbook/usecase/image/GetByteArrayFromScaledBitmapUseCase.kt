/*
 * Turns an image given as a content Uri or as encoded bytes into a Bitmap and passes it to
 * BitmapToJpgByteArrayUseCase, so both inputs come out downscaled and re-encoded as JPEG.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.usecase.image

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import ru.prilatia.quality.mobile.core.domain.common.utils.getBitmapFromUri

class GetByteArrayFromScaledBitmapUseCase @Inject constructor(
    @ApplicationContext val context: Context,
    private val bitmapToJpgByteArrayUseCase: BitmapToJpgByteArrayUseCase,
) {

    operator fun invoke(uri: Uri): ByteArray {
        return bitmapToJpgByteArrayUseCase(getBitmapFromUri(uri, context))
    }

    operator fun invoke(byteArray: ByteArray): ByteArray {
        return bitmapToJpgByteArrayUseCase(
            BitmapFactory.decodeByteArray(
                byteArray,
                0,
                byteArray.size,
            )!!
        )
    }
}
