/*
 * Draws a gray horizontal divider one dp thick, and passes the caller's modifier through to
 * control its size and placement.
 */
package ru.prilatia.quality.mobile.core.ui.views

import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.prilatia.quality.mobile.core.theme.Gray

@Composable
fun HorizontalDivider(modifier: Modifier = Modifier) {
    Divider(
        modifier = modifier,
        thickness = 1.dp,
        color = Gray,
    )
}
