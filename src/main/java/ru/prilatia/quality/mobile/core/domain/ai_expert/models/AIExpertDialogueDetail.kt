/*
 * Holds one dialogue with its full message list, every field defaulting to empty.
 */
package ru.prilatia.quality.mobile.core.domain.ai_expert.models

data class AIExpertDialogueDetail(
    val id: String = "",
    val title: String = "",
    val messages: List<AIExpertMessage> = emptyList()
)
