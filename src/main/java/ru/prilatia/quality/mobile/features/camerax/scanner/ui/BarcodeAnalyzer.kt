/*
 * Feeds CameraX analysis frames to an ML Kit scanner limited to QR codes and exposes the decoded
 * barcodes as a flow. On each frame, analyze records the scale and offset that map frame
 * coordinates onto the preview, then hands the frame to a one-slot shared flow. Collectors of
 * codes process that frame on the Default dispatcher and close it. Frames are queued only while
 * the analyzer is enabled and codes has a collector; otherwise they are closed at once.
 */
package ru.prilatia.quality.mobile.features.camerax.scanner.ui

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.tasks.await

class BarcodeAnalyzer(private val screenSize: Size) : ImageAnalysis.Analyzer {
    private val scanner =
        BarcodeScanning.getClient(
            BarcodeScannerOptions.Builder()
                .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
                .build(),
        )

    /**
     * Holds one pending frame; while one waits, tryEmit fails and the newer frame is closed.
     */
    private val images =
        MutableSharedFlow<ImageProxy>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.SUSPEND,
        )

    /**
     * Frames without a media image, or with no QR code, map to null and are dropped; only the
     * first barcode found in a frame is emitted.
     */
    val codes =
        images.mapNotNull { imageProxy -> extractCode(imageProxy) }

    var isEnabled = true

    var scaleX = 1f
        private set
    var scaleY = 1f
        private set
    var offset = Offset.Zero
        private set

    private suspend fun extractCode(imageProxy: ImageProxy): Barcode? =
        withContext(Dispatchers.Default) {
            // use closes the frame once ML Kit finishes or fails, which lets CameraX deliver the
            // next frame.
            imageProxy.use { imageProxy ->
                val mediaImage = imageProxy.image ?: return@withContext null
                val inputImage =
                    InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
                val barcodes = scanner.process(inputImage).await()
                return@withContext barcodes.firstOrNull()
            }
        }

    override fun analyze(imageProxy: ImageProxy) {
        val height = imageProxy.height
        val width = imageProxy.width

        val size = screenSize

        val previewWidth = size.width
        val previewHeight = size.height

        // The frame is rotated relative to the screen, so its height maps to the preview width.
        val scale = max(previewWidth / height, previewHeight / width)

        // Example: a 1080x2400 preview and a 640x480 frame give scale max(2.25, 3.75) = 3.75,
        // offsetX (1080 - 1800) / 2 = -360 and offsetY 0, so the scaled frame overflows
        // horizontally and is centered.
        val offsetX = (previewWidth - height * scale) / 2
        val offsetY = (previewHeight - width * scale) / 2

        scaleX = scale
        scaleY = scale
        offset = Offset(offsetX, offsetY)

        // Any frame that is not queued must be closed here, because an unclosed frame stalls
        // further analysis.
        if (!isEnabled || images.subscriptionCount.value == 0 || !images.tryEmit(imageProxy)) {
            imageProxy.close()
        }
    }
}
