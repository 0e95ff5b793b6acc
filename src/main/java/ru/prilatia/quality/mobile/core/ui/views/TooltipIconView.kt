/*
 * Shows a small icon that opens a plain tooltip above itself when tapped, and pairs such an icon
 * with a title in one row. TooltipIconView keeps its own tooltip state and coroutine scope, and
 * the icon's click handler shows the tooltip through that scope. TitleWithTooltip lays out the
 * title, a 4 dp gap and a TooltipIconView, passing the icon resource and tooltip text straight
 * through.
 */
package ru.prilatia.quality.mobile.core.ui.views

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipAnchorPosition
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.theme.Black
import ru.prilatia.quality.mobile.core.theme.White

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TooltipIconView(
    modifier: Modifier = Modifier,
    spacingBetweenTooltipAndAnchor: Dp = 8.dp,
    @DrawableRes iconResId: Int,
    text: String
) {
    // A persistent tooltip does not dismiss itself after a timeout, so the text stays visible
    // until the user dismisses it.
    val state = rememberTooltipState(
        isPersistent = true
    )
    // show() is a suspend function, so clicks need a coroutine scope; this one is tied to the
    // composition and is cancelled when the view leaves it.
    val scope = rememberCoroutineScope()
    // The tooltip is placed above the anchor, separated from it by spacingBetweenTooltipAndAnchor,
    // which is 8 dp unless the caller passes another value.
    TooltipBox(
        positionProvider = TooltipDefaults.rememberTooltipPositionProvider(
            TooltipAnchorPosition.Above,
            spacingBetweenTooltipAndAnchor,
        ),
        tooltip = {
            PlainTooltip(
                caretShape = TooltipDefaults.caretShape(DpSize(8.dp, 5.dp)),
                shape = RoundedCornerShape(4.dp),
                contentColor = Black,
                containerColor = White,
                shadowElevation = 4.dp,
                content = {
                    Text(
                        text = text,
                        modifier = Modifier
                            .padding(vertical = 4.dp),
                        style = TextStyle(
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Normal
                        ),
                        textAlign = TextAlign.Center
                    )
                }
            )
        },
        state = state,
        modifier = modifier,
    ) {
        // contentDescription is null, so accessibility services get no label for the icon.
        Image(
            imageVector = ImageVector.vectorResource(iconResId),
            contentDescription = null,
            modifier = Modifier
                .clickable(
                    onClick = {
                        scope.launch {
                            // Launching here lets the click handler return at once while show()
                            // suspends.
                            state.show()
                        }
                    }
                )
        )
    }
}

/**
 * The default textStyle applies only to the title; the tooltip text keeps its own 13 sp style.
 */
@Composable
fun TitleWithTooltip(
    modifier: Modifier = Modifier,
    title: String,
    textStyle: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal
    ),
    @DrawableRes iconResId: Int = R.drawable.ic_question_16,
    tooltipText: String
) {
    // The caller's modifier goes to the whole row, not to the title text.
    Row(
        modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            style = textStyle
        )
        // A fixed 4 dp gap separates the title from the icon.
        HorizontalSpacer(4.dp)
        TooltipIconView(
            iconResId = iconResId,
            text = tooltipText,
        )
    }
}
