/*
 * Shows a live CameraX preview with torch, camera-flip, shutter and apply controls over it, plus a
 * strip of captured photos that can be deleted one by one. CameraRoute reads state from
 * CameraViewModel and sends it events for shutter, apply, delete, back and dialog clicks. The view
 * model replies with state (photos, dialog, snackbar) and one-shot actions. A photo travels from
 * the shutter tap to HandlePhotoFromCameraStarted, comes back as a CapturePhoto action, runs
 * through capturePhoto and returns as OnPhotoCaptured. A single LifecycleCameraController is
 * shared by the preview, the torch and flip toggles and capture, while torch, lens and animation
 * state stay local to CameraScreen.
 */
package ru.prilatia.quality.mobile.features.camerax.camera.ui

import android.graphics.BitmapFactory
import androidx.activity.compose.BackHandler
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.FlashOff
import androidx.compose.material.icons.filled.FlashOn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import io.sentry.android.core.SentryLogcatAdapter
import java.util.concurrent.Executors
import ru.prilatia.quality.mobile.app.navigation.PopReturnResult
import ru.prilatia.quality.mobile.core.theme.Black
import ru.prilatia.quality.mobile.core.theme.White
import ru.prilatia.quality.mobile.core.ui.utils.StableList
import ru.prilatia.quality.mobile.core.ui.utils.rememberStableList
import ru.prilatia.quality.mobile.core.ui.views.BoxedIconView
import ru.prilatia.quality.mobile.core.ui.views.SnackBarView
import ru.prilatia.quality.mobile.core.ui.views.dialogs.TwoButtonDialog
import ru.prilatia.quality.mobile.features.camerax.camera.viewmodel.CameraViewModel
import ru.prilatia.quality.mobile.features.camerax.camera.viewmodel.models.CameraDialogType
import ru.prilatia.quality.mobile.features.camerax.camera.viewmodel.models.CameraViewAction
import ru.prilatia.quality.mobile.features.camerax.camera.viewmodel.models.CameraViewEvent
import ru.prilatia.quality.mobile.R

@Composable
internal fun CameraRoute(
    navController: NavController,
    onShowSnackbar: suspend (String, String?) -> Boolean,
    viewModel: CameraViewModel = hiltViewModel(),
) {
    // State is collected in a lifecycle-aware way, so updates stop while the lifecycle is below
    // STARTED.
    val state by viewModel.viewStates().collectAsStateWithLifecycle()
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // remember has no keys, so one controller lives for the whole composition and is bound to the
    // lifecycle owner, which starts and stops the camera with it; a later change of context or
    // owner does not make a new controller.
    val cameraController: LifecycleCameraController = remember {
        LifecycleCameraController(context).apply { bindToLifecycle(lifecycleOwner) }
    }
    // The system back gesture is taken over here; the screen only leaves when the view model
    // answers with BackToPreviousScreen.
    BackHandler {
        viewModel.obtainEvent(CameraViewEvent.OnBackClicked)
    }
    // Null slots are dropped before display, so the index the carousel reports on delete is a
    // position in this filtered list.
    CameraScreen(
        lastCapturedPhotos = state.capturedPhotos.filterNotNull(),
        cameraController = cameraController,
        onDeleteImageClick = { index ->
            viewModel.obtainEvent(CameraViewEvent.OnDeleteImageClicked(index))
        },
        onApplyClick = { viewModel.obtainEvent(CameraViewEvent.OnApplyClicked) },
        handlePhotoFromCameraStarted = {
            viewModel.obtainEvent(CameraViewEvent.HandlePhotoFromCameraStarted)
        },
    )
    // Only the delete-photo dialog type is handled; a null dialog state shows nothing.
    when (state.dialogState?.type) {
        CameraDialogType.DELETE_PHOTO -> {
            TwoButtonDialog(
                title = stringResource(R.string.logbook_delete_photo_dialog_title),
                text = stringResource(R.string.logbook_delete_photo_dialog_description),
                confirmButtonText = stringResource(R.string.delete),
                testTag = "CameraScreenTestTags.DeletePhotoConfirmDialogRoot",
                confirmButtonTestTag = "CameraScreenTestTags.DeletePhotoConfirmButton",
                onConfirm = {
                    viewModel.obtainEvent(CameraViewEvent.OnConfirmPhotoDeletionClicked)
                },
                onDismiss = {
                    viewModel.obtainEvent(CameraViewEvent.DialogShown)
                },
            )
        }

        null -> {}
    }
    // The snackbar is shown for as long as the state holds a snackBarState.
    state.snackBarState?.let {
        SnackBarView(it.error, onShowSnackbar = onShowSnackbar)
    }
    // Each new action is handled once, then reported back so the view model can reset it.
    val viewAction by viewModel.viewActions().collectAsStateWithLifecycle(initialValue = null)
    // The effect restarts each time a new action value arrives; a null value, including the
    // initial one, does nothing.
    LaunchedEffect(viewAction) {
        val action = viewAction ?: return@LaunchedEffect
        viewModel.obtainEvent(CameraViewEvent.ActionInvoked)
        when (action) {
            is CameraViewAction.CapturePhoto -> {
                // Capture is asynchronous: the effect returns at once and the photo reaches the
                // view model later through OnPhotoCaptured.
                capturePhoto(
                    cameraController = cameraController,
                    onPhotoCaptured = { image ->
                        viewModel.obtainEvent(CameraViewEvent.OnPhotoCaptured(image))
                    },
                )
            }

            is CameraViewAction.BackToPreviousScreen -> {
                // navigateUp must come first so that currentBackStackEntry is the previous screen;
                // the result is then written into its SavedStateHandle under "CAMERA_PHOTOS" for
                // that screen to read.
                navController.navigateUp()
                navController.currentBackStackEntry?.savedStateHandle
                    ?.set("CAMERA_PHOTOS", PopReturnResult.DATA)
            }
        }
    }
}

