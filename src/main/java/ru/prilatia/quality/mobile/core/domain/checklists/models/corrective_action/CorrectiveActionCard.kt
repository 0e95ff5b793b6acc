/*
 * Holds one corrective action as an immutable card: its content, status, people, result, and where
 * it sits in a check's section and field. It also derives a few flags and counts from those
 * fields.
 */
package ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action

import java.time.Instant

data class CorrectiveActionCard(
    val id: String,
    val title: String,
    val text: String,
    val deadlineRaw: String?,
    val deadline: Instant?,
    val photoIds: List<String>,
    val responsiblePositions: List<EmployeePosition>,
    val notificationPositions: List<EmployeePosition>,
    val createdBy: EmployeeShort?,
    val status: CorrectiveActionStatus,
    val priority: CorrectiveActionPriority,
    val settings: CorrectiveActionSettings,
    val isOverdue: Boolean,
    val result: CorrectiveActionResult?,
    val cancelReason: String?,
    val historyCount: Int,
    val descendantsCount: Int,
    val availableActions: Set<CorrectiveActionAvailableAction>,
    val checkId: String,
    val checkTitle: String,
    val sectionTitle: String,
    val fieldId: String,
    val fieldNumber: Int,
    val parentId: String?,
    val parentTitle: String?,
    val children: List<CorrectiveActionChild>,
) {
    /**
     * Set once at construction. Any non-null parentId, even an empty one, makes the card
     * additional.
     */
    val isAdditional = parentId != null
    /**
     * Also fixed at construction. With three children of which one is closed, this is 2.
     */
    val openChildrenCount = children.count { !it.status.isClosed }

    /**
     * An action is allowed only if it appears in availableActions.
     */
    fun can(action: CorrectiveActionAvailableAction) = action in availableActions
}
