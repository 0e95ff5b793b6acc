/*
 * Turns one server-sent-event line into an AI expert stream event, or returns null when the line
 * carries nothing to deliver.
 */
package ru.prilatia.quality.mobile.core.data.network.service

import com.google.gson.Gson

import ru.prilatia.quality.mobile.core.data.network.data.ai_expert.AIExpertStreamEventDto

fun parseAIExpertSseLine(
    line: String,
    gson: Gson,
): AIExpertStreamEventDto? {
    if (!line.startsWith("data:")) return null

    val payload = line.removePrefix("data:").trim()
    if (payload.isEmpty() || payload == "[DONE]") return null

    // Malformed JSON yields null instead of throwing.
    return runCatching {
        gson.fromJson(payload, AIExpertStreamEventDto::class.java)
    }.getOrNull()
}
