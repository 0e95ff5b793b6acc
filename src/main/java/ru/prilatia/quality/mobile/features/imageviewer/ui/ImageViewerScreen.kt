/*
 * Shows a swipeable, pinch-zoomable viewer over the photos in ImageViewerViewModel state, with a
 * thumbnail carousel and share, delete and confirm buttons. ImageViewerRoute collects view state
 * and one-shot actions from the view model, turns each user gesture into an ImageViewerViewEvent,
 * and draws the stateless ImageViewerScreen plus the delete dialog. Each action is acknowledged
 * with ActionInvoked before it is handled, then either pops the back stack, optionally leaving a
 * result for the previous entry, or opens the system share chooser. ImageViewerScreen keeps pager,
 * thumbnail, zoom and pan state locally and resets it whenever the view model's current index
 * changes.
 */
package ru.prilatia.quality.mobile.features.imageviewer.ui

import android.content.ClipData
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.size.Size
import kotlin.math.max
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.app.navigation.PopReturnResult
import ru.prilatia.quality.mobile.core.domain.common.utils.clearCacheCameraDirectory
import ru.prilatia.quality.mobile.core.theme.Blue
import ru.prilatia.quality.mobile.core.theme.Black
import ru.prilatia.quality.mobile.core.theme.DividerColor
import ru.prilatia.quality.mobile.core.theme.White
import ru.prilatia.quality.mobile.core.ui.utils.rememberStableList
import ru.prilatia.quality.mobile.core.ui.views.BoxedIconView
import ru.prilatia.quality.mobile.core.ui.views.PhotoCarouselView
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer
import ru.prilatia.quality.mobile.core.ui.views.dialogs.TwoButtonDialog
import ru.prilatia.quality.mobile.core.ui.views.system_windows.ChangeSystemBarsVisibility
import ru.prilatia.quality.mobile.features.imageviewer.viewmodel.ImageViewerViewModel
import ru.prilatia.quality.mobile.features.imageviewer.viewmodel.models.ImageViewerDialogType
import ru.prilatia.quality.mobile.features.imageviewer.viewmodel.models.ImageViewerViewAction
import ru.prilatia.quality.mobile.features.imageviewer.viewmodel.models.ImageViewerViewEvent
import ru.prilatia.quality.mobile.features.imageviewer.viewmodel.models.ImageViewerViewState

