/*
 * Renders a timer field in read-only form: its name and optional italic description in gray, then
 * either a "timer not set" text or three titled date-time fields. Every change handler is empty
 * and no focus requester or error is passed, so nothing shown here can edit the field. The
 * vertical gap after the header depends on whether a description exists and whether the timer is
 * set.
 */
package ru.prilatia.quality.mobile.core.ui.views.textfields

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.theme.GrayFont
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer

@Composable
fun DisabledTimerDateTimeFields(field: FieldsEditForm.TimerField) {
    Text(field.displayName, style = TextStyle(color = GrayFont, fontSize = 16.sp))
    // A blank or whitespace-only description is skipped entirely, together with its italic text.
    if (field.structure.description.isNotBlank()) {
        Text(
            field.structure.description,
            style = TextStyle(
                color = GrayFont,
                fontSize = 14.sp,
                fontStyle = FontStyle.Italic
            )
        )
        VerticalSpacer(16.dp)
    } else {
        // Without a description the gap is 8 dp when the timer is not set and 16 dp otherwise;
        // with one it is always 16 dp.
        if (field.isTimerSet == false) {
            VerticalSpacer(8.dp)
        } else {
            VerticalSpacer(16.dp)
        }
    }

    // Only an explicit false shows the not-set text; a null value, where the type allows it, falls
    // to the date-time branch.
    if (field.isTimerSet == false) {
        // The not-set message is passed as the field's value, not as a placeholder, so it reads
        // like entered text.
        BasicTextField(
            title = null,
            placeholderResId = null,
            value = stringResource(R.string.timer_not_set),
            focusRequester = null,
            onValueChange = {}
        )
    } else {
        // The three date-time fields share one title style and are separated by 20 dp spacers.
        BasicDateTimeField(
            title = stringResource(R.string.timer_start_datetime_disabled_field_title),
            titleStyle = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            ),
            dateTime = field.startDatetime,
            focusRequester = null,
            datetimeError = null,
            onDateTimeChange = {}
        )
        VerticalSpacer(height = 20.dp)
        BasicDateTimeField(
            title = stringResource(R.string.timer_completion_datetime_disabled_field_title),
            titleStyle = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            ),
            dateTime = field.endDatetime,
            focusRequester = null,
            datetimeError = null,
            onDateTimeChange = {}
        )
        VerticalSpacer(height = 20.dp)
        BasicDateTimeField(
            title = stringResource(R.string.timer_end_datetime_disabled_field_title),
            titleStyle = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            ),
            dateTime = field.completionDatetime,
            focusRequester = null,
            datetimeError = null,
            onDateTimeChange = {}
        )
    }
}
