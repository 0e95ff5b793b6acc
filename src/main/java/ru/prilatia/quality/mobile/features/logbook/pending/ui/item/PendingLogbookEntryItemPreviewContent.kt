/*
 * Renders one pending logbook entry item for previews, with fixed sample data in the critical
 * error sending status and a click handler that does nothing.
 */
package ru.prilatia.quality.mobile.features.logbook.pending.ui.item

import androidx.compose.runtime.Composable

import ru.prilatia.quality.mobile.features.logbook.pending.ui.models.PendingLogbookEntryUI

internal val PendingLogbookEntryItemPreviewContent: @Composable () -> Unit = {
    PendingLogbookEntryItem(
        entryUI = PendingLogbookEntryUI(
            "epicuri",
            "Anna Smirnova",
            5879L,
            PendingLogbookEntryUI.SendingStatus.CRITICAL_ERROR,
        ),
        onEntryClick = PendingLogbookEntryItemPreviewOnClick,
    )
}
