/*
 * Declares route strings and navigate helpers for the authorization and phone-or-email screens,
 * and registers both as Compose destinations. Each helper navigates by its route string and passes
 * any NavOptions through. Each destination resolves the back stack entry of "authorization_graph"
 * and hands it to its route composable, so both screens get the same parent entry.
 */
package ru.prilatia.quality.mobile.features.authorization.navigation

import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable

import ru.prilatia.quality.mobile.features.authorization.ui.auth.AuthPhoneOrEmailRoute
import ru.prilatia.quality.mobile.features.authorization.ui.auth.AuthorizationRoute

const val AUTHORIZATION_ROUTE = "authorization"
const val AUTH_PHONE_OR_EMAIL_ROUTE = "auth-phone-or-email"

fun NavController.navigateToAuthorization(navOptions: NavOptions? = null) {
    navigate(route = AUTHORIZATION_ROUTE, navOptions = navOptions)
}

fun NavController.navigateToAuthPhoneOrEmail(navOptions: NavOptions? = null) {
    navigate(route = AUTH_PHONE_OR_EMAIL_ROUTE, navOptions = navOptions)
}

fun NavGraphBuilder.setAuthorizationScreen(navController: NavController) {
    composable(route = AUTHORIZATION_ROUTE) {
        // Keyed on the current entry, so the lookup runs again only when that entry changes.
        // getBackStackEntry throws IllegalArgumentException when "authorization_graph" is not on
        // the back stack, so this destination must sit inside that graph.
        val backStackEntry = remember(it) {
            navController.getBackStackEntry("authorization_graph")
        }
        AuthorizationRoute(
            parentBackStackEntry = backStackEntry,
            navController = navController,
        )
    }
}

/**
 * This screen also receives the back callback unchanged, which the plain authorization screen does
 * not.
 */
fun NavGraphBuilder.setAuthPhoneOrEmailScreen(
    navController: NavController,
    onBackNavigation: () -> Unit
) {
    composable(route = AUTH_PHONE_OR_EMAIL_ROUTE) {
        val backStackEntry = remember(it) {
            navController.getBackStackEntry("authorization_graph")
        }
        AuthPhoneOrEmailRoute(
            navController = navController,
            parentBackStackEntry = backStackEntry,
            onBackNavigation = onBackNavigation
        )
    }
}
