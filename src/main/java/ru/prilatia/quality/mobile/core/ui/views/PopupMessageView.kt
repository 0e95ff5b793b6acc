/*
 * Draws a rounded notice card: an optional tinted vector icon beside a title over a dimmer body
 * text, on a colored background spanning the full width. The outer Row owns the shape and color
 * and the inner Row owns the padding, so the padding stays inside the colored area.
 */
package ru.prilatia.quality.mobile.core.ui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.prilatia.quality.mobile.core.theme.Black
import ru.prilatia.quality.mobile.core.theme.GreenPopup

@Composable
fun PopupMessageView(
    modifier: Modifier = Modifier,
    title: String,
    text: String,
    backgroundColor: Color = GreenPopup,
    iconId: Int? = null,
    iconTint: Color = Black
) {
    // Clip comes before background so the fill is cut to the 8.dp corners; in the reverse order
    // the color would paint square corners.
    Row(
        modifier = modifier.fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(backgroundColor),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = CenterVertically
    ) {
        Row(
            modifier = Modifier.padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = CenterVertically
        ) {
            // With a null id neither the icon nor the 8.dp gap is drawn, so the text starts at the
            // padded edge.
            if (iconId != null) {
                // contentDescription is null, so screen readers skip the icon and read only the
                // texts.
                Icon(
                    imageVector = ImageVector.vectorResource(id = iconId),
                    contentDescription = null,
                    tint = iconTint
                )
                HorizontalSpacer(8.dp)
            }
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal
                    )
                )
                VerticalSpacer(4.dp)
                // Same size and weight as the title; only the color differs, Black at 40% alpha,
                // which makes the body read as secondary.
                Text(
                    text = text,
                    style = TextStyle(
                        color = Black.copy(alpha = 0.4f),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal
                    )
                )
            }
        }
    }
}
