package ru.prilatia.quality.mobile.features.logbook

import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.prilatia.quality.mobile.features.logbook.pending.navigation.navigateToPendingLogbookEntry
import ru.prilatia.quality.mobile.features.logbook.pending.navigation.pendingLogbookEntryScreen

/**
 * The routes that the navigation functions build reach their destinations with the arguments under
 * the keys the view models read from their SavedStateHandle.
 */
@RunWith(RobolectricTestRunner::class)
class LogbookNavigationTest {

    private val navController = NavHostController(ApplicationProvider.getApplicationContext()).apply {
        navigatorProvider.addNavigator(ComposeNavigator())
        graph = createGraph(startDestination = "start") {
            composable("start") {}
            pendingLogbookEntryScreen(this@apply, onShowSnackbar = { _, _ -> true })
        }
    }

    private fun arg(key: String): Any? = navController.currentBackStackEntry!!.arguments!!.get(key)

    @Test
    fun pendingEntryRouteCarriesTheBlankId() {
        navigateToPendingLogbookEntry(navController, "blank-7")
        assertEquals("blank-7", arg("logbookEntryBlankId"))
    }
}
