/*
 * Renders one row holding an optional tinted icon and a single text run in which the leading and
 * trailing strings carry their own styles. The function first builds an AnnotatedString with the
 * trailing span nested inside the leading one. It then lays out icon, gap, text and gap in a
 * vertically centred Row. Only color, fontSize and fontWeight are copied from each TextStyle, so
 * any other property is dropped.
 */
package ru.prilatia.quality.mobile.core.ui.views

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.prilatia.quality.mobile.core.theme.Blue
import ru.prilatia.quality.mobile.core.theme.Black
import ru.prilatia.quality.mobile.core.theme.GrayText

/**
 * leadingIconId has no default even though it follows defaulted parameters, so every caller must
 * supply it, by name unless all earlier arguments are given; null omits the icon.
 */
@Composable
fun SpannableTextsInRowView(
    leadingText: String,
    trailingText: String,
    leadingTextStyle: TextStyle = TextStyle(
        color = GrayText,
        fontSize = 13.sp,
        fontWeight = FontWeight.Light
    ),
    trailingTextStyle: TextStyle = TextStyle(
        color = Black,
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal
    ),
    @DrawableRes
    leadingIconId: Int?,
    leadingIconColor: Color = Blue,
) {
    // The string is not remembered, so it is rebuilt on every recomposition.
    val spannableText = buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = leadingTextStyle.color,
                fontSize = leadingTextStyle.fontSize,
                fontWeight = leadingTextStyle.fontWeight
            )
        ) {
            append(leadingText)
            // Nested inside the first span, so any of the three values left unspecified in
            // trailingTextStyle falls back to the first style's value.
            withStyle(
                SpanStyle(
                    color = trailingTextStyle.color,
                    fontSize = trailingTextStyle.fontSize,
                    fontWeight = trailingTextStyle.fontWeight
                )
            ) {
                append(trailingText)
            }
        }
    }

    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        leadingIconId?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = leadingIconColor
            )
            // The 4.dp gap is added only together with the icon, so text without an icon starts
            // flush.
            HorizontalSpacer(4.dp)
        }

        // Span font sizes override this 12.sp. With the default styles both spans set 13.sp, so
        // 12.sp shows only where leadingTextStyle leaves fontSize unspecified.
        Text(
            text = spannableText,
            style = TextStyle(fontSize = 12.sp)
        )
        // This trailing 2.dp gap is added whether or not an icon is shown.
        HorizontalSpacer(2.dp)
    }
}
