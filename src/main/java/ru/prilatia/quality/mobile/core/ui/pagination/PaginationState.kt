package ru.prilatia.quality.mobile.core.ui.pagination

/**
 * Состояние пагинации [LazyColumn].
 *
 * State keeps in ViewModel feature flow data.
 * */
sealed class PaginationState {

    /**
     * Initial State.
     */
    object Init : PaginationState()

    /**
     * Paging State of [LazyColumn].
     */
    object Paging : PaginationState()

    /**
     * Success State of [LazyColumn].
     */
    object Success : PaginationState()

    /**
     * Error State of [LazyColumn].
     *
     * @param error Ошибка пагинации.
     */
    data class Error(val error: Throwable) : PaginationState()
}
