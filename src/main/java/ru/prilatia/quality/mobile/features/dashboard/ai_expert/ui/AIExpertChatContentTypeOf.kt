/*
 * Adapts a per-message content-type function into an index-based lookup over one fixed message
 * list.
 */
package ru.prilatia.quality.mobile.features.dashboard.ai_expert.ui

import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertMessage

class AIExpertChatContentTypeOf(
    private val contentType: (AIExpertMessage) -> Any?,
    private val items: List<AIExpertMessage>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
