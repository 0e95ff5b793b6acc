/*
 * Builds a nested navigation graph that groups the set-password and password-confirm screens under
 * one parent route. The graph opens on a route pattern with two placeholders, so the arguments are
 * read from the route used to reach it. Continuing from the first screen pushes the confirm
 * screen. An authorization failure on either screen goes to authorization and clears the whole
 * back stack.
 */
package ru.prilatia.quality.mobile.core.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.navigation
import androidx.navigation.navOptions

import ru.prilatia.quality.mobile.features.authorization.navigation.navigateToAuthorization
import ru.prilatia.quality.mobile.features.authorization.navigation.navigateToPasswordConfirm
import ru.prilatia.quality.mobile.features.authorization.navigation.passwordConfirmScreen
import ru.prilatia.quality.mobile.features.authorization.navigation.setPasswordScreen

/**
 * Navigating to this route enters the nested graph at its start destination, not at a specific
 * screen.
 */
const val PARENT_SET_PASSWORD_ROUTE = "password-parent"

fun NavGraphBuilder.passwordNavigation(
    navController: NavController,
    onShowSnackbar: suspend (String, String?) -> Boolean,
) {
    navigation(
        startDestination = "password/{TMP_PASSWORD}/login/{LOGIN}",
        route = PARENT_SET_PASSWORD_ROUTE,
    ) {
        setPasswordScreen(
            navController,
            onShowSnackbar = onShowSnackbar,
            onContinueClick = {
                navController.navigateToPasswordConfirm()
            },
            onAuthorizationFail = {
                navController.navigateToAuthorization(
                    navOptions = navOptions {
                        // Popping up to the root graph's id with inclusive removes every entry, so
                        // after a failure Back cannot return to either password screen.
                        popUpTo(
                            id = navController.graph.id,
                        ) {
                            inclusive = true
                        }
                    }
                )
            },
        )
        // This screen gets no continue callback here, and Back moves one step up, normally to the
        // set-password screen.
        passwordConfirmScreen(
            navController,
            onShowSnackbar = onShowSnackbar,
            onAuthorizationFail = {
                navController.navigateToAuthorization(
                    navOptions = navOptions {
                        // The same full back-stack clear as on the first screen, so both failure
                        // paths leave the same state.
                        popUpTo(
                            id = navController.graph.id,
                        ) {
                            inclusive = true
                        }
                    }
                )
            },
            onBackNavigation = navController::navigateUp,
        )
    }
}
