/*
 * Registers the list of pending logbook entries and the single pending entry screen, and the calls
 * that open them. The list uses a fixed route. The entry route carries the entry blank id as a
 * required string query argument, which the entry screen reads from its state.
 */
package ru.prilatia.quality.mobile.features.logbook.pending.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import ru.prilatia.quality.mobile.features.logbook.pending.ui.PendingLogbookEntryListRoute
import ru.prilatia.quality.mobile.features.logbook.pending.ui.PendingLogbookEntryRoute

const val PENDING_LOGBOOK_ENTRY_LIST_ROUTE = "logbooks/pending/list"

/**
 * The key is the one PendingLogbookEntryViewModel reads from its SavedStateHandle.
 */
const val LOGBOOK_ENTRY_BLANK_ID = "logbookEntryBlankId"
/**
 * The placeholder name must match LOGBOOK_ENTRY_BLANK_ID, because the argument declaration below
 * uses that constant.
 */
const val PENDING_LOGBOOK_ENTRY_ROUTE = "logbooks/pending?$LOGBOOK_ENTRY_BLANK_ID={$LOGBOOK_ENTRY_BLANK_ID}"

fun NavController.navigateToPendingLogbookEntryList(navOptions: NavOptions? = null) =
    navigate(route = PENDING_LOGBOOK_ENTRY_LIST_ROUTE, navOptions = navOptions)

/**
 * Not an extension, unlike the list call; the id is inserted into the route as given.
 */
fun navigateToPendingLogbookEntry(
    navController: NavController,
    pendingLogbookEntryId: String,
    navOptions: NavOptions? = null,
) = navController.navigate(
    route = "logbooks/pending?$LOGBOOK_ENTRY_BLANK_ID=$pendingLogbookEntryId",
    navOptions = navOptions,
)

/**
 * The list screen receives its navigation as lambdas and holds no NavController, unlike the entry
 * screen.
 */
fun NavGraphBuilder.pendingLogbookEntryListScreen(
    onShowSnackbar: suspend (String, String?) -> Boolean,
    navigateToEntry: (String) -> Unit,
    navigateBack: () -> Unit,
) {
    composable(route = PENDING_LOGBOOK_ENTRY_LIST_ROUTE) {
        PendingLogbookEntryListRoute(
            onShowSnackbar = onShowSnackbar,
            navigateToEntry = navigateToEntry,
            navigateBack = navigateBack,
        )
    }
}

fun NavGraphBuilder.pendingLogbookEntryScreen(
    navController: NavController,
    onShowSnackbar: suspend (String, String?) -> Boolean,
) {
    // The blank id has no default and is not nullable, so a route must supply it, as
    // navigateToPendingLogbookEntry does.
    composable(
        route = PENDING_LOGBOOK_ENTRY_ROUTE,
        arguments = listOf(
            navArgument(LOGBOOK_ENTRY_BLANK_ID) { type = NavType.StringType },
        ),
    ) {
        PendingLogbookEntryRoute(
            navController = navController,
            onShowSnackbar = onShowSnackbar,
        )
    }
}
