/*
 * Draws one carousel cell as an 84 dp rounded box for a given index. A null byte array is shown as
 * a small progress spinner on a translucent light-grey background. Loaded bytes are decoded by
 * Coil into a cropped image, with a shadowed delete icon pinned to the top-end corner. Tapping
 * that icon passes the cell's index to the callback given at construction.
 */
package ru.prilatia.quality.mobile.features.camerax.camera.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.ui.views.BoxedIconView

private class PhotoCarouselItemContent(
    private val items: List<ByteArray?>,
    private val onDeleteImageClick: (Int) -> Unit,
) {
    @Composable
    @Suppress("LongMethod")
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items or this throws; the null check on the item picks between
        // the loading and loaded layouts.
        val item = items[index]
        Box(
            modifier = Modifier
                .size(84.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(if (item == null) Color.LightGray.copy(alpha = 0.8f) else Color.Transparent)
                .testTag(CameraScreenTestTags.CapturedPhotoThumbnail),
            contentAlignment = Alignment.Center,
        ) {
            if (item == null) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                )
            } else {
                val context = LocalContext.current
                AsyncImage(
                    modifier = Modifier.fillMaxSize(),
                    model = ImageRequest.Builder(context)
                        .data(item)
                        .size(84)
                        .memoryCacheKey(item.hashCode().toString())
                        .build(),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                )
                BoxedIconView(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .testTag(CameraScreenTestTags.DeleteCapturedPhotoButton),
                    innerPadding = Modifier.padding(4.dp),
                    outerPadding = 40.dp,
                    showShadow = true,
                    icon = ImageVector.vectorResource(R.drawable.ic_delete_16),
                    rippleAlignment = Alignment.TopEnd,
                    onClick = remember(onDeleteImageClick, index) {
                        { onDeleteImageClick(index) }
                    }
                )
            }
        }
    }
}
