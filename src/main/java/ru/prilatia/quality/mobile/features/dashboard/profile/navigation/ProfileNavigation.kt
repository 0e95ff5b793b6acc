/*
 * Registers the profile screen in a navigation graph and lets callers navigate to it, with both
 * functions using PROFILE_ROUTE so the navigation target and the graph destination match.
 */
package ru.prilatia.quality.mobile.features.dashboard.profile.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import ru.prilatia.quality.mobile.features.dashboard.profile.ui.ProfileRoute

const val PROFILE_ROUTE = "profile"

/**
 * A plain call passes null navOptions, so navigation uses the controller's default options.
 */
fun NavController.navigateToProfile(navOptions: NavOptions? = null) {
    this.navigate(route = PROFILE_ROUTE, navOptions = navOptions)
}

fun NavGraphBuilder.profileScreen(
    navController: NavController,
    onShowSnackbar: suspend (message: String, actionMessage: String?) -> Boolean,
) {
    composable(route = PROFILE_ROUTE,) {
        ProfileRoute(
            navController = navController,
            onShowSnackbar = onShowSnackbar,
        )
    }
}
