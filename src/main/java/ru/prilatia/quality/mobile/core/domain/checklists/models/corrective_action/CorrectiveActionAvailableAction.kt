/*
 * Gives each action allowed on a corrective action a fixed string form, and turns such a string
 * back into the action.
 */
package ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action

enum class CorrectiveActionAvailableAction(val value: String) {
    COMPLETE("complete"),
    ACCEPT("accept"),
    RETURN("return"),
    EDIT("edit"),
    POSTPONE("postpone"),
    REASSIGN("reassign"),
    DELEGATE("delegate"),
    CANCEL("cancel"),
    DELETE("delete"),
    ADD_CHILD("add_child"),
    CORRECT_RESULT("correct_result"),
    SAVE_RESULT("save_result"),
    COMMENT("comment");

    companion object {
        /**
         * The match is exact and case-sensitive, and an unknown string returns null instead of
         * throwing.
         */
        fun fromValue(value: String): CorrectiveActionAvailableAction? =
            entries.find { action -> action.value == value }
    }
}
