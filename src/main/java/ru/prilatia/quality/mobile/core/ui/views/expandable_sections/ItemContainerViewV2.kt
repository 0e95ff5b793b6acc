package ru.prilatia.quality.mobile.core.ui.views.expandable_sections

import androidx.compose.runtime.Composable

/**
 * [ItemContainerView] for rows that always take the tap; the expand arrow shows where
 * [isExpanded] is not null.
 */
@Composable
fun ItemContainerViewV2(
    isExpanded: Boolean?,
    onItemClick: () -> Unit,
    onExpandStageInfoClick: () -> Unit,
    innerContent: @Composable () -> Unit,
) {
    ItemContainerView(
        isExpanded = isExpanded,
        onItemClick = onItemClick,
        isClickable = true,
        onExpandStageInfoClick = onExpandStageInfoClick,
        innerContent = innerContent,
    )
}
