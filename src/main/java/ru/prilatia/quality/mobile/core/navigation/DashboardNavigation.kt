/*
 * Assembles the dashboard nested graph, started at main, from feature screen builders that all
 * share one NavHostController. The flags are read while the graph is built, so isAIExpertAvailable
 * decides once whether the AI expert screen is included, and a later change takes effect only when
 * the graph is rebuilt. Bottom padding, the snackbar callback and the no-authorization handler go
 * only to the builders whose signatures take them.
 */
package ru.prilatia.quality.mobile.core.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navigation

import ru.prilatia.quality.mobile.features.camerax.navigation.cameraScreen
import ru.prilatia.quality.mobile.features.camerax.navigation.scannerScreen
import ru.prilatia.quality.mobile.features.checklist.check_creation.navigation.createCheckScreen
import ru.prilatia.quality.mobile.features.checklist.check_creation.navigation.periodicitySelectionScreen
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.navigation.createCorrectiveActionScreen
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.execute.navigation.executeCorrectiveActionScreen
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.navigation.showCorrectiveActionScreen
import ru.prilatia.quality.mobile.features.checklist.edit.navigation.checklistEditScreen
import ru.prilatia.quality.mobile.features.checklist.tasks_branching_screen.navigation.checklistTasksBranchingScreen
import ru.prilatia.quality.mobile.features.dashboard.ai_expert.navigation.aiExpertScreen
import ru.prilatia.quality.mobile.features.dashboard.checklists.navigation.checklistsScreen
import ru.prilatia.quality.mobile.features.dashboard.library.navigation.libraryScreen
import ru.prilatia.quality.mobile.features.dashboard.logbooks.navigation.logbooksListScreen
import ru.prilatia.quality.mobile.features.dashboard.main.navigation.mainScreen
import ru.prilatia.quality.mobile.features.dashboard.notifications.navigation.notificationsScreen
import ru.prilatia.quality.mobile.features.dashboard.profile.navigation.profileScreen
import ru.prilatia.quality.mobile.features.imageviewer.imageViewerScreen
import ru.prilatia.quality.mobile.features.logbook.edit.navigation.logbookEditScreen
import ru.prilatia.quality.mobile.features.logbook.fillrecord.navigation.entriesCommonListScreen
import ru.prilatia.quality.mobile.features.logbook.fillrecord.navigation.entriesSectionListScreen
import ru.prilatia.quality.mobile.features.logbook.pending.navigation.navigateToPendingLogbookEntry
import ru.prilatia.quality.mobile.features.logbook.pending.navigation.pendingLogbookEntryListScreen
import ru.prilatia.quality.mobile.features.logbook.pending.navigation.pendingLogbookEntryScreen
import ru.prilatia.quality.mobile.features.logbook.timer.navigation.postponeTimerScreen
import ru.prilatia.quality.mobile.features.signature.navigation.signatureScreen
import ru.prilatia.quality.mobile.features.webview.navigation.webViewScreen

/**
 * Основной блок для навигации между разделами дашборда и в другие части приложения
 */
fun NavGraphBuilder.dashboardNavigation(
    isAIExpertAvailable: Boolean,
    isUserAuthorized: Boolean,
    bottomNavPaddings: PaddingValues,
    navController: NavHostController,
    onShowSnackbar: suspend (String, String?) -> Boolean,
    onNoAuthorization: () -> Unit,
) = navigation(
    startDestination = "main",
    route = "dashboard_root_graph",
) {
    // bottomNavPaddings goes only to this call and the logbooks, checklists, AI expert and library
    // calls.
    mainScreen(
        bottomPadding = bottomNavPaddings,
        navController = navController,
        showSnackbar = onShowSnackbar
    )
    logbooksListScreen(
        bottomPadding = bottomNavPaddings,
        navController = navController,
        showSnackbar = onShowSnackbar
    )
    checklistsScreen(
        navController = navController,
        bottomPadding = bottomNavPaddings,
        showSnackbar = onShowSnackbar,
    )
    // When the flag is false nothing from aiExpertScreen is added, so navigation to its route from
    // elsewhere would find no destination in this graph.
    if (isAIExpertAvailable) {
        aiExpertScreen(
            navController = navController,
            bottomNavPaddings = bottomNavPaddings,
        )
    }
    // The controller is passed here under the name baseNavController. This is one of four calls,
    // with library, entriesCommonList and checklistTasksBranching, that receive isUserAuthorized
    // and onNoAuthorization.
    notificationsScreen(
        isUserAuthorized = isUserAuthorized,
        baseNavController = navController,
        onShowSnackbar = onShowSnackbar,
        onNoAuthorization = onNoAuthorization,
    )
    profileScreen(
        navController = navController,
        onShowSnackbar = onShowSnackbar,
    )
    libraryScreen(
        isUserAuthorized = isUserAuthorized,
        navController = navController,
        bottomPadding = bottomNavPaddings,
        showSnackbar = onShowSnackbar,
        onNoAuthorization = onNoAuthorization,
    )
    entriesCommonListScreen(
        isUserAuthorized = isUserAuthorized,
        navController = navController,
        onNoAuthorization = onNoAuthorization,
    )
    // Receives only the controller, with no snackbar or authorization inputs.
    entriesSectionListScreen(navController = navController)
    logbookEditScreen(
        navController = navController,
        onShowSnackbar = onShowSnackbar,
    )
    // Unlike its neighbours this builder gets no controller and navigates through two lambdas. The
    // first forwards the chosen entry id to navigateToPendingLogbookEntry, and the second pops the
    // back stack with navigateUp.
    pendingLogbookEntryListScreen(
        onShowSnackbar = onShowSnackbar,
        navigateToEntry = { logbookEntryId ->
            navigateToPendingLogbookEntry(
                navController = navController,
                pendingLogbookEntryId = logbookEntryId,
            )
        },
        navigateBack = { navController.navigateUp() },
    )
    // Receives the controller and snackbar callback directly, in contrast to the list call above.
    pendingLogbookEntryScreen(
        navController = navController,
        onShowSnackbar = onShowSnackbar,
    )
    // The camera gets the snackbar callback, while the scanner below receives only the controller.
    cameraScreen(
        navController = navController,
        onShowSnackbar = onShowSnackbar,
    )
    scannerScreen(
        navController = navController
    )
    // Image viewer and web view take only the controller.
    imageViewerScreen(navController = navController)
    webViewScreen(navController = navController)
    checklistTasksBranchingScreen(
        isUserAuthorized = isUserAuthorized,
        navController = navController,
        onNoAuthorization = onNoAuthorization
    )
    checklistEditScreen(
        navController = navController,
        onShowSnackbar = onShowSnackbar,
    )
    createCorrectiveActionScreen(
        navController = navController,
        onShowSnackbar = onShowSnackbar,
    )
    // Takes only the controller, while the create and execute corrective action calls around it
    // also get the snackbar callback.
    showCorrectiveActionScreen(navController = navController)
    executeCorrectiveActionScreen(
        navController = navController,
        onShowSnackbar = onShowSnackbar
    )
    // These three builders take only the controller.
    createCheckScreen(navController = navController)
    periodicitySelectionScreen(navController = navController)
    signatureScreen(navController = navController)
    // The order of these registrations does not pick the start destination, which is fixed to main
    // above.
    postponeTimerScreen(
        navController = navController,
        onShowSnackbar = onShowSnackbar
    )
}
