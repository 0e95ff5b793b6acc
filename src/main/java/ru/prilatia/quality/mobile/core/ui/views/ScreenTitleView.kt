/*
 * Shows a full-width screen heading in Black, 24.sp, medium weight, from a string resource id;
 * fillMaxWidth is appended to the caller's modifier.
 */
package ru.prilatia.quality.mobile.core.ui.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import ru.prilatia.quality.mobile.core.theme.Black

@Composable
fun ScreenTitleView(
    modifier: Modifier = Modifier,
    textId: Int
) {
    // stringResource resolves the id against the current configuration, so the text follows the
    // device locale.
    Text(
        text = stringResource(id = textId),
        modifier = modifier.fillMaxWidth(),
        style = TextStyle(
            color = Black,
            fontSize = 24.sp,
            fontWeight = FontWeight.Medium
        )
    )
}
