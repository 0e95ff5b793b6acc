/*
 * Turns the error body of a Retrofit HttpException into an ErrorResponse through the injected
 * Gson, and returns null when the body is absent or Gson cannot parse it.
 */
package ru.prilatia.quality.mobile.core.data.network

import com.google.gson.Gson

import java.io.IOException

import javax.inject.Inject

import retrofit2.HttpException

import ru.prilatia.quality.mobile.core.data.network.data.base.ErrorResponse
import ru.prilatia.quality.mobile.features.logging.logE

class ErrorParser @Inject constructor(
    val gson: Gson
) {

    @Throws(IOException::class)
    fun parseErrorCode(exception: HttpException): ErrorResponse? {
        // Reading the body consumes it, so the same exception's error body cannot be parsed a
        // second time.
        return exception.response()?.errorBody()?.string()?.let { body ->
            runCatching {
                gson.fromJson(body, ErrorResponse::class.java)
            }.getOrElse { error ->
                logE(TAG, "Failed to parse error body: $body", error)
                null
            }
        }
    }

    companion object {
        private const val TAG = "ErrorParser"
    }
}
