/*
 * Builds the nested authorization graph from three screen builders that share one NavController.
 * Back actions call navigateUp, and the password screen's login and temporary password go straight
 * into navigateToSetPassword.
 */
package ru.prilatia.quality.mobile.core.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.navigation

import ru.prilatia.quality.mobile.features.authorization.navigation.setAuthPhoneOrEmailScreen
import ru.prilatia.quality.mobile.features.authorization.navigation.setAuthorizationScreen
import ru.prilatia.quality.mobile.features.authorization.navigation.setAuthorizationPasswordScreen
import ru.prilatia.quality.mobile.features.authorization.navigation.navigateToSetPassword

fun NavGraphBuilder.authorizationNavigation(
    navController: NavController,
    onShowSnackbar: suspend (String, String?) -> Boolean,
) {
    // Navigating to the route authorization_graph opens its start destination, so "authorization"
    // must match a destination declared inside this block.
    navigation(
        startDestination = "authorization",
        route = "authorization_graph"
    ) {
        setAuthorizationScreen(navController = navController)
        setAuthPhoneOrEmailScreen(
            navController = navController,
            onBackNavigation = { navController.navigateUp() }
        )
        // Only this screen gets the snackbar callback and a handler for an account that still
        // needs a password set.
        setAuthorizationPasswordScreen(
            navController = navController,
            onShowSnackbar = onShowSnackbar,
            onBackNavigation = { navController.navigateUp() },
            onNeedToSetPassword = { login, tmpPass ->
                navController.navigateToSetPassword(
                    login = login,
                    tmpPassword = tmpPass,
                )
            }
        )
    }
}
