/*
 * Declares Retrofit calls that read the profile and change the account's language and password,
 * all on full URLs that bypass the client's base URL. Only getProfile and setLanguage send an
 * Authorization header; passwordRecovery and setPassword go out without one.
 */
package ru.prilatia.quality.mobile.core.data.network.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

import ru.prilatia.quality.mobile.core.data.network.data.account.GetProfileResponse
import ru.prilatia.quality.mobile.core.data.network.data.account.PasswordRecoveryRequest
import ru.prilatia.quality.mobile.core.data.network.data.account.SetLanguageRequest
import ru.prilatia.quality.mobile.core.data.network.data.account.SetPasswordRequest

interface AccountApi {

    @GET("https://app.inspect-service.example" + GET_PROFILE)
    suspend fun getProfile(
        @Header("Authorization") authToken: String,
    ): GetProfileResponse

    /**
     * With no return type, Retrofit discards a successful body, but a non-2xx reply still ends the
     * suspend call with an HttpException, which ErrorParser can read.
     */
    @POST("https://app.inspect-service.example" + PASSWORD_RECOVERY)
    suspend fun passwordRecovery(
        @Body passwordRecoveryRequest: PasswordRecoveryRequest,
    )

    @POST("https://app.inspect-service.example" + SET_LANGUAGE)
    suspend fun setLanguage(
        @Header("Authorization") authToken: String,
        @Body setLanguageRequest: SetLanguageRequest,
    )

    @POST("https://app.inspect-service.example" + SET_PASSWORD)
    suspend fun setPassword(
        @Body setPasswordRequest: SetPasswordRequest,
    )

    private companion object {
        const val GET_PROFILE = "/api/v1/profile"
        const val PASSWORD_RECOVERY = "/api/v1/account/password/recovery"
        const val SET_LANGUAGE = "/api/v1/account/language"
        const val SET_PASSWORD = "/api/v1/account/password"
    }
}
