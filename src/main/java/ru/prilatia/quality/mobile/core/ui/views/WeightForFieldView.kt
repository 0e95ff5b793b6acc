/*
 * Shows a full-width, 28dp-high rounded strip holding a weight label. The violation flag alone
 * picks red or blue colors. The label text depends on both whether a weight is present and the
 * flag.
 */
package ru.prilatia.quality.mobile.core.ui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.theme.Blue
import ru.prilatia.quality.mobile.core.theme.CardBackgroundBlue
import ru.prilatia.quality.mobile.core.theme.CardBackgroundRed
import ru.prilatia.quality.mobile.core.theme.TextRed

@Composable
fun WeightView(
    weight: Int?,
    isViolation: Boolean
) {
    // A non-null weight always gives the formatted weight string, whatever the flag. A null weight
    // picks one of two fixed strings by the flag. For example, weight 5 with isViolation true
    // shows the weight string for 5 in red, while a null weight with isViolation false shows the
    // not-violation text in blue.
    val weightText = if (weight != null && !isViolation) {
        stringResource(R.string.checklist_edit_field_weight, weight)
    } else if (weight == null && !isViolation) {
        stringResource(R.string.checklist_edit_field_weight_is_not_violation)
    } else if (weight != null && isViolation) {
        stringResource(R.string.checklist_edit_field_weight, weight)
    } else {
        stringResource(R.string.checklist_edit_field_weight_is_violation)
    }
    // Both colors follow only isViolation and ignore whether a weight exists.
    val weightTextColor = if (isViolation) TextRed else Blue
    val backGroundColor = if (isViolation) CardBackgroundRed else CardBackgroundBlue
    // The clip comes before the background, so the fill is drawn inside the 8dp rounded corners.
    // In the reverse order, the square background would show at the corners.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(28.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(backGroundColor),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The inner row only adds 16dp of horizontal padding around the text and keeps it
        // vertically centered in the strip.
        Row (
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = weightText,
                color = weightTextColor,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal
                )
            )
        }
    }
}
