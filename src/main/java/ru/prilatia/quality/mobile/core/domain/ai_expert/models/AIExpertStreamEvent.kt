package ru.prilatia.quality.mobile.core.domain.ai_expert.models

/**
 * Событие потока ответа AI-эксперта.
 *
 * Все поля, кроме [proposals], nullable; [proposals] по умолчанию пуст.
 */
data class AIExpertStreamEvent(
    val type: String? = null,
    val text: String? = null,
    val answer: String? = null,
    val suggestions: List<String>? = null,
    val step: AIExpertStep? = null,
    val tool: String? = null,
    val count: Int? = null,
    val aborted: Boolean? = null,
    val stopReason: String? = null,
    val proposals: List<AIExpertProposal> = emptyList(),
)
