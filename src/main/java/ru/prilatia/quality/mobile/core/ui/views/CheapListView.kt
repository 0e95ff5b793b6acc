/*
 * Renders an optional gray hint title above a wrapping grid of CheapView chips, one per string in
 * items. The title and its 12 dp spacer appear only when title is non-null. The chips flow left to
 * right with 12 dp gaps and wrap after at most four per row.
 */
package ru.prilatia.quality.mobile.core.ui.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.prilatia.quality.mobile.core.theme.CheapText
import ru.prilatia.quality.mobile.core.theme.GrayFontHint

@Composable
fun CheapListView(
    title: String? = null,
    items: List<String>,
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        if (title != null) {
            Text(
                text = title,
                style = TextStyle(
                    color = GrayFontHint,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                )
            )
            VerticalSpacer(12.dp)
        }

        // With maxItemsInEachRow = 4, ten items lay out as rows of 4, 4 and 2, unless a narrow
        // width wraps them earlier. An empty list draws no chips but still shows the title.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            maxItemsInEachRow = 4
        ) {
            items.forEach { item ->
                CheapView(
                    text = item,
                    textColor = CheapText,
                    textStyle = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                    ),
                )
            }
        }
    }
}