@Composable
fun ImageViewerRoute(navController: NavController, viewModel: ImageViewerViewModel = hiltViewModel()) {
    val state by viewModel.viewStates().collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Clears the temporary camera cache when the share sheet returns.
    val sharingPhotoLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        // The URI is read from state when the share result arrives, not when sharing started; a
        // null URI or path skips cleanup, and only files whose path contains the camera cache
        // folder trigger it.
        if (state.currentPhotoUriForSharing?.path?.contains("cache/camera") == true) {
            clearCacheCameraDirectory(context)
        }
    }

    // Each callback is remembered per view model so the same lambda instance is passed on every
    // recomposition, which keeps the screen's parameters unchanged when only state changes.
    val onSelectImage: (Int) -> Unit = remember(viewModel) {
        { viewModel.obtainEvent(ImageViewerViewEvent.ImageSelected(it)) }
    }
    val onClickImage: () -> Unit = remember(viewModel) { { viewModel.obtainEvent(ImageViewerViewEvent.OnMainPhotoClicked) } }
    val onDeletePhoto: () -> Unit = remember(viewModel) { { viewModel.obtainEvent(ImageViewerViewEvent.OnCurrentPhotoDeleteClicked) } }
    val onClose: () -> Unit = remember(viewModel) { { viewModel.obtainEvent(ImageViewerViewEvent.OnConfirmClicked) } }
    val onConfirmDelete: () -> Unit = remember(viewModel) { { viewModel.obtainEvent(ImageViewerViewEvent.OnConfirmPhotoDeletionClicked) } }
    // Dismissing the dialog sends DialogShown rather than a dedicated cancel event.
    val onDismissDialog: () -> Unit = remember(viewModel) { { viewModel.obtainEvent(ImageViewerViewEvent.DialogShown) } }
    val onClickShareButton: () -> Unit = remember(viewModel) { { viewModel.obtainEvent(ImageViewerViewEvent.OnShareClicked) } }

    // System back goes through the same OnConfirmClicked event as the check button, so both leave
    // the screen the same way.
    BackHandler(onBack = onClose)

    ImageViewerScreen(
        state = state,
        onSelectImage = onSelectImage,
        onClickImage = onClickImage,
        onConfirmClick = onClose,
        onDeletePhoto = onDeletePhoto,
        onClickShareButton = onClickShareButton,
    )

    ChangeSystemBarsVisibility(state.isFullscreenMode)

    // The dialog exists only while dialogState is non-null; DELETE_PHOTO is the only type handled
    // here.
    state.dialogState?.let {
        when (it.type) {
            ImageViewerDialogType.DELETE_PHOTO -> TwoButtonDialog(
                title = stringResource(R.string.logbook_delete_photo_dialog_title),
                text = stringResource(R.string.logbook_delete_photo_dialog_description),
                confirmButtonText = stringResource(R.string.delete),
                onConfirm = onConfirmDelete,
                onDismiss = onDismissDialog,
                testTag = "ImageViewerScreenTestTags.DeletePhotoConfirmDialogRoot",
                confirmButtonTestTag = "ImageViewerScreenTestTags.DeletePhotoConfirmButton",
                dismissButtonTestTag = null,
            )
        }
    }

    // The initial null means the effect below does nothing until the view model emits a first
    // action.
    val action by viewModel.viewActions().collectAsStateWithLifecycle(null)

    // Keyed on the action value, so the effect restarts only when a different action arrives; an
    // equal value emitted again does not run it twice.
    LaunchedEffect(action) {
        val currentAction = action ?: return@LaunchedEffect
        // Reported before handling so the view model learns the action was consumed even if
        // navigation removes this screen from composition.
        viewModel.obtainEvent(ImageViewerViewEvent.ActionInvoked)

        when (currentAction) {
            is ImageViewerViewAction.NavigateBack -> {
                navController.navigateUp()

                // Written after navigateUp so currentBackStackEntry is already the previous
                // screen; setting it earlier would put the result on this viewer's own entry. The
                // key must match what the previous screen reads.
                if (currentAction.withResult) {
                    navController.currentBackStackEntry?.savedStateHandle?.set(
                        key = "IMAGE_VIEWER_PHOTOS",
                        value = PopReturnResult.DATA,
                    )
                }
            }

            is ImageViewerViewAction.NavigateToSharing -> {
                // Grants the receiving app read access to the photo URI; camera photos also get
                // the URI set as ClipData, where the read grant flag applies to it.
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "image/*"
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    putExtra(Intent.EXTRA_STREAM, currentAction.photoUri)
                    if (currentAction.fromCamera) { clipData = ClipData.newRawUri(null, currentAction.photoUri) }
                }

                // Launched through the result launcher so the cache cleanup callback runs when the
                // chooser returns.
                val chooser = Intent.createChooser(intent, null)
                sharingPhotoLauncher.launch(chooser)
            }
        }
    }
}

