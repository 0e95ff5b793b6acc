/*
 * Fills its constraints with the camera preview and two buttons on top of it. A barcode analyzer
 * is made for the measured size in pixels, and an ImageAnalysis use case is built around it.
 * PreviewView receives that use case and a state slot, and the camera is read from that slot. One
 * effect forwards the analyzer's codes to onQrCodeScanned while scanning is enabled. Another
 * switches the torch to match state.isFlashEnabled once a camera is present.
 */
package ru.prilatia.quality.mobile.features.camerax.scanner.ui

import androidx.camera.core.Camera
import androidx.camera.core.ImageAnalysis
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.features.camerax.scanner.viewmodel.models.ScannerViewState

/**
 * The camera preview with a QR analyzer, a flash toggle and a cancel button. Codes are passed on
 * only while the state allows scanning.
 */
@Composable
fun ScannerView(
    modifier: Modifier = Modifier,
    state: ScannerViewState,
    onFlashClick: () -> Unit,
    onCancel: () -> Unit,
    onQrCodeScanned: (String) -> Unit,
    onInitCameraError: (Throwable) -> Unit,
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    BoxWithConstraints(modifier = modifier.fillMaxSize()) {
        // Pixel size of the box's maximum constraints. A new size, such as after rotation,
        // produces a new analyzer, then a new ImageAnalysis, then a new collector.
        val screenSize = with(density) { Size(maxWidth.toPx(), maxHeight.toPx()) }
        val analyzer = remember(screenSize) { BarcodeAnalyzer(screenSize) }
        val imageAnalysis = remember(analyzer) {
            // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is still busy. The
            // analyzer runs on the main thread's executor.
            ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
                .also { it.setAnalyzer(ContextCompat.getMainExecutor(context), analyzer) }
        }
        // Starts null. Until PreviewView fills it, the flash button stays disabled and the torch
        // effect does nothing.
        val camera = remember { mutableStateOf<Camera?>(null) }
        // The collector below runs for a long time; these wrappers let it read the latest flag and
        // callback without restarting when they change.
        val isScanningEnabled by rememberUpdatedState(state.isScanningEnabled)
        val onCodeScanned by rememberUpdatedState(onQrCodeScanned)

        // Reassigned on every recomposition, so the analyzer follows the state as well as the
        // check at 773.
        analyzer.isEnabled = state.isScanningEnabled

        // Restarts only when the analyzer is replaced, not on each change of state.
        LaunchedEffect(analyzer) {
            analyzer.codes.collect { barcode ->
                val code = barcode.rawValue
                // Codes without a raw value are skipped, and so is every code while scanning is
                // disabled.
                if (code != null && isScanningEnabled) onCodeScanned(code)
            }
        }

        // Reruns when the camera first appears or the flag flips, so a flash turned on before
        // binding still takes effect.
        LaunchedEffect(camera.value, state.isFlashEnabled) {
            camera.value?.cameraControl?.enableTorch(state.isFlashEnabled)
        }

        PreviewView(
            imageAnalysis = imageAnalysis,
            cameraOutput = camera,
            onInitError = onInitCameraError,
        )

        // False while there is no camera, so the button starts disabled and its icon is drawn in
        // the grey tint.
        val hasFlash = camera.value?.cameraInfo?.hasFlashUnit() == true
        Button(
            enabled = hasFlash,
            onClick = onFlashClick,
            modifier = Modifier
                .padding(top = 50.dp, start = 16.dp)
                .size(52.dp)
                .align(Alignment.TopStart),
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.White,
                disabledContainerColor = Color(190, 190, 190),
            ),
            contentPadding = PaddingValues(0.dp),
        ) {
            // Shows the crossed-out icon while the flash is on, so the icon offers the opposite of
            // the current state.
            Icon(
                imageVector = ImageVector.vectorResource(
                    id = if (state.isFlashEnabled) R.drawable.lightningslash else R.drawable.lightning,
                ),
                contentDescription = null,
                tint = if (hasFlash) Color.Black else Color(145, 145, 145),
            )
        }

        // Only reports the tap; the screen stays open until the caller acts on onCancel.
        Button(
            onClick = onCancel,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = 16.dp, vertical = 52.dp),
            shape = RoundedCornerShape(8.dp),
        ) {
            Text(text = stringResource(R.string.cancel))
        }
    }
}
