/*
 * Registers the password step of authorization and a helper that navigates to it by route. The
 * destination takes the same "authorization_graph" parent entry as the other authorization screens
 * and passes it to AuthorizationPasswordRoute, along with the caller's callbacks.
 */
package ru.prilatia.quality.mobile.features.authorization.navigation

import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable

import ru.prilatia.quality.mobile.features.authorization.ui.auth.AuthorizationPasswordRoute

const val AUTHORIZATION_PASSWORD_ROUTE = "authorization-password"

fun NavController.navigateToAuthorizationPassword(navOptions: NavOptions? = null) {
    navigate(route = AUTHORIZATION_PASSWORD_ROUTE, navOptions = navOptions)
}

/**
 * navController is used only to find the parent entry and is not handed to the route. The
 * snackbar, back and set-password callbacks go through as given.
 */
fun NavGraphBuilder.setAuthorizationPasswordScreen(
    navController: NavController,
    onShowSnackbar: suspend (String, String?) -> Boolean,
    onBackNavigation: () -> Unit,
    onNeedToSetPassword: (String, String) -> Unit,
) {
    composable(route = AUTHORIZATION_PASSWORD_ROUTE) {
        // If "authorization_graph" is not on the back stack, this lookup throws.
        val backStackEntry = remember(it) {
            navController.getBackStackEntry("authorization_graph")
        }
        AuthorizationPasswordRoute(
            parentBackStackEntry = backStackEntry,
            onShowSnackbar = onShowSnackbar,
            onBackNavigation = onBackNavigation,
            onNeedToSetPassword = onNeedToSetPassword,
        )
    }
}
