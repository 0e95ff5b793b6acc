package ru.prilatia.quality.mobile.core.domain.ai_expert.models

import java.util.UUID

/**
 * Сообщение в UI-чате AI-эксперта.
 *
 * @property id локальный id сообщения
 * @property clarificationStep шаг уточняющего опроса, если сообщение — уточнение
 */
data class AIExpertMessage(
    val id: String = UUID.randomUUID().toString(),
    val role: AIExpertMessageRole,
    val text: String,
    val isClarification: Boolean = false,
    val clarificationStep: AIExpertStep? = null,
    val attachmentNames: List<String> = emptyList(),
    val suggestions: List<String> = emptyList(),
    val isCancelled: Boolean = false,
    val proposals: List<AIExpertProposal> = emptyList(),
)
