package ru.prilatia.quality.mobile.core.domain.ai_expert.models

/**
 * Шаг опроса, который присылает AI-эксперт.
 *
 * Все поля необязательны — сервер может прислать любую комбинацию.
 */
data class AIExpertStep(
    val kind: String? = null,
    val intro: String? = null,
    val types: List<String>? = null,
    val question: String? = null,
    val text: String? = null,
)
