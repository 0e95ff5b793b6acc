/*
 * Converts between the AI expert network DTOs and the domain models. Outgoing chat requests carry
 * attachment bytes as Base64 text, while dialogue lists, dialogue histories, stream events and
 * usage quotas are mapped into domain types. History messages and stream events share the step
 * mapping and the proposal mapping, which merges logbook and checklist proposals into one list.
 * The mapper holds no state, so one instance can serve every call.
 */
package ru.prilatia.quality.mobile.core.data.mappers.ai_expert

import android.util.Base64
import javax.inject.Inject
import ru.prilatia.quality.mobile.core.data.network.data.ai_expert.AIExpertChatRequestDto
import ru.prilatia.quality.mobile.core.data.network.data.ai_expert.AIExpertDialogueDetailDto
import ru.prilatia.quality.mobile.core.data.network.data.ai_expert.AIExpertDialogueDto
import ru.prilatia.quality.mobile.core.data.network.data.ai_expert.AIExpertDialoguesResponseDto
import ru.prilatia.quality.mobile.core.data.network.data.ai_expert.AIExpertProposalDto
import ru.prilatia.quality.mobile.core.data.network.data.ai_expert.AIExpertStepDto
import ru.prilatia.quality.mobile.core.data.network.data.ai_expert.AIExpertStreamEventDto
import ru.prilatia.quality.mobile.core.data.network.data.ai_expert.AIExpertUsageDto
import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertChatRequest
import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertDialogue
import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertDialogueDetail
import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertDialoguesPage
import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertMessage
import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertMessageRole
import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertProposal
import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertProposalKind
import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertStep
import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertStreamEvent
import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertUsage

class AIExpertMapper @Inject constructor() {

    /**
     * Each attachment's bytes are Base64-encoded with NO_WRAP, so the string holds no line breaks,
     * and the result is copied into an ArrayList for the DTO.
     */
    fun mapToChatRequestDto(request: AIExpertChatRequest) = AIExpertChatRequestDto(
        request.message,
        request.conversationId,
        ArrayList(request.attachments.map {
            AIExpertChatRequestDto.Attachment(
                it.name,
                Base64.encodeToString(it.data, Base64.NO_WRAP)
            )
        }),
        request.clarified,
    )

    /**
     * The response's nextBefore value becomes the page cursor unchanged.
     */
    fun mapToDialoguesPage(dto: AIExpertDialoguesResponseDto) = AIExpertDialoguesPage(
        dialogues = dto.conversations.map(::mapToDialogue),
        nextCursor = dto.nextBefore,
    )

    fun mapToDialogue(dto: AIExpertDialogueDto) = AIExpertDialogue(
        id = dto.id,
        title = dto.title,
        createdAt = dto.createdAt,
        updatedAt = dto.updatedAt,
    )

    fun mapToDialogueDetail(dto: AIExpertDialogueDetailDto) = AIExpertDialogueDetail(
        id = dto.id,
        title = dto.title,
        messages = dto.messages.map(::mapToHistoryMessage),
    )

    /**
     * Turns one stored message into a chat message: a "documents" step becomes a clarification
     * carrying its mapped step, and any other message is shown as plain text.
     */
    private fun mapToHistoryMessage(message: AIExpertDialogueDetailDto.Message): AIExpertMessage {
        val step = message.step
        val isDocumentStep = step?.kind == "documents"
        // The elvis chain sits inside the else branch. A "documents" step gives "", a step with no
        // question but text "Hi" gives "Hi", and no step at all falls back to the markdown.
        val content = if (isDocumentStep) "" else step?.question ?: step?.text ?: message.markdown
        // Only "bot" and "assistant" map to ASSISTANT; every other role string, unknown ones
        // included, is treated as the user.
        val role = when (message.role) {
            "bot", "assistant" -> AIExpertMessageRole.ASSISTANT
            else -> AIExpertMessageRole.USER
        }
        // A message counts as cancelled when aborted is true or stopReason is "aborted"; a null
        // aborted flag alone does not cancel it.
        return AIExpertMessage(
            role = role,
            text = content,
            attachmentNames = message.attachments.orEmpty(),
            isClarification = isDocumentStep,
            clarificationStep = step.takeIf { isDocumentStep }?.let(::mapToStep),
            suggestions = message.suggestions.orEmpty(),
            isCancelled = message.aborted == true || message.stopReason == "aborted",
            proposals = if (role == AIExpertMessageRole.ASSISTANT) {
                // Proposals are read only for assistant messages; user messages always get an
                // empty list.
                mapToProposals(message.logbookProposals, message.checklistProposals)
            } else {
                emptyList()
            },
        )
    }

    /**
     * Unlike history messages, a stream event keeps its step whatever its kind, and a missing step
     * stays null.
     */
    fun mapToStreamEvent(dto: AIExpertStreamEventDto) = AIExpertStreamEvent(
        type = dto.type,
        text = dto.text,
        answer = dto.answer,
        suggestions = dto.suggestions,
        step = mapToStep(dto.step),
        tool = dto.tool,
        count = dto.count,
        aborted = dto.aborted,
        stopReason = dto.stopReason,
        proposals = mapToProposals(dto.logbookProposals, dto.checklistProposals),
    )

    /**
     * Null lists count as empty, and logbook proposals come before checklist ones: two logbook and
     * one checklist proposal give three entries, the first two LOGBOOK.
     */
    private fun mapToProposals(
        logbookProposals: List<AIExpertProposalDto>?,
        checklistProposals: List<AIExpertProposalDto>?,
    ): List<AIExpertProposal> =
        mapToProposals(logbookProposals.orEmpty(), AIExpertProposalKind.LOGBOOK) +
            mapToProposals(checklistProposals.orEmpty(), AIExpertProposalKind.CHECKLIST)

    /**
     * Only the draft title is kept; a missing or blank title becomes null, and every entry is
     * tagged with the given kind.
     */
    private fun mapToProposals(
        proposals: List<AIExpertProposalDto>,
        kind: AIExpertProposalKind,
    ): List<AIExpertProposal> = proposals.map { dto ->
        AIExpertProposal(
            title = dto.draft?.title?.takeIf { it.isNotBlank() },
            kind = kind,
        )
    }

    /**
     * Null input returns null, so callers can pass an optional step straight through.
     */
    fun mapToStep(dto: AIExpertStepDto?): AIExpertStep? = dto?.let {
        AIExpertStep(
            kind = it.kind,
            intro = it.intro,
            types = it.types,
            question = it.question,
            text = it.text,
        )
    }

    /**
     * The day and week quotas go through the same dimension mapping.
     */
    fun mapToUsage(dto: AIExpertUsageDto) = AIExpertUsage(
        blocked = dto.blocked,
        day = mapToDimension(dto.day),
        week = mapToDimension(dto.week),
    )

    private fun mapToDimension(dto: AIExpertUsageDto.Dimension) = AIExpertUsage.Dimension(
        usedPercentage = dto.usedPercentage,
        resetsInSeconds = dto.resetsInSeconds,
        resetsAt = dto.resetsAt,
    )
}
