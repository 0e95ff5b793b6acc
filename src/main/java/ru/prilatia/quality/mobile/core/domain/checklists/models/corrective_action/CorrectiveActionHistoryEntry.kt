package ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action

import java.time.Instant

/**
 * Одна «бизнес-строка» истории КД.
 */
data class CorrectiveActionHistoryEntry(
    val id: String,
    val action: CorrectiveActionHistoryAction,
    val author: EmployeeShort?,
    val createdAt: Instant?,
    val reason: String?,
    val changes: List<CorrectiveActionHistoryChange>,
    val childTitle: String?,
    val isCascade: Boolean,
)