@Composable
private fun ImageViewerScreen(
    state: ImageViewerViewState,
    onSelectImage: (Int) -> Unit,
    onClickImage: () -> Unit,
    onConfirmClick: () -> Unit,
    onDeletePhoto: () -> Unit,
    onClickShareButton: () -> Unit,
) {
    val photos = rememberStableList(state.notEmptyByteArrayPhotos)
    val isFullScreen = state.isFullscreenMode

    // Keyed on isFullScreen, which is the same value read inside, so the color is recomputed only
    // when fullscreen mode flips.
    val backgroundColor = remember(isFullScreen) {
        if (state.isFullscreenMode) Black else White
    }

    // pageCount is a lambda, so the page count follows the current photos list size rather than
    // the size at creation.
    val pagerState =
        rememberPagerState(
            initialPage = state.currentPhotoIndex,
            pageCount = { photos.size },
        )
    val listState = rememberLazyListState()
    // Scale and offset are shared by the pager's graphicsLayer, the transform gesture, the
    // double-tap handler and the index reset effect.
    val scale = remember { mutableFloatStateOf(1f) }
    val offset = remember { mutableStateOf(Offset.Zero) }
    // Paging is turned off while zoomed so a pan drag moves the image instead of flipping pages.
    var isScrollEnabled by remember { mutableStateOf(true) }

    // Runs on every index change, whether from a swipe, a thumbnail tap or the view model. For
    // example, tapping thumbnail 3 sends ImageSelected(3), the view model moves the index to 3,
    // and this scrolls both pager and carousel there and clears the zoom.
    LaunchedEffect(state.currentPhotoIndex) {
        pagerState.scrollToPage(state.currentPhotoIndex)
        listState.animateScrollToItem(state.currentPhotoIndex)
        scale.floatValue = 1f
        offset.value = Offset.Zero
        isScrollEnabled = true
    }

    // snapshotFlow emits the current page at start and after each change, reporting swipes back to
    // the view model; the round trip settles because scrolling to the page already shown yields no
    // new distinct value.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page -> onSelectImage(page) }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
            .testTag("ImageViewerScreenTestTags.Root"),
    ) {
        // The transform is applied to the whole pager, so the visible page is scaled and moved as
        // one layer; max keeps the drawn scale at least 1.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center)
                .graphicsLayer(
                    scaleX = max(1f, scale.floatValue),
                    scaleY = max(1f, scale.floatValue),
                    translationX = offset.value.x,
                    translationY = offset.value.y,
                )
                .pointerInput(Unit) {
                    // Zoom multiplies the current scale and is clamped to 1..6; at scale 2 a zoom
                    // of 1.5 gives 3, while a zoom of 4 would give 8 and is clamped to 6.
                    detectTransformGestures(false) { _, pan, zoom, _ ->
                        val newScale = (scale.floatValue * zoom).coerceIn(1f, 6f)
                        // Scroll state changes only when the scale does, so a pure pan at a fixed
                        // zoom leaves paging as it was.
                        if (newScale != scale.floatValue) {
                            isScrollEnabled = newScale == 1f
                        }
                        scale.floatValue = newScale
                        offset.value =
                            if (scale.floatValue > 1) {
                                // Pan is multiplied by the scale and the offset is clamped to half
                                // the extra scaled size; with width 1080 and scale 3, maxX is 1080
                                // * 2 / 2 = 1080, so the scaled edge never moves inside the
                                // viewport.
                                val translated = pan * scale.floatValue
                                val maxX = size.width * (scale.floatValue - 1) / 2
                                val maxY = size.height * (scale.floatValue - 1) / 2
                                val newX = (offset.value.x + translated.x).coerceIn(-maxX, maxX)
                                val newY = (offset.value.y + translated.y).coerceIn(-maxY, maxY)
                                Offset(newX, newY)
                            } else {
                                // At scale 1 the offset is reset so an unzoomed image is always
                                // centered.
                                Offset.Zero
                            }
                    }
                },
            pageSpacing = 16.dp,
            userScrollEnabled = photos.size > 1 && isScrollEnabled,
        ) { page ->
            val context = LocalContext.current

            // Size.ORIGINAL decodes at full resolution so zooming does not enlarge a downsampled
            // bitmap; the memory cache key is the photo id rather than the byte array.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(photos[page].byteArray)
                    .size(Size.ORIGINAL)
                    .memoryCacheKey(photos[page].id)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("ImageViewerScreenTestTags.MainImage")
                    .pointerInput(Unit) {
                        // Double tap resets zoom, pan and paging; because a double tap is being
                        // watched for, a single tap is reported only after the double-tap window
                        // passes.
                        detectTapGestures(
                            onDoubleTap = {
                                scale.floatValue = 1f
                                offset.value = Offset.Zero
                                isScrollEnabled = true
                            },
                            onTap = { onClickImage() },
                        )
                    },
                contentScale = ContentScale.FillWidth,
            )
        }

        // All controls are hidden in fullscreen mode, leaving only the pager.
        if (!state.isFullscreenMode) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .background(Color.White.copy(alpha = 0.95f)),
            ) {
                HorizontalDivider(thickness = 0.5.dp, color = DividerColor)
                VerticalSpacer(8.dp)
                // The carousel shares listState with the index effect above, and a thumbnail tap
                // goes through the same onSelectImage path as a swipe.
                PhotoCarouselView(
                    modifier = Modifier.fillMaxWidth(),
                    lazyListState = listState,
                    photos = photos,
                    cardSize = 48.dp,
                    currentPhotoIndex = state.currentPhotoIndex,
                    onPhotoClicked = onSelectImage,
                )
                VerticalSpacer(8.dp)
                // Navigation bar padding keeps the buttons above the system navigation bar.
                Row(
                    modifier = Modifier.fillMaxWidth().navigationBarsPadding(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    BoxedIconView(
                        boxModifier = Modifier.testTag("ImageViewerScreenTestTags.ShareButton"),
                        clickableAreaSize = 60.dp,
                        imageVector = Icons.Outlined.Share,
                        iconTint = Blue,
                        onClick = onClickShareButton,
                    )
                    // The weighted spacer keeps share at the start and pushes delete and confirm
                    // to the end.
                    Spacer(Modifier.weight(1f))
                    // Delete is hidden when the photos are read-only.
                    if (!state.onlyRead) {
                        BoxedIconView(
                            boxModifier = Modifier.testTag("ImageViewerScreenTestTags.DeleteButton"),
                            clickableAreaSize = 60.dp,
                            imageVector = Icons.Outlined.Delete,
                            iconTint = Blue,
                            onClick = onDeletePhoto,
                        )
                    }
                    // Confirm sends the same OnConfirmClicked event as system back.
                    BoxedIconView(
                        boxModifier = Modifier.testTag("ImageViewerScreenTestTags.ConfirmButton"),
                        clickableAreaSize = 60.dp,
                        imageVector = Icons.Outlined.Check,
                        iconTint = Blue,
                        onClick = onConfirmClick,
                    )
                }
            }
        }
    }
}
