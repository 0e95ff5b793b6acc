/*
 * Immutable record of a comment and photo id list, with an optional completion instant and name.
 */
package ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action

import java.time.Instant

data class CorrectiveActionResult(
    val comment: String,
    val photoIds: List<String>,
    val completedAt: Instant?,
    val completedByName: String?
)
