/*
 * Draws one row of the pending logbook list: the logbook name, the time the pending request was
 * created, and, when the sending status is not NONE, a warning icon with a status message. Tapping
 * anywhere in the row passes the entry's logbookEntryBlankId to onEntryClick. A critical error
 * turns both the icon and the message red, and every other status uses the secondary gray.
 */
package ru.prilatia.quality.mobile.features.logbook.pending.ui.item

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.time.Instant
import java.time.ZoneId

import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.misc.formatDateTime
import ru.prilatia.quality.mobile.core.theme.GrayFont as grayFont
import ru.prilatia.quality.mobile.core.theme.GraySecondary as graySecondary
import ru.prilatia.quality.mobile.features.logbook.pending.ui.PendingLogbookEntryListScreenTestTags
import ru.prilatia.quality.mobile.features.logbook.pending.ui.models.PendingLogbookEntryUI

@Composable
fun PendingLogbookEntryItem(
    entryUI: PendingLogbookEntryUI,
    onEntryClick: (String) -> Unit,
) {
    // The timestamp is read as epoch milliseconds and converted to the device's default time zone
    // before formatDateTime, so the same entry can show different clock times on devices set to
    // different zones.
    val requestCreatedDateFormatted =
        Instant.ofEpochMilli(entryUI.pendingRequestCreatedTimestamp).atZone(ZoneId.systemDefault()).formatDateTime()

    // Computed once so that the icon tint and the message colour always agree.
    val hasCriticalError = entryUI.sendingStatus == PendingLogbookEntryUI.SendingStatus.CRITICAL_ERROR

    // The click handler and the EntryItem test tag sit on the outer Box, so the whole row,
    // including the Column's vertical padding, is the tap target.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onEntryClick.invoke(entryUI.logbookEntryBlankId) }
            .testTag(PendingLogbookEntryListScreenTestTags.EntryItem),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = entryUI.logbookName,
                style = TextStyle(
                    color = grayFont,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
            )

            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = requestCreatedDateFormatted,
                style = TextStyle(
                    color = grayFont,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal
                )
            )
            // For NONE the status row is left out entirely, so a node tagged SyncStatus exists
            // only for entries that have some sending status.
            if (entryUI.sendingStatus != PendingLogbookEntryUI.SendingStatus.NONE) {
                Spacer(modifier = Modifier.height(4.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag(PendingLogbookEntryListScreenTestTags.SyncStatus),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon is decorative, with a null contentDescription, so accessibility
                    // services read only the message text beside it.
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_warning_circle_fill_24),
                        contentDescription = null,
                        modifier = Modifier
                            .width(16.dp)
                            .height(16.dp),
                        tint = if (hasCriticalError) Color.Red else graySecondary
                    )

                    Spacer(modifier = Modifier.width(4.dp))
                    // CRITICAL_ERROR and OUTDATED_AUTOFILL_ERROR each have their own message, and
                    // every other non-NONE status falls back to the generic logbook_pending_error
                    // string. Only CRITICAL_ERROR is drawn red, so an outdated-autofill entry
                    // keeps the gray colour even though it has a specific message.
                    Text(
                        text = stringResource(
                            when (entryUI.sendingStatus) {
                                PendingLogbookEntryUI.SendingStatus.CRITICAL_ERROR -> R.string.logbook_pending_error_critical
                                PendingLogbookEntryUI.SendingStatus.OUTDATED_AUTOFILL_ERROR -> R.string.logbook_pending_error_outdated_autofill
                                else -> R.string.logbook_pending_error
                            }
                        ),
                        style = TextStyle(
                            color = if (hasCriticalError) Color.Red else graySecondary,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Normal
                        ),
                    )
                }
            }
        }
    }
}
