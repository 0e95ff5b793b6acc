/*
 * Holds the checklist task state as a list of sections. By default it has six empty sections in a
 * fixed order: signature, record, in progress, assigned, corrective action, overdue. Each default
 * section pairs a section type with a string resource, an icon resource and an empty item list, so
 * a state built without arguments already has one section per listed type.
 */
package ru.prilatia.quality.mobile.core.ui.checklist_tasks

import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.checklists.models.tasks.ChecklistTaskSectionType
import ru.prilatia.quality.mobile.core.domain.common.sections.ChecklistTaskSection

/**
 * As a data class with only this field, two states are equal exactly when their section lists are
 * equal, and copy(sections = ...) replaces the whole list.
 */
public data class ChecklistsState(
    val sections: List<ChecklistTaskSection> = getEmptySections,
) {
    public companion object {
        /**
         * A stored property initialized once with the companion, so every default ChecklistsState
         * reuses this same read-only list instance.
         */
        val getEmptySections: List<ChecklistTaskSection> = listOf(
            ChecklistTaskSection(
                checklistType = ChecklistTaskSectionType.SIGNATURE,
                items = emptyList(),
                textId = R.string.main_for_signature_tasks_title,
                iconId = R.drawable.ic_pen_24,
            ),
            ChecklistTaskSection(
                checklistType = ChecklistTaskSectionType.RECORD,
                items = emptyList(),
                textId = R.string.main_awaiting_refilling_tasks_title,
                iconId = R.drawable.ic_hour_glass_24,
            ),
            ChecklistTaskSection(
                checklistType = ChecklistTaskSectionType.IN_PROGRESS,
                items = emptyList(),
                textId = R.string.checklists_status_in_progress,
                iconId = R.drawable.ic_in_progress_24,
            ),
            ChecklistTaskSection(
                checklistType = ChecklistTaskSectionType.ASSIGNED,
                items = emptyList(),
                textId = R.string.checklists_status_in_appointed,
                iconId = R.drawable.ic_appointed_24,
            ),
            ChecklistTaskSection(
                checklistType = ChecklistTaskSectionType.CORRECTIVE_ACTION,
                items = emptyList(),
                textId = R.string.checklists_status_in_corrective_action,
                iconId = R.drawable.ic_corrective_action_24,
            ),
            ChecklistTaskSection(
                checklistType = ChecklistTaskSectionType.OVERDUE,
                items = emptyList(),
                textId = R.string.main_overdue_tasks_title,
                iconId = R.drawable.ic_clock_24,
            ),
        )
    }
}
