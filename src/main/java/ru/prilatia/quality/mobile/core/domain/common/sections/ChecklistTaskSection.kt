/*
 * Groups checklist task items into one section of a given checklist type. Every value is handed to
 * the generic Section, with the type first converted by ChecklistTaskSectionType's toValue.
 */
package ru.prilatia.quality.mobile.core.domain.common.sections

import ru.prilatia.quality.mobile.core.domain.checklists.models.tasks.ChecklistTaskSectionType
import ru.prilatia.quality.mobile.core.ui.pagination.Pagination

/**
 * totalCount defaults to the size of the list, so a section built from 3 items reports 3 unless
 * another total is passed. pagination defaults to a new Pagination.
 */
data class ChecklistTaskSection(
    val checklistType: ChecklistTaskSectionType,
    override val items: List<ChecklistTaskModel>,
    override val textId: Int,
    override val iconId: Int,
    override val isExpanded: Boolean = false,
    override val totalCount: Int = items.size,
    override val isLoading: Boolean = false,
    override val pagination: Pagination? = Pagination(),
) : Section<ChecklistTaskModel>(
    type = with(ChecklistTaskSectionType) { checklistType.toValue() },
    items = items,
    totalCount = totalCount,
    textId = textId,
    iconId = iconId,
    isExpanded = isExpanded,
    isLoading = isLoading,
    pagination = pagination
)
