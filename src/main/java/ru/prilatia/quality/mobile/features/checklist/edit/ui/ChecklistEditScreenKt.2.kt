package ru.prilatia.quality.mobile.features.checklist.edit.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.theme.blue
import ru.prilatia.quality.mobile.core.ui.views.HorizontalSpacer
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer

@Suppress("LongMethod", "UnnecessaryParentheses")
@Composable
private fun AllPartitionsButtonView(
    onClick: () -> Unit,
) {
    // Captured here because the positioning callback reports pixels, which must be converted to dp
    // with this density.
    val density = LocalDensity.current
    // Starts at 0.dp, so the underline has no width until the row reports its size after the first
    // layout. Each reported change recomposes with the new width.
    var width by remember { mutableStateOf(0.dp) }
    TextButton(
        modifier = Modifier
            .padding(start = 8.dp)
            .testTag("ChecklistEditScreenTestTags.AllPartitionsButton"),
        onClick = onClick
    ) {
        Column {
            // The measured row width sizes the underline below it.
            Row(
                modifier = Modifier.onGloballyPositioned { coordinates ->
                    width = with(density) { coordinates.size.width.toDp() }
                }
            ) {
                // No content description, because the label text beside it names the button.
                Icon(
                    imageVector = ImageVector.vectorResource(ru.prilatia.quality.mobile.R.drawable.ic_sections_20),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = blue
                )

                HorizontalSpacer(size = 4.dp)

                Text(
                    text = stringResource(R.string.checklist_edit_all_partitions),
                    style = TextStyle(
                        color = blue,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal
                    )
                )
            }

            VerticalSpacer(size = 2.dp)

            // Matches the whole row, so the underline spans the icon, spacer and label, not just
            // the label.
            HorizontalDivider(
                modifier = Modifier.width(width),
                color = blue
            )
        }
    }
}
