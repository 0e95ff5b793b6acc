/*
 * Summarises one corrective action, including its overdue flag and how many of its child actions
 * are closed out of the total.
 */
package ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action

data class FieldCorrectiveActionItem(
    val id: String,
    val title: String,
    val status: CorrectiveActionStatus,
    val isOverdue: Boolean,
    val childrenClosed: Int,
    val childrenTotal: Int
)
