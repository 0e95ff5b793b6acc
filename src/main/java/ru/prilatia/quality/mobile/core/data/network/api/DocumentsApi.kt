/*
 * Declares two Retrofit calls, one for the document list and one for a single document, both on
 * absolute URLs with the caller's Authorization header value.
 */
package ru.prilatia.quality.mobile.core.data.network.api

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

import ru.prilatia.quality.mobile.core.data.network.data.library.GetDocumentByIdResponse
import ru.prilatia.quality.mobile.core.data.network.data.library.GetDocumentsResponse

interface DocumentsApi {

    @GET("https://app.inspect-service.example" + GET_DOCUMENTS)
    suspend fun getDocuments(
        @Header("Authorization") authToken: String,
    ): GetDocumentsResponse

    @GET("https://app.inspect-service.example" + GET_DOCUMENT_BY_ID)
    suspend fun getDocumentById(
        @Header("Authorization") authToken: String,
        @Path("documentId") documentId: String,
    ): GetDocumentByIdResponse

    private companion object {
        const val GET_DOCUMENTS = "/api/v1/documents"
        const val GET_DOCUMENT_BY_ID = "/api/v1/documents/{documentId}"
    }
}
