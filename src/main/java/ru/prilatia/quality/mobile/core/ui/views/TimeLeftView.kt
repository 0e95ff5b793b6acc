/*
 * Shows a clock icon and a one-line message about a deadline passed in as a string. If
 * formatRemainingTime yields text, the row shows a gray label with that text in black and a blue
 * icon. If it yields null, the row shows a red due-date label followed by the deadline, shifted by
 * hoursOffset through getDateByOrganizationTimeZone and then formatted, with a red icon. That
 * single null check chooses both the text branch and the icon tint.
 */
package ru.prilatia.quality.mobile.core.ui.views

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.time.ZonedDateTime

import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.misc.formatDateTime
import ru.prilatia.quality.mobile.core.misc.formatRemainingTime
import ru.prilatia.quality.mobile.core.misc.getDateByOrganizationTimeZone
import ru.prilatia.quality.mobile.core.theme.Black
import ru.prilatia.quality.mobile.core.theme.Blue
import ru.prilatia.quality.mobile.core.theme.GrayFive
import ru.prilatia.quality.mobile.core.theme.Red

/*

Бек отдает дату в у.в.
Наша задача показать пользователю для его позиции - его часовой пояс

 */

@Composable
fun TimeLeftView(
    modifier: Modifier = Modifier,
    deadlineUtc: String,
    hoursOffset: Int
) {
    val timeLeftText: String? = formatRemainingTime(deadlineUtc)

    // This conversion runs on every call, but its result is used only in the null branch below.
    val observerPositionDate: ZonedDateTime? = getDateByOrganizationTimeZone(deadlineUtc, hoursOffset)
    // A null date stays null here, and formatDateTime is not called.
    val localizedObserverPositionDate = observerPositionDate?.let { it.formatDateTime() }

    val annotatedText = buildAnnotatedString {
        // The same null test also selects the icon tint below, so text and icon colour always
        // agree.
        if (timeLeftText != null) {
            withStyle(SpanStyle(color = GrayFive, fontSize = 16.sp, fontWeight = FontWeight.Light)) {
                append(stringResource(R.string.checklist_edit_show_corrective_action_time_left_text))
                // This inner span sets no fontSize, so the time-left value inherits 16.sp from the
                // outer span.
                withStyle(SpanStyle(color = Black, fontWeight = FontWeight.Normal)) {
                    append(timeLeftText)
                }
            }
        } else {
            withStyle(SpanStyle(color = Red, fontSize = 16.sp, fontWeight = FontWeight.Normal)) {
                append(stringResource(R.string.checklists_due_date))
                // The label and the date share one red span with no separator added here, so any
                // spacing has to come from the string resource.
                append(localizedObserverPositionDate)
            }
        }
    }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_clock_24),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = if (timeLeftText != null) Blue else Red,
        )
        HorizontalSpacer(4.dp)
        // No style is passed, because both branches fix the font size at 16.sp through their
        // spans.
        Text(text = annotatedText)
    }
}
