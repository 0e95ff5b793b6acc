/*
 * Holds the fields of a corrective action being created; every field has a default, so the
 * no-argument constructor gives an empty form, and since all are val, changes need copy().
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.models

import java.time.Instant
import ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action.CorrectiveActionPriority
import ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action.CorrectiveActionSettings

data class CreateCorrectiveActionForm(
    val title: String = "",
    val text: String = "",
    val deadline: Instant? = null,
    val responsiblePositionIds: List<String> = emptyList(),
    val notificationPositionIds: List<String> = emptyList(),
    val priority: CorrectiveActionPriority = CorrectiveActionPriority.NONE,
    val settings: CorrectiveActionSettings = CorrectiveActionSettings(),
)
