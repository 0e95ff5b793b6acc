/*
 * Turns chat and history requests for the AI expert backend into network calls and maps the
 * replies into app models. sendChatRequest builds a request DTO and streams the reply through
 * ChatSession, passing each event to the caller's handler. The three fetch methods each run one
 * api call inside FreshTokenCall.withFreshToken, using the token provider's getFreshToken, and
 * then copy the DTO fields into models. The class keeps no mutable state of its own, so the
 * methods can be called in any order.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.prilatia.quality.mobile.core.data.network.data.ai_expert.AIExpertChatRequestDto
import ru.prilatia.quality.mobile.core.data.network.data.ai_expert.AIExpertInputMessageDto

internal class AIExpertRepository(
    private val authTokenProvider: AuthRepository,
    private val api: AIExpertApi,
    private val chatSession: ChatSession,
    private val proposalMapper: ProposalMapper,
) {
    suspend fun sendChatRequest(
        request: ChatRequestInput,
        onEvent: ChatEventHandler,
    ) {
        // The DTO is built on Dispatchers.Default, and streaming then continues on the caller's
        // context. A null input list stays null and is not turned into an empty list.
        val chatRequest = withContext(Dispatchers.Default) {
            AIExpertChatRequestDto(
                conversationId = request.conversationId,
                mode = request.mode,
                input = request.input?.map { input ->
                    AIExpertInputMessageDto(
                        type = input.type,
                        text = input.text,
                        code = input.code,
                    )
                },
                fileIds = request.fileIds,
                primaryObjectProduct = request.primaryObjectProduct,
                selectedPartProducts = request.selectedPartProducts,
                previousAssistantProductId = request.previousAssistantProductId,
            )
        }

        // Each streamed event goes straight to onEvent.handle with no change, and refreshToken is
        // always true for chat.
        chatSession.streamChat(
            request = chatRequest,
            refreshToken = true,
            onEvent = { event ->
                onEvent.handle(event)
            },
        )
    }

    /**
     * Passes the before cursor to the api unchanged and returns the response's nextBefore next to
     * the mapped summaries.
     */
    suspend fun fetchDialogues(before: Long?): DialoguesPage {
        val response = FreshTokenCall.withFreshToken(authTokenProvider::getFreshToken) { token ->
            api.getDialogues(token = token, before = before)
        }

        return DialoguesPage(
            items = response.conversations.map { summaryDto ->
                DialogueSummary(
                    id = summaryDto.id,
                    title = summaryDto.title,
                    updatedAt = summaryDto.updatedAt,
                    previewMarkdown = summaryDto.previewMarkdown,
                )
            },
            nextBefore = response.nextBefore,
        )
    }

    /**
     * Maps every message of the conversation in its own order, so the result has as many messages
     * as the response.
     */
    suspend fun fetchDialogueDetail(conversationId: String): DialogueDetail =
        FreshTokenCall.withFreshToken(authTokenProvider::getFreshToken) { token ->
            api.getDialogue(token = token, conversationId = conversationId)
        }
            .let { detail ->
                DialogueDetail(
                    id = detail.id,
                    title = detail.title,
                    messages = detail.messages.map { message ->
                        val step = message.step
                        // Only a step whose kind is exactly "documents" counts as a step message.
                        // A message with no step gives false.
                        val isStepMessage = step?.kind == "documents"
                        // Document steps carry no text; otherwise prefer the step's question, then its text
                        val content = when {
                            isStepMessage -> ""
                            else -> step?.question ?: step?.text ?: message.markdown
                        }
                        // "bot" and "assistant" become ASSISTANT, and any other role becomes USER.
                        // Attachments and suggestions default to empty lists when null. A message
                        // counts as aborted if its aborted flag is true or its stopReason is
                        // "aborted".
                        ChatMessage(
                            role = when (message.role) {
                                "bot", "assistant" -> Role.ASSISTANT
                                else -> Role.USER
                            },
                            markdown = content,
                            isStep = isStepMessage,
                            step = if (isStepMessage && step != null) {
                                // Copies the step's fields only for document steps. For example, a
                                // step of kind "question" with question "Q" keeps "Q" only as
                                // markdown.
                                StepInfo(
                                    kind = step.kind,
                                    intro = step.intro,
                                    types = step.types,
                                    question = step.question,
                                    text = step.text,
                                )
                            } else {
                                // Every message that is not a document step gets a null step,
                                // including messages whose step has another kind.
                                null
                            },
                            attachments = message.attachments.orEmpty(),
                            suggestions = message.suggestions.orEmpty(),
                            aborted = message.aborted == true || message.stopReason == "aborted",
                            proposals = if (message.role == "bot" || message.role == "assistant") {
                                // Logbook proposals come first and checklist proposals follow, and
                                // a null proposal list counts as empty.
                                proposalMapper.toItems(
                                    message.logbookProposals.orEmpty(),
                                    ProposalType.LOGBOOK,
                                ) + proposalMapper.toItems(
                                    message.checklistProposals.orEmpty(),
                                    ProposalType.CHECKLIST,
                                )
                            } else {
                                // User messages never carry proposals, even when the DTO has them.
                                emptyList()
                            },
                        )
                    },
                )
            }

    /**
     * Copies the blocked flag and both usage windows field by field. Day and week are mapped the
     * same way.
     */
    suspend fun fetchUsage(): AIExpertUsage =
        FreshTokenCall.withFreshToken(authTokenProvider::getFreshToken) { token ->
            api.getUsage(token = token)
        }
            .let { usage ->
                AIExpertUsage(
                    blocked = usage.blocked,
                    day = UsageDimension(
                        usedPercentage = usage.day.usedPercentage,
                        resetsInSeconds = usage.day.resetsInSeconds,
                        resetsAt = usage.day.resetsAt,
                    ),
                    week = UsageDimension(
                        usedPercentage = usage.week.usedPercentage,
                        resetsInSeconds = usage.week.resetsInSeconds,
                        resetsAt = usage.week.resetsAt,
                    ),
                )
            }
}
