/*
 * Provides two title headers that share a 20sp medium text style. TitleView applies the caller's
 * modifier and then 16dp padding, so the padding sits inside any size or background the caller
 * set. TitleViewWithCounter puts a CounterView after the title in a row. Its title takes the
 * remaining width, which pushes the counter and a 12dp spacer to the right edge.
 */
package ru.prilatia.quality.mobile.features.logbook.fillrecord.ui.views

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.prilatia.quality.mobile.core.ui.views.CounterView
import ru.prilatia.quality.mobile.core.ui.views.HorizontalSpacer

@Composable
fun TitleView(
    modifier: Modifier = Modifier,
    title: String,
) {
    Text(
        text = title,
        modifier = modifier.padding(16.dp),
        style = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Medium),
    )
}

/**
 * Unlike TitleView, this variant takes no modifier, so callers cannot change its outer layout.
 */
@Composable
fun TitleViewWithCounter(
    title: String,
    itemsCount: Int,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            modifier =
                Modifier
                    .padding(16.dp)
                    .weight(1f),
            style = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Medium),
        )
        CounterView(
            itemsCount = itemsCount,
        )
        HorizontalSpacer(12.dp)
    }
}
