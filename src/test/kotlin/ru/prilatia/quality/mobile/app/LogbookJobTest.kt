package ru.prilatia.quality.mobile.app

import androidx.activity.ComponentDialog
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import qcheck.backend.BackendServer
import qcheck.backend.FieldValue
import qcheck.backend.Logbook
import qcheck.backend.LogbookStage
import qcheck.backend.TestBackend
import qcheck.backend.TimerDuration
import ru.prilatia.quality.mobile.app.ui.MainActivity
import ru.prilatia.quality.mobile.core.misc.instantToString
import ru.prilatia.quality.mobile.testutil.AppTestRunner
import ru.prilatia.quality.mobile.testutil.awaitTag
import ru.prilatia.quality.mobile.testutil.awaitText
import ru.prilatia.quality.mobile.testutil.backend
import ru.prilatia.quality.mobile.testutil.signIn

/** The logbook jobs, each from the app's start against the backend stand-in. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LogbookJobTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun openLogbooks(email: String, pin: String, title: String) {
        compose.signIn(email, pin)
        compose.awaitTag("DashboardNavigationBarTestTags.Root", 30_000)
        compose.onNodeWithTag("DashboardNavigationBarTestTags.LogbooksTab").performClick()
        compose.awaitText(title)
    }

    private fun openLogbook(email: String, pin: String, title: String) {
        openLogbooks(email, pin, title)
        compose.onAllNodesWithText(title).onFirst().performClick()
    }

    /** The Logbooks tab lists the logbooks the user may fill and searches them on the server. */
    @Test
    fun browseAndSearchLogbooks() {
        openLogbooks("cook@prilatia.test", "112233", "Dough proofing")
        compose.onNodeWithText("Fridge temperature log").assertExists()
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("fridge")
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Dough proofing").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Fridge temperature log").assertExists()
        assertEquals("fridge", backend.requests("GET", "/api/v1/logbooks").last().query["filter.search"]?.single())
    }

    /** Before anything is typed, the search field of the Logbooks tab shows its search hint. */
    @Test
    fun theEmptySearchFieldShowsTheSearchHint() {
        openLogbooks("cook@prilatia.test", "112233", "Dough proofing")
        compose.onAllNodes(hasSetTextAction()).onFirst().assert(hasText("Search"))
    }

    /** The cook fills the first stage of a new entry and sends it; the values reach the backend. */
    @Test
    fun fillAndSendAnEntry() {
        openLogbook("cook@prilatia.test", "112233", "Dough proofing")
        compose.awaitTag("TextFieldTestTags.InputField")
        compose.onNodeWithTag("TextFieldTestTags.InputField").performTextInput("B-200")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("9.5")
        compose.onNodeWithTag("LogbookEditScreenTestTags.SendButton").performClick()
        compose.awaitTag("LogbooksListScreenTestTags.Root")
        assertEquals(listOf(2), backend.requests("POST", "/api/v1/logbooks/{id}/entries").map { it.status / 100 })
        val entry = backend.inspect { s -> s.entries.values.single { it.values["ld-batch"]?.text == "B-200" } }
        assertEquals(9.5, entry.values["ld-weight"]?.number)
        assertEquals("ls-check", entry.nextStageId)
    }

    private fun openExpiredTimerOfAnIncompleteEntry() {
        openLogbook("chef@prilatia.test", "135790", "Dough proofing")
        compose.awaitTag("EntriesCommonListScreenTestTags.Root"); compose.awaitText("Entries")
        assertEquals(2, compose.onAllNodesWithText("Dough proofing").fetchSemanticsNodes().size)
        compose.onAllNodesWithText("Dough proofing").onFirst().performClick()
        compose.awaitTag("TimerCompletionBottomSheetTestTags.PostponeButton")
    }

    /** The chef sees the entries that wait for his stage; an entry whose timer went off asks to complete it. */
    @Test
    fun openIncompleteEntries() {
        openExpiredTimerOfAnIncompleteEntry()
        compose.onNodeWithText("Timer went off").assertExists()
        assertEquals(listOf(200), backend.requests("GET", "/api/v1/logbooks/{id}/incomplete-entries").map { it.status })
    }

    /** The timer that went off is postponed by the offered five minutes. */
    @Test
    fun postponeALogbookTimer() {
        openExpiredTimerOfAnIncompleteEntry()
        compose.onNodeWithTag("TimerCompletionBottomSheetTestTags.PostponeButton").performClick()
        compose.awaitText("New date and time")
        compose.onNodeWithTag("TimerPostponeScreenTestTags.PostponeButton").performClick()
        compose.waitUntil(15_000) { backend.requests("POST", "/api/v1/logbooks/{a}/entries/{b}/timer/{c}/postpone").any { it.status != 0 } }
        val posted = backend.requests("POST", "/api/v1/logbooks/{a}/entries/{b}/timer/{c}/postpone").single()
        assertEquals("/api/v1/logbooks/lb-dough/entries/le-dough-1/timer/ld-proof/postpone 200", posted.path + " " + posted.status)
        val left = backend.inspect { s -> java.time.Duration.between(s.now(), s.entries.getValue("le-dough-1").values.getValue("ld-proof").timerEnd) }
        assertTrue(left.toString(), left.toMinutes() in 4L..5L)
        compose.waitUntil(15_000) { compose.onAllNodesWithTag("TimerPostponeScreenTestTags.Root").fetchSemanticsNodes().isEmpty() }
    }

    /** With an earlier, completed timer before it in the entry, the postpone screen shows the start of the timer that went off. */
    @Test
    fun postponeShowsTheStartOfTheTimerThatWentOff() {
        val proofStart = backend.inspect { s ->
            val l = s.logbooks.getValue("lb-dough")
            // The field definitions are Gson objects of the backend's class loader: the timer's is copied by reflection
            @Suppress("UNCHECKED_CAST") val fields = l.fields as List<Any>
            val rest = fields.first { it.toString().contains("\"ld-proof\"") }.let { it.javaClass.getMethod("deepCopy").invoke(it) }
            val put = rest.javaClass.getMethod("addProperty", String::class.java, String::class.java)
            put.invoke(rest, "id", "ld-rest"); put.invoke(rest, "name", "Resting")
            @Suppress("UNCHECKED_CAST")
            s.logbooks["lb-dough"] = Logbook(l.id, l.title, l.version, (listOf(rest) + fields) as List<Nothing>, l.stages, l.permissions, l.positions, l.autofillGroups, l.createdAt)
            val e = s.entries.getValue("le-dough-1")
            val values = LinkedHashMap(e.values)
            e.values.clear()
            e.values["ld-rest"] = FieldValue(timerStart = s.now().minusSeconds(7200), timerEnd = s.now().minusSeconds(5400),
                timerCompleted = s.now().minusSeconds(5400), duration = TimerDuration(minutes = 30))
            e.values.putAll(values)
            values.getValue("ld-proof").timerStart!!
        }
        openExpiredTimerOfAnIncompleteEntry()
        compose.onNodeWithTag("TimerCompletionBottomSheetTestTags.PostponeButton").performClick()
        compose.awaitText("New date and time")
        val start = hasText(instantToString(true, proofStart, false)!!) and hasAnyAncestor(hasTestTag("TimerPostponeScreenTestTags.Root"))
        compose.waitUntil(15_000) { compose.onAllNodes(start).fetchSemanticsNodes().isNotEmpty() }
    }

    /** An entry opened while the backend cannot be reached ends its loading with an error dialog. */
    @Test
    fun openAnEntryWhileTheBackendIsDown() {
        openLogbook("chef@prilatia.test", "135790", "Dough proofing")
        compose.awaitTag("EntriesCommonListScreenTestTags.Root"); compose.awaitText("Entries")
        val port = backend.port
        backend.stop()
        compose.onAllNodesWithText("Dough proofing").onFirst().performClick()
        val errorTitle = hasText(compose.activity.getString(ru.prilatia.quality.mobile.R.string.scanner_error_title))
        compose.waitUntil(30_000) { compose.onAllNodes(errorTitle).fetchSemanticsNodes().isNotEmpty() }
        TestBackend.server = BackendServer.start(port)
    }

    /** The chef completes the timer that went off and goes on to the next stage, which his position shares with another. */
    @Test
    fun completeALogbookTimerAndFillTheNextStage() {
        backend.inspect { s ->
            val l = s.logbooks.getValue("lb-dough")
            val stages = l.stages.map { if (it.id != "ls-check") it else LogbookStage(it.id, it.type, it.title, listOf("pos-chef", "pos-admin"), it.fieldIds) }
            s.logbooks["lb-dough"] = Logbook(l.id, l.title, l.version, l.fields, stages, l.permissions, l.positions, l.autofillGroups, l.createdAt)
        }
        openExpiredTimerOfAnIncompleteEntry()
        compose.onNodeWithTag("TimerCompletionBottomSheetTestTags.CompleteButton").performClick()
        compose.awaitTag("LogbookEditScreenTestTags.FieldsListView")
        assertEquals(listOf(200), backend.requests("POST", "/api/v1/logbooks/{a}/entries/{b}/timer/{c}/complete").map { it.status })
    }

    /** "View logbook" opens the logbook's web view with a fresh token. */
    @Test
    fun viewLogbookInTheWebView() {
        openLogbook("cook@prilatia.test", "112233", "Dough proofing")
        compose.awaitTag("LogbookEditScreenTestTags.ViewLogbookButton")
        compose.onNodeWithTag("LogbookEditScreenTestTags.ViewLogbookButton").performClick()
        compose.awaitTag("WebViewScreenTestTags.WebView")
        compose.onNodeWithTag("WebViewScreenTestTags.TitleText").assertTextEquals("Dough proofing")
        val url = Shadows.shadowOf(findWeb(compose.activity.window.decorView)!!).lastLoadedUrl
        assertTrue(url, url.startsWith("https://admin.company.example/logbooks-webview/lb-dough?token=ey"))
    }

    /** Opens the fridge log as the given user, picks the fridge and types the temperature. */
    private fun fillFridgeEntry(email: String, pin: String, fridge: String, temperature: String) {
        openLogbook(email, pin, "Fridge temperature log")
        compose.awaitTag("ListFieldTestTags.InputField")
        compose.onNodeWithTag("ListFieldTestTags.InputField").performClick()
        compose.awaitTag("LogbookListFieldVariantsDialogTestTags.Root")
        compose.onAllNodesWithText(fridge).onFirst().performClick()
        compose.onNodeWithTag("LogbookListFieldVariantsDialogTestTags.ApplyButton").performClick()
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput(temperature)
    }

    /** Fills a fridge entry and sends it while the backend cannot be reached: the app keeps it on the device. */
    private fun saveAnEntryOffline() {
        fillFridgeEntry("cook@prilatia.test", "112233", "Fridge 2", "5.5")
        val port = backend.port
        backend.stop()
        compose.onNodeWithTag("LogbookEditScreenTestTags.SendButton").performClick()
        compose.awaitText("Saved on the device")
        TestBackend.server = BackendServer.start(port)
        compose.onNodeWithTag("LogbookEditScreenTestTags.SendResultDialogButton").performClick()
        compose.onNodeWithTag("DashboardNavigationBarTestTags.MainTab").performClick()
        compose.awaitTag("MainScreenTestTags.PendingLogbookEntriesButton")
        compose.onNodeWithTag("MainScreenTestTags.PendingLogbookEntriesButton").performClick()
        compose.awaitTag("PendingLogbookEntryListScreenTestTags.EntryItem")
    }

    /** An entry kept while offline is sent from the pending list once the backend is back. */
    @Test
    fun sendPendingEntries() {
        saveAnEntryOffline()
        compose.onNodeWithTag("PendingLogbookEntryListScreenTestTags.SendAllButton").performClick()
        compose.awaitTag("PendingLogbookEntryListScreenTestTags.SendDialogConfirmButton")
        compose.onNodeWithText("Sent: 1, not sent: 0").assertExists()
        compose.onNodeWithTag("PendingLogbookEntryListScreenTestTags.SendDialogConfirmButton").performClick()
        val entry = backend.inspect { s -> s.entries.values.single { it.values["lf-temp"]?.number == 5.5 } }
        assertEquals(listOf("opt-f2"), entry.values["lf-fridge"]?.options?.map { it.id })
        compose.waitUntil(15_000) { compose.onAllNodesWithTag("PendingLogbookEntryListScreenTestTags.EntryItem").fetchSemanticsNodes().isEmpty() }
    }

    /** An entry the backend refuses (its logbook was removed) is kept with an error; it can be inspected and deleted. */
    @Test
    fun inspectAndDeleteARefusedPendingEntry() {
        saveAnEntryOffline()
        backend.inspect { s -> s.logbooks.remove("lb-fridge") }
        compose.onNodeWithTag("PendingLogbookEntryListScreenTestTags.SendAllButton").performClick()
        compose.awaitTag("PendingLogbookEntryListScreenTestTags.SendDialogConfirmButton")
        compose.onNodeWithText("Sent: 0, not sent: 1").assertExists()
        compose.onNodeWithTag("PendingLogbookEntryListScreenTestTags.SendDialogConfirmButton").performClick()
        compose.onNodeWithTag("PendingLogbookEntryListScreenTestTags.EntryItem").performClick()
        compose.awaitTag("PendingLogbookEntryScreenTestTags.DeleteButton")
        compose.onNodeWithText("5.5").assertExists()
        compose.onNodeWithTag("PendingLogbookEntryScreenTestTags.DeleteButton").performClick()
        compose.awaitTag("PendingLogbookEntryScreenTestTags.DeleteConfirmDialogConfirmButton")
        compose.onNodeWithTag("PendingLogbookEntryScreenTestTags.DeleteConfirmDialogConfirmButton").performClick()
        compose.awaitTag("PendingLogbookEntryListScreenTestTags.Root"); compose.waitUntil(15_000) { compose.onAllNodesWithTag("PendingLogbookEntryListScreenTestTags.EntryItem").fetchSemanticsNodes().isEmpty() }
    }

    /** The chef fills Fridge 1 and -3, then the activity stops and closes within the 10-second periodic save. */
    private fun leaveAnUnfinishedFridgeEntry() {
        Shadows.shadowOf(compose.activity.application).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        fillFridgeEntry("chef@prilatia.test", "135790", "Fridge 1", "-3")
        compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED).moveToState(Lifecycle.State.DESTROYED)
    }

    /** An entry left with values (the activity stopped, then closed within the 10-second periodic save) is offered and restored on the next start. */
    @Test
    fun restoreAnUnfinishedEntryOnTheNextStart() {
        leaveAnUnfinishedFridgeEntry()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.awaitText("Restore entry?")
            compose.onNodeWithTag("RestoreLogbookRequestDialogTestTags.ConfirmButton").performClick()
            compose.awaitText("-3.0")
            compose.onNodeWithTag("ListFieldTestTags.InputField").assert(hasText("Fridge 1"))
        }
    }

    /** The offer to restore an unfinished entry closes on back press, as the main screen asks. */
    @Test
    fun backClosesTheOfferToRestoreAnUnfinishedEntry() {
        leaveAnUnfinishedFridgeEntry()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.awaitText("Restore entry?")
            compose.runOnUiThread { (ShadowDialog.getLatestDialog() as ComponentDialog).onBackPressedDispatcher.onBackPressed() }
            compose.waitUntil(15_000) { compose.onAllNodesWithText("Restore entry?").fetchSemanticsNodes().isEmpty() }
        }
    }

    private fun findWeb(v: android.view.View): android.webkit.WebView? = when (v) {
        is android.webkit.WebView -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findWeb(v.getChildAt(it)) }
        else -> null
    }
}
