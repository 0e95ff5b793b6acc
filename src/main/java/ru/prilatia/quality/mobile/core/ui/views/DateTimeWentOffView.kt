/*
 * Shows one full-width row with a date followed by a hint label, both in 16 sp normal-weight gray
 * text, with a 4 dp gap between them.
 */
package ru.prilatia.quality.mobile.core.ui.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.prilatia.quality.mobile.core.theme.GrayFontHint
import ru.prilatia.quality.mobile.core.theme.GrayFontSecond

@Composable
internal fun DatetimeWentOffView(date: String?, hint: String) {
    // Start arrangement packs both texts at the left of the full-width row; vertical centering
    // lines them up if their heights differ.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null date is shown as a dash, so the hint still follows a visible value.
        Text(
            text = date ?: "—",
            style = TextStyle(
                color = GrayFontSecond,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
        )
        HorizontalSpacer(4.dp)
        Text(
            text = hint,
            style = TextStyle(
                color = GrayFontHint,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
        )
    }
}
