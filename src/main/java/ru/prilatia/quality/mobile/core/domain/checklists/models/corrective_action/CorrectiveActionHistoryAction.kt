/*
 * Maps history action strings to enum constants, falling back to UNKNOWN for any string that
 * matches no other constant.
 */
package ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action

/**
 * Each value is the exact, case-sensitive string that fromValue compares against.
 */
enum class CorrectiveActionHistoryAction(val value: String) {
    CREATED("created"),
    STARTED("started"),
    COMPLETED("completed"),
    SUBMITTED("submitted"),
    ACCEPTED("accepted"),
    RETURNED("returned"),
    EDITED("edited"),
    DEADLINE_POSTPONED("deadline_postponed"),
    REASSIGNED("reassigned"),
    DELEGATED("delegated"),
    CANCELLED("cancelled"),
    RESULT_CORRECTED("result_corrected"),
    CHILD_ADDED("child_added"),
    CHILD_DELETED("child_deleted"),
    CHILDREN_CLOSED("children_closed"),
    /**
     * Its empty value is never matched directly, because fromValue skips this entry and returns it
     * only as the fallback, for example for null input.
     */
    UNKNOWN("")
    ;

    companion object {
        // Неизвестная строка (и пустая) даёт UNKNOWN.
        fun fromValue(value: String?): CorrectiveActionHistoryAction =
            entries.firstOrNull { it.value == value && it != UNKNOWN } ?: UNKNOWN
    }
}
