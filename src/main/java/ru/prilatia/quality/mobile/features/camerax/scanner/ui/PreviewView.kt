/*
 * Shows a CameraX preview inside Compose, binds the preview, capture and analysis use cases to the
 * current lifecycle owner, and hands the bound Camera to the caller through cameraOutput. Camera
 * setup runs in a coroutine started from the view factory, so it begins once the view is created.
 * Failures are sent to onInitError rather than thrown. On dispose, another coroutine unbinds every
 * use case from the shared provider.
 */
package ru.prilatia.quality.mobile.features.camerax.scanner.ui

import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.launch
import ru.prilatia.quality.mobile.core.ui.errors.BackCameraNotFound
import ru.prilatia.quality.mobile.core.ui.errors.NoAvailableCamera

@Composable
internal fun PreviewView(
  modifier: Modifier = Modifier,
  preview: Preview = remember { Preview.Builder().build() },
  imageCapture: ImageCapture = remember { ImageCapture.Builder().build() },
  imageAnalysis: ImageAnalysis,
  cameraOutput: MutableState<in Camera?>,
  onInitError: (Throwable) -> Unit,
) {
  val scope = rememberCoroutineScope()
  val owner = LocalLifecycleOwner.current
  val context = LocalContext.current
  AndroidView(
    factory = { ctx ->
      PreviewView(ctx).apply {
        // Points the preview output at this view's surface, so frames appear once the use cases
        // are bound.
        preview.surfaceProvider = surfaceProvider
        // COMPATIBLE renders through a TextureView rather than a SurfaceView.
        implementationMode = PreviewView.ImplementationMode.COMPATIBLE
        // Main.immediate keeps the binding work on the main thread, which CameraX binding
        // requires.
        scope.launch(Dispatchers.Main.immediate) {
          try {
            // Wrapping the future means that cancelling this await leaves the shared provider
            // future intact.
            val cameraProvider =
              Futures.nonCancellationPropagating(ProcessCameraProvider.getInstance(ctx)).await()
            val useCases = arrayOf(preview, imageCapture, imageAnalysis)
            // Fall back to the front camera when there is no back camera
            val selector = when {
              cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ->
                CameraSelector.DEFAULT_BACK_CAMERA
              // A front-only device reports BackCameraNotFound but still continues with the front
              // camera.
              cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA).also {
                if (it) onInitError(BackCameraNotFound())
              } -> CameraSelector.DEFAULT_FRONT_CAMERA
              else -> throw NoAvailableCamera()
            }
            // Unbind all before binding useCases again
            cameraProvider.unbindAll()
            // Catching this separately leaves cameraOutput unset when the use cases cannot be
            // bound, and reports the error instead.
            try {
              // Bind the lifecycle to the current camera provider
              val camera = cameraProvider.bindToLifecycle(owner, selector, *useCases)

              // Provide the `camera` reference to the caller
              cameraOutput.value = camera
            } catch (illegalArgumentException: IllegalArgumentException) {
              onInitError(illegalArgumentException)
            }
          } catch (t: Throwable) {
            // This also catches NoAvailableCamera and any failure to obtain the provider.
            onInitError(t)
          }
        }
      }
    },
    modifier = modifier.fillMaxSize()
  )
  // The Unit key means this effect is set up once, on entering composition.
  DisposableEffect(Unit) {
    onDispose {
      scope.launch(Dispatchers.Main.immediate) {
        Futures.nonCancellationPropagating(ProcessCameraProvider.getInstance(context)).await().unbindAll()
      }
    }
  }
}
