/*
 * Registers the notifications screen in a navigation graph under a fixed route that a deep link
 * can also open, and offers a helper that navigates to that route. Inside the destination, an
 * authorized user gets NotificationsRoute; otherwise the onNoAuthorization callback runs and no
 * content is shown.
 */
package ru.prilatia.quality.mobile.features.dashboard.notifications.navigation

import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import ru.prilatia.quality.mobile.features.dashboard.notifications.ui.NotificationsRoute

const val NOTIFICATIONS_ROUTE = "notifications"

const val NOTIFICATIONS_DEEPLINK = "https://mobile-app.example/mobile/notifications"

fun NavController.navigateToNotifications(navOptions: NavOptions? = null) {
    this.navigate(NOTIFICATIONS_ROUTE, navOptions)
}

fun NavGraphBuilder.notificationsScreen(
    isUserAuthorized: Boolean,
    baseNavController: NavController,
    onShowSnackbar: suspend (String, String?) -> Boolean,
    onNoAuthorization: () -> Unit,
) {
    composable(
        route = NOTIFICATIONS_ROUTE,
        deepLinks = listOf(navDeepLink { uriPattern = NOTIFICATIONS_DEEPLINK }),
    ) {
        if (isUserAuthorized) {
            NotificationsRoute(
                baseNavController,
                onShowSnackbar
            )
        } else {
            // Keyed on isUserAuthorized, so the callback runs once when the destination enters
            // composition, not on every recomposition.
            LaunchedEffect(isUserAuthorized) {
                onNoAuthorization()
            }
        }
    }
}
