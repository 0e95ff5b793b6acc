/*
 * Drives the app from sign-in through the dashboard's main tab and the notifications screen with
 * Compose UI tests under Robolectric. Each test checks both what the screens show and which
 * requests the test backend recorded. Every test runs inside showing, so a failure prints the
 * screen text and the request log before it is rethrown. Most tests start with openMainAs. Some
 * first change the backend's state through backend.inspect, before the app signs in and loads it.
 */
package ru.prilatia.quality.mobile.app

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.prilatia.quality.mobile.app.ui.MainActivity
import ru.prilatia.quality.mobile.features.dashboard.notifications.service.QCheckMessagingService
import ru.prilatia.quality.mobile.testutil.AppTestRunner
import ru.prilatia.quality.mobile.testutil.awaitTag
import ru.prilatia.quality.mobile.testutil.awaitText
import ru.prilatia.quality.mobile.testutil.backend
import ru.prilatia.quality.mobile.testutil.screenText
import ru.prilatia.quality.mobile.testutil.signIn

/** The dashboard's main tab and the in-app notifications, from sign-in on. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DashboardJobTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Matches a section card by its title anywhere inside it. Callers can add a second
     * hasAnyDescendant on a count to pin that card's counter, e.g. section("Timers") with text
     * "2".
     */
    private fun section(title: String) = hasTestTag("MainScreenTestTags.SectionView") and
        androidx.compose.ui.test.hasAnyDescendant(hasText(title))

    private fun openMainAs(email: String, pin: String) {
        compose.signIn(email, pin)
        // The section card is the first thing the main tab shows once signed in. The 30-second
        // wait covers sign-in plus the first load.
        compose.awaitTag("MainScreenTestTags.SectionView", 30_000)
    }

    /**
     * Catches Throwable, not only Exception, so failed assertions (AssertionError) also dump the
     * screen text and every recorded request before being rethrown unchanged. On success the
     * block's result passes through.
     */
    private fun <T> showing(block: () -> T): T = try {
        block()
    } catch (e: Throwable) {
        println(compose.screenText())
        backend.requests.forEach { println("REQ $it") }
        throw e
    }

    @Test
    fun mainTabShowsTheSectionCountsAndLoadsASectionOnTap() = showing {
        openMainAs("cook@prilatia.test", "112233")
        // the counters come from the stand-in: one overdue task, two timers
        compose.awaitText("Overdue")
        // Both matchers apply to the same node, so this passes only when the "Overdue" card itself
        // contains a "1".
        compose.onNode(section("Overdue") and androidx.compose.ui.test.hasAnyDescendant(hasText("1"))).assertExists()
        compose.onNode(section("Timers") and androidx.compose.ui.test.hasAnyDescendant(hasText("2"))).assertExists()
        compose.onNode(section("Today")).performClick()
        compose.awaitText("Morning fridge check")
        // single() fails if tapping the section sent this request more than once or not at all.
        val page = backend.requests("GET", "/api/v3/tasks/main/today").single()
        // query maps a parameter name to all its values, hence the list; the first page asks for
        // 20 items.
        assertEquals(listOf("20"), page.query["limit"])
    }

    @Test
    fun aSectionLoadsItsNextPageAtTheEndOfTheList() = showing {
        // 23 more running timers of the cook: more than one page of 20
        backend.inspect { s ->
            val now = s.now()
            // 23 entries alone exceed one page of 20, so the Timers list needs a second page.
            repeat(23) { i ->
                s.entries["le-page-$i"] = qcheck.backend.LogbookEntry("le-page-$i", "lb-dough", "u-cook", now, null).apply {
                    // The end times run from 3600 to 3622 seconds from now, so every timer is
                    // still running and each has its own end time.
                    values["ld-proof"] = qcheck.backend.FieldValue(timerStart = now, timerEnd = now.plusSeconds(3600L + i))
                }
            }
        }
        openMainAs("cook@prilatia.test", "112233")
        compose.onNode(section("Timers")).performClick()
        compose.awaitTag("SectionsListViewV3TestTags.CompleteButton")
        val list = compose.onNodeWithTag("MainScreenTestTags.TasksView")
        // Each poll swipes the list up once more. The wait ends when the second page request is
        // recorded, or fails after 20 seconds.
        compose.waitUntil(20_000) {
            list.performTouchInput { swipeUp() }
            backend.requests("GET", "/api/v3/tasks/main/timer").size == 2
        }
        val (first, next) = backend.requests("GET", "/api/v3/tasks/main/timer")
        // The first page goes without a cursor; the second carries cursor "20", matching the 20
        // items already loaded.
        assertEquals(null, first.query["cursor"])
        assertEquals(listOf("20"), next.query["cursor"])
    }

    @Test
    fun aLogbookTaskOpensTheLogbookEditScreen() = showing {
        openMainAs("cook@prilatia.test", "112233")
        compose.onNode(section("Today")).performClick()
        compose.awaitText("Morning fridge check")
        compose.onNodeWithText("Morning fridge check").performClick()
        compose.awaitTag("LogbookEditScreenTestTags.Root", 30_000)
        compose.awaitText("Temperature")
        // Opening the task must have fetched its logbook, lb-fridge, by id.
        assertTrue(backend.requests("GET", "/api/v1/logbooks/lb-fridge").isNotEmpty())
    }

    @Test
    fun completingAnEndedTimerReachesTheBackendAndLeavesTheList() = showing {
        openMainAs("cook@prilatia.test", "112233")
        // Matching the count "2" makes the tap wait until the card shows both timers.
        compose.onNode(section("Timers") and androidx.compose.ui.test.hasAnyDescendant(hasText("2"))).performClick()
        compose.awaitTag("SectionsListViewV3TestTags.CompleteButton")
        // the ended proofing timer comes first; its next stage is the chef's, so the cook's list just loses it
        compose.onAllNodesWithTag("SectionsListViewV3TestTags.CompleteButton").onFirst().performScrollTo().performClick()
        // The Timers counter falling from 2 to 1 shows that the completion went through and the
        // counts were reloaded.
        compose.waitUntil(15_000) {
            compose.onAllNodes(section("Timers") and androidx.compose.ui.test.hasAnyDescendant(hasText("1"))).fetchSemanticsNodes().isNotEmpty()
        }
        val completed = backend.requests("POST", "/api/v1/logbooks/lb-dough/entries/le-dough-1/timer/ld-proof/complete")
        // Expecting exactly one status also fails on a repeated request.
        assertEquals(listOf(200), completed.map { it.status })
        // Reads the backend state directly: the field's timerCompleted must now be set.
        assertNotNull(backend.inspect { it.entries["le-dough-1"]!!.values["ld-proof"]!!.timerCompleted })
        // One complete button remains, for the cook's other timer.
        assertEquals(1, compose.onAllNodesWithTag("SectionsListViewV3TestTags.CompleteButton").fetchSemanticsNodes().size)
    }

    @Test
    fun theBadgeCountsUnreadNotificationsAndTheShortcutsOpenTheirScreens() = showing {
        openMainAs("chef@prilatia.test", "135790")
        // chef has two unread notifications of three
        compose.waitUntil(15_000) {
            // The badge is any "2" on the main screen outside the tasks view, so a "2" in the task
            // list is not taken for it.
            compose.onAllNodes(hasText("2") and androidx.compose.ui.test.hasAnyAncestor(hasTestTag("MainScreenTestTags.Root"))
                and androidx.compose.ui.test.hasAnyAncestor(hasTestTag("MainScreenTestTags.TasksView")).not())
                .fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithTag("MainScreenTestTags.ProfileButton").performClick()
        compose.awaitTag("ProfileScreenTestTags.Root")
        compose.awaitText("Smirnov")
        // Back goes through the activity's back dispatcher, as a system back press would, and
        // should return to the main screen.
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.awaitTag("MainScreenTestTags.NotificationsButton")
        compose.onNodeWithTag("MainScreenTestTags.NotificationsButton").performClick()
        compose.awaitTag("NotificationsScreenTestTags.Root")
    }

    @Test
    fun notificationsAreListedMarkedReadAndOpenTheirCheck() = showing {
        openMainAs("chef@prilatia.test", "135790")
        compose.onNodeWithTag("MainScreenTestTags.NotificationsButton").performClick()
        compose.awaitTag("NotificationsScreenTestTags.NotificationItem")
        compose.awaitText("Hygiene audit — Bar")
        // Showing the list sends mark-all-read; the wait lasts until a successful one is logged.
        compose.waitUntil(10_000) { backend.requests("POST", "/api/v1/notifications/mark-all-read").any { it.status == 200 } }
        // After that, no notification of u-chef is left unread in the backend state.
        assertTrue(backend.inspect { s -> s.notifications.filter { it.userId == "u-chef" }.all { it.isRead } })
        compose.onNodeWithText("Hygiene audit — Bar").performClick()
        compose.awaitTag("ChecklistEditScreenTestTags.Root", 30_000)
    }

    @Test
    fun selectedNotificationsAreDeletedAtTheBackend() = showing {
        openMainAs("chef@prilatia.test", "135790")
        compose.onNodeWithTag("MainScreenTestTags.NotificationsButton").performClick()
        compose.awaitTag("NotificationsScreenTestTags.NotificationItem")
        compose.onNodeWithTag("NotificationsScreenTestTags.EditButton").performClick()
        compose.awaitTag("NotificationsScreenTestTags.SelectAllButton")
        // Select all, delete, then confirm the dialog; the empty view shows once the list is gone.
        compose.onNodeWithTag("NotificationsScreenTestTags.SelectAllButton").performClick()
        compose.onNodeWithTag("NotificationsScreenTestTags.DeleteButton").performClick()
        compose.awaitText("Delete notifications?")
        compose.onNodeWithText("Yes").performClick()
        compose.awaitTag("NotificationsScreenTestTags.EmptyView")
        assertEquals(listOf(200), backend.requests("POST", "/api/v1/notifications/delete").map { it.status })
        // Every notification of u-chef is removed from the backend state, not just hidden on
        // screen.
        assertTrue(backend.inspect { s -> s.notifications.none { it.userId == "u-chef" } })
    }

    @Test
    fun aNewPushTokenIsRegisteredAtTheBackendForTheSignedInUser() = showing {
        // No Firebase project is configured here, so the sign-in path gets no token; a token the
        // messaging service is handed reaches the stand-in as it would on a phone.
        openMainAs("cook@prilatia.test", "112233")
        // Robolectric builds and creates the service, and onNewToken is called directly, as the
        // messaging library would call it when the token changes.
        org.robolectric.Robolectric.buildService(QCheckMessagingService::class.java).create().get().onNewToken("fcm-token-1")
        compose.waitUntil(15_000) { backend.requests("POST", "/api/v1/push/devices").any { it.status == 200 } }
        // single() also checks that exactly one device was registered.
        val device = backend.inspect { s -> s.pushDevices.single() }
        assertEquals(listOf("u-cook", "fcm-token-1", "android"), listOf(device.userId, device.token, device.platform))
        assertNotNull(device.deviceId)
    }

    @Test
    fun aTappedPushNotificationOpensTheNotificationsScreen() = showing {
        openMainAs("chef@prilatia.test", "135790")
        // The push data carries the notification as one string under the "json" key, with type
        // "notification".
        val json = """{"type":"notification","payload":{"id":"n-bar","title":"Bar check moved","body":"..."}}"""
        org.robolectric.Robolectric.buildService(QCheckMessagingService::class.java).create().get()
            .onMessageReceived(com.google.firebase.messaging.RemoteMessage.Builder("app").addData("json", json).build())
        // Robolectric's shadow notification manager records what the service posted, so the test
        // can wait for it and read its tap intent.
        val manager = shadowOf(compose.activity.getSystemService(android.app.NotificationManager::class.java))
        compose.waitUntil(15_000) { manager.allNotifications.isNotEmpty() }
        // savedIntent is the intent inside the PendingIntent that a tap would send.
        val tap = shadowOf(manager.allNotifications.single().contentIntent).savedIntent
        // the tap starts MainActivity with the link, as the system would
        androidx.test.core.app.ActivityScenario.launch<MainActivity>(tap).use {
            // Waits inside the use block so the newly launched activity is still alive; leaving
            // the block closes that scenario.
            compose.awaitTag("NotificationsScreenTestTags.Root", 30_000)
            compose.awaitText("Hygiene audit — Bar")
        }
    }
}
