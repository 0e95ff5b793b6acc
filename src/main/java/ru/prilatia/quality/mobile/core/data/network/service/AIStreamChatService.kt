/*
 * Streams AI chat replies as server-sent events. The request is posted as JSON with a bearer
 * token, and each data line of the response is parsed and handed to onEvent in arrival order. All
 * network work runs on the IO dispatcher, and cancelling the calling coroutine cancels the
 * blocking HTTP call. A 401 response leads to one token refresh and a single retry.
 */
package ru.prilatia.quality.mobile.core.data.network.service

import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import ru.prilatia.quality.mobile.core.data.network.data.ai_expert.AIExpertChatRequestDto
import ru.prilatia.quality.mobile.core.data.network.data.ai_expert.AIExpertStreamEventDto
import ru.prilatia.quality.mobile.core.domain.ai_expert.AIExpertStreamException
import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository

class AIStreamChatService(
    private val streamingClient: OkHttpClient,
    private val gson: Gson,
    private val userRepository: UserRepository,
) {
    private companion object {
        val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
    }

    /**
     * Entry point that allows exactly one token refresh and retry on a 401.
     */
    suspend fun streamChat(
        request: AIExpertChatRequestDto,
        onEvent: suspend (AIExpertStreamEventDto) -> Unit,
    ): Unit = streamChat(
        chatRequest = request,
        canRefreshToken = true,
        onEvent = onEvent,
    )

    private suspend fun streamChat(
        chatRequest: AIExpertChatRequestDto,
        canRefreshToken: Boolean,
        onEvent: suspend (AIExpertStreamEventDto) -> Unit,
    ): Unit = withContext(Dispatchers.IO) {
        // Called with false on every attempt; only the 401 branch below passes true.
        val token = userRepository.getFreshToken(false).token
        val request = requestBuilder(
            path = "/api/v1/ai/chat",
            token = token,
        )
            .header("Accept", "text/event-stream")
            .post(gson.toJson(chatRequest).toRequestBody(JSON_MEDIA_TYPE))
            .build()
        val call = streamingClient.newCall(request)
        // Cancels the blocking HTTP call when the coroutine is cancelled.
        val completionHandle = coroutineContext[Job]?.invokeOnCompletion { cause ->
            if (cause != null) {
                call.cancel()
            }
        }

        try {
            call.execute().use { response ->
                if (response.code == 401 && canRefreshToken) {
                    userRepository.getFreshToken(true)
                    // The retry passes false, so a second 401 reaches validate and throws
                    // HttpStatus(401). The retry also runs inside this use block, so the first
                    // response stays open until the retry returns.
                    return@withContext streamChat(
                        chatRequest = chatRequest,
                        canRefreshToken = false,
                        onEvent = onEvent,
                    )
                }
                validate(response.code)
                // A missing header becomes an empty string and fails this check, while a value
                // such as "text/event-stream; charset=utf-8" passes in any letter case.
                if (!response.header("Content-Type").orEmpty().contains("text/event-stream", ignoreCase = true)) {
                    throw AIExpertStreamException.InvalidResponse
                }

                val source = response.body!!.source()
                while (!source.exhausted()) {
                    // Checked before each blocking read, so cancellation stops the loop between
                    // lines.
                    coroutineContext.ensureActive()
                    val line = source.readUtf8Line() ?: break
                    if (!line.startsWith("data:")) continue

                    val payload = line.removePrefix("data:").trim()
                    if (payload.isEmpty() || payload == "[DONE]") continue

                    // The raw line is passed because the parser strips the prefix itself, and
                    // payloads it cannot parse are skipped.
                    parseAIExpertSseLine(line, gson)?.let { event -> onEvent(event) }
                }
            }
        } finally {
            // Runs whether the stream finished or threw, removing the cancel handler from the job
            // once this call is over.
            completionHandle?.dispose()
        }
    }

    private fun requestBuilder(path: String, token: String): Request.Builder =
        Request.Builder()
            .url("https://service.example".trimEnd('/') + path)
            .header("Authorization", "Bearer $token")

    private fun validate(statusCode: Int) {
        // The range is inclusive, so 204 passes while 302 or 500 throws with that code.
        if (statusCode !in 200..299) {
            throw AIExpertStreamException.HttpStatus(statusCode)
        }
    }
}
