/*
 * Shows a horizontally scrolling row of square photo thumbnails, led by an optional dashed "add
 * photo" tile. The caller owns the scroll state, the selected index and the photo list; this view
 * only draws them and reports taps back through the callbacks as indices into photos. Each
 * thumbnail is decoded from the photo's byte array with Coil and gets a blue border when it is the
 * current one. Click lambdas are remembered against their inputs, so the same instance is reused
 * across recompositions until a key changes.
 */
package ru.prilatia.quality.mobile.core.ui.views

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PhotoData
import ru.prilatia.quality.mobile.core.theme.Blue
import ru.prilatia.quality.mobile.core.ui.utils.StableList
import ru.prilatia.quality.mobile.core.ui.views.modifiers.dashedRoundedRectangleBorder

@Composable
fun PhotoCarouselView(
	modifier: Modifier = Modifier,
	lazyListState: LazyListState,
	photos: StableList<PhotoData>,
	cardSize: Dp = 84.dp,
	currentPhotoIndex: Int? = 0,
	isLimitExceeded: Boolean = false,
	onPhotoClicked: ((index: Int) -> Unit)? = null,
	onAddPhotoClicked: (() -> Unit)? = null,
	onDeletePhotoClicked: ((index: Int) -> Unit)? = null,
) {
	LazyRow(
		modifier = modifier,
		state = lazyListState,
		contentPadding = PaddingValues(horizontal = 8.dp),
		horizontalArrangement = Arrangement.spacedBy(8.dp),
	) {
		// This item is always emitted first, so the row's item positions are shifted by one from
		// the photo indices: photo 0 sits at row position 1 in lazyListState.
		item {
			// "Add photo" tile; clicks are ignored once the photo limit is reached
			onAddPhotoClicked?.let { onAddPhotoClicked ->
				val onCLick = remember(isLimitExceeded, onAddPhotoClicked) {
					{
						if (!isLimitExceeded) {
							onAddPhotoClicked.invoke()
						}
					}
				}
				val modifier = Modifier
					.size(cardSize)
					.clip(shape = RoundedCornerShape(size = 8.dp))
					.dashedRoundedRectangleBorder()
				Card(
					modifier = modifier.clickable(onClick = onCLick),
					shape = RoundedCornerShape(size = 8.dp),
					colors = CardDefaults.cardColors(containerColor = Color.Transparent),
				) {}
			}
		}
		// The index here counts from 0 within photos and ignores the add tile, so it can be passed
		// straight to the callbacks and compared with currentPhotoIndex.
		itemsIndexed(photos) { index, photoData ->
			val modifier = Modifier
				.size(cardSize)
				.border(
					width = 2.dp,
					color = if (currentPhotoIndex == index) Blue else Color.Transparent,
					shape = RoundedCornerShape(size = 8.dp),
				).clip(shape = RoundedCornerShape(size = 8.dp))
			// Taps are always handled, even when onPhotoClicked is null; the safe call then does
			// nothing.
			val onPhotoClick = remember(onPhotoClicked, index) {
				{
					onPhotoClicked?.invoke(index)
					// The safe call yields Unit?, so this explicit Unit makes the lambda a plain
					// () -> Unit for clickable.
					Unit
				}
			}
			Card(
				modifier = modifier.clickable(onClick = onPhotoClick),
				shape = RoundedCornerShape(size = 8.dp),
			) {
				Box(modifier = Modifier.fillMaxSize()) {
					// Decoding is requested at a fixed 84-pixel size whatever cardSize is. The
					// cache key is the photo id, so photos with the same id share one cached
					// bitmap. Crop fills the square without letterboxing.
					AsyncImage(
						model =
							ImageRequest
								.Builder(LocalContext.current)
								.data(photoData.byteArray)
								.size(84)
								.memoryCacheKey(photoData.id)
								.build(),
						contentDescription = null,
						modifier = Modifier.fillMaxSize(),
						contentScale = ContentScale.Crop,
					)
					// The delete icon only appears when a delete callback is given, and it reports
					// this photo's index.
					onDeletePhotoClicked?.let { onDeletePhotoClicked ->
						BoxedIconView(
							Modifier.align(Alignment.TopEnd),
							Modifier.padding(4.dp),
							40.dp,
							imageVector = ImageVector.vectorResource(R.drawable.ic_delete_16),
							contentAlignment = Alignment.TopEnd,
							onClick = remember(onDeletePhotoClicked, index) {
								{ onDeletePhotoClicked.invoke(index) }
							},
						)
					}
				}
			}
		}
	}}
