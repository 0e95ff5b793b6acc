/*
 * Exercises sign-in and token refresh in UserRepositoryImpl against a JDK HttpServer that serves
 * only the OAuth token path and records every grant_type it receives. repository() must be called
 * exactly once per test: it registers the handler, starts the server on a free loopback port and
 * publishes that port through NetworkModule's system property before any Retrofit instance is
 * built. Tokens are unsigned three-part strings whose payload carries an exp claim relative to
 * now, so a test can store an access token that has already expired. The logout callback throws
 * AssertionError, so any path that logs the user out fails the test.
 */
package ru.prilatia.quality.mobile.core.data.repositories

import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer
import io.sentry.SentryLevel
import java.net.InetSocketAddress
import java.util.Base64
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.prilatia.quality.mobile.core.buildconfig.QcheckBuildConfigImpl
import ru.prilatia.quality.mobile.core.data.datastore.UserDataStore
import ru.prilatia.quality.mobile.core.data.datastore.UserSignatureDataStore
import ru.prilatia.quality.mobile.core.data.interceptors.ErrorInterceptor
import ru.prilatia.quality.mobile.core.data.interceptors.HeaderInterceptor
import ru.prilatia.quality.mobile.core.data.interceptors.SentryHeaderInterceptor
import ru.prilatia.quality.mobile.core.data.mappers.localization.LanguageMapper
import ru.prilatia.quality.mobile.core.data.mappers.profile.ProfileMapper
import ru.prilatia.quality.mobile.core.data.memorystore.MemoryStorage
import ru.prilatia.quality.mobile.core.data.network.ErrorParser
import ru.prilatia.quality.mobile.core.di.modules.NetworkModule
import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsRepository
import ru.prilatia.quality.mobile.core.domain.authorization.errors.AuthorizationFailed
import ru.prilatia.quality.mobile.core.misc.LocaleHelper

@RunWith(RobolectricTestRunner::class)
class UserRepositoryImplTest {

    /**
     * Port 0 lets the OS pick a free port, and the chosen port is read back from server.address
     * once the server has started; a backlog of 0 uses the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * Grant types in the order the server received them; the first test checks this list at the
     * end.
     */
    private val grants = mutableListOf<String>()

    /**
     * Only the payload segment matters here. It holds sub and exp, where exp is the current epoch
     * second plus the offset, so jwt(-60) expired a minute ago and jwt(3600) stays valid for an
     * hour. The header and signature segments are fixed strings.
     */
    private fun jwt(secondsFromNow: Long) = "e30." + Base64.getUrlEncoder().withoutPadding().encodeToString(
        """{"sub":"user-1","exp":${System.currentTimeMillis() / 1000 + secondsFromNow}}""".toByteArray()
    ) + ".sig"

    /**
     * Built once per test instance, so the same string can be compared with what the repository
     * returns and what it stores.
     */
    private val freshAccess = jwt(3600)

    @After
    fun tearDown() {
        System.clearProperty(NetworkModule.BACKEND_PROPERTY)
        // stop(0) closes at once without waiting for open exchanges, which matters when a handler
        // is still sleeping on a slow refresh.
        server.stop(0)
    }

