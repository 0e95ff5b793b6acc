package ru.prilatia.quality.mobile.features.dashboard.main.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import ru.prilatia.quality.mobile.features.dashboard.main.ui.AllTimersScreen
import ru.prilatia.quality.mobile.features.dashboard.main.ui.v3.MainRoute

const val MAIN_ROUTE = "main"

/**
 * The all timers screen shares the view model of the main screen through the main entry.
 */
const val MAIN_ALL_TIMERS_ROUTE = "main/timers"

fun NavController.navigateToMain(navOptions: NavOptions? = null) {
    this.navigate(MAIN_ROUTE, navOptions)
}

fun NavGraphBuilder.mainScreen(
    bottomPadding: PaddingValues,
    navController: NavController,
    showSnackbar: suspend (String, String?) -> Boolean,
) {
    composable(route = MAIN_ROUTE) {
        MainRoute(
            bottomNavPaddings = bottomPadding,
            navController = navController,
            onShowSnackbar = showSnackbar,
        )
    }
    composable(route = MAIN_ALL_TIMERS_ROUTE) { backStackEntry ->
        // getBackStackEntry throws if "main" is not on the back stack; the timers screen is only
        // opened from the main screen.
        val mainEntry = remember(backStackEntry) { navController.getBackStackEntry(MAIN_ROUTE) }
        AllTimersScreen(
            parentBackStackEntry = mainEntry,
            navController = navController,
        )
    }
}
