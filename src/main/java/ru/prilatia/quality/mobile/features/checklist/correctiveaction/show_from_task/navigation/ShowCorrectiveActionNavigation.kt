/*
 * Registers the destination that shows one corrective action and supplies the call that opens it.
 * The action id travels as a string path argument, so the route pattern and the navigate path must
 * stay in the same shape.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.ui.ShowCorrectiveActionRoute

const val CORRECTIVE_ACTION_ID = "actionId"
/**
 * The {actionId} placeholder is filled by the navigation library's matching; an id of 42 yields
 * checklist/actionId=42?show.
 */
const val SHOW_CORRECTIVE_ACTION_ROUTE = "checklist/${CORRECTIVE_ACTION_ID}={${CORRECTIVE_ACTION_ID}}?show"

fun NavController.navigateToShowCorrectiveActionScreen(
    correctiveActionId: String,
    navOptions: NavOptions? = null
) {
    // Built by interpolation rather than from SHOW_CORRECTIVE_ACTION_ROUTE, so any change to that
    // pattern must be repeated here.
    navigate("checklist/${CORRECTIVE_ACTION_ID}=$correctiveActionId?show", navOptions)
}

fun NavGraphBuilder.showCorrectiveActionScreen(navController: NavController) {
    composable(
        route = SHOW_CORRECTIVE_ACTION_ROUTE,
        arguments = listOf(
            navArgument(CORRECTIVE_ACTION_ID) {
                type = NavType.StringType
            }
        )
    ) {
        ShowCorrectiveActionRoute(navController = navController)
    }
}
