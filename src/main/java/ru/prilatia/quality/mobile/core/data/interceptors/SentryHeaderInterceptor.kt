/*
 * Tags the Sentry scope with the x-request-id of each request that got a response, so later events
 * can be matched to that request.
 */
package ru.prilatia.quality.mobile.core.data.interceptors

import io.sentry.Sentry
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class SentryHeaderInterceptor @Inject constructor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // If proceed throws, no tag is set.
        val requestId = response.request.header("x-request-id")

        Sentry.configureScope { scope ->
            if (requestId != null) {
                scope.setTag("x-request-id", requestId)
            }
        }


        return response
    }
}
