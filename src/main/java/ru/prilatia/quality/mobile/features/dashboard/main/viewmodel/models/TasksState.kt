/*
 * Holds the dashboard task state: sections, refresh progress and an empty flag; defaults give four
 * empty sections, state Init and isTasksEmpty true.
 */
package ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.models

import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.tasks.models.TaskType
import ru.prilatia.quality.mobile.core.ui.utils.RefreshState

data class TasksState(
    val sections: List<TaskSection> = getEmptySections,
    val refreshingState: RefreshState = RefreshState.Init,
    val isTasksEmpty: Boolean = true
) {
    /**
     * Computed when each instance is built, so copy() keeps it in step with refreshingState; only
     * Loading gives true.
     */
    val isRefreshing = refreshingState == RefreshState.Loading

    companion object {
        /**
         * Sections come in a fixed order, signature, record, today, overdue, each with no items
         * and collapsed by default.
         */
        val getEmptySections = listOf(
            TaskSection(
                TaskType.SIGNATURE,
                R.string.main_for_signature_tasks_title,
                R.drawable.ic_pen_24,
                emptyList()
            ),
            TaskSection(
                TaskType.RECORD,
                R.string.main_awaiting_refilling_tasks_title,
                R.drawable.ic_hour_glass_24,
                emptyList()
            ),
            TaskSection(
                TaskType.TODAY,
                R.string.main_today_tasks_title,
                R.drawable.ic_calendar_24,
                emptyList()
            ),
            TaskSection(
                TaskType.OVERDUE,
                R.string.main_overdue_tasks_title,
                R.drawable.ic_clock_24,
                emptyList()
            )
        )
    }
}
