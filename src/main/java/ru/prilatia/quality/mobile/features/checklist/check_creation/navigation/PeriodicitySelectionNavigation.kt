package ru.prilatia.quality.mobile.features.checklist.check_creation.navigation

import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import ru.prilatia.quality.mobile.features.checklist.check_creation.ui.PeriodicitySelectionRoute

/**
 * Маршрут на экран выбора периодичности чек-листа.
 */
const val PERIODICITY_SELECTION_ROUTE = "check/create/periodicity"

/**
 * Осуществляет переход на экран выбора периодичности чек-листа.
 *
 * @param navOptions [NavOptions].
 */
fun NavController.navigateToPeriodicitySelectionScreen(navOptions: NavOptions? = null) {
    navigate(PERIODICITY_SELECTION_ROUTE, navOptions)
}

/**
 * Добавляет экран выбора периодичности чек-листа в граф.
 *
 * @param navController Контроллер навигации.
 */
fun NavGraphBuilder.periodicitySelectionScreen(
    navController: NavController,
) {
    composable(route = PERIODICITY_SELECTION_ROUTE) {
        // Keyed on this entry, so the lookup reruns only when the entry changes. getBackStackEntry
        // throws if CREATE_CHECK_ROUTE is not on the back stack, so this screen must be opened on
        // top of the create-check screen.
        val parentEntry = remember(it) {
            navController.getBackStackEntry(CREATE_CHECK_ROUTE)
        }
        PeriodicitySelectionRoute(navController, parentEntry)
    }
}
