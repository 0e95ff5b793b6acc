/*
 * Immutable record of one comment on a corrective action, with optional author and time, photo ids
 * and a kind.
 */
package ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action

import java.time.Instant

data class CorrectiveActionComment(
    val id: String,
    val author: EmployeeShort?,
    val createdAt: Instant?,
    val text: String,
    val photoIds: List<String>,
    val kind: CorrectiveActionCommentKind,
)
