/*
 * Declares Retrofit calls for AI expert dialogues and usage, each taking the whole Authorization
 * header value from the caller. Every path is a full URL, so Retrofit sends it as written rather
 * than resolving it against the client's base URL.
 */
package ru.prilatia.quality.mobile.core.data.network.api

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

import ru.prilatia.quality.mobile.core.data.network.data.ai_expert.AIExpertDialogueDetailDto
import ru.prilatia.quality.mobile.core.data.network.data.ai_expert.AIExpertDialoguesResponseDto
import ru.prilatia.quality.mobile.core.data.network.data.ai_expert.AIExpertUsageDto

interface AIExpertApi {

    /**
     * A null before is left out of the query, so the first request sends only limit, which
     * defaults to 100.
     */
    @GET("https://admin.inspect-service.example" + CONVERSATIONS)
    suspend fun fetchDialogues(
        @Header("Authorization") authToken: String,
        @Query("limit") limit: Int = 100,
        @Query("before") before: Long? = null,
    ): AIExpertDialoguesResponseDto

    @GET("https://admin.inspect-service.example" + CONVERSATIONS + "/{id}")
    suspend fun fetchDialogue(
        @Header("Authorization") authToken: String,
        @Path("id") id: String,
    ): AIExpertDialogueDetailDto

    @GET("https://admin.inspect-service.example" + USAGE)
    suspend fun fetchUsage(
        @Header("Authorization") authToken: String,
    ): AIExpertUsageDto

    private companion object {
        const val CONVERSATIONS = "/api/v1/ai/conversations"
        const val USAGE = "/api/v1/ai/usage"
    }
}
