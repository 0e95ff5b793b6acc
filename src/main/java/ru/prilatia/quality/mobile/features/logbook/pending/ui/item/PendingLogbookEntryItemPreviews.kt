package ru.prilatia.quality.mobile.features.logbook.pending.ui.item

import androidx.compose.runtime.Composable

/**
 * lambda1 is the bare sample item; lambda2 is the same item on a background surface.
 */
object PendingLogbookEntryItemPreviews {
    internal val lambda1: @Composable () -> Unit = PendingLogbookEntryItemPreviewContent

    internal val lambda2: @Composable () -> Unit = PendingLogbookEntryItemPreviewSurface
}
