/*
 * Draws one clickable logbook row: the name above the date-time on the left, an arrow icon on the
 * right, then a divider. A tap anywhere in the row calls the caller's callback. The divider is
 * emitted after the Row rather than inside it, so it is not part of the clickable area. It appears
 * under the row only when the caller's layout stacks children vertically.
 */
package ru.prilatia.quality.mobile.features.logbook.fillrecord.ui.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.theme.GrayFontSecond as grayFontSecond
import ru.prilatia.quality.mobile.core.ui.views.HorizontalSpacer
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer

@Composable
fun LogbookEntryItem(
    logbookName: String,
    dateTime: String,
    onLogbookClick: () -> Unit,
) {
    Row(
        modifier = Modifier.clickable(onClick = onLogbookClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all the width left after the arrow and trailing spacer,
        // which pushes the arrow to the right edge; the end padding is zero because the arrow
        // follows directly.
        Column(
            modifier =
                Modifier
                    .weight(1f)
                    .padding(
                        start = 16.dp,
                        end = 0.dp,
                        top = 8.dp,
                        bottom = 8.dp,
                    ),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = logbookName,
                color = grayFontSecond,
                style =
                    TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                    ),
            )
            // A 4dp gap separates the name from the smaller date-time line below it.
            VerticalSpacer(4.dp)
            Text(
                text = dateTime,
                color = grayFontSecond,
                style =
                    TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                    ),
            )
        }
        // The arrow is rotated 270 degrees from its drawn orientation; a null contentDescription
        // marks it as decorative, so accessibility services rely on the row's text.
        Image(
            painter = painterResource(R.drawable.ic_dropdown_arrow_24),
            modifier = Modifier.rotate(270f),
            contentDescription = null,
        )
        // Keeps a 12dp gap between the arrow and the row's right edge.
        HorizontalSpacer(12.dp)
    }
    HorizontalDivider()
}
