package ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action

import java.time.Instant

/**
 * Дочернее КД.
 */
data class CorrectiveActionChild(
    val id: String,
    val title: String,
    val status: CorrectiveActionStatus,
    val isOverdue: Boolean,
    val deadline: Instant?,
    val responsiblePositions: List<EmployeePosition>,
)
