/*
 * Draws a full-width row with rounded corners and a border, holding a title and an arrow icon, and
 * calls onLogbookClick when tapped. While isLoading is true, taps are ignored rather than
 * disabled, so the row still takes the touch but calls nothing.
 */
package ru.prilatia.quality.mobile.core.ui.views

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.theme.GrayThird

@Composable
fun LogbookItemView(
    logbookTitle: String,
    isLoading: Boolean = false,
    onLogbookClick: () -> Unit
) {
    // The clip comes before clickable, so the press ripple stays inside the rounded corners. The
    // border is drawn with the same 8dp shape so it follows the clipped edge.
    Row(
        modifier = Modifier.fillMaxWidth()
            .defaultMinSize(minHeight = 40.dp)
            .clip(RoundedCornerShape(8.dp))
            .border(1.dp, GrayThird, RoundedCornerShape(8.dp))
            .clickable(onClick = {
                if (!isLoading) onLogbookClick()
            }),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all the width the icon and spacer leave free, so a long title
        // wraps instead of pushing the arrow out of the row.
        Text(
            text = logbookTitle,
            modifier = Modifier.fillMaxWidth()
                .weight(1f)
                .padding(12.dp),
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
        )
        // The arrow is rotated by 270 degrees. Its null contentDescription keeps it out of
        // accessibility services, since the title already names the row.
        Icon(
            painter = painterResource(R.drawable.ic_dropdown_arrow_24),
            contentDescription = null,
            modifier = Modifier.rotate(270f)
        )
        // Leaves a 12dp gap between the arrow and the right border, matching the title's padding
        // on the left.
        HorizontalSpacer(12.dp)
    }
}
