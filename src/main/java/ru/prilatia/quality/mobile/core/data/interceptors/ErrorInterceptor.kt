/*
 * Wraps the rest of the OkHttp chain so that any exception thrown while getting a response is
 * logged, reported to analytics at error level, and rethrown. Timeouts, unresolved hosts and
 * refused connections are rethrown as NoInternetException, so callers can treat them as lost
 * connectivity. Other throwables pass through unchanged. HTTP error statuses are not exceptions,
 * so they reach callers untouched.
 */
package ru.prilatia.quality.mobile.core.data.interceptors

import io.sentry.SentryLevel
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response
import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsRepository
import ru.prilatia.quality.mobile.core.domain.common.exceptions.NoInternetException
import ru.prilatia.quality.mobile.features.logging.logE

@Singleton
class ErrorInterceptor @Inject constructor(
    private val analyticsRepository: AnalyticsRepository,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        return try {
            chain.proceed(request)
        } catch (throwable: Throwable) {
            val errorMessage = "No response was received because the request failed"
            logE(TAG, errorMessage, throwable)
            analyticsRepository.sendReport("ErrorInterceptor caught error: $throwable", SentryLevel.ERROR)

            // For example, an UnknownHostException is rethrown as a NoInternetException built from
            // it.
            val convertedException = when (throwable) {
                is SocketTimeoutException,
                is UnknownHostException,
                is ConnectException -> NoInternetException(throwable)

                else -> throwable
            }

            throw convertedException
        }
    }

    companion object {
        private const val TAG = "ErrorInterceptor"
    }
}
