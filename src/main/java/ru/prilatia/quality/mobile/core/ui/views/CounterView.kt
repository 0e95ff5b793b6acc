/*
 * Draws a small rounded badge showing a count in white on red by default; counts above a shared
 * limit show a string resource instead of digits.
 */
package ru.prilatia.quality.mobile.core.ui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.Constants
import ru.prilatia.quality.mobile.core.theme.CounterRed
import ru.prilatia.quality.mobile.core.theme.White

@Composable
fun CounterView(
    modifier: Modifier = Modifier,
    itemsCount: Int,
    textColor: Color = White,
    backgroundColor: Color = CounterRed,
) {
    // Only counts strictly greater than Constants.COUNTER_LIMIT switch to the resource text; a
    // count equal to the limit still shows as digits, and zero or negative counts are printed as
    // they are.
    val counterText = if (itemsCount > Constants.COUNTER_LIMIT) {
        stringResource(R.string.max_limit_counter_text)
    } else {
        itemsCount.toString()
    }

    // Clip comes before background so the fill is cut to the 20 dp rounded corners; the badge's
    // size follows the text plus its padding.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(20.dp))
            .background(backgroundColor)
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 5.dp, vertical = 2.dp),
            text = counterText,
            color = textColor,
            style = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.SemiBold),
        )
    }

}
