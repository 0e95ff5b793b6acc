package ru.prilatia.quality.mobile.core.data

import retrofit2.HttpException

import ru.prilatia.quality.mobile.core.domain.authorization.jwt.Jwt

private const val USER_UNAUTHORIZED_CODE = 401

internal object UnauthorizedRequestHandler {

    /**
     * 1. Берётся закэшированный JWT-токен.
     *    Пример: `function(getJwt(false).token)`
     * 2. Если по этому токену доступ запрещён (то есть возвращается [HttpException]
     *    с кодом [USER_UNAUTHORIZED_CODE]), то берётся новый JWT,
     *    и запрос повторяется с его использованием.
     *    Пример: `function(getJwt(true).token)`
     */
    suspend fun <T> request(
        getJwt: suspend (invalidCacheBeforehand: Boolean) -> Jwt,
        function: suspend (token: String) -> T,
    ): T = try {
        function(getJwt(false).token)
    } catch (throwable: Throwable) {
        // Only a 401 leads to a retry. Every other error, including coroutine cancellation, is
        // rethrown unchanged.
        if (throwable is HttpException && throwable.code() == USER_UNAUTHORIZED_CODE) {
            // This call sits outside the try, so a second 401 or any other failure goes straight
            // to the caller.
            function(getJwt(true).token)
        } else {
            throw throwable
        }
    }

}
