/*
 * Registers the web view destination and builds routes to it. navigateToWebView appends the title
 * and data only when they are present, Uri-encoded. All three arguments are declared nullable, so
 * a missing one arrives as null in WebViewRoute.
 */
package ru.prilatia.quality.mobile.features.webview.navigation

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import ru.prilatia.quality.mobile.features.webview.ui.WebViewRoute

/**
 * The placeholder names are the SavedStateHandle keys read in WebViewViewModel.
 */
const val WEB_VIEW_ROUTE = "webview?destination={destination}&title={title}&data={data}"
const val WEB_VIEW_DESTINATION = "destination"
const val WEB_VIEW_TITLE = "title"
const val WEB_VIEW_DATA = "data"

/**
 * logbookId goes into the "data" argument, which the logbook destination reads.
 */
fun NavController.navigateToWebView(
    type: WebViewDestination,
    appBarTitle: String?,
    logbookId: String? = null,
    navOptions: NavOptions? = null,
) {
    // Uri.encode keeps separators in values from breaking the query. For example, the title "A&B"
    // becomes "A%26B" and is not split into two pairs.
    val route = buildString {
        // The destination is the enum constant's name, written without encoding.
        append("webview?$WEB_VIEW_DESTINATION=${type.name}")
        appBarTitle?.let { append("&$WEB_VIEW_TITLE=${Uri.encode(it)}") }
        logbookId?.let { append("&$WEB_VIEW_DATA=${Uri.encode(it)}") }
    }
    navigate(route, navOptions)
}

/**
 * The destination is declared nullable too, although navigateToWebView always supplies it.
 */
fun NavGraphBuilder.webViewScreen(navController: NavController) {
    composable(
        route = WEB_VIEW_ROUTE,
        arguments = listOf(
            navArgument(WEB_VIEW_DESTINATION) { type = NavType.StringType; nullable = true },
            navArgument(WEB_VIEW_TITLE) { type = NavType.StringType; nullable = true },
            navArgument(WEB_VIEW_DATA) { type = NavType.StringType; nullable = true },
        ),
    ) {
        WebViewRoute(navController)
    }
}
