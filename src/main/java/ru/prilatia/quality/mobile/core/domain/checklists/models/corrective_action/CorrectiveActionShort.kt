/*
 * Compact corrective action record; a null parentId marks a top-level entry, and other entries are
 * grouped under their parent's id.
 */
package ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action

data class CorrectiveActionShort(
    val id: String,
    val parentId: String?,
    val fieldId: String,
    val title: String,
    val status: CorrectiveActionStatus,
    val isOverdue: Boolean,
)
