/*
 * Renders the list entry at index as a LogbookEntryItem with its title and last stage time, and
 * gives it a click action bound to that entry.
 */
package ru.prilatia.quality.mobile.features.logbook.fillrecord.ui.commonlist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.prilatia.quality.mobile.core.domain.logbook.models.fillrecord.LogbookEntryStructure
import ru.prilatia.quality.mobile.core.domain.logbook.models.fillrecord.TaskEntryType
import ru.prilatia.quality.mobile.features.logbook.fillrecord.ui.views.LogbookEntryItem

@Composable
fun EntriesSectionItemContent(
    items: List<Any?>,
    onLogbookEntryClick: (id: String, stageId: String, type: TaskEntryType) -> Unit,
    scope: LazyItemScope,
    index: Int
) {
    // The item at index must be a LogbookEntryStructure, or this cast throws.
    val item = items[index] as LogbookEntryStructure
    LogbookEntryItem(
        item.logbookTitle,
        item.lastStageCreatedAt,
        remember(onLogbookEntryClick, item) {
            EntryClickAction(
                onLogbookEntryClick = onLogbookEntryClick,
                entry = item
            )
        }
    )
}