/**
 * Stateless apart from local UI state: every photo change goes out through the callbacks, while
 * torch and lens changes go straight to the controller.
 */
@Composable
private fun CameraScreen(
    lastCapturedPhotos: List<ByteArray>,
    cameraController: LifecycleCameraController,
    onDeleteImageClick: (Int) -> Unit,
    onApplyClick: () -> Unit,
    handlePhotoFromCameraStarted: () -> Unit,
) {
    val capturedPhotos = lastCapturedPhotos.rememberStableList()
    // Torch state starts off and uses remember, not rememberSaveable, so it is lost on
    // configuration change while rotationTarget is kept.
    val isFlashlightOn = remember { mutableStateOf(false) }
    val cameraSelector = remember { mutableStateOf(CameraSelector.DEFAULT_BACK_CAMERA) }
    // Each flip adds 180, so the target goes 0, 180, 360 and so on, and the icon always animates a
    // half turn in the same direction.
    var rotationTarget by rememberSaveable { mutableFloatStateOf(0f) }
    val rotation by animateFloatAsState(
        targetValue = rotationTarget,
        animationSpec = tween<Float>(300, easing = FastOutLinearInEasing),
        label = "rotation",
    )
    val isPressedCameraButton = remember { mutableStateOf(false) }
    // This value is used as the border width of the inner shutter circle: 3.dp while pressed and
    // -1.dp otherwise, animating between them.
    val padding by animateDpAsState(
        targetValue = if (isPressedCameraButton.value) 3.dp else (-1).dp,
        label = "padding",
    )
    Box(
        modifier = Modifier
            .fillMaxSize()
            .testTag("CameraScreenTestTags.Root"),
        contentAlignment = Alignment.TopStart,
    ) {
        // The factory runs once. FIT_CENTER shows the whole camera frame inside the view, and
        // COMPATIBLE mode uses a TextureView. onRelease unbinds the controller when the view
        // leaves composition.
        AndroidView(
            factory = { ctx ->
                PreviewView(ctx).apply {
                    this.scaleType = PreviewView.ScaleType.FIT_CENTER
                    this.implementationMode = PreviewView.ImplementationMode.COMPATIBLE
                    this.controller = cameraController
                }
            },
            modifier = Modifier.fillMaxSize(),
            onRelease = {
                cameraController.unbind()
            },
        )
        // The torch button sits at the top start corner below the status bar and keeps its icon in
        // step with isFlashlightOn.
        BoxedIconView(
            boxModifier = Modifier
                .statusBarsPadding()
                .testTag("CameraScreenTestTags.FlashButton"),
            iconModifier = Modifier.size(40.dp),
            clickableAreaSize = 72.dp,
            imageVector = if (isFlashlightOn.value) Icons.Default.FlashOn else Icons.Default.FlashOff,
            iconTint = White,
            onClick = {
                toggleFlash(
                    isFlashlightOn = isFlashlightOn,
                    cameraController = cameraController,
                )
            },
        )
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter),
        ) {
            // The carousel is left out entirely when there are no photos, so the controls row sits
            // lower.
            if (capturedPhotos.isNotEmpty()) {
                PhotoCarouselPreview(
                    images = capturedPhotos,
                    onDeleteImageClick = onDeleteImageClick,
                )
            }
            Spacer(modifier = Modifier.requiredHeight(20.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                BoxedIconView(
                    boxModifier = Modifier.testTag("CameraScreenTestTags.FlipCameraButton"),
                    iconModifier = Modifier
                        .size(40.dp)
                        .rotate(rotation),
                    clickableAreaSize = 72.dp,
                    imageVector = ImageVector.vectorResource(R.drawable.ic_flip_camera_24),
                    iconTint = White,
                    onClick = {
                        rotationTarget += 180f
                        toggleCamera(
                            cameraSelector = cameraSelector,
                            cameraController = cameraController,
                        )
                    },
                )
                // Two circles are stacked: an outer 52.dp white circle inside 16.dp padding that
                // takes the gestures, and an inner 46.dp white circle drawn on top whose black
                // border grows while pressed.
                Box(contentAlignment = Alignment.Center) {
                    Box(
                        modifier = Modifier
                            .padding(16.dp)
                            .size(52.dp)
                            .clip(CircleShape)
                            .background(White)
                            .testTag("CameraScreenTestTags.CaptureButton")
                            .pointerInput(Unit) {
                                // onPress marks the button pressed until tryAwaitRelease returns,
                                // which happens on release or cancel, so the flag is always
                                // cleared. onTap fires only for a completed tap and starts the
                                // view model flow instead of capturing directly.
                                detectTapGestures(
                                    onPress = {
                                        isPressedCameraButton.value = true
                                        tryAwaitRelease()
                                        isPressedCameraButton.value = false
                                    },
                                    onTap = {
                                        handlePhotoFromCameraStarted()
                                    },
                                )
                            },
                    )
                    Box(
                        modifier = Modifier
                            .size(46.dp)
                            .clip(CircleShape)
                            .background(White)
                            .border(
                                width = padding,
                                color = Black,
                                shape = CircleShape,
                            ),
                    )
                }
                // Apply only forwards the click; what is done with the photos is decided by the
                // view model.
                BoxedIconView(
                    boxModifier = Modifier.testTag("CameraScreenTestTags.ApplyButton"),
                    iconModifier = Modifier.size(40.dp),
                    clickableAreaSize = 64.dp,
                    imageVector = Icons.Default.Check,
                    iconTint = White,
                    onClick = {
                        onApplyClick()
                    },
                )
            }
        }
    }
}

