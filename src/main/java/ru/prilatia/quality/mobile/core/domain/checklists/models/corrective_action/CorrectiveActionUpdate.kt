/*
 * Holds the editable fields of an existing corrective action; the deadline stays an unparsed
 * string and the reason may be null.
 */
package ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action

data class CorrectiveActionUpdate(
    val title: String,
    val text: String,
    val deadlineRaw: String,
    val photoIds: List<String>,
    val responsiblePositionIds: List<String>,
    val notificationPositionIds: List<String>,
    val reason: String?,
    val priority: CorrectiveActionPriority,
    val settings: CorrectiveActionSettings
)
