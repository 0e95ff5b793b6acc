/*
 * Registers the checklists tab under a fixed route with no arguments and lets any NavController
 * open it. The destination hands its own back stack entry, the shared NavController and the
 * snackbar callback down to ChecklistsRoute.
 */
package ru.prilatia.quality.mobile.features.dashboard.checklists.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import ru.prilatia.quality.mobile.features.dashboard.checklists.ui.ChecklistsRoute

const val CHECKLISTS_ROUTE = "checklists/tasks"

/**
 * The route has no arguments, so callers only choose the options, such as how the back stack is
 * popped.
 */
fun NavController.navigateToChecklists(navOptions: NavOptions? = null) {
    this.navigate(CHECKLISTS_ROUTE, navOptions)
}

fun NavGraphBuilder.checklistsScreen(
    navController: NavController,
    bottomPadding: PaddingValues,
    showSnackbar: suspend (String, String?) -> Boolean,
) {
    composable(route = CHECKLISTS_ROUTE) { backStackEntry ->
        // The entry's saved state carries the results that other screens hand back (popups).
        ChecklistsRoute(
            bottomNavPaddings = bottomPadding,
            navController = navController,
            backStackEntry = backStackEntry,
            onShowSnackbar = showSnackbar,
        )
    }
}
