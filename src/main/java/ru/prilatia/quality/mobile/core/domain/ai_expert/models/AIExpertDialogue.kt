/*
 * Summarizes one dialogue for a list, with every field defaulting to empty or zero.
 */
package ru.prilatia.quality.mobile.core.domain.ai_expert.models

data class AIExpertDialogue(
    val id: String = "",
    val title: String = "",
    val createdAt: Long = 0,
    val updatedAt: Long = 0
)
