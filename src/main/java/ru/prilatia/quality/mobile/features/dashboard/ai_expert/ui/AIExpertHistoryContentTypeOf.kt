/*
 * Adapts a per-dialogue content-type function into an index-based lookup over one fixed dialogue
 * list.
 */
package ru.prilatia.quality.mobile.features.dashboard.ai_expert.ui

import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertDialogue

class AIExpertHistoryContentTypeOf(
    private val contentType: (AIExpertDialogue) -> Any?,
    private val items: List<AIExpertDialogue>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
