package ru.prilatia.quality.mobile.features.logbook.edit.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.lifecycle.viewModelScope
import java.io.ByteArrayOutputStream
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.prilatia.quality.mobile.core.domain.files.ImageModuleType
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.photos.PhotosCacheRepository
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.image.GetByteArrayFromScaledBitmapUseCase
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.image.SendNewImageUseCase
import ru.prilatia.quality.mobile.core.misc.generateImageMobileId
import ru.prilatia.quality.mobile.core.ui.viewModel.BaseViewModel
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditViewAction
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditViewEvent
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditViewState
import ru.prilatia.quality.mobile.features.logging.logE

internal class LogbookEditViewModel(
    private val sendNewImage: SendNewImageUseCase,
    private val getByteArrayFromScaledBitmapUseCase: GetByteArrayFromScaledBitmapUseCase,
    private val fieldPhotosCacheRepository: PhotosCacheRepository,
) : BaseViewModel<LogbookEditViewState, LogbookEditViewAction, LogbookEditViewEvent>() {

    private fun onSignatureReceived() {
        viewModelScope.launch(Dispatchers.IO) {
            val stateInit = viewState.loadedSignaturesState
            var signatureByteArray: ByteArray? = null
            // With no current signature field id, the bytes stay null and the flow ends in
            // handleMissingSignature.
            stateInit.currentSignatureFieldId?.let { signatureFieldId ->
                signatureByteArray = fieldPhotosCacheRepository.consumeByteArray(
                    fieldId = signatureFieldId
                )
            }
            val mobileId = generateImageMobileId()

            signatureByteArray?.let { byteArray ->
                val signatureByteArrayCropped = cropSignatureByteArray(byteArray)
                // The upload is scaled from the uncropped bytes. The cropped copy only goes to the
                // preview and to onSignatureSent.
                val scaledSignatureByteArray = getByteArrayFromScaledBitmapUseCase.invoke(
                    byteArray = byteArray
                )
                val signature = PhotoData(
                    mobileId = mobileId,
                    byteArray = scaledSignatureByteArray,
                    serverId = null,
                    isSigned = true,
                    isProtectedAttribute = false,
                )
                // The preview is shown before the upload starts, so it appears whether or not
                // sending succeeds.
                withContext(Dispatchers.Main) {
                    showSignaturePreview(
                        signature = signature,
                        croppedByteArray = signatureByteArrayCropped,
                    )
                }
                runCatching {
                    val serverId = sendNewImage(
                        imageModuleType = ImageModuleType.LOGBOOK,
                        moduleId = viewState.logbookEntryBlankId,
                        image = signature,
                        isImmediately = !viewState.incompleteEntryState.isIncompleteEntry,
                    )
                    withContext(Dispatchers.Main) {
                        onSignatureSent(
                            mobileId = mobileId,
                            serverId = serverId,
                            byteArray = byteArray,
                            croppedByteArray = signatureByteArrayCropped,
                        )
                    }
                }
                    .onFailure {
                        logE(TAG, "Failed to send signature to server: $it", it)
                        withContext(Dispatchers.Main) {
                            onSignatureFailed(
                                throwable = it,
                                mobileId = mobileId,
                            )
                        }
                    }
                // Both success and failure end here, so handleMissingSignature runs only when no
                // bytes were obtained.
                return@launch
            }
            withContext(Dispatchers.Main) { handleMissingSignature() }
        }
    }

    private fun cropSignatureBitmap(
        src: Bitmap,
        paddingPx: Int = 30,
        whiteThreshold: Int = 200
    ): Bitmap {
        val w = src.width
        val h = src.height
        // Images one pixel wide or tall are returned as they are.
        if (w <= 1 || h <= 1) return src

        // One Int per pixel, so a 1000×400 image needs 400,000 entries.
        val pixels = IntArray(w * h)
        src.getPixels(pixels, 0, w, 0, 0, w, h)

        var minX = w
        var minY = h
        var maxX = -1
        var maxY = -1

        // Transparent or near-white pixels count as background.
        fun isBackground(c: Int): Boolean {
            val a = Color.alpha(c)
            val r = Color.red(c)
            val g = Color.green(c)
            val b = Color.blue(c)
            return when {
                // A fully transparent pixel counts as background whatever its colour.
                a == 0 -> true
                else -> r >= whiteThreshold && g >= whiteThreshold && b >= whiteThreshold
            }
        }

        for (y in 0 until h) {
            val row = y * w
            for (x in 0 until w) {
                val c = pixels[row + x]
                if (!isBackground(c)) {
                    if (x < minX) minX = x
                    if (y < minY) minY = y
                    if (x > maxX) maxX = x
                    if (y > maxY) maxY = y
                }
            }
        }

        // No ink pixel was found, so the image is left uncropped.
        if (maxX < 0 || maxY < 0) {
            return src
        }

        // Padding is clamped to the image. Take ink spanning x 100..500 in a 600-wide image with
        // padding 30: left is 70 and right is min(599, 530) = 530.
        val left = max(0, minX - paddingPx)
        val top = max(0, minY - paddingPx)
        val right = min(w - 1, maxX + paddingPx)
        val bottom = min(h - 1, maxY + paddingPx)

        // Adding 1 is needed because right and bottom are inclusive. For the example above, cropW
        // = 530 - 70 + 1 = 461.
        val cropW = right - left + 1
        val cropH = bottom - top + 1

        return Bitmap.createBitmap(src, left, top, cropW, cropH)
    }

    fun bitmapToPngByteArray(bitmap: Bitmap): ByteArray {
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        return baos.toByteArray()
    }

    private fun cropSignatureByteArray(
        srcBytes: ByteArray,
        paddingPx: Int = 30,
        whiteThreshold: Int = 200,
        outFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
        quality: Int = 100,
    ): ByteArray {
        val opts = BitmapFactory.Options().apply {
            // ARGB_8888 keeps the alpha channel that isBackground tests.
            inPreferredConfig = Bitmap.Config.ARGB_8888
        }
        // Bytes that fail to decode are returned unchanged.
        val src = BitmapFactory.decodeByteArray(srcBytes, 0, srcBytes.size, opts)
            ?: return srcBytes

        val cropped = cropSignatureBitmap(
            src = src,
            paddingPx = paddingPx,
            whiteThreshold = whiteThreshold
        )

        val out = ByteArrayOutputStream()
        cropped.compress(outFormat, quality, out)

        // Compressing must happen before recycling. createBitmap can return src itself, so src is
        // recycled only when the crop is a different object.
        if (cropped !== src) src.recycle()
        cropped.recycle()

        return out.toByteArray()
    }

    companion object {
        private const val TAG = "LogbookEditViewModel"
    }

}
