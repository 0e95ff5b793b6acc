/*
 * Builds the app's root navigation screen from MainActivityViewState. It picks a start graph once
 * the authorization state is known, shows an update dialog whenever update data is present, and
 * hosts the NavHost inside a Scaffold with a bottom bar that fades in and out and a snackbar host.
 * No Scaffold or NavHost is composed until startDestination is set. showSnackbar returns a Boolean
 * that is true only when the snackbar's action button was pressed.
 */
package ru.prilatia.quality.mobile.app.navigation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import ru.prilatia.quality.mobile.app.ui.BottomNavigationComponent
import ru.prilatia.quality.mobile.app.ui.NavItem
import ru.prilatia.quality.mobile.app.viewmodel.models.MainActivityViewState
import ru.prilatia.quality.mobile.core.misc.ShowStoreHelper
import ru.prilatia.quality.mobile.core.navigation.authorizationNavigation
import ru.prilatia.quality.mobile.core.navigation.dashboardNavigation
import ru.prilatia.quality.mobile.core.navigation.passwordNavigation
import ru.prilatia.quality.mobile.core.ui.utils.rememberStableList
import ru.prilatia.quality.mobile.core.ui.views.dialogs.OneButtonDialog
import ru.prilatia.quality.mobile.features.localization.Language

@Composable
fun AppNavHost(
    viewState: MainActivityViewState,
    navController: NavHostController,
    snackbarHostState: SnackbarHostState,
    onNoAuthorization: () -> Unit,
    onShowSnackbar: suspend (String, String?) -> Boolean,
) {
    val context = LocalContext.current

    // A null authorization state counts as not authorized here.
    val isAuthorized = viewState.isUserAuthorized == true

    // Survives recomposition. The effect below only ever sets it and never clears it, so once it
    // is chosen it never goes back to null.
    var startDestination by remember { mutableStateOf<String?>(null) }

    // Runs again when either key changes. Example: (null, null) leaves it unset, (true, null) also
    // leaves it unset while the checklist flag is pending, (true, false) picks the dashboard
    // graph, and (false, anything) picks authorization.
    LaunchedEffect(key1 = viewState.isUserAuthorized, key2 = viewState.isChecklistsFeatureEnabled) {
        when {
            viewState.isUserAuthorized == false -> {
                startDestination = Graph.AUTHORIZATION_GRAPH
            }
            viewState.isUserAuthorized == true && viewState.isChecklistsFeatureEnabled != null -> {
                startDestination = Graph.DASHBOARD_ROOT_GRAPH
            }
        }
    }

    // The dialog stays for as long as updateDialogData is non-null. Dismissing it opens the store
    // through ShowStoreHelper without clearing that data.
    viewState.updateDialogData?.let { updateDialog ->
        val language = when (viewState.language) {
            Language.RUSSIAN -> "ru"
            Language.UZBEK_CYRILLIC -> "uz-Cyrl-UZ"
            Language.UZBEK_LATIN -> "uz-UZ"
        }
        OneButtonDialog(
            title = updateDialog.title?.get(language),
            text = updateDialog.subtitle?.get(language) ?: "Update required",
            buttonText = updateDialog.buttonTitle?.get(language) ?: "Update",
            onDismiss = { ShowStoreHelper.showStore(context = context) },
        )
    }

    // Main, Logbooks and Library are always present. Checklists appears only when its flag is
    // exactly true, so null or false leaves it out. AIExpert appears only when it is available.
    val navItems = rememberStableList(
        buildList {
            add(NavItem.Main)
            add(NavItem.Logbooks)
            add(NavItem.Library)
            if (viewState.isChecklistsFeatureEnabled == true) {
                add(NavItem.Checklists)
            }
            if (viewState.isAIExpertAvailable) {
                add(NavItem.AIExpert)
            }
        }
    )
    val currentNavBackStackEntry by navController.currentBackStackEntryAsState()
    val currentRoute = currentNavBackStackEntry?.destination?.route
    // The bottom bar is visible on top-level routes, or before the first destination of an authorized user
    val showBottomBar =
        navItems.map { it.route }.contains(currentRoute) || (currentRoute == null && isAuthorized)

    // A delegated var can't be smart-cast, so the `!!` below depends on this check.
    if (startDestination != null) {
        Scaffold(
            bottomBar = {
                AnimatedVisibility(
                    visible = showBottomBar,
                    enter = fadeIn(tween(700)),
                    exit = fadeOut(tween(700)),
                ) {
                    BottomNavigationComponent(
                        navController = navController,
                        currentRoute = currentRoute,
                        navItems = navItems,
                    )
                }
            },
            snackbarHost = {
                SnackbarHost(snackbarHostState)
            },
        ) { bottomNavPaddings ->
            NavHost(
                navController = navController,
                startDestination = startDestination!!,
                route = Graph.ROOT_GRAPH,
            ) {
                // The startDestination string must match a route registered in this builder for
                // NavHost to resolve it.
                passwordNavigation(
                    navController = navController,
                    onShowSnackbar = onShowSnackbar,
                )
                authorizationNavigation(
                    navController = navController,
                    onShowSnackbar = onShowSnackbar,
                )
                // Receives the null-as-false authorization flag together with the callback for
                // when authorization is missing.
                dashboardNavigation(
                    isAIExpertAvailable = viewState.isAIExpertAvailable,
                    isUserAuthorized = isAuthorized,
                    bottomNavPaddings = bottomNavPaddings,
                    navController = navController,
                    onNoAuthorization = onNoAuthorization,
                    onShowSnackbar = onShowSnackbar,
                )
            }
        }
    }
}

/**
 * Returns true only on SnackbarResult.ActionPerformed, so timeouts and swipes give false. Without
 * an actionLabel no action button is shown, so the result is always false.
 */
suspend fun showSnackbar(
    snackbarHostState: SnackbarHostState,
    message: String,
    actionLabel: String? = null,
    duration: SnackbarDuration = SnackbarDuration.Short,
): Boolean {
    return snackbarHostState.showSnackbar(
        message = message,
        actionLabel = actionLabel,
        withDismissAction = false,
        duration = duration,
    ) == SnackbarResult.ActionPerformed
}
