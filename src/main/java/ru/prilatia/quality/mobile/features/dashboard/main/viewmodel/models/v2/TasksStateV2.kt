/*
 * Holds the dashboard's task-section state: the sections, the refresh status and whether any tasks
 * exist. With no arguments it describes a loading screen that already has all six section headers,
 * each with no items. This lets the section titles and icons show before any task data arrives.
 */
package ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.models.v2

import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.common.sections.MainTaskSectionV2
import ru.prilatia.quality.mobile.core.domain.tasks.models.MainTaskSectionType
import ru.prilatia.quality.mobile.core.ui.utils.RefreshState

data class TasksStateV2(
    val sections: List<MainTaskSectionV2> = getEmptySections,
    val refreshingState: RefreshState = RefreshState.Loading,
    val isTasksEmpty: Boolean = true,
) {
    /**
     * Computed in the class body rather than passed in, so it is left out of equals and copy
     * parameters. Each copy recomputes it from the new refreshingState. For example,
     * copy(refreshingState = RefreshState.Loading) gives isRefreshing = true.
     */
    val isRefreshing: Boolean = refreshingState == RefreshState.Loading

    companion object {
        /**
         * A val, not a function, so every default-built state shares this one list. It holds one
         * empty section per type, in the order listed here.
         */
        val getEmptySections = listOf(
            MainTaskSectionV2(
                mainTaskSectionType = MainTaskSectionType.SIGNATURE,
                textId = R.string.main_for_signature_tasks_title,
                iconId = R.drawable.ic_pen_24,
                items = emptyList(),
            ),
            MainTaskSectionV2(
                mainTaskSectionType = MainTaskSectionType.RECORD,
                textId = R.string.main_awaiting_refilling_tasks_title,
                iconId = R.drawable.ic_hour_glass_24,
                items = emptyList(),
            ),
            MainTaskSectionV2(
                mainTaskSectionType = MainTaskSectionType.TODAY,
                textId = R.string.main_today_tasks_title,
                iconId = R.drawable.ic_task_calendar_24,
                items = emptyList(),
            ),
            MainTaskSectionV2(
                mainTaskSectionType = MainTaskSectionType.TIMER,
                textId = R.string.main_timers_tasks_title,
                iconId = R.drawable.ic_timer_24,
                items = emptyList(),
            ),
            MainTaskSectionV2(
                mainTaskSectionType = MainTaskSectionType.OVERDUE,
                textId = R.string.main_overdue_tasks_title,
                iconId = R.drawable.ic_clock_24,
                items = emptyList(),
            ),
            MainTaskSectionV2(
                mainTaskSectionType = MainTaskSectionType.CORRECTIVE_ACTION,
                textId = R.string.checklists_status_in_corrective_action,
                iconId = R.drawable.ic_corrective_action_24,
                items = emptyList(),
            )
        )
    }
}
