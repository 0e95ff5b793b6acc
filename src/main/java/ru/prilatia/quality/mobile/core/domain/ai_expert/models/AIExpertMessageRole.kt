package ru.prilatia.quality.mobile.core.domain.ai_expert.models

/** Автор сообщения в переписке (пользователь или эксперт). */
enum class AIExpertMessageRole { USER, ASSISTANT }
