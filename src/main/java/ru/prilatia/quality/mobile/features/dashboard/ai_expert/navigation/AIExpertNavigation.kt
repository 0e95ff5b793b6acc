/*
 * Adds the AI expert destination to a navigation graph and passes its view model to the screen's
 * route composable, along with the bottom bar paddings.
 */
package ru.prilatia.quality.mobile.features.dashboard.ai_expert.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import ru.prilatia.quality.mobile.features.dashboard.ai_expert.ui.AIExpertRoute
import ru.prilatia.quality.mobile.features.dashboard.ai_expert.viewmodel.AIExpertViewModel

const val AI_EXPERT_ROUTE = "ai_expert"

fun NavGraphBuilder.aiExpertScreen(
    navController: NavController,
    bottomNavPaddings: PaddingValues
) {
    composable(AI_EXPERT_ROUTE) { backStackEntry ->
        // The view model is scoped to the dashboard graph entry so it is shared across its screens
        val dashboardEntry = remember(backStackEntry) {
            // getBackStackEntry throws if this route is absent from the back stack, so this screen
            // must be opened inside that graph; keying remember on backStackEntry keeps the lookup
            // from rerunning on every recomposition.
            navController.getBackStackEntry("dashboard_root_graph")
        }
        val viewModel: AIExpertViewModel = hiltViewModel(dashboardEntry)
        AIExpertRoute(
            bottomNavPaddings = bottomNavPaddings,
            viewModel = viewModel,
        )
    }
}
