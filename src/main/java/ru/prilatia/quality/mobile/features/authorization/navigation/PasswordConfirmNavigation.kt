/*
 * Registers the password confirmation destination and a helper that navigates to it by route.
 * Unlike the authorization screens, it resolves its parent entry from "password-parent".
 */
package ru.prilatia.quality.mobile.features.authorization.navigation

import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable

import ru.prilatia.quality.mobile.features.authorization.ui.password.PasswordConfirmRoute

/**
 * The slash is part of a plain route string; the route declares no arguments.
 */
const val PASSWORD_CONFIRM_ROUTE = "password/confirm"

fun NavController.navigateToPasswordConfirm(navOptions: NavOptions? = null) {
    navigate(route = PASSWORD_CONFIRM_ROUTE, navOptions = navOptions)
}

fun NavGraphBuilder.passwordConfirmScreen(
    navController: NavController,
    onShowSnackbar: suspend (String, String?) -> Boolean,
    onAuthorizationFail: () -> Unit,
    onBackNavigation: () -> Unit,
) {
    composable(route = PASSWORD_CONFIRM_ROUTE) {
        val backStackEntry = remember(it) {
            // Throws if "password-parent" is not on the back stack, so this destination must be
            // nested under that route.
            navController.getBackStackEntry("password-parent")
        }
        PasswordConfirmRoute(
            parentBackStackEntry = backStackEntry,
            onShowSnackbar = onShowSnackbar,
            onAuthorizationFail = onAuthorizationFail,
            onBackNavigation = onBackNavigation,
        )
    }
}
