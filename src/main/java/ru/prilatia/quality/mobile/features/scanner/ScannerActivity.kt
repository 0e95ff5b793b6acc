/*
 * Shows a full-screen camera preview that decodes only QR codes and hands the first decoded text
 * back to the activity that launched it. onCreate builds one CompoundBarcodeView and its
 * CaptureManager before any Compose content exists, because the composable hosts that same view
 * instance and the lifecycle overrides forward to the manager. On a decode, the text is put into
 * the result intent under SCANNED_QR_URI_KEY with RESULT_OK and the activity finishes. A round
 * button toggles the torch and a Back button only calls finish().
 */
package ru.prilatia.quality.mobile.features.scanner

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.CompoundBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import dagger.hilt.android.AndroidEntryPoint
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.theme.QualityCheckTheme
import ru.prilatia.quality.mobile.core.theme.Black
import ru.prilatia.quality.mobile.core.theme.White

@AndroidEntryPoint
class ScannerActivity : Hilt_ScannerActivity() {

    /**
     * Created in onCreate; the lifecycle overrides below dereference it, which is valid because
     * Android runs onCreate first.
     */
    private lateinit var capture: CaptureManager
    /**
     * Shared by the decode callback, the Compose AndroidView, the torch button and key forwarding.
     */
    lateinit var compoundBarcodeView: CompoundBarcodeView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        compoundBarcodeView = CompoundBarcodeView(this)
        capture = CaptureManager(this, compoundBarcodeView)
        // Reads scanner options from the launching intent; passing null means nothing saved by
        // onSaveInstanceState is read back here.
        capture.initializeFromIntent(intent, null)

        compoundBarcodeView.barcodeView.setUseTextureView(false)
        // Set after initializeFromIntent, so this QR-only factory replaces any format list the
        // intent configured.
        compoundBarcodeView.barcodeView.setDecoderFactory(
            DefaultDecoderFactory(listOf(BarcodeFormat.QR_CODE))
        )
        // An empty string replaces the default prompt text drawn over the preview.
        compoundBarcodeView.setStatusText("")

        // decodeSingle delivers one result; a result whose text is null sets no result and does
        // not finish.
        compoundBarcodeView.decodeSingle { result ->
            result.text?.let { text ->
                val intent = Intent()
                // A caller reads the scanned value with getStringExtra(SCANNED_QR_URI_KEY) in its
                // result handler.
                intent.putExtra(SCANNED_QR_URI_KEY, text)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

        setContent {
            QualityCheckTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    ScanScreen()
                }
            }
        }
    }

    @Composable
    fun ScanScreen() {
        Box(
            Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopCenter
        ) {
            // remember keeps the torch flag across recompositions, starting at false; it is not
            // kept if the activity is recreated.
            val isFlashlightOn = remember { mutableStateOf(false) }

            // The factory returns the existing view rather than creating one, so Compose displays
            // the instance CaptureManager controls.
            AndroidView(
                modifier = Modifier.fillMaxSize(),
                factory = { compoundBarcodeView }
            )

            Button(
                enabled = hasFlash(),
                onClick = {
                    if (!isFlashlightOn.value) {
                        // The flag is flipped after the call, so while the torch is on the icon
                        // shows lightningslash.
                        compoundBarcodeView.setTorchOn()
                    } else {
                        compoundBarcodeView.setTorchOff()
                    }
                    isFlashlightOn.value = !isFlashlightOn.value
                },
                modifier = Modifier
                    .padding(top = 50.dp, start = 16.dp)
                    .size(52.dp)
                    .align(Alignment.TopStart),
                shape = CircleShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = White,
                    disabledContainerColor = Color(190, 190, 190)
                ),
                contentPadding = PaddingValues(0.dp)
            ) {
                // When hasFlash() is false the button is disabled and the icon is tinted grey
                // instead of black.
                Icon(
                    imageVector = ImageVector.vectorResource(
                        id = if (isFlashlightOn.value) {
                            R.drawable.lightningslash
                        } else {
                            R.drawable.lightning
                        }
                    ),
                    contentDescription = null,
                    tint = if (hasFlash()) Black else Color(145, 145, 145)
                )
            }

            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Button(
                    onClick = { finish() },
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                    shape = RoundedCornerShape(8.dp)
                ) {
                    Text(
                        text = "Back",
                        color = Color.Red,
                    )
                }
                // Keeps the Back button 40dp above the bottom edge.
                Spacer(modifier = Modifier.size(40.dp))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Forwarding lets the manager resume the camera preview; onPause and onDestroy release it
        // in the same way.
        capture.onResume()
    }

    override fun onPause() {
        super.onPause()
        capture.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        capture.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        capture.onSaveInstanceState(outState)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The barcode view gets the first chance at each key; the default activity handling runs
        // only if it returns false.
        return compoundBarcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    /**
     * Checks whether the device reports a camera flash, not whether the active camera has one; it
     * is called on each recomposition.
     */
    fun hasFlash(): Boolean {
        return applicationContext.packageManager
            .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
    }

    companion object {
        /**
         * Extra key under which the decoded QR text is returned.
         */
        const val SCANNED_QR_URI_KEY = "SCANNED_QR_URI_KEY"
    }
}
