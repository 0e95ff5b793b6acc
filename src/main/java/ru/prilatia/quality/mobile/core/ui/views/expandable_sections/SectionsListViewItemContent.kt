/*
 * Composable row renderer for a section's lazy list: takes an index, wraps that item's
 * TaskContentView in ItemContainerViewV2 with remembered callbacks, and adds vertical spacing
 * around the row.
 */
package ru.prilatia.quality.mobile.core.ui.views.expandable_sections

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import ru.prilatia.quality.mobile.core.domain.common.sections.ItemModel
import ru.prilatia.quality.mobile.core.domain.common.sections.SectionV2
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer

internal class SectionsListViewItemContent(
    private val items: List<ItemModel>,
    private val onItemClick: (ItemModel) -> Unit,
    private val onExpandStageInfoClick: (ItemModel) -> Unit,
    private val section: SectionV2<*>,
    private val searchQuery: String
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        if (index == 0) {
            VerticalSpacer(8.dp)
        }
        // Null when taskInfo is null or empty; only its first entry decides expansion.
        val isExpanded = item.taskInfo?.firstOrNull()?.isExpanded
        // Keyed on callback and item, so the wrapper lambda survives recomposition until either
        // changes.
        val onClick = remember(key1 = onItemClick, key2 = item) { { onItemClick(item) } }
        val onExpandStageInfoClickCallback = remember(
            key1 = onExpandStageInfoClick, key2 = item
        ) { { onExpandStageInfoClick(item) } }
        ItemContainerViewV2(
            isExpanded,
            onClick,
            onExpandStageInfoClickCallback,
            {
                TaskContentView(item, searchQuery)
            }
        )
        // Uses section.items rather than items: with five section items, only index 4 gets the
        // 20.dp gap.
        if (index == section.items.lastIndex) {
            VerticalSpacer(20.dp)
        } else {
            VerticalSpacer(12.dp)
        }
    }
}
