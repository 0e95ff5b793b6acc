package ru.prilatia.quality.mobile.core.ui.pagination

/**
 * Состояние пагинации [LazyColumn].
 *
 * @property paginationState [PaginationState] - Actual pagination state of [LazyColumn].
 * @property endReached Признак того, что список дошёл до конца. Если значение `true`, то данные
 * для пагинации более не запрашиваются.
 * @property nextCursor Курсор следующей страницы пагинации.
 */
data class Pagination(
    val paginationState: PaginationState = PaginationState.Init,
    val endReached: Boolean = false,
    val nextCursor: String? = null,
)
