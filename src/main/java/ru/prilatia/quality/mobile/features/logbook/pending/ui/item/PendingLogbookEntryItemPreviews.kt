package ru.prilatia.quality.mobile.features.logbook.pending.ui.item

import androidx.compose.runtime.Composable

/**
 * The bare sample item, and the same item on a background surface.
 */
object PendingLogbookEntryItemPreviews {
    internal val sampleItem: @Composable () -> Unit = PendingLogbookEntryItemPreviewContent

    internal val sampleItemOnSurface: @Composable () -> Unit = PendingLogbookEntryItemPreviewSurface
}
