/*
 * Enumerates statuses; isClosed marks COMPLETED and CANCELLED, and fromValue parses exact
 * lowercase strings.
 */
package ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action

enum class CorrectiveActionStatus {
    ASSIGNED,
    IN_PROGRESS,
    ON_REVIEW,
    COMPLETED,
    CANCELLED,
    UNKNOWN;

    /**
     * Because CANCELLED counts as closed, cancelled children raise childrenClosed.
     */
    val isClosed: Boolean
        get() = this == COMPLETED || this == CANCELLED

    companion object {
        /**
         * Null, "Completed" or any other unmatched string maps to UNKNOWN, which is not closed.
         */
        fun fromValue(value: String?): CorrectiveActionStatus {
            return when (value) {
                "assigned" -> ASSIGNED
                "in_progress" -> IN_PROGRESS
                "on_review" -> ON_REVIEW
                "completed" -> COMPLETED
                "cancelled" -> CANCELLED
                else -> UNKNOWN
            }
        }
    }
}
