/*
 * Fetches one page of tasks for a main-screen section through taskRepository and returns the items
 * with the next cursor. After a failure it reports the error in view state and returns null. The
 * timer section ignores the cursor and gets the short timer list with a null cursor, so it always
 * arrives as a single page.
 */
package ru.prilatia.quality.mobile.features.dashboard.main.viewmodel

import ru.prilatia.quality.mobile.core.domain.common.sections.ItemModel
import ru.prilatia.quality.mobile.core.domain.common.snackbar.SnackBarState
import ru.prilatia.quality.mobile.core.domain.tasks.models.MainTaskSectionType
import ru.prilatia.quality.mobile.core.ui.pagination.Pagination
import ru.prilatia.quality.mobile.core.ui.pagination.PaginationState
import ru.prilatia.quality.mobile.core.ui.utils.RefreshState

/**
 * Загружает страницу задач для секции с основного экрана; для секции таймеров — краткий список таймеров.
 * При ошибке отображает её в секции и возвращает null.
 */
internal suspend fun MainViewModel.loadTasks(sectionType: MainTaskSectionType, cursor: String?): Pair<List<ItemModel>, String?>? {
    return try {
        if (sectionType == MainTaskSectionType.TIMER) {
            taskRepository.getTimerTasksShort() to null
        } else {
            // Pages have a fixed size of 20, continuing from the given cursor.
            taskRepository.getTasksBySection(sectionType, 20, cursor)
        }
    } catch (error: Throwable) {
        // On failure both the snackbar and the refresh state carry the error. Only the section
        // whose type matches sectionType is marked as failed, and its loading flag is cleared.
        setViewState(
            viewState.copy(
                snackBarState = SnackBarState(error),
                tasksState = viewState.tasksState.copy(
                    refreshState = RefreshState.Failure(error),
                    sections = viewState.tasksState.sections.map { section ->
                        if (MainTaskSectionType.fromValue(section.type) == sectionType) {
                            // A section with null pagination gets a new Pagination in the error
                            // state, so the error shows even where pagination was never set.
                            section.copy(
                                isLoading = false,
                                pagination = section.pagination?.copy(
                                    state = PaginationState.Error(error),
                                    isEndReached = false
                                ) ?: Pagination(PaginationState.Error(error))
                            )
                        } else {
                            section
                        }
                    }
                )
            )
        )
        // Null tells callers that the load failed and that the view state already reflects it.
        null
    }
}
