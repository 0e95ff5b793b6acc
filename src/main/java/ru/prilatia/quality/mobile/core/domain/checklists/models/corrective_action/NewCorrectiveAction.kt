/*
 * Carries what is needed to create a corrective action on one field of a check, with the deadline
 * already an Instant rather than a raw string.
 */
package ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action

import java.time.Instant

data class NewCorrectiveAction(
    val checkId: String,
    val fieldId: String,
    val parentId: String?,
    val title: String,
    val text: String,
    val deadline: Instant,
    val photoIds: List<String>,
    val responsiblePositionIds: List<String>,
    val notificationPositionIds: List<String>,
    val priority: CorrectiveActionPriority,
    val settings: CorrectiveActionSettings
)
