/*
 * Builds a NavHostController whose graph holds a blank start destination and three logbook
 * screens. Each test navigates through the feature's navigate functions or a deep link, then reads
 * the arguments of the current back stack entry. The module, notification type and entry point are
 * stored as strings and turned back into their types with fromValue. The ids are compared as
 * stored.
 */
package ru.prilatia.quality.mobile.features.logbook

import android.net.Uri
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.prilatia.quality.mobile.core.domain.notifications.models.NotificationType
import ru.prilatia.quality.mobile.core.domain.tasks.models.TaskModuleType
import ru.prilatia.quality.mobile.features.logbook.fillrecord.navigation.LogbookEntriesEntryPoint
import ru.prilatia.quality.mobile.features.logbook.fillrecord.navigation.entriesCommonListScreen
import ru.prilatia.quality.mobile.features.logbook.fillrecord.navigation.navigateToLogbookEntriesCommonListScreen
import ru.prilatia.quality.mobile.features.logbook.pending.navigation.navigateToPendingLogbookEntry
import ru.prilatia.quality.mobile.features.logbook.pending.navigation.pendingLogbookEntryScreen
import ru.prilatia.quality.mobile.features.logbook.timer.navigation.navigateToTimerPostponeScreen
import ru.prilatia.quality.mobile.features.logbook.timer.navigation.postponeTimerScreen

/**
 * The routes that the navigation functions build reach their destinations with the arguments under
 * the keys the view models read from their SavedStateHandle.
 */
@RunWith(RobolectricTestRunner::class)
class LogbookNavigationTest {

    private val navController = NavHostController(ApplicationProvider.getApplicationContext()).apply {
        // The composable destinations need this navigator registered before the graph is assigned.
        navigatorProvider.addNavigator(ComposeNavigator())
        graph = createGraph(startDestination = "start") {
            composable("start") {}
            // Inside the graph builder this is the builder, so the controller is passed as
            // this@apply; the snackbar callbacks just return true.
            postponeTimerScreen(this@apply, onShowSnackbar = { _, _ -> true })
            entriesCommonListScreen(isUserAuthorized = true, navController = this@apply, onNoAuthorization = {})
            pendingLogbookEntryScreen(this@apply, onShowSnackbar = { _, _ -> true })
        }
    }

    /**
     * Both !! fail the test if there is no current entry or it has no arguments.
     */
    private fun arg(key: String): Any? = navController.currentBackStackEntry!!.arguments!!.get(key)

    @Test
    fun timerPostponeRouteCarriesTheIdsTheViewModelReads() {
        navController.navigateToTimerPostponeScreen(
            TaskModuleType.LOGBOOK_STAGE, NotificationType.LOGBOOK_STAGE_TIMER, "lb1", "e1", "s1", "f1",
        )
        assertEquals(TaskModuleType.LOGBOOK_STAGE, TaskModuleType.fromValue(arg("module") as String?))
        assertEquals(NotificationType.LOGBOOK_STAGE_TIMER, NotificationType.fromValue(arg("notification_type") as String?))
        // map keeps the key order, so each id is compared with the key it should sit under.
        assertEquals(listOf("lb1", "e1", "s1", "f1"), listOf("logbookId", "entryId", "stageEntryId", "fieldId").map(::arg))
    }

    @Test
    fun entriesListRouteAndDeepLinkCarryEntryPointAndLogbook() {
        // The null second argument and false allowUpdate should yield entry point OTHER and
        // allowUpdate false.
        navController.navigateToLogbookEntriesCommonListScreen("lb1", null, false)
        assertEquals(LogbookEntriesEntryPoint.OTHER, LogbookEntriesEntryPoint.fromValue(arg("entryPoint") as String?))
        assertEquals(listOf("lb1", false), listOf(arg("logbookEditId"), arg("allowUpdate")))

        // The deep link gives the path segment as logbookEditId and autofill-group-id as
        // autofillGroupId; entry point SCANNER and allowUpdate true come without appearing in the
        // link.
        navController.navigate(Uri.parse("https://app.sample-host.example/mobile/logbook/lb2/edit?autofill-group-id=g1"))
        assertEquals(LogbookEntriesEntryPoint.SCANNER, LogbookEntriesEntryPoint.fromValue(arg("entryPoint") as String?))
        assertEquals(listOf("lb2", "g1", true), listOf(arg("logbookEditId"), arg("autofillGroupId"), arg("allowUpdate")))
    }

    @Test
    fun pendingEntryRouteCarriesTheBlankId() {
        // Takes the controller as a parameter rather than as receiver.
        navigateToPendingLogbookEntry(navController, "blank-7")
        assertEquals("blank-7", arg("logbookEntryBlankId"))
    }
}
