/*
 * Renders a read-only card for a timer field value: a header with an icon and the field name, then
 * one labelled row per timestamp. TimerFieldBlock builds the outer card and decides which rows
 * appear. TimerFieldRow converts each Instant to the device's default time zone and prints a date
 * followed by an "HH:mm" time. The colour constants and one shared base text style keep the header
 * and the rows consistent.
 */
package ru.prilatia.quality.mobile.core.ui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.common.fields.TimerFieldValue
import ru.prilatia.quality.mobile.core.misc.formatDate

/**
 * Блок-представление значения [TimerFieldValue]. Интеракции нет: тапы по самому блоку
 * обработчика не имеют.
 *
 * Вёрстка:
 *   - строка заголовка: иконка `ic_timer_24` + [name];
 *   - под ней строки начала и окончания, а также строка завершения —
 *     только когда [TimerFieldValue.completed] не null.
 */
@Composable
fun TimerFieldBlock(
    name: String,
    value: TimerFieldValue,
    modifier: Modifier = Modifier,
) = Column(
    modifier = modifier
        .fillMaxWidth()
        .background(TimerBlockBackground, RoundedCornerShape(8.dp))
        .padding(horizontal = 12.dp, vertical = 10.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    // The 16dp icon is centred vertically against the name; with a null content description,
    // accessibility reads only the name.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painterResource(R.drawable.ic_timer_24),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = TimerBlockSecondaryText,
        )
        HorizontalSpacer(6.dp)
        // The name reuses the label style but overrides its grey with the primary colour and its
        // weight with Medium, so it stands out from the rows.
        Text(
            text = name,
            style = timerLabelTextStyle.copy(
                color = TimerBlockPrimaryText,
                fontWeight = FontWeight.Medium,
            ),
        )
    }
    TimerFieldRow(labelResId = R.string.timer_field_start, instant = value.start)
    TimerFieldRow(labelResId = R.string.timer_field_end, instant = value.end)
    // A null completed value skips this row, so an unfinished timer shows two rows and a finished
    // one three.
    value.completed?.let {
        TimerFieldRow(labelResId = R.string.timer_field_completed, instant = it)
    }
}

/** Подпись (обычным серым) + значение (дата серым, время основным текстом). */
@Composable
private fun TimerFieldRow(labelResId: Int, instant: Instant) {
    // The spacer is inside each row, so every row, including the first one below the header, gets
    // 6dp above it.
    VerticalSpacer(6.dp)
    // SpaceBetween pushes the label to the left edge and the value to the right; the 8dp spacer
    // keeps a minimum gap when both are long.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = stringResource(labelResId),
            style = timerLabelTextStyle,
        )
        HorizontalSpacer(8.dp)
        // The zone is read at composition time, so the same Instant shows different clock times on
        // devices set to different zones.
        val dateTime = instant.atZone(ZoneId.systemDefault())
        Text(
            text = buildAnnotatedString {
                append(formatDate(dateTime))
                append(' ')
                // Only the time span gets the primary colour; the date and the separating space
                // keep the grey of the base style.
                withStyle(SpanStyle(color = TimerBlockPrimaryText)) {
                    append(dateTime.format(TIME_FORMATTER))
                }
            },
            style = timerLabelTextStyle,
        )
    }
}

private val TimerBlockBackground = Color(0xFFF5F7F9)
private val TimerBlockPrimaryText = Color(0xFF20262D)
private val TimerBlockSecondaryText = Color(0xFF64707D)
/**
 * Hours are on a 24-hour clock and seconds are dropped, so 12:00:47 displays as 12:00.
 */
private val TIME_FORMATTER = DateTimeFormatter.ofPattern("HH:mm")

private val timerLabelTextStyle = TextStyle(
    fontWeight = FontWeight.Normal,
    fontSize = 13.sp,
    lineHeight = 18.sp,
    color = TimerBlockSecondaryText,
)

@Preview(showBackground = true)
@Composable
private fun TimerFieldBlockPreview() = TimerFieldBlock(
    name = "Таймер охлаждения",
    value = TimerFieldValue(
        start = Instant.parse("2026-09-30T12:00:47Z"),
        end = Instant.parse("2026-09-30T12:01:47Z"),
        completed = Instant.parse("2026-09-30T12:02:38Z"),
    ),
)
