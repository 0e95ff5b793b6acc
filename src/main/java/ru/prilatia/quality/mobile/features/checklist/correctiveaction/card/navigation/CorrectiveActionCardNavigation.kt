/*
 * Registers the corrective action card destination and builds the route used to open it. The route
 * pattern has a required action id in the path and an optional card tab query argument.
 * navigateToShowCorrectiveActionScreen fills that same shape with concrete values, so the pattern
 * and the builder must change together.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.ui.CorrectiveActionCardRoute
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.viewmodel.models.CardTab

const val CORRECTIVE_ACTION_ID = "actionId"
const val CORRECTIVE_ACTION_CARD_TAB = "cardTab"

const val SHOW_CORRECTIVE_ACTION_ROUTE =
    "checklist/$CORRECTIVE_ACTION_ID={$CORRECTIVE_ACTION_ID}?show" +
        "&$CORRECTIVE_ACTION_CARD_TAB={$CORRECTIVE_ACTION_CARD_TAB}"

/**
 * The tab is sent by its enum name. With id 42 and no tab the route is checklist/actionId=42?show,
 * and with a tab it gains &cardTab=NAME.
 */
fun NavController.navigateToShowCorrectiveActionScreen(
    correctiveActionId: String,
    tab: CardTab? = null,
    navOptions: NavOptions? = null
) = navigate(
    route = "checklist/$CORRECTIVE_ACTION_ID=$correctiveActionId?show" +
        tab?.let { "&$CORRECTIVE_ACTION_CARD_TAB=${it.name}" }.orEmpty(),
    navOptions = navOptions
)

fun NavGraphBuilder.showCorrectiveActionScreen(
    navController: NavController,
    onShowSnackbar: suspend (String, String) -> Boolean
) {
    composable(
        route = SHOW_CORRECTIVE_ACTION_ROUTE,
        arguments = listOf(
            navArgument(CORRECTIVE_ACTION_ID) { type = NavType.StringType },
            navArgument(CORRECTIVE_ACTION_CARD_TAB) {
                // Because the argument is nullable with a null default, a route built without the
                // tab still matches, and the screen receives null.
                type = NavType.StringType
                nullable = true
                defaultValue = null
            }
        )
    ) {
        CorrectiveActionCardRoute(
            navController = navController,
            backStackEntry = it,
            onShowSnackbar = onShowSnackbar
        )
    }
}

const val CORRECTIVE_ACTION_EXECUTION_RESULT = "CORRECTIVE_ACTION_EXECUTION_RESULT"
