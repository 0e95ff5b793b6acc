/*
 * Renders one row of a sectioned lazy list as a composable called per index, matching the
 * LazyItemScope item lambda type. Each call takes the item at that index, wraps it in
 * ItemContainerView, shows timer-task or ordinary task content, and adds spacing below. Each
 * callback is wrapped in remember keyed on the callback and the item, so the same lambda is reused
 * across recompositions.
 */
package ru.prilatia.quality.mobile.core.ui.views.expandable_sections

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.common.sections.ItemModel
import ru.prilatia.quality.mobile.core.domain.common.sections.Section
import ru.prilatia.quality.mobile.core.domain.common.sections.TimerTaskModel
import ru.prilatia.quality.mobile.core.domain.tasks.models.MainTaskSectionType
import ru.prilatia.quality.mobile.core.ui.views.QCTextButton
import ru.prilatia.quality.mobile.core.ui.views.VerticalSpacer

internal class SectionsListViewV3ItemContent(
    private val items: List<ItemModel>,
    private val onItemClick: (ItemModel) -> Unit,
    private val onExpandStageInfoClick: (ItemModel) -> Unit,
    private val sectionItems: List<ItemModel>,
    private val section: Section,
    private val isLoading: Boolean,
    private val onShowAllTimerTasksClick: () -> Unit,
    private val searchQuery: String,
    private val organizationTimeZoneOffset: Int,
    private val onCompleteButtonClick: (TimerTaskModel) -> Unit,
    private val onPostponeButtonClick: (TimerTaskModel) -> Unit
) : @Composable LazyItemScope.(index: Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // The last-row test compares the index into items with sectionItems' last index. With 5
        // section items, only index 4 counts as last.
        val indexLastItem = sectionItems.lastIndex

        when (index) {
            0 -> VerticalSpacer(height = 8.dp)
        }

        // The expand-stage icon is hidden for signature-section items and for timer tasks. The
        // expanded state comes from the first taskInfo entry and is null when taskInfo is null or
        // empty.
        ItemContainerView(
            isExpandedStage = item.taskInfo?.firstOrNull()?.isExpanded,
            onItemClick = remember(onItemClick, item) {
                { onItemClick(item) }
            },
            showExpandStageIcon = item.sectionType != MainTaskSectionType.toValue(MainTaskSectionType.SIGNATURE, true) &&
                item !is TimerTaskModel,
            onExpandStageInfoClick = remember(onExpandStageInfoClick, item) {
                { onExpandStageInfoClick(item) }
            }
        ) {
            when (item) {
                is TimerTaskModel -> TimerTaskContentView(
                    item = item,
                    isLoading = isLoading,
                    searchQuery = searchQuery,
                    organizationTimeZoneOffset = organizationTimeZoneOffset,
                    onCompleteButtonClick = remember(onCompleteButtonClick, item) {
                        { onCompleteButtonClick(item) }
                    },
                    onPostponeButtonClick = remember(onPostponeButtonClick, item) {
                        { onPostponeButtonClick(item) }
                    }
                )
                else -> TaskContentView(
                    task = item,
                    searchQuery = searchQuery,
                    onStageInfoClick = remember(onItemClick, item) {
                        { onItemClick(item) }
                    }
                )
            }
        }

        when {
            // A timer task in the last row gets a show-all button, disabled while loading, when
            // the section's loaded count differs from totalCount (for example 5 versus 8).
            item is TimerTaskModel && index == indexLastItem && sectionItems.size != section.totalCount -> {
                VerticalSpacer(height = 12.dp)
                QCTextButton(
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    textId = R.string.logbooks_show_all_text,
                    enabled = !isLoading,
                    onClick = onShowAllTimerTasksClick
                )
                VerticalSpacer(height = 12.dp)
            }

            // Otherwise the last row ends with a 20 dp gap and every other row with 12 dp.
            index == indexLastItem -> VerticalSpacer(height = 20.dp)
            else -> VerticalSpacer(height = 12.dp)
        }
    }
}
