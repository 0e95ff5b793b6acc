package ru.prilatia.quality.mobile.core.domain.ai_expert.models

/** Какой тип объекта предлагает создать AI-эксперт. */
enum class AIExpertProposalKind { LOGBOOK, CHECKLIST }
