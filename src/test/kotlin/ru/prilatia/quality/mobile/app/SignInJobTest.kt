package ru.prilatia.quality.mobile.app

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.NetworkType
import androidx.work.WorkManager
import com.google.gson.JsonParser
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.prilatia.quality.mobile.app.ui.MainActivity
import ru.prilatia.quality.mobile.core.data.datastore.CacheUpdateDataStore
import ru.prilatia.quality.mobile.features.logbook.common.worker.RefreshLogbooksWorker
import ru.prilatia.quality.mobile.testutil.AppTestRunner
import ru.prilatia.quality.mobile.testutil.awaitTag
import ru.prilatia.quality.mobile.testutil.awaitText
import ru.prilatia.quality.mobile.testutil.backend
import ru.prilatia.quality.mobile.testutil.signIn

/**
 * The app starts signed out, schedules the logbook refresh, signs in and opens the
 * dashboard; back in the foreground it refreshes stale logbook structures; with the forced update
 * switched on, it starts with the update dialog that opens the store.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInJobTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun signInOpensTheDashboardWithTheTabsTheAccountMayUse() {
        compose.signIn("admin@prilatia.test", "246810")
        compose.awaitTag("DashboardNavigationBarTestTags.Root", 30_000)
        // the checklists flag is on for this user, and an admin with the AI subscription gets the AI tab
        compose.awaitTag("DashboardNavigationBarTestTags.ChecklistsTab")
        compose.awaitTag("DashboardNavigationBarTestTags.AITab")
        compose.onNodeWithTag("DashboardNavigationBarTestTags.MainTab").assertExists()
        assertEquals(listOf(200), backend.requests("POST", "/api/v1/oauth/token").map { it.status })
    }

    @Test
    fun anEnabledForcedUpdateShowsTheDialogWhoseButtonOpensTheStore() {
        // the rule's activity started with the seed's (disabled) value: switch it on, start MainActivity anew
        compose.activityRule.scenario.onActivity { it.finish() }
        backend.inspect { state ->
            val update = JsonParser.parseString(state.remoteConfig.getValue("force_update_screen")).asJsonObject
            state.remoteConfig["force_update_screen"] = update.apply { addProperty("enabled", true) }.toString()
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.awaitText("Доступна новая версия")
            compose.awaitText("Обновите приложение, чтобы продолжить работу")
            compose.onNodeWithText("Обновить").performClick()
            compose.waitForIdle()
            val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
            val store = generateSequence { app.nextStartedActivity }.filter { it.action == Intent.ACTION_VIEW }.map { it.dataString }
            assertEquals(listOf("market://details?id=ru.prilatia.quality.mobile"), store.toList())
        }
    }

    @Test
    fun theStartSchedulesTheLogbookRefreshOnceEvery12Hours() {
        compose.awaitTag("AuthorizationScreenTestTags.Root")
        val work = WorkManager.getInstance(compose.activity)
            .getWorkInfosForUniqueWork(RefreshLogbooksWorker::class.java.name).get()
        assertEquals(1, work.size)
        assertEquals(TimeUnit.HOURS.toMillis(12), work.single().periodicityInfo?.repeatIntervalMillis)
        assertEquals(NetworkType.CONNECTED, work.single().constraints.requiredNetworkType)
    }

    @Test
    fun comingBackToTheForegroundRefreshesStaleLogbookStructures() {
        compose.signIn("cook@prilatia.test", "112233")
        compose.awaitTag("DashboardNavigationBarTestTags.Root", 30_000)
        val fullSyncs = { backend.requests("GET", "/api/v1/logbooks").count { it.query["full_mode"] == listOf("true") } }
        // once the sign-in has refreshed the structures, they are made older than their 3 hours
        val cache = CacheUpdateDataStore(compose.activity)
        compose.waitUntil(30_000) { runBlocking { cache.logbooksUpdateTimestamp.first() > 0 && !cache.offlineSyncState.first().inProgress } }
        runBlocking { cache.saveLogbooksUpdateTimestamp(0L) }
        val before = fullSyncs()
        // the app goes to the background (the process stops 700 ms after its last activity) and back
        compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        compose.waitUntil(30_000) { fullSyncs() > before }
    }

    @Test
    fun aWrongPinIsRefusedWithTheAttemptsLeft() {
        compose.signIn("cook@prilatia.test", "000000")
        compose.awaitText("attempts left")
        compose.onNodeWithTag("AuthPasswordScreenTestTags.PasswordForm").assertExists()
    }
}
