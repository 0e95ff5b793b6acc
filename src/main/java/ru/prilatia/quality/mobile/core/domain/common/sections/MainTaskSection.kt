/*
 * Describes one group of task items on the main task screen, with a title string resource, an icon
 * drawable, the loaded items, their total count, loading state and paging.
 */
package ru.prilatia.quality.mobile.core.domain.common.sections

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.prilatia.quality.mobile.core.domain.tasks.models.MainTaskSectionType
import ru.prilatia.quality.mobile.core.ui.pagination.Pagination

/**
 * The base type string comes from mainTaskSectionType via toValue in MainTaskSectionType's scope,
 * so it can't be set separately; unlike Section, this starts collapsed with a fresh Pagination,
 * and hadUserInteraction stays local here.
 */
data class MainTaskSection(
    val mainTaskSectionType: MainTaskSectionType,
    @StringRes
    override val textId: Int,
    @DrawableRes
    override val iconId: Int,
    override val items: List<ItemModel>,
    override val isExpanded: Boolean = false,
    override val totalCount: Int,
    override val isLoading: Boolean,
    override val pagination: Pagination? = Pagination(),
    val hadUserInteraction: Boolean = false,
) : Section<ItemModel>(
    type = with(MainTaskSectionType) { mainTaskSectionType.toValue() },
    items = items,
    totalCount = totalCount,
    textId = textId,
    iconId = iconId,
    isExpanded = isExpanded,
    isLoading = isLoading,
    pagination = pagination
)
