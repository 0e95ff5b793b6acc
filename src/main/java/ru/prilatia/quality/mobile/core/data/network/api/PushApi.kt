/*
 * Registers and unregisters this device's push token through two authenticated calls that return
 * Unit.
 */
package ru.prilatia.quality.mobile.core.data.network.api

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

import ru.prilatia.quality.mobile.core.data.network.data.notifications.SendPushTokenRequest

interface PushApi {

    @POST("https://app.service.example" + SEND_PUSH_TOKEN_REQUEST)
    suspend fun sendPushToken(
        @Header("Authorization") authToken: String,
        @Body sendPushTokenRequest: SendPushTokenRequest,
    )

    /**
     * The token goes into the URL path, where Retrofit percent-encodes it by default, and failure
     * shows only as a thrown exception.
     */
    @DELETE("https://app.service.example" + DELETE_PUSH_TOKEN_REQUEST)
    suspend fun deletePushToken(
        @Header("Authorization") authToken: String,
        @Path("pushToken") pushToken: String,
    )

    companion object {
        const val SEND_PUSH_TOKEN_REQUEST = "/api/v1/push/devices"
        const val DELETE_PUSH_TOKEN_REQUEST = "/api/v1/push/devices/{pushToken}"
    }
}
