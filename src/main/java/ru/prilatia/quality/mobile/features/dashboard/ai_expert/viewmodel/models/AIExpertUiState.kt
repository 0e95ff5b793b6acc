/*
 * Immutable snapshot of the AI expert screen, whose defaults describe an empty, idle screen; a
 * change is made by copying with new values.
 */
package ru.prilatia.quality.mobile.features.dashboard.ai_expert.viewmodel.models

import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertAttachment
import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertDialogue
import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertMessage
import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertUsage

data class AIExpertUiState(
    val draft: String = "",
    val messages: List<AIExpertMessage> = emptyList(),
    val attachments: List<AIExpertAttachment> = emptyList(),
    val dialogues: List<AIExpertDialogue> = emptyList(),
    val usage: AIExpertUsage? = null,
    val isReplying: Boolean = false,
    val isHistoryLoading: Boolean = false,
    val showHistory: Boolean = false,
    val isRecording: Boolean = false,
    val isDictationAvailable: Boolean = false,
    val assistantStatus: AIExpertAssistantStatus? = null,
    val errorMessage: Int? = null,
) {
    /**
     * True when the draft has non-whitespace text or there is at least one attachment, and no
     * reply is running; for example, a draft of "  " with one attachment gives true.
     */
    val canSend: Boolean
        get() = (draft.isNotBlank() || attachments.isNotEmpty()) && !isReplying
}
