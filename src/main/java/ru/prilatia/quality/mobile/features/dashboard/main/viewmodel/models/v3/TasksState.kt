/*
 * Holds the main screen's task sections and their refresh state. It starts with every section type
 * present but empty and in the Init state, and it derives the refreshing flag and the emptiness
 * check from those two fields.
 */
package ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.models.v3

import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.common.sections.MainTaskSection
import ru.prilatia.quality.mobile.core.domain.tasks.models.MainTaskSectionType
import ru.prilatia.quality.mobile.core.ui.utils.RefreshState

/**
 * The task sections of the main screen. After a refresh only the sections with tasks are kept.
 */
data class TasksState(
    val sections: List<MainTaskSection> = getEmptySections,
    val refreshState: RefreshState = RefreshState.Init,
) {
    /**
     * Computed once when the instance is built. Because copy builds a new instance, a copied state
     * gets a fresh value.
     */
    val isRefreshing: Boolean = refreshState == RefreshState.Loading

    /**
     * True only when the list has no sections at all, not when sections exist with zero items. The
     * default list of six empty sections therefore reports false.
     */
    fun isSectionsEmpty(): Boolean = sections.isEmpty()

    companion object {
        /**
         * Every section in display order, each with no items.
         */
        val getEmptySections = listOf(
            MainTaskSection(
                mainTaskSectionType = MainTaskSectionType.SIGNATURE,
                textId = R.string.main_for_signature_tasks_title,
                iconId = R.drawable.ic_pen_24,
                items = emptyList(),
                totalCount = 0,
                isLoading = false,
            ),
            MainTaskSection(
                mainTaskSectionType = MainTaskSectionType.RECORD,
                textId = R.string.main_awaiting_refilling_tasks_title,
                iconId = R.drawable.ic_hour_glass_24,
                items = emptyList(),
                totalCount = 0,
                isLoading = false,
            ),
            MainTaskSection(
                mainTaskSectionType = MainTaskSectionType.TODAY,
                textId = R.string.main_today_tasks_title,
                iconId = R.drawable.ic_task_calendar_24,
                items = emptyList(),
                totalCount = 0,
                isLoading = false,
            ),
            MainTaskSection(
                mainTaskSectionType = MainTaskSectionType.TIMER,
                textId = R.string.main_timers_tasks_title,
                iconId = R.drawable.ic_timer_24,
                items = emptyList(),
                totalCount = 0,
                isLoading = false,
            ),
            MainTaskSection(
                mainTaskSectionType = MainTaskSectionType.OVERDUE,
                textId = R.string.main_overdue_tasks_title,
                iconId = R.drawable.ic_clock_24,
                items = emptyList(),
                totalCount = 0,
                isLoading = false,
            ),
            MainTaskSection(
                mainTaskSectionType = MainTaskSectionType.CORRECTIVE_ACTION,
                textId = R.string.checklists_status_in_corrective_action,
                iconId = R.drawable.ic_corrective_action_24,
                items = emptyList(),
                totalCount = 0,
                isLoading = false,
            ),
        )
    }
}
