/*
 * Carries one outgoing chat message with its conversation id, attachments and an optional
 * clarified flag.
 */
package ru.prilatia.quality.mobile.core.domain.ai_expert.models

data class AIExpertChatRequest(
    val message: String,
    val conversationId: String,
    val attachments: List<AIExpertAttachment> = emptyList(),
    val clarified: Boolean? = null
)
