/*
 * Pairs one loaded page of checklist task items with the cursor for the following page.
 */
package ru.prilatia.quality.mobile.core.domain.checklists.models.tasks

import ru.prilatia.quality.mobile.core.domain.common.sections.ChecklistTaskModel

data class ChecklistTaskPage(
    val items: List<ChecklistTaskModel>,
    val nextCursor: String?,
)
