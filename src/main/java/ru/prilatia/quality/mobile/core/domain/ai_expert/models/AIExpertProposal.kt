package ru.prilatia.quality.mobile.core.domain.ai_expert.models

/**
 * Предложение AI-эксперта: новый журнал или чек-лист.
 *
 * @property title имя предлагаемого объекта, может отсутствовать
 */
data class AIExpertProposal(
    val title: String?,
    val kind: AIExpertProposalKind,
)
