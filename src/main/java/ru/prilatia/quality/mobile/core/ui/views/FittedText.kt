/*
 * Shrinks a text's font until its layout stops overflowing the width, keeping it hidden until
 * then. Each overflowing layout lowers the scale, which recomposes with a smaller font and lays
 * out again. The first layout that fits reveals the text.
 */
package ru.prilatia.quality.mobile.core.ui.views

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.text.TextStyle

@Composable
fun FittedText(text: String, textStyle: TextStyle) {
    val showContent = remember(text) { mutableStateOf(false) }
    // Kept across recompositions and only ever lowered, reset when the text changes.
    val scale = remember(text) { mutableDoubleStateOf(1.0) }

    // Text stays invisible until a layout pass fits the available width
    val modifier = Modifier.drawWithContent {
        if (showContent.value) {
            drawContent()
        }
    }

    // The scale multiplies the caller's font size, so a 20sp style at scale 0.81 gives 16.2sp.
    val style = textStyle.copy(fontSize = textStyle.fontSize * scale.doubleValue)

    Text(
        text = text,
        modifier = modifier,
        style = style,
        onTextLayout = { textLayoutResult ->
            if (textLayoutResult.didOverflowWidth) {
                // Each overflow cuts the size by 10%: 20sp goes to 18sp, then to 16.2sp.
                scale.doubleValue = scale.doubleValue * 0.9
            } else {
                showContent.value = true
            }
        },
    )
}
