/*
 * Draws an icon button whose look depends on isDataAdded. When data exists, it is a filled blue
 * rounded button showing the given icon followed by a small white circular pencil badge.
 * Otherwise, it is a transparent icon button with the icon tinted blue. Both branches pass on the
 * same onClick and modifier, so callers size and place it the same way in either state. None of
 * the icons has a content description.
 */
package ru.prilatia.quality.mobile.core.ui.views

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.theme.Blue
import ru.prilatia.quality.mobile.core.theme.White

/**
 * iconResId must name a vector drawable, because both branches load it through
 * ImageVector.vectorResource.
 */
@Composable
fun BlueIconView(
    @DrawableRes iconResId: Int,
    isDataAdded: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The filled branch uses Button with only 8 dp of horizontal content padding, so its width
    // grows to fit the icon, spacer and badge.
    if (isDataAdded) {
        Button(
            onClick = onClick,
            modifier = modifier,
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Blue,
                contentColor = White
            ),
            contentPadding = PaddingValues(horizontal = 8.dp)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // This icon has no explicit tint, so it takes the White content color that the
                // Button sets.
                Icon(
                    imageVector = ImageVector.vectorResource(id = iconResId),
                    contentDescription = null
                )
                if (isDataAdded) {
                    HorizontalSpacer(8.dp)
                    // The Box is clipped to a circle before the background is drawn, so the white
                    // fill stays round, and the 3 dp padding around the pencil sets the white
                    // margin visible around it.
                    Box(
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(White),
                        contentAlignment = Alignment.Center
                    ) {
                        // The Blue tint overrides the button's White content color, so the pencil
                        // stands out against the white circle.
                        Icon(
                            imageVector = ImageVector.vectorResource(id = R.drawable.ic_pencil_16),
                            contentDescription = null,
                            tint = Blue,
                            modifier = Modifier.padding(3.dp)
                        )
                    }
                }
            }
        }
    } else {
        // Without data, the container is transparent, so only the icon shows, still using the same
        // 8 dp rounded shape as the filled state.
        IconButton(
            onClick = onClick,
            modifier = modifier,
            shape = RoundedCornerShape(8.dp),
            colors = IconButtonDefaults.iconButtonColors(
                containerColor = Color.Transparent,
                contentColor = Blue
            )
        ) {
            // The icon takes its Blue color from the IconButton's contentColor.
            Icon(
                imageVector = ImageVector.vectorResource(id = iconResId),
                contentDescription = null
            )
        }
    }
}
