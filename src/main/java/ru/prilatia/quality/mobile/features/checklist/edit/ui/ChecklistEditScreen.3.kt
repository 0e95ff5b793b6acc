package ru.prilatia.quality.mobile.features.checklist.edit.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.theme.BackgroundLightBlue
import ru.prilatia.quality.mobile.core.theme.Blue
import ru.prilatia.quality.mobile.core.theme.GrayBottomNav
import ru.prilatia.quality.mobile.core.ui.views.HorizontalSpacer
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer

// Draws the title row of a stage: a colored box holding a divider,
// the stage name with its caption, and an optional expand arrow.
@Composable
fun StageTitleView(
    stageTitle: String,
    backgroundColor: Color = BackgroundLightBlue,
    rowModifier: Modifier = Modifier,
    isExpanded: Boolean = false,
    onExpandStageButtonClick: (() -> Unit)? = null,
) {
    Box(
        modifier = Modifier
            .background(backgroundColor)
            .clip(shape = RoundedCornerShape(8.dp))
            .then(
                if (onExpandStageButtonClick != null) {
                    // The click handler, and with it the ripple and click semantics, is attached
                    // only when a callback is given, so a read-only title ignores taps.
                    Modifier.clickable {
                        onExpandStageButtonClick()
                    }
                } else Modifier
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The caller's rowModifier comes before fillMaxWidth, so any padding it holds sits inside
        // the full width.
        Row(
            modifier = rowModifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            VerticalDivider(
                modifier = Modifier.height(40.dp),
                color = Blue
            )
            HorizontalSpacer(6.dp)
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.checklist_edit_filling_stage),
                    style = TextStyle(
                        color = GrayBottomNav,
                        fontWeight = FontWeight.Normal,
                        fontSize = 16.sp
                    )
                )
                VerticalSpacer(4.dp)
                Text(
                    text = stageTitle,
                    style = TextStyle(
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 18.sp
                    )
                )
            }
            // This gap is kept even when there is no arrow.
            HorizontalSpacer(16.dp)
            // The arrow shows only when the title can be clicked, so isExpanded has no visible
            // effect without a callback.
            if (onExpandStageButtonClick != null) {
                Box(
                    modifier = Modifier
                        .size(28.dp)
                        .clip(CircleShape)
                        .border(
                            width = 1.dp,
                            color = Blue,
                            shape = CircleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        modifier = Modifier
                            .size(16.dp)
                            .rotate(degrees = if (isExpanded) 180f else 0f),
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_dropdown_arrow_24),
                        tint = Blue,
                        contentDescription = null
                    )
                }
            }
        }
    }
}
