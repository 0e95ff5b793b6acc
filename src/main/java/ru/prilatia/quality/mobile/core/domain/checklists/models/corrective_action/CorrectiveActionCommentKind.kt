/*
 * Distinguishes a plain comment from a return comment on a corrective action.
 */
package ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action

enum class CorrectiveActionCommentKind {
    COMMENT,
    RETURN,
}
