/*
 * Exchanges an OAuthRequest body for an OAuthResponse in one POST, and it is the only call in
 * these files without an Authorization header.
 */
package ru.prilatia.quality.mobile.core.data.network.api

import retrofit2.http.Body
import retrofit2.http.POST

import ru.prilatia.quality.mobile.core.data.network.data.oauth.OAuthRequest
import ru.prilatia.quality.mobile.core.data.network.data.oauth.OAuthResponse

interface OAuthApi {

    @POST("https://app.service.example" + TOKEN_REQUEST)
    suspend fun token(
        @Body oauthRequest: OAuthRequest
    ): OAuthResponse

    companion object {
        const val TOKEN_REQUEST = "/api/v1/oauth/token"
    }
}
