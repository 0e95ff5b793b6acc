/*
 * Draws an 84 dp transparent card with a dashed rounded border and a centered add icon. Border and
 * icon colours follow one rule: error first, then interactive when onClick is given, otherwise
 * grey. Click handling is attached only when onClick is non-null, and focus handling only when a
 * focusRequester is passed, so a call with no arguments gives a static, non-interactive tile.
 */
package ru.prilatia.quality.mobile.core.ui.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.theme.Blue
import ru.prilatia.quality.mobile.core.theme.GraySecondary
import ru.prilatia.quality.mobile.core.ui.views.modifiers.dashedRoundedRectangleBorder

@Composable
fun AddPhotoView(
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    focusRequester: FocusRequester? = null,
    onClick: (() -> Unit)? = null
) {
    // Clip comes before clickable so the press ripple stays inside the rounded corners. Each
    // optional modifier falls back to the empty Modifier, which leaves the chain unchanged when
    // its argument is null.
    Card(
        modifier = modifier
            .size(84.dp)
            .clip(RoundedCornerShape(8.dp))
            .then(onClick?.let { Modifier.clickable { it.invoke() } } ?: Modifier)
            .dashedRoundedRectangleBorder(
                brush = when {
                    // isError takes priority over clickability, so a clickable tile in error still
                    // gets the error border. The interactive border is Blue at half alpha, while
                    // the icon uses full Blue.
                    isError -> SolidColor(MaterialTheme.colorScheme.error)
                    onClick != null -> SolidColor(Blue.copy(alpha = .5f))
                    else -> SolidColor(GraySecondary)
                }
            )
            .then(focusRequester?.let { Modifier.focusRequester(focusRequester).focusable() } ?: Modifier),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.Transparent
        )
    ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_add_24),
                contentDescription = null,
                tint = when {
                    // Same priority order as the border, so the border and icon always change
                    // state together.
                    isError -> MaterialTheme.colorScheme.error
                    onClick != null -> Blue
                    else -> GraySecondary
                }
            )
        }
    }
}
