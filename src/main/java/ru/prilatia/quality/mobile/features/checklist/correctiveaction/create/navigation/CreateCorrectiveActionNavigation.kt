/*
 * Registers the corrective action screen in a Compose navigation graph and gives a helper that
 * opens it. The caller passes a field id and two flags, which travel as query arguments in the
 * route string. The graph entry declares their types and hands the back stack entry to
 * CreateCorrectiveActionRoute along with the controller and snackbar callback.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.ui.CreateCorrectiveActionRoute

/**
 * The placeholder names must match FIELD_ID, CORRECTIVE_ACTION_HAVE_DATA and
 * CORRECTIVE_ACTION_READ_ONLY, or the declared arguments are not filled from the query.
 */
const val CHECKLIST_CORRECTIVE_ACTION_ROUTE =
    "checklist/edit/corrective_action?fieldId={fieldId}&haveData={haveData}&readOnly={readOnly}"
internal const val FIELD_ID = "fieldId"
internal const val CORRECTIVE_ACTION_HAVE_DATA = "haveData"
internal const val CORRECTIVE_ACTION_READ_ONLY = "readOnly"
internal const val CORRECTIVE_ACTION_CREATED_RESULT = "corrective_action_created_result"
internal const val CORRECTIVE_ACTION_DELETED_RESULT = "corrective_action_deleted_result"

/**
 * Builds the same path as the route pattern with real values, so fieldId 7, haveData true and
 * readOnly false give checklist/edit/corrective_action?fieldId=7&haveData=true&readOnly=false.
 */
fun NavController.navigateToCreateCorrectiveActionScreen(
    fieldId: String,
    haveData: Boolean,
    readOnly: Boolean,
    navOptions: NavOptions? = null,
) = navigate("checklist/edit/corrective_action?fieldId=$fieldId&haveData=$haveData&readOnly=$readOnly", navOptions)

/**
 * haveData and readOnly are declared BoolType, so the strings true and false written by the helper
 * are parsed back to booleans.
 */
fun NavGraphBuilder.createCorrectiveActionScreen(
    navController: NavController,
    onShowSnackbar: suspend (String, String?) -> Boolean
) = composable(
    route = CHECKLIST_CORRECTIVE_ACTION_ROUTE,
    arguments = listOf(
        navArgument(FIELD_ID) { type = NavType.StringType },
        navArgument(CORRECTIVE_ACTION_HAVE_DATA) { type = NavType.BoolType },
        navArgument(CORRECTIVE_ACTION_READ_ONLY) { type = NavType.BoolType },
    )
) { backStackEntry ->
    CreateCorrectiveActionRoute(
        navController = navController,
        onShowSnackbar = onShowSnackbar,
        backStackEntry = backStackEntry
    )
}
