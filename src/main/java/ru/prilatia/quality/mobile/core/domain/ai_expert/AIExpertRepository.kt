/*
 * Declares the suspending data contract for the AI expert feature: reading usage, paging through
 * dialogue summaries, loading one dialogue in full, and streaming a chat reply.
 */
package ru.prilatia.quality.mobile.core.domain.ai_expert

import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertChatRequest
import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertDialogueDetail
import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertDialoguesPage
import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertStreamEvent
import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertUsage

interface AIExpertRepository {

    suspend fun fetchUsage(): AIExpertUsage

    /**
     * Leaving before as null, the default, omits the cursor; it is a Long? like
     * AIExpertDialoguesPage.nextCursor.
     */
    suspend fun fetchDialogues(before: Long? = null): AIExpertDialoguesPage

    suspend fun fetchDialogue(id: String): AIExpertDialogueDetail

    /**
     * Returns Unit, so the caller sees stream output only through onEvent, which may itself
     * suspend.
     */
    suspend fun streamChat(
        request: AIExpertChatRequest,
        onEvent: suspend (AIExpertStreamEvent) -> Unit
    )
}
