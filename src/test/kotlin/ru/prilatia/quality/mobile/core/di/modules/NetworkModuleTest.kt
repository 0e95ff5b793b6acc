/*
 * Checks that the backend system property sends Retrofit calls built by NetworkModule to a local
 * JDK HttpServer. The test starts the server on a free loopback port and points the property at
 * it. It then builds the OkHttp client, Gson converter, Retrofit and subscriptions API through the
 * module's provider methods in dependency order. Finally it makes one call and compares the
 * recorded request. After each test the property is cleared and the server stopped, so later tests
 * see no leftover property or server.
 */
package ru.prilatia.quality.mobile.core.di.modules

import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import io.sentry.SentryLevel
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.prilatia.quality.mobile.core.buildconfig.QcheckBuildConfigImpl
import ru.prilatia.quality.mobile.core.data.datastore.UserDataStore
import ru.prilatia.quality.mobile.core.data.interceptors.ErrorInterceptor
import ru.prilatia.quality.mobile.core.data.interceptors.HeaderInterceptor
import ru.prilatia.quality.mobile.core.data.interceptors.SentryHeaderInterceptor
import ru.prilatia.quality.mobile.core.data.mappers.localization.LanguageMapper
import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsRepository
import ru.prilatia.quality.mobile.core.misc.LocaleHelper

@RunWith(RobolectricTestRunner::class)
class NetworkModuleTest {

    /**
     * Port 0 lets the system pick a free port, which is read back later from server.address; a
     * backlog of 0 means the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun tearDown() {
        System.clearProperty(NetworkModule.BACKEND_PROPERTY)
        server.stop(0)
    }

    @Test
    fun backendPropertySendsEveryApiCallToTheLoopbackOrigin() {
        val seen = mutableListOf<String>()
        // One handler at "/" receives every path. It records the method, URI and Authorization
        // header, then answers 200 with an empty JSON object so the converter has a body to parse.
        server.createContext("/") { exchange ->
            seen += "${exchange.requestMethod} ${exchange.requestURI} ${exchange.requestHeaders.getFirst("Authorization")}"
            val body = "{}".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // The property is set after start() so the chosen port is known, and before any provider
        // method runs.
        System.setProperty(NetworkModule.BACKEND_PROPERTY, "http://127.0.0.1:${server.address.port}")

        // ErrorInterceptor needs an analytics sink, but this test checks no reports, so every
        // method does nothing.
        val analytics = object : AnalyticsRepository {
            override fun sendReport(message: String?, sentryLevel: SentryLevel) = Unit
            override fun setUserId(userId: String) = Unit
            override fun sendUiLog(category: String, message: String) = Unit
            override fun sendErrorLog(message: String) = Unit
            override fun sendCommonLog(message: String) = Unit
            override fun sendNavigationLog(from: String, to: String) = Unit
        }
        val module = NetworkModule()
        val client = module.provideOkHttpClient(
            module.provideLoggingInterceptor(),
            ErrorInterceptor(analytics),
            HeaderInterceptor(
                LocaleHelper(UserDataStore(ApplicationProvider.getApplicationContext()), QcheckBuildConfigImpl()),
                LanguageMapper(),
            ),
            SentryHeaderInterceptor(),
        )
        val retrofit = module.provideRetrofit(client, module.provideGsonConverterFactory(module.provideGson()))

        // The API method is a suspend function, so runBlocking drives it. The token string is
        // expected to arrive unchanged in the Authorization header.
        runBlocking { module.provideSubscriptionsApi(retrofit).fetchCurrentSubscription("Bearer t") }

        // A single entry proves exactly one request reached the loopback server, as a GET to the
        // /api/v1 subscriptions path.
        assertEquals(listOf("GET /api/v1/subscriptions/current Bearer t"), seen)
    }
}
