/*
 * Registers the logbooks list tab under a fixed route with no arguments and passes the bottom
 * padding, controller and snackbar callback to LogbooksListRoute. navigateToLogbooksList opens it
 * with optional NavOptions.
 */
package ru.prilatia.quality.mobile.features.dashboard.logbooks.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import ru.prilatia.quality.mobile.features.dashboard.logbooks.ui.LogbooksListRoute

const val LOGBOOKS_ROUTE = "logbooks"

fun NavController.navigateToLogbooksList(navOptions: NavOptions? = null) {
    this.navigate(LOGBOOKS_ROUTE, navOptions)
}

fun NavGraphBuilder.logbooksListScreen(
    bottomPadding: PaddingValues,
    navController: NavController,
    showSnackbar: suspend (String, String?) -> Boolean,
) {
    // Unlike the checklists tab, this tab does not pass its back stack entry on.
    composable(route = LOGBOOKS_ROUTE) {
        LogbooksListRoute(
            bottomNavPaddings = bottomPadding,
            navController = navController,
            onShowSnackbar = showSnackbar,
        )
    }
}
