package ru.prilatia.quality.mobile.features.logbook.pending.ui.item

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Places the sample item, taken from sampleItem, on a full-size surface using the theme background
 * colour.
 */
internal val PendingLogbookEntryItemPreviewSurface: @Composable () -> Unit = {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background,
        content = PendingLogbookEntryItemPreviews.sampleItem
    )
}
