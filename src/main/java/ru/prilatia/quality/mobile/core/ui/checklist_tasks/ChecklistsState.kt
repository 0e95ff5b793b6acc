package ru.prilatia.quality.mobile.core.ui.checklist_tasks

import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.checklists.models.tasks.ChecklistTaskSectionType
import ru.prilatia.quality.mobile.core.domain.common.sections.ChecklistTaskSection

/**
 * By default a new state holds six sections, one per listed type, each with an empty task list, so
 * it is never section-less.
 */
public data class ChecklistsState(
    val sections: List<ChecklistTaskSection> = getEmptySections,
) {
    public companion object {
        /**
         * Built once when the companion initializes, so every default-constructed state shares
         * this list instance. Consumers receive the entries in this order, from SIGNATURE through
         * OVERDUE.
         */
        val getEmptySections: List<ChecklistTaskSection> = listOf(
            ChecklistTaskSection(
                type = ChecklistTaskSectionType.SIGNATURE,
                tasks = emptyList(),
                titleRes = R.string.main_for_signature_tasks_title,
                iconRes = R.drawable.ic_pen_24,
            ),
            ChecklistTaskSection(
                type = ChecklistTaskSectionType.RECORD,
                tasks = emptyList(),
                titleRes = R.string.main_awaiting_refilling_tasks_title,
                iconRes = R.drawable.ic_hour_glass_24,
            ),
            ChecklistTaskSection(
                type = ChecklistTaskSectionType.IN_PROGRESS,
                tasks = emptyList(),
                titleRes = R.string.checklists_status_in_progress,
                iconRes = R.drawable.ic_in_progress_24,
            ),
            ChecklistTaskSection(
                type = ChecklistTaskSectionType.ASSIGNED,
                tasks = emptyList(),
                titleRes = R.string.checklists_status_in_appointed,
                iconRes = R.drawable.ic_appointed_24,
            ),
            ChecklistTaskSection(
                type = ChecklistTaskSectionType.CORRECTIVE_ACTION,
                tasks = emptyList(),
                titleRes = R.string.checklists_status_in_corrective_action,
                iconRes = R.drawable.ic_corrective_action_24,
            ),
            ChecklistTaskSection(
                type = ChecklistTaskSectionType.OVERDUE,
                tasks = emptyList(),
                titleRes = R.string.main_overdue_tasks_title,
                iconRes = R.drawable.ic_clock_24,
            ),
        )
    }
}
