/*
 * Merges one loaded page of all timers into the main view state. On success the page is appended
 * to the existing items and pagination stores the next cursor. On failure pagination switches to
 * an error state and a snackbar shows the error.
 */
package ru.prilatia.quality.mobile.features.dashboard.main.viewmodel

import java.util.concurrent.CancellationException

import ru.prilatia.quality.mobile.core.domain.common.sections.ItemModel
import ru.prilatia.quality.mobile.core.domain.common.snackbar.SnackBarState
import ru.prilatia.quality.mobile.core.ui.pagination.PaginationState
import ru.prilatia.quality.mobile.features.logging.logW

/**
 * Применяет результат загрузки следующей страницы всех таймеров на главном экране и обновляет пагинацию.
 */
internal fun MainViewModel.applyAllTimersPage(result: Result<Pair<List<ItemModel>, String?>>) {
    // A null cursor marks the last page and sets isEndReached. For example, items [a, b] plus page
    // [c] with cursor null give [a, b, c] with the end reached.
    result.onSuccess { (newItems, nextCursor) ->
        setViewState(
            viewState.copy(
                allTimersState = viewState.allTimersState.copy(
                    items = viewState.allTimersState.items + newItems,
                    pagination = viewState.allTimersState.pagination.copy(
                        state = PaginationState.Success,
                        isEndReached = nextCursor == null,
                        nextCursor = nextCursor
                    )
                )
            )
        )
    }

    // Returning on CancellationException keeps the previous pagination state, so a cancelled load
    // shows no error.
    result.exceptionOrNull()?.let { error ->
        if (error is CancellationException) return
        logW("MainViewModel", "Failed to load next all timers page", error)
        // Items already loaded are kept, and only pagination and the snackbar change. isEndReached
        // is forced back to false.
        setViewState(
            viewState.copy(
                allTimersState = viewState.allTimersState.copy(
                    pagination = viewState.allTimersState.pagination.copy(
                        state = PaginationState.Error(error),
                        isEndReached = false
                    )
                ),
                snackBarState = SnackBarState(error)
            )
        )
    }
}
