/*
 * Reads and saves the current user's signature. Both calls decode the reply into
 * GetMySignatureResponse, so after saving, the caller gets a signature object without a separate
 * read.
 */
package ru.prilatia.quality.mobile.core.data.network.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

import ru.prilatia.quality.mobile.core.data.network.data.signature.GetMySignatureResponse
import ru.prilatia.quality.mobile.core.data.network.data.signature.SaveMySignatureRequest

interface SignatureApi {

    @GET("https://app.service.example" + GET_MY_SIGNATURE)
    suspend fun getMySignature(
        @Header("Authorization") authToken: String,
    ): GetMySignatureResponse

    /**
     * This posts to the collection path /signatures, not the /signatures/my path that
     * getMySignature reads.
     */
    @POST("https://app.service.example" + SAVE_MY_SIGNATURE)
    suspend fun saveMySignature(
        @Header("Authorization") authToken: String,
        @Body saveMySignatureRequest: SaveMySignatureRequest,
    ): GetMySignatureResponse

    private companion object {
        const val GET_MY_SIGNATURE = "/api/v1/signatures/my"
        const val SAVE_MY_SIGNATURE = "/api/v1/signatures"
    }
}
