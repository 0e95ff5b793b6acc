/*
 * Adds a nested navigation graph under one route that holds three logbook destinations: the common
 * entry list, the section list and the edit screen. The caller's navController and callbacks go
 * only to the screens that take them. This function must run inside a NavHost builder, and other
 * code reaches the group by navigating to LOGBOOK_GRAPH.
 */
package ru.prilatia.quality.mobile.core.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import ru.prilatia.quality.mobile.features.logbook.edit.navigation.logbookEditScreen
import ru.prilatia.quality.mobile.features.logbook.fillrecord.navigation.LOGBOOK_COMMON_LIST_SCREEN_ROUTE
import ru.prilatia.quality.mobile.features.logbook.fillrecord.navigation.entriesCommonListScreen
import ru.prilatia.quality.mobile.features.logbook.fillrecord.navigation.entriesSectionListScreen

/**
 * Route of the whole logbook group, kept public so other graphs can navigate into it by this name.
 */
const val LOGBOOK_GRAPH = "logbook_graph"

fun NavGraphBuilder.logbookNavigation(
    isUserAuthorized: Boolean,
    navController: NavController,
    onShowSnackbar: suspend (String, String?) -> Boolean,
    onNoAuthorization: () -> Unit,
) {
    // Navigating to LOGBOOK_GRAPH opens the start destination, not the graph itself.
    navigation(
        route = LOGBOOK_GRAPH,
        startDestination = LOGBOOK_COMMON_LIST_SCREEN_ROUTE,
    ) {
        // Only the common list receives the authorization flag and onNoAuthorization, so its
        // register call is the only one here that can react to a signed-out user.
        entriesCommonListScreen(
            isUserAuthorized = isUserAuthorized,
            navController = navController,
            onNoAuthorization = onNoAuthorization,
        )
        entriesSectionListScreen(navController = navController)
        // Only the edit screen receives onShowSnackbar; the other two destinations here are given
        // no way to show a snackbar.
        logbookEditScreen(navController = navController, onShowSnackbar = onShowSnackbar)
    }
}
