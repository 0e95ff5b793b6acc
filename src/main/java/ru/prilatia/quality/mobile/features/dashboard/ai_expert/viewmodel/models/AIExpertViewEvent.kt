/*
 * Defines the closed set of events the AI expert screen's view model receives. Being sealed, a
 * `when` over it can be exhaustive, so adding a subtype forces every such handler to cover it.
 * Events with payloads are data classes; the rest are singleton data objects.
 */
package ru.prilatia.quality.mobile.features.dashboard.ai_expert.viewmodel.models

import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertAttachment
import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertDialogue

sealed class AIExpertViewEvent {
    data class OnDraftChanged(val value: String) : AIExpertViewEvent()
    data class OnSendClicked(val overrideText: String? = null) : AIExpertViewEvent()
    data object OnStopClicked : AIExpertViewEvent()
    data object OnMicClicked : AIExpertViewEvent()
    data object OnDictationStopRequested : AIExpertViewEvent()
    data object OnErrorDismissed : AIExpertViewEvent()
    /**
     * Picked attachments and an optional integer read error, null by default, arrive together in
     * one event.
     */
    data class OnAttachmentsPicked(
        val attachments: List<AIExpertAttachment>,
        val readErrorMessage: Int? = null,
    ) : AIExpertViewEvent()

    data object OnAttachLimitReached : AIExpertViewEvent()
    /**
     * Removal targets an attachment by its string id, not by the attachment object.
     */
    data class OnAttachmentRemoved(val id: String) : AIExpertViewEvent()
    data object OnMicPermissionDenied : AIExpertViewEvent()
    data object OnOpenHistoryClicked : AIExpertViewEvent()
    data object OnHistoryDismissed : AIExpertViewEvent()
    data object OnNewChatClicked : AIExpertViewEvent()
    data class OnDialogueSelected(val dialogue: AIExpertDialogue) : AIExpertViewEvent()
}