/**
 * Each call makes a new two-thread pool and shuts it down in whichever callback runs. The
 * callbacks run on that pool, so onPhotoCaptured is called off the main thread. The ImageProxy is
 * closed as soon as onPhotoCaptured returns, so the consumer must read its data synchronously.
 */
private fun capturePhoto(
    cameraController: LifecycleCameraController,
    onPhotoCaptured: (ImageProxy) -> Unit,
) {
    val executor = Executors.newFixedThreadPool(2)
    cameraController.takePicture(
        executor,
        object : ImageCapture.OnImageCapturedCallback() {
            override fun onCaptureSuccess(image: ImageProxy) {
                onPhotoCaptured(image)
                image.close()
                executor.shutdown()
            }

            override fun onError(exception: ImageCaptureException) {
                // Errors are only logged under the tag "CameraContent"; no event reaches the view
                // model, so its state stays unchanged.
                SentryLogcatAdapter.e("CameraContent", "Error capturing image", exception)
                executor.shutdown()
            }
        },
    )
}

/**
 * The state is flipped first and the new value is passed to the controller: false becomes true and
 * the torch is turned on.
 */
private fun toggleFlash(
    isFlashlightOn: MutableState<Boolean>,
    cameraController: LifecycleCameraController,
) {
    isFlashlightOn.value = !isFlashlightOn.value
    cameraController.enableTorch(isFlashlightOn.value)
}

/**
 * Any selector other than DEFAULT_BACK_CAMERA switches back to the rear camera, so repeated calls
 * alternate back, front, back. The controller is then given the same value that the state holds.
 */
private fun toggleCamera(
    cameraSelector: MutableState<CameraSelector>,
    cameraController: LifecycleCameraController,
) {
    cameraSelector.value = if (cameraSelector.value == CameraSelector.DEFAULT_BACK_CAMERA) {
        CameraSelector.DEFAULT_FRONT_CAMERA
    } else {
        CameraSelector.DEFAULT_BACK_CAMERA
    }
    cameraController.cameraSelector = cameraSelector.value
}

/**
 * Each thumbnail is decoded from its bytes, and remember keyed on the array reference decodes
 * again only when a different array sits at that item.
 */
@Composable
private fun PhotoCarouselPreview(
    modifier: Modifier = Modifier,
    images: StableList<ByteArray>,
    onDeleteImageClick: (Int) -> Unit,
) {
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The index passed to onDeleteImageClick is the item's position in images, the same
        // filtered list CameraRoute builds.
        itemsIndexed(images) { index, image ->
            val bitmap = remember(image) {
                // decodeByteArray returns null for bytes it cannot decode; the item then shows
                // only the close button.
                BitmapFactory.decodeByteArray(image, 0, image.size)?.asImageBitmap()
            }
            Box(modifier = Modifier.size(72.dp)) {
                if (bitmap != null) {
                    Image(
                        bitmap = bitmap,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(RoundedCornerShape(8.dp)),
                        contentScale = ContentScale.Crop,
                    )
                }
                // The close button is drawn after the image so it sits on top of the thumbnail's
                // top end corner.
                BoxedIconView(
                    boxModifier = Modifier.align(Alignment.TopEnd),
                    iconModifier = Modifier.size(16.dp),
                    clickableAreaSize = 24.dp,
                    imageVector = Icons.Default.Close,
                    iconTint = White,
                    onClick = { onDeleteImageClick(index) },
                )
            }
        }
    }
}
