/*
 * Shows a text with every case-insensitive occurrence of the query drawn in the highlight color
 * and the rest in the default color. It builds an annotated string by walking the matches from
 * left to right, adding the plain gap before each match and then the styled match. A blank query
 * gives the text unstyled.
 */
package ru.prilatia.quality.mobile.core.ui.views

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import kotlin.text.Regex
import kotlin.text.RegexOption
import ru.prilatia.quality.mobile.core.theme.Blue

@Composable
fun HighlightableSearchText(
    text: String,
    query: String,
    modifier: Modifier = Modifier,
    highlightColor: Color = Blue,
    defaultColor: Color = Color.Unspecified,
    textStyle: TextStyle = TextStyle.Default,
) {
    // Only text and query are keys, so the cached string keeps the highlight color it was built
    // with until one of those two changes.
    val annotated = remember(text, query) {
        buildAnnotatedString {
            if (query.isBlank()) {
                append(text)
                return@buildAnnotatedString
            }

            // Escaping makes the query literal, so "a.b" matches only "a.b" and not "axb".
            val pattern = Regex(Regex.escape(query), RegexOption.IGNORE_CASE)
            var lastIndex = 0

            // Matches do not overlap and come in order, and lastIndex marks where the previous one
            // ended. For example, "Banana" with "an" gives "B", then styled "an" and "an", then
            // "a".
            pattern.findAll(text).forEach { match ->
                val start = match.range.first
                // The range is inclusive, and adding one gives the exclusive end that substring
                // expects.
                val end = match.range.last + 1

                // non-matching part
                if (start > lastIndex) {
                    append(text.substring(lastIndex, start))
                }

                // matched part
                withStyle(SpanStyle(color = highlightColor)) {
                    append(text.substring(start, end))
                }

                lastIndex = end
            }

            // This appends the tail after the last match. With no match, lastIndex is still 0, so
            // the whole text is appended.
            if (lastIndex < text.length) {
                append(text.substring(lastIndex))
            }
        }
    }

    Text(
        text = annotated,
        modifier = modifier,
        color = defaultColor,
        style = textStyle,
    )
}
