/*
 * Lists priorities with their string forms; fromValue returns the first exact, case-sensitive
 * match, so null, unknown or "High" input gives NONE.
 */
package ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action

enum class CorrectiveActionPriority(val value: String) {
    NONE("none"),
    LOW("low"),
    MEDIUM("medium"),
    HIGH("high");

    companion object {
        fun fromValue(value: String?): CorrectiveActionPriority {
            return entries.firstOrNull { it.value == value } ?: NONE
        }
    }
}
