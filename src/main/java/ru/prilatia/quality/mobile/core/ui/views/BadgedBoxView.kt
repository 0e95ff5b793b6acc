/*
 * Wraps content in a red numeric badge when the count is positive, otherwise renders the content
 * alone. Counts above Constants.COUNTER_LIMIT show a string resource instead of the number.
 */
package ru.prilatia.quality.mobile.core.ui.views

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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
fun BadgedBoxView(itemsCount: Int, content: @Composable () -> Unit) {
    // Only counts strictly above the limit are replaced, so a count equal to the limit still shows
    // as digits. The text is computed even when no badge is drawn.
    val counterText =
        if (itemsCount > Constants.COUNTER_LIMIT) stringResource(id = R.string.max_limit_counter_text)
        else itemsCount.toString()
    // Zero and negative counts skip BadgedBox entirely, so the content renders with no empty
    // badge.
    if (itemsCount > 0) {
        // The negative x offset pulls the badge 4 dp left, toward the content it decorates.
        BadgedBox(
            badge = {
                Badge(
                    modifier = Modifier.offset(x = (-4).dp),
                    containerColor = CounterRed,
                    contentColor = White
                ) {
                    Text(
                        text = counterText,
                        modifier = Modifier.padding(horizontal = 2.dp, vertical = 2.dp),
                        style = TextStyle(
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium
                        )
                    )
                }
            }
        ) { content.invoke() }
    } else
        content.invoke()
}
