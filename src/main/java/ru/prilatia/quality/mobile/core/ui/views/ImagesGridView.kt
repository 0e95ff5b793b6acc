/*
 * Lays out photo tiles of 84dp in a wrapping grid, at most four per row, with an optional "add
 * photo" tile first. Each PhotoData is shown in one of three states: a spinner while it loads, a
 * reload tile when its bytes are empty, or an image that Coil decodes from those bytes and crops
 * to the tile. User actions leave through callbacks: add, tap by list index, and reload by photo
 * id. LoadingPhotoFailedReplacer draws the reload tile.
 */
package ru.prilatia.quality.mobile.core.ui.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData
import ru.prilatia.quality.mobile.core.theme.Blue
import ru.prilatia.quality.mobile.core.theme.GrayPlaceholder
import ru.prilatia.quality.mobile.core.theme.GraySecondary
import ru.prilatia.quality.mobile.core.theme.White
import ru.prilatia.quality.mobile.core.ui.utils.StableList
import ru.prilatia.quality.mobile.core.ui.views.modifiers.clickableSafe
import ru.prilatia.quality.mobile.core.ui.views.modifiers.dashedRoundedRectangleBorder

/**
 * The focusRequester is attached only to the add tile, and only when onAddPhotoClicked is
 * non-null. If that callback is absent, no node here takes the requester. The photo cards never
 * become focus targets.
 */
@Composable
fun ImagesGridView(
    images: StableList<PhotoData>,
    addPhotoCardModifier: Modifier = Modifier,
    photoCardModifier: Modifier = Modifier,
    focusRequester: FocusRequester?,
    onAddPhotoClicked: (() -> Unit)? = null,
    isAddPhotoEnabled: Boolean = true,
    onPhotoClick: ((Int) -> Unit)? = null,
    onReloadPhotoClick: (String) -> Unit
) {
    // The add tile counts toward maxItemsInEachRow. With it shown, the first row holds the add
    // tile and at most three photos, and later rows hold four photos each.
    FlowRow(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        maxItemsInEachRow = 4
    ) {
        // The presence of the callback alone decides whether the add tile shows. isAddPhotoEnabled
        // only changes the colours and removes the click handler, so a disabled tile still takes
        // up a grid slot.
        if (onAddPhotoClicked != null) {
            val rectangleBorderColor = if (isAddPhotoEnabled) Blue.copy(alpha = 0.5f) else GraySecondary
            // The clip comes before clickable, so the click ripple stays inside the 8dp rounded
            // corners. The dashed border is applied after both.
            Card(
                modifier = addPhotoCardModifier
                    .size(84.dp)
                    .clip(shape = RoundedCornerShape(8.dp))
                    .then(
                        if (isAddPhotoEnabled) Modifier.clickable { onAddPhotoClicked() } else Modifier
                    )
                    .dashedRoundedRectangleBorder(
                        brush = SolidColor(rectangleBorderColor),
                    )
                    .then(
                        if (focusRequester != null) {
                            // focusable makes this tile a focus target. A request through
                            // focusRequester can then move focus onto the add tile, for example so
                            // that keyboard input can trigger it.
                            Modifier
                                .focusRequester(focusRequester)
                                .focusable()
                        } else {
                            Modifier
                        }
                    ),
                shape = RoundedCornerShape(8.dp),
                colors = CardDefaults.cardColors(containerColor = Color.Transparent)
            ) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_add_24),
                        contentDescription = null,
                        tint = if (isAddPhotoEnabled) Blue else GraySecondary
                    )
                }
            }
        }
        // The index passed to onPhotoClick is the position in images. It ignores the add tile, so
        // it can be used directly to look up the photo in the list.
        images.forEachIndexed { index, image ->
            Card(
                modifier = photoCardModifier.size(84.dp),
                shape = RoundedCornerShape(8.dp),
                elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(GrayPlaceholder),
                    contentAlignment = Alignment.Center
                ) {
                    // Branch order matters. isLoading is checked first, so a photo that is still
                    // loading and has no bytes yet shows the spinner rather than the reload tile.
                    when {
                        image.isLoading -> {
                            CircularProgressIndicator(
                                modifier = Modifier.requiredSize(30.dp)
                            )
                        }

                        // An empty byte array that is not loading counts as a failed load. The
                        // reload callback receives image.id, not the index, so the caller can find
                        // the photo even if the list order changes.
                        image.byteArray.isEmpty() -> {
                            LoadingPhotoFailedReplacer(
                                onReloadPhotoClicked = { onReloadPhotoClick(image.id) }
                            )
                        }

                        else -> {
                            // When onPhotoClick is null, the image gets a plain Modifier and no
                            // click handling at all. Here the add tile's plain clickable is
                            // replaced by clickableSafe.
                            val onPhotoClickCallback =
                                onPhotoClick?.let { callback ->
                                    Modifier.clickableSafe {
                                        callback(index)
                                    }
                                } ?: Modifier

                            // The request decodes to 84 pixels, while the tile measures 84dp. The
                            // memory cache entry is keyed by image.id, so a recomposition with the
                            // same id can reuse the decoded bitmap.
                            AsyncImage(
                                model = ImageRequest.Builder(LocalContext.current)
                                    .data(data = image.byteArray)
                                    .size(84)
                                    .memoryCacheKey(key = image.id)
                                    .build(),
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .then(onPhotoClickCallback),
                                contentScale = ContentScale.Crop
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Fills the whole tile and makes all of it clickable, so a tap anywhere on the failed tile
 * triggers onReloadPhotoClicked. The reload icon, a 4dp gap and centred white 14sp error text are
 * stacked over the caller's gray placeholder background.
 */
@Composable
fun LoadingPhotoFailedReplacer(onReloadPhotoClicked: () -> Unit) =
    Column(
        modifier = Modifier
            .fillMaxSize()
            .clickable { onReloadPhotoClicked() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_reload_24),
            contentDescription = null
        )
        VerticalSpacer(4.dp)
        Text(
            style = TextStyle(
                color = White,
                fontSize = 14.sp
            ),
            text = stringResource(id = R.string.logbook_loading_photo_error),
            textAlign = TextAlign.Center
        )
    }
