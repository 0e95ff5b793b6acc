/*
 * Runs real OkHttp calls through ErrorInterceptor. A refused connection must surface as
 * NoInternetException wrapping the ConnectException, any other exception must pass through as the
 * same object, and both failures are handed to AnalyticsRepository.sendReport.
 */
package ru.prilatia.quality.mobile.core.data.interceptors

import io.sentry.SentryLevel
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsRepository
import ru.prilatia.quality.mobile.core.domain.common.exceptions.NoInternetException

@RunWith(RobolectricTestRunner::class)
class ErrorInterceptorTest {

    /**
     * Collects every message passed to sendReport; the other analytics methods do nothing.
     */
    private val reports = mutableListOf<String?>()
    private val analytics = object : AnalyticsRepository {
        override fun sendReport(message: String?, sentryLevel: SentryLevel) { reports += message }
        override fun setUserId(userId: String) = Unit
        override fun sendUiLog(category: String, message: String) = Unit
        override fun sendErrorLog(message: String) = Unit
        override fun sendCommonLog(message: String) = Unit
        override fun sendNavigationLog(from: String, to: String) = Unit
    }

    private fun call(client: OkHttpClient): Throwable = try {
        // Port 1 on the loopback address is expected to have no listener, so the connection is
        // refused.
        client.newCall(Request.Builder().url("http://127.0.0.1:1/api").build()).execute()
        fail(); throw AssertionError()
    } catch (t: Throwable) {
        t
    }

    @Test
    fun refusedConnectionBecomesNoInternetOtherErrorsPassUnchanged() {
        val refused = call(OkHttpClient.Builder().addInterceptor(ErrorInterceptor(analytics)).build())
        assertTrue(refused is NoInternetException)
        assertTrue(refused.cause is java.net.ConnectException)

        val other = IllegalStateException("boom")
        val passed = call(
            OkHttpClient.Builder()
                .addInterceptor(ErrorInterceptor(analytics))
                .addInterceptor { throw other }
                .build()
        )
        assertTrue(passed === other)
        // One report for the refused connection and one for the exception that passed through.
        assertEquals(2, reports.size)
    }
}
