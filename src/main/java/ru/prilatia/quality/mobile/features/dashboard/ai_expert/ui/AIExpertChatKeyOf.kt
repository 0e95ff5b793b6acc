/*
 * Turns a per-message key function into an index-based key lookup over a fixed message list.
 */
package ru.prilatia.quality.mobile.features.dashboard.ai_expert.ui

import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertMessage

class AIExpertChatKeyOf(
    private val key: (AIExpertMessage) -> Any,
    private val items: List<AIExpertMessage>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
