/*
 * Sends one chat request as a JSON POST with a bearer token and reads the reply as a server-sent
 * event stream, passing each parsed event to tokenProvider. A 401, when retryOnUnauthorized is
 * set, forces a token refresh and reruns the whole call with retrying turned off, so at most one
 * retry happens. The caller's Job is tied to the HTTP call so that ending the coroutine cancels
 * the call, and that link is dropped once the call finishes.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import ru.prilatia.quality.mobile.core.data.network.data.ai_expert.AIExpertChatRequestDto

class ChatStreamContinuation(
    private val service: ChatSession,
    private val requestDto: AIExpertChatRequestDto,
    private val retryOnUnauthorized: Boolean,
    private val tokenProvider: FallbackHandler
) {
    suspend fun invoke() {
        val authRepository = service.authRepository
        val token = (authRepository as AuthRepositoryImpl).getFreshToken(false).accessToken

        val requestBuilder = CallHandle(11.toByte())
        requestBuilder.url("https://backend.example".trimEnd('/') + "/api/v1/ai/chat")
        requestBuilder.header("Authorization", "Bearer $token")
        requestBuilder.header("Accept", "text/event-stream")

        val body = service.gson.toJson(requestDto)
        requestBuilder.method("POST", RequestBodyFactory.create(body, ChatSession.jsonMediaType))

        val request = HttpRequest(requestBuilder)
        val callChain = ChatRepository(service.client, request, false)
        // If the context has no Job, registration is null and cancellation cannot reach the call.
        val registration = currentCoroutineContext()[Job]?.invokeOnCompletion { callChain.cancel() }

        try {
            callChain.execute().use { response ->
                if (response.code == 401 && retryOnUnauthorized) {
                    authRepository.getFreshToken(true)
                    withContext(Dispatchers.IO) {
                        // Passing false here stops a second 401 from looping into further
                        // refreshes.
                        ChatStreamContinuation(service, requestDto, false, tokenProvider).invoke()
                    }
                    return
                }

                if (response.code !in 200..299) {
                    throw ChatStreamException.HttpException(response.code)
                }

                // A missing header becomes an empty string and so fails the check below.
                val contentType = response.headers["Content-Type"].orEmpty()
                if (!contentType.contains("text/event-stream", ignoreCase = true)) {
                    throw ChatStreamException.NotEventStream
                }

                val source = response.body.source()
                while (!source.exhausted()) {
                    // Checked on every line so a cancelled coroutine stops reading between events.
                    currentCoroutineContext().ensureActive()
                    val rawLine = source.readUtf8Line() ?: break
                    // Lines without the data prefix, such as blank event separators, are skipped.
                    if (!rawLine.startsWith("data:")) continue
                    val payload = rawLine.removePrefix("data:").trim()
                    if (payload.isEmpty() || payload == "[DONE]") continue
                    // A null parse result is dropped and reading goes on.
                    val eventDto = ChatResponse.parse(rawLine, service.gson) ?: continue
                    tokenProvider(eventDto)
                }
            }
        } finally {
            registration?.dispose()
        }
    }
}
