/*
 * Pairs an Int text reference with an optional count, null by default.
 */
package ru.prilatia.quality.mobile.features.dashboard.ai_expert.viewmodel.models

data class AIExpertAssistantStatus(
    val textRes: Int,
    val count: Int? = null,
)
