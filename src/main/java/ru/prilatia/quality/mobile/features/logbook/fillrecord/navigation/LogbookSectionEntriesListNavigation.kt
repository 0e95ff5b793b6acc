/*
 * Registers the logbook section-list destination at a fixed route with no arguments and provides a
 * helper to navigate there. The destination looks up the common-list back stack entry and passes
 * it to EntriesSectionListRoute as its parent.
 */
package ru.prilatia.quality.mobile.features.logbook.fillrecord.navigation

import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import ru.prilatia.quality.mobile.features.logbook.fillrecord.ui.sectionlist.EntriesSectionListRoute

private const val BASE_PATH = "logbook"

private const val LOGBOOK_ENTRIES_SECTION_SCREEN_ROUTE = "$BASE_PATH/section"

internal fun NavController.navigateToLogbookEntriesSectionListScreen() {
    navigate(route = LOGBOOK_ENTRIES_SECTION_SCREEN_ROUTE)
}

@Suppress("FunctionName")
internal fun NavGraphBuilder.entriesSectionListScreen(navController: NavController) {
    composable(route = LOGBOOK_ENTRIES_SECTION_SCREEN_ROUTE) { navBackStackEntry ->
        val commonEntriesListNavBackStackEntry = remember(navBackStackEntry) {
            navController.getBackStackEntry(LOGBOOK_COMMON_LIST_SCREEN_ROUTE)
        }
        EntriesSectionListRoute(
            navController = navController,
            parentBackStackEntry = commonEntriesListNavBackStackEntry,
        )
    }
}
