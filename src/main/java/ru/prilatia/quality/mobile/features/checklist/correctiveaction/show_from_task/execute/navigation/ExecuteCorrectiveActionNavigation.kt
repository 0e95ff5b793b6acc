/*
 * Registers a Compose destination for executing a corrective action, and adds a NavController
 * helper that opens it. The destination passes the controller, its back stack entry and the
 * snackbar callback to ExecuteCorrectiveActionRoute.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.execute.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.execute.ui.ExecuteCorrectiveActionRoute

const val CORRECTIVE_ACTION_ID = "correctiveActionId"
const val EXECUTE_CORRECTIVE_ACTION_ROUTE = "checklist/correctiveActionId={$CORRECTIVE_ACTION_ID}?execute"
const val CORRECTIVE_ACTION_EXECUTION_RESULT = "CORRECTIVE_ACTION_EXECUTION_RESULT"

fun NavController.navigateToExecuteCorrectiveActionScreen(
    correctiveActionId: String,
    navOptions: NavOptions? = null
) = navigate("checklist/correctiveActionId=$correctiveActionId?execute", navOptions = navOptions)

fun NavGraphBuilder.executeCorrectiveActionScreen(
    navController: NavController,
    onShowSnackbar: suspend (
        message: String,
        actionLabel: String?
    ) -> Boolean
) = composable(
    route = EXECUTE_CORRECTIVE_ACTION_ROUTE,
    arguments = listOf(
        navArgument(CORRECTIVE_ACTION_ID) { type = NavType.StringType }
    )
) { backStackEntry: NavBackStackEntry ->
    ExecuteCorrectiveActionRoute(
        navController = navController,
        backStackEntry = backStackEntry,
        onShowSnackbar = onShowSnackbar
    )
}
