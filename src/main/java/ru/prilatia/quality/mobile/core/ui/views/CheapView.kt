/*
 * Draws a small label as a Material3 Card: cheapColor fills it, textColor tints its content, and a
 * 1dp GrayThird border is added only when hasBorder is true. Inside, it shows one padded Text,
 * using annotatedText when it is non-null and otherwise text.
 */
package ru.prilatia.quality.mobile.core.ui.views

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.prilatia.quality.mobile.core.theme.GrayThird
import ru.prilatia.quality.mobile.core.theme.White

/**
 * text has no default, so callers must pass it even when it is null. If both text and
 * annotatedText are null, the card has no content.
 */
@Composable
fun CheapView(
    modifier: Modifier = Modifier,
    textPaddings: PaddingValues = PaddingValues(
        horizontal = 12.dp,
        vertical = 8.dp
    ),
    shape: Shape = CircleShape,
    text: String?,
    annotatedText: AnnotatedString? = null,
    textColor: Color,
    cheapColor: Color = White,
    textStyle: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium
    ),
    hasBorder: Boolean = false
) {
    // Text takes its color from the card's contentColor unless textStyle sets its own color, so a
    // color in textStyle overrides textColor.
    Card(
        modifier = modifier,
        shape = shape,
        colors = CardDefaults.cardColors(
            containerColor = cheapColor,
            contentColor = textColor
        ),
        border = if (hasBorder) BorderStroke(1.dp, GrayThird) else null
    ) {
        // Annotated text takes precedence over plain text
        annotatedText?.let {
            // The padding is applied to the Text rather than the Card, so the card's shape and
            // border wrap the padded text.
            Text(
                modifier = Modifier.padding(textPaddings),
                text = it,
                style = textStyle
            )
        } ?: text?.let {
            Text(
                modifier = Modifier.padding(textPaddings),
                text = it,
                style = textStyle
            )
        }
    }
}
