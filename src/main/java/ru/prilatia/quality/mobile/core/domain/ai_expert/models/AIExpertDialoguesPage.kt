/*
 * Holds one page of dialogue summaries plus an optional Long cursor, null by default.
 */
package ru.prilatia.quality.mobile.core.domain.ai_expert.models

data class AIExpertDialoguesPage(
    val dialogues: List<AIExpertDialogue> = emptyList(),
    val nextCursor: Long? = null
)
