/*
 * Models usage limits: a blocked flag plus daily and weekly dimensions, each holding percentage
 * used and reset timing.
 */
package ru.prilatia.quality.mobile.core.domain.ai_expert.models

data class AIExpertUsage(
    val blocked: Boolean = false,
    val day: Dimension = Dimension(),
    val week: Dimension = Dimension()
) {
    data class Dimension(
        val usedPercentage: Double = 0.0,
        val resetsInSeconds: Int = 0,
        val resetsAt: String = ""
    )
}
