/*
 * Shows a full-width, fixed-height outlined row with a gray no-photo icon and a caller-chosen
 * string resource, standing in where an image is absent.
 */
package ru.prilatia.quality.mobile.core.ui.views

import androidx.annotation.StringRes
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.theme.GrayFont
import ru.prilatia.quality.mobile.core.theme.GrayThird

@Composable
fun NoImagePlaceholderView(
    @StringRes textResId: Int,
) {
    // The height is fixed at 56dp, so the icon and text are centered vertically inside it, and the
    // 8dp rounded border frames the whole width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .border(1.dp, GrayThird, RoundedCornerShape(8.dp)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        VerticalSpacer(height = 12.dp)
        // The icon is decorative, so a null description leaves it out of accessibility, and its
        // 12dp start padding sets the left inset.
        Icon(
            painter = painterResource(R.drawable.ic_no_photo_24),
            contentDescription = null,
            modifier = Modifier.padding(start = 12.dp),
            tint = GrayFont,
        )
        HorizontalSpacer(width = 8.dp)
        // With weight and fill false, the text shrinks only when long, so the trailing 12dp spacer
        // keeps its room.
        Text(
            text = stringResource(textResId),
            style = TextStyle(color = GrayFont, fontSize = 16.sp),
            modifier = Modifier.weight(1f, fill = false),
        )
        HorizontalSpacer(width = 12.dp)
    }
}
