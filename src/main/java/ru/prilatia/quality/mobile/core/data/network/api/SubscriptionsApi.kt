/*
 * Fetches the current subscription in one authenticated GET and decodes the body straight into
 * SubscriptionDto, with no response wrapper.
 */
package ru.prilatia.quality.mobile.core.data.network.api

import retrofit2.http.GET
import retrofit2.http.Header

import ru.prilatia.quality.mobile.core.data.network.data.subscriptions.SubscriptionDto

interface SubscriptionsApi {

    @GET("https://app.service.example" + CURRENT_SUBSCRIPTION)
    suspend fun fetchCurrentSubscription(
        @Header("Authorization") authToken: String,
    ): SubscriptionDto

    private companion object {
        const val CURRENT_SUBSCRIPTION = "/api/v1/subscriptions/current"
    }
}
