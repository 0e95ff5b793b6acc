/*
 * Returns true only when the subscription flag is set and the trimmed, lowercased receiver is
 * "admin" or "owner".
 */
package ru.prilatia.quality.mobile.features.dashboard.ai_expert

fun String.hasAIExpertAccess(isAIExpertEnabledBySubscription: Boolean): Boolean {
    if (!isAIExpertEnabledBySubscription) return false
    return this.trim().lowercase() in setOf("admin", "owner")
}
