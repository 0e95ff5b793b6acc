/*
 * Lays out a full-width row with a 24dp checkbox, an 8dp gap and a title that takes the remaining
 * width. The caller owns the checked state: isChecked is only displayed, and taps are reported
 * through onCheckedChange. Setting enabled to false disables the checkbox and greys out the title.
 */
package ru.prilatia.quality.mobile.core.ui.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.prilatia.quality.mobile.core.theme.Black
import ru.prilatia.quality.mobile.core.theme.GrayFont

@Composable
fun CheckboxWithTitleView(
    isChecked: Boolean,
    enabled: Boolean = true,
    title: String,
    checkboxModifier: Modifier = Modifier,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(
            checked = isChecked,
            onCheckedChange = onCheckedChange,
            modifier = checkboxModifier
                .size(24.dp),
            enabled = enabled
        )
        HorizontalSpacer(8.dp)
        // Only the checkbox responds to taps, because the title has no click handler. weight(1f)
        // lets a long title wrap within the remaining width instead of pushing the row wider.
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            style = TextStyle(
                color = if (enabled) Black else GrayFont,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
        )
    }
}
