/*
 * Adds the checklist tasks branching screen to the navigation graph and opens it by route or by
 * deep link. Both carry a template id and an optional autofill group id. The navigate helper fills
 * the route's placeholders. The registered destination shows the screen only for an authorized
 * user; otherwise it calls the no-authorization callback.
 */
package ru.prilatia.quality.mobile.features.checklist.tasks_branching_screen.navigation

import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import ru.prilatia.quality.mobile.features.checklist.tasks_branching_screen.ui.ChecklistTasksBranchingRoute

const val TEMPLATE_ID = "templateId"
const val CHECKLIST_AUTOFILL_GROUP_ID = "autofillGroupId"

const val CHECKLIST_TASKS_ROUTE =
    "checklist/tasks?$TEMPLATE_ID={$TEMPLATE_ID}&$CHECKLIST_AUTOFILL_GROUP_ID={$CHECKLIST_AUTOFILL_GROUP_ID}"

const val CHECKLIST_TASKS_DEEPLINK =
    "https://app.inspection.example/mobile/checklist/{$TEMPLATE_ID}/edit?autofill-group-id={$CHECKLIST_AUTOFILL_GROUP_ID}"

fun NavController.navigateToChecklistTasksBranchingScreen(
    templateId: String,
    autofillGroupId: String?,
    navOptions: NavOptions? = null,
) {
    // Builds a concrete route that matches CHECKLIST_TASKS_ROUTE. For example, templateId "7" and
    // autofillGroupId "g1" give checklist/tasks?templateId=7&autofillGroupId=g1.
    navigate("checklist/tasks?$TEMPLATE_ID=$templateId&$CHECKLIST_AUTOFILL_GROUP_ID=$autofillGroupId", navOptions)
}

fun NavGraphBuilder.checklistTasksBranchingScreen(
    isUserAuthorized: Boolean,
    navController: NavController,
    onNoAuthorization: () -> Unit,
) {
    composable(
        route = CHECKLIST_TASKS_ROUTE,
        arguments =
            listOf(
                navArgument(TEMPLATE_ID) {
                    type = NavType.StringType
                },
                navArgument(CHECKLIST_AUTOFILL_GROUP_ID) {
                    type = NavType.StringType
                    // Only the autofill group id is nullable; the template id is required.
                    nullable = true
                },
            ),
        deepLinks =
            listOf(
                navDeepLink {
                    uriPattern = CHECKLIST_TASKS_DEEPLINK
                },
            ),
    ) {
        if (isUserAuthorized) {
            ChecklistTasksBranchingRoute(navController)
        } else
            LaunchedEffect(isUserAuthorized) {
                // This runs inside a LaunchedEffect keyed on isUserAuthorized, so it fires when
                // this branch enters composition and not on every recomposition.
                onNoAuthorization()
            }
    }
}
