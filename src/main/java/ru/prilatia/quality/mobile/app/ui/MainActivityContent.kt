package ru.prilatia.quality.mobile.app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.navigation.compose.rememberNavController
import io.sentry.compose.withSentryObservableEffect
import ru.prilatia.quality.mobile.app.navigation.AppNavHost
import ru.prilatia.quality.mobile.app.navigation.Graph
import ru.prilatia.quality.mobile.app.navigation.showSnackbar
import ru.prilatia.quality.mobile.app.viewmodel.models.MainActivityViewAction
import ru.prilatia.quality.mobile.app.viewmodel.models.MainActivityViewEvent
import ru.prilatia.quality.mobile.core.ui.viewModel.observeAction
import ru.prilatia.quality.mobile.core.ui.viewModel.observeAsState

/**
 * The activity's root content, handed to setContent by MainActivity.
 */
internal fun mainActivityContent(activity: MainActivity): @Composable () -> Unit = {
    MainActivityContent(activity)
}

/**
 * Collects the view-model state, sets up navigation with its Sentry listener, and draws the
 * navigation host once the sign-in state is known.
 */
@Composable
private fun MainActivityContent(activity: MainActivity) {
    val viewModel = activity.viewModel
    val viewState by viewModel.viewStates().observeAsState()
    val navController = rememberNavController().withSentryObservableEffect()
    val snackbarHostState = remember { SnackbarHostState() }

    // The launch intent (a deep link) is handed to the view model once.
    LaunchedEffect(activity) {
        viewModel.obtainEvent(MainActivityViewEvent.OnHandleIntent(activity.intent))
    }
    if (viewState.isUserAuthorized != null) {
        Box(modifier = Modifier.fillMaxSize().semantics { testTagsAsResourceId = true }) {
            AppNavHost(
                viewState = viewState,
                navController = navController,
                snackbarHostState = snackbarHostState,
                onNoAuthorization = {
                    navController.navigate(Graph.AUTHORIZATION_GRAPH) {
                        popUpTo(Graph.ROOT_GRAPH) { inclusive = true }
                    }
                },
                onShowSnackbar = { message, actionLabel ->
                    showSnackbar(snackbarHostState, message, actionLabel)
                },
            )
        }
        // Observed once the navigation host has set its graph: a deep link of the launch intent
        // navigates only then.
        viewModel.observeAction(MainActivityViewEvent.ActionInvoked) { action ->
            when (action) {
                is MainActivityViewAction.NavigateToScreen -> navController.navigate(action.screenUri)
            }
        }
    }
}
