/*
 * Drives NotificationsRepositoryImpl end to end against a local HTTP server. It uses the real
 * NetworkModule client with its interceptors, a UserRepositoryImpl given a stored access token,
 * and an in-memory Room database. The test checks the query sent for the first page and the number
 * of notifications returned. It also checks the order of the cached list and the unread count read
 * back from the database.
 */
package ru.prilatia.quality.mobile.core.data.repositories

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import io.sentry.SentryLevel
import java.net.InetSocketAddress
import java.util.Base64
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
import ru.prilatia.quality.mobile.core.data.mappers.notifications.NotificationsMapper
import ru.prilatia.quality.mobile.core.data.mappers.profile.ProfileMapper
import ru.prilatia.quality.mobile.core.data.memorystore.MemoryStorage
import ru.prilatia.quality.mobile.core.data.network.ErrorParser
import ru.prilatia.quality.mobile.core.data.room.QCheckDatabase
import ru.prilatia.quality.mobile.core.di.modules.DataModule
import ru.prilatia.quality.mobile.core.di.modules.NetworkModule
import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsRepository
import ru.prilatia.quality.mobile.core.misc.LocaleHelper

@RunWith(RobolectricTestRunner::class)
class NotificationsRepositoryImplTest {

    /**
     * Port 0 lets the system pick a free port; the actual port is read from server.address after
     * start.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * An in-memory database; main-thread queries are allowed because the test body runs inside
     * runBlocking on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, QCheckDatabase::class.java).allowMainThreadQueries().build()

    /**
     * Clears the backend property and stops the server and the database, so the next test starts
     * from scratch.
     */
    @After
    fun tearDown() {
        System.clearProperty(NetworkModule.BACKEND_PROPERTY)
        server.stop(0)
        db.close()
    }

    @Test
    fun firstPageIsFetchedWithoutLastIdAndCachedForTheUser() = runBlocking {
        val queries = mutableListOf<String?>()
        // Records each raw query string and always answers with the same two notifications: n1
        // unread and n2 read.
        server.createContext("/api/v1/notifications") { exchange ->
            queries += exchange.requestURI.rawQuery
            val body = """{"notifications":[
                {"id":"n1","type":"task_overdue_event","title":"A","body":"a","is_read":false,"created_at":"2024-05-02T10:00:00Z","data":{}},
                {"id":"n2","type":"check_created_event","title":"B","body":"b","is_read":true,"created_at":"2024-05-01T10:00:00Z","data":{}}]}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // Set before the Retrofit below is built, so the module's client sends its requests to
        // this server.
        System.setProperty(NetworkModule.BACKEND_PROPERTY, "http://127.0.0.1:${server.address.port}")

        val analytics = object : AnalyticsRepository {
            override fun sendReport(message: String?, sentryLevel: SentryLevel) = Unit
            override fun setUserId(userId: String) = Unit
            override fun sendUiLog(category: String, message: String) = Unit
            override fun sendErrorLog(message: String) = Unit
            override fun sendCommonLog(message: String) = Unit
            override fun sendNavigationLog(from: String, to: String) = Unit
        }
        val dataStore = UserDataStore(context)
        // The token's middle segment is unpadded URL-safe base64 of a JSON payload with sub user-1
        // and an exp one hour ahead, in seconds. The outer segments are fixed.
        dataStore.setAccessToken(
            "e30." + Base64.getUrlEncoder().withoutPadding()
                .encodeToString("""{"sub":"user-1","exp":${System.currentTimeMillis() / 1000 + 3600}}""".toByteArray()) + ".sig"
        )
        val module = NetworkModule()
        val gson: Gson = module.provideGson()
        val retrofit = module.provideRetrofit(
            module.provideOkHttpClient(
                module.provideLoggingInterceptor(),
                ErrorInterceptor(analytics),
                HeaderInterceptor(LocaleHelper(dataStore, QcheckBuildConfigImpl()), LanguageMapper()),
                SentryHeaderInterceptor(),
            ),
            module.provideGsonConverterFactory(gson),
        )
        // The third argument throws AssertionError, so the test fails if the repository ever calls
        // it.
        val users = UserRepositoryImpl(
            dataStore, UserSignatureDataStore(context), { throw AssertionError() }, MemoryStorage(),
            module.provideAccountApi(retrofit), module.provideSignatureApi(retrofit), module.provideFilesApi(retrofit),
            module.provideOAuthApi(retrofit), module.providePushApi(retrofit), ProfileMapper(LanguageMapper()),
            LanguageMapper(), ErrorParser(gson),
        )
        val repository = NotificationsRepositoryImpl(
            db, users, module.provideNotificationsApi(retrofit), NotificationsMapper(DataModule().provideJson())
        )

        // The refresh returns the number of notifications received, here 2.
        assertEquals(2, repository.refreshFirstPageNotifications())
        // The first page asks only for a limit of 20 and sends no last id.
        assertEquals(listOf("pagination.limit=20"), queries)
        // The cached list comes back with n2 before n1.
        assertEquals(listOf("n2", "n1"), repository.listenNotificationList().first().map { it.id })
        // Only n1 is unread.
        assertEquals(1, repository.listenUnreadNotificationCount().first())
    }
}
