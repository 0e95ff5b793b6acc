/*
 * Loads AI expert dialogue lists, single dialogues and usage data from the API, and runs a
 * streamed chat. Each fetch goes through UnauthorizedRequestHandler.request with
 * userRepository::getFreshToken as the token source. The handler passes a token into a block,
 * which turns it into a Bearer header for the API call. The DTO that comes back is then mapped
 * into a domain model by AIExpertMapper. The streaming path maps the request once, then maps each
 * streamed item back into a domain event before handing it to the caller.
 */
package ru.prilatia.quality.mobile.core.data.repositories

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.prilatia.quality.mobile.core.data.UnauthorizedRequestHandler
import ru.prilatia.quality.mobile.core.data.mappers.ai_expert.AIExpertMapper
import ru.prilatia.quality.mobile.core.data.network.api.AIExpertApi
import ru.prilatia.quality.mobile.core.data.network.service.AIStreamChatService
import ru.prilatia.quality.mobile.core.domain.ai_expert.AIExpertRepository
import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertChatRequest
import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertDialogueDetail
import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertDialoguesPage
import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertStreamEvent
import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertUsage
import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository

@Singleton
class AIExpertRepositoryImpl @Inject constructor(
    private val userRepository: UserRepository,
    private val aiExpertApi: AIExpertApi,
    private val aiStreamChatService: AIStreamChatService,
    private val aiExpertMapper: AIExpertMapper,
) : AIExpertRepository {

    /**
     * Builds the authorization header value, so the token abc becomes "Bearer abc".
     */
    private fun createBearerToken(token: String) = "Bearer $token"

    /**
     * The before cursor, including null, is passed to the API unchanged.
     */
    override suspend fun fetchDialogues(before: Long?): AIExpertDialoguesPage {
        // The header is built inside the block from whatever token the handler passes, rather than
        // once before the call.
        val result = UnauthorizedRequestHandler.request(userRepository::getFreshToken) { token ->
            aiExpertApi.fetchDialogues(createBearerToken(token), before = before)
        }
        return aiExpertMapper.mapToDialoguesPage(result)
    }

    override suspend fun fetchDialogue(id: String): AIExpertDialogueDetail {
        val result = UnauthorizedRequestHandler.request(userRepository::getFreshToken) { token ->
            aiExpertApi.fetchDialogue(createBearerToken(token), id)
        }
        return aiExpertMapper.mapToDialogueDetail(result)
    }

    override suspend fun fetchUsage(): AIExpertUsage {
        val result = UnauthorizedRequestHandler.request(userRepository::getFreshToken) { token ->
            aiExpertApi.fetchUsage(createBearerToken(token))
        }
        return aiExpertMapper.mapToUsage(result)
    }

    override suspend fun streamChat(
        request: AIExpertChatRequest,
        onEvent: suspend (AIExpertStreamEvent) -> Unit,
    ) {
        // Maps the request on the Default dispatcher and suspends until the DTO is ready.
        val dto = withContext(Dispatchers.Default) {
            aiExpertMapper.mapToChatRequestDto(request)
        }
        // Each streamed DTO is mapped to a domain event before onEvent receives it, and this
        // function returns only when the service call returns.
        aiStreamChatService.streamChat(dto) { streamDto ->
            onEvent(aiExpertMapper.mapToStreamEvent(streamDto))
        }
    }
}
