/*
 * Draws one icon inside a box of fixed size that acts as the tap target, so the touch area can be
 * larger than the icon. The flag picks either the standard ripple clickable or noRippleClickable,
 * and both call the same onClick.
 */
package ru.prilatia.quality.mobile.core.ui.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

import ru.prilatia.quality.mobile.core.ui.views.modifiers.noRippleClickable

@Composable
fun BoxedIconView(
    boxModifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    clickableAreaSize: Dp,
    noRippleClickable: Boolean = false,
    imageVector: ImageVector,
    iconTint: Color = Color.Unspecified,
    contentAlignment: Alignment = Alignment.Center,
    onClick: () -> Unit,
) {

    // Built from a bare Modifier so it can be chained after the size step instead of being mixed
    // into the caller's boxModifier.
    val clickableModifier = if (noRippleClickable) {
        Modifier.noRippleClickable(onClick = onClick)
    } else {
        Modifier.clickable { onClick() }
    }

    Box(
        boxModifier
            .size(clickableAreaSize)
            .then(clickableModifier),
        contentAlignment = contentAlignment
    ) {
        Icon(
            imageVector = imageVector,
            contentDescription = null,
            modifier = iconModifier,
            tint = iconTint
        )
    }
}
