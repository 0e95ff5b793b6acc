package ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.models.v3

import ru.prilatia.quality.mobile.core.domain.common.sections.ItemModel
import ru.prilatia.quality.mobile.core.ui.pagination.Pagination

/**
 * The timer tasks of the "all timers" screen, loaded page by page.
 */
data class AllTimersState(
    val items: List<ItemModel> = emptyList(),
    val pagination: Pagination = Pagination(),
)