    private fun repository(): Pair<UserRepositoryImpl, UserDataStore> {
        // HttpServer.createContext rejects a path that is already registered, so repository() can
        // run only once per server instance.
        server.createContext("/api/v1/oauth/token") { exchange ->
            val body = Gson().fromJson(exchange.requestBody.reader().readText(), JsonObject::class.java)
            val grant = body["grant_type"].asString
            grants += grant
            // This refresh answers late, so a caller can give up while it is in flight
            if (body["refresh_token"]?.takeUnless { it.isJsonNull }?.asString == "refresh-slow") Thread.sleep(2_000)
            // A password grant succeeds only with the password "right". Every other grant, refresh
            // included, succeeds only with the refresh token refresh-1, so refresh-slow fails
            // after its delay.
            val ok = when (grant) {
                "password" -> body["password"].asString == "right"
                else -> body["refresh_token"].asString == "refresh-1"
            }
            val (code, answer) = if (ok) {
                // Every success hands back freshAccess and rotates the refresh token to refresh-2,
                // which lets the test see that both stored tokens were replaced.
                200 to """{"access_token":"$freshAccess","refresh_token":"refresh-2","expires_in":3600}"""
            } else {
                // The error body carries attempts_left as a string inside the details metadata;
                // the test expects it to arrive as the number 2 in
                // AuthorizationFailed.attemptsLeft.
                400 to """{"code":201,"message":"wrong","details":[{"metadata":{"@type":"t","attempts_left":"2"}}]}"""
            }
            val bytes = answer.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The declared length is the byte count of the UTF-8 body, and it is sent before the
            // body is written, as sendResponseHeaders requires.
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // Set only after start, so the property holds the port the server actually bound.
        System.setProperty(NetworkModule.BACKEND_PROPERTY, "http://127.0.0.1:${server.address.port}")

        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // A no-op analytics object, so reports from ErrorInterceptor have no effect on the test.
        val analytics = object : AnalyticsRepository {
            override fun sendReport(message: String?, sentryLevel: SentryLevel) = Unit
            override fun setUserId(userId: String) = Unit
            override fun sendUiLog(category: String, message: String) = Unit
            override fun sendErrorLog(message: String) = Unit
            override fun sendCommonLog(message: String) = Unit
            override fun sendNavigationLog(from: String, to: String) = Unit
        }
        val dataStore = UserDataStore(context)
        val module = NetworkModule()
        val gson = module.provideGson()
        val client = module.provideOkHttpClient(
            module.provideLoggingInterceptor(),
            ErrorInterceptor(analytics),
            HeaderInterceptor(LocaleHelper(dataStore, QcheckBuildConfigImpl()), LanguageMapper()),
            SentryHeaderInterceptor(),
        )
        val retrofit = module.provideRetrofit(client, module.provideGsonConverterFactory(gson))
        val repository = UserRepositoryImpl(
            dataStore,
            UserSignatureDataStore(context),
            { throw AssertionError("no logout expected") },
            MemoryStorage(),
            module.provideAccountApi(retrofit),
            module.provideSignatureApi(retrofit),
            module.provideFilesApi(retrofit),
            module.provideOAuthApi(retrofit),
            module.providePushApi(retrofit),
            ProfileMapper(LanguageMapper()),
            LanguageMapper(),
            ErrorParser(gson),
        )
        return repository to dataStore
    }

    @Test
    fun signInMapsServerErrorCodeAndRefreshesAnExpiredToken() = runBlocking {
        val (repository, dataStore) = repository()

        // The wrong password gets the server's 400 answer, which the repository must raise as
        // AuthorizationFailed; fail() catches a call that returns normally instead.
        try {
            repository.getAndSaveAuthTokens("user", "wrong")
            fail()
        } catch (e: AuthorizationFailed) {
            assertEquals(2, e.attemptsLeft)
        }

        // An expired access token is exchanged for a new one with the stored refresh token.
        dataStore.setRefreshToken("refresh-1")
        // An access token that expired 60 seconds ago makes getFreshToken(false) exchange the
        // stored refresh-1 token at the server.
        dataStore.setAccessToken(jwt(-60))
        assertEquals(freshAccess, repository.getFreshToken(false).token)
        // The server's answer replaces both stored tokens, and grants shows one password attempt
        // followed by one refresh_token exchange.
        assertEquals("refresh-2", dataStore.refreshToken.first())
        assertEquals(freshAccess, dataStore.accessToken.first())
        assertEquals(listOf("password", "refresh_token"), grants)
    }

    @Test
    fun aCancelledTokenRefreshPassesTheCancellationOnWithoutLoggingOut() = runBlocking {
        val (repository, dataStore) = repository()
        // With refresh-slow, the handler sleeps for 2 seconds and then answers with a 400.
        dataStore.setRefreshToken("refresh-slow")
        dataStore.setAccessToken(jwt(-60))

        // The logout use case of repository() throws AssertionError if it is called
        val failure = runCatching { withTimeout(300) { repository.getFreshToken(false) } }.exceptionOrNull()
        // withTimeout(300) cancels long before the 2-second answer, and
        // TimeoutCancellationException is a CancellationException. The test requires that
        // exception to come out of getFreshToken, rather than an authorization error or a call to
        // the throwing logout callback.
        assertTrue("$failure", failure is CancellationException)
    }
}
