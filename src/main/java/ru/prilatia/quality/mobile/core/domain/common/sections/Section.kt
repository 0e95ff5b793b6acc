/*
 * Generic holder for a titled group of items of one ItemModel subtype, with loading state and
 * optional paging.
 */
package ru.prilatia.quality.mobile.core.domain.common.sections

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.prilatia.quality.mobile.core.ui.pagination.Pagination

/**
 * Defaults to expanded with no pagination; totalCount is passed separately, so it need not equal
 * items.size.
 */
open class Section<T : ItemModel>(
    open val type: String,
    open val items: List<T>,
    open val totalCount: Int,
    @StringRes
    open val textId: Int,
    @DrawableRes
    open val iconId: Int,
    open val isExpanded: Boolean = true,
    open val isLoading: Boolean,
    open val pagination: Pagination? = null
)
