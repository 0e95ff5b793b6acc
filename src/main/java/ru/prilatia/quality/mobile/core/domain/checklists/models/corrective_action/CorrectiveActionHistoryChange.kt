package ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action

/**
 * Атомарный change в рамках одного [CorrectiveActionHistoryEntry].
 */
data class CorrectiveActionHistoryChange(
    val field: CorrectiveActionHistoryField,
    val oldValue: CorrectiveActionHistoryValue?,
    val newValue: CorrectiveActionHistoryValue?,
)
