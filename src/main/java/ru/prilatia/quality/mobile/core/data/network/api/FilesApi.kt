/*
 * Declares Retrofit calls that upload a file as multipart and fetch an image preview, both on
 * absolute URLs with the caller's Authorization header value.
 */
package ru.prilatia.quality.mobile.core.data.network.api

import okhttp3.MultipartBody

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

import ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response.SendFileResponse
import ru.prilatia.quality.mobile.core.data.network.data.logbook.images.ImageResponse

interface FilesApi {

    @Multipart
    @POST("https://app.inspect-service.example" + SEND_FILE)
    suspend fun sendFile(
        @Header("Authorization") authToken: String,
        @Header("Idempotency-Key") idempotencyKey: String,
        @Part image: MultipartBody.Part
    ): SendFileResponse

    /**
     * The module type, image id and preview type each fill one path segment.
     */
    @GET("https://app.inspect-service.example" + GET_IMAGE_BASE_64)
    @Headers(value = ["Content-Type: application/x-www-form-urlencoded"])
    suspend fun getImage(
        @Path("module_type") moduleType: String,
        @Path("image_id") imageId: String,
        @Path("preview_type") previewType: String,
        @Header("Authorization") authToken: String,
    ): ImageResponse

    private companion object {
        const val SEND_FILE = "/api/v1/files"
        const val GET_IMAGE_BASE_64 = "/api/v1/files/{module_type}/{image_id}/preview/{preview_type}"
    }
}
