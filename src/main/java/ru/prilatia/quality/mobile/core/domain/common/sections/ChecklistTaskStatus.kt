/*
 * Checklist task statuses, each paired with its lowercase string form.
 */
package ru.prilatia.quality.mobile.core.domain.common.sections

enum class ChecklistTaskStatus(
    val value: String,
) {
    ASSIGNED("assigned"),
    IN_PROGRESS("in_progress");

    companion object {
        /**
         * Exact, case-sensitive match on the string, so "ASSIGNED" or null input returns null.
         */
        fun fromValue(value: String?): ChecklistTaskStatus? =
            entries.find { it.value == value }
    }
}
