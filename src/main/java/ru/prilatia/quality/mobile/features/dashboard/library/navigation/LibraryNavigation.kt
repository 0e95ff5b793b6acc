/*
 * Declares the library destination with an optional document id argument. It can be reached from
 * the route built in navigateToLibrary or from a web deep link that has the id as a path segment.
 * Inside the destination, an authorized user gets LibraryRoute; otherwise onNoAuthorization runs
 * as a side effect and no content is drawn.
 */
package ru.prilatia.quality.mobile.features.dashboard.library.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import ru.prilatia.quality.mobile.features.dashboard.library.ui.LibraryRoute

const val DOCUMENT_ID = "documentId"

/**
 * The id is a query parameter. For example, navigateToLibrary("42") builds
 * "library?documentId=42", which matches this pattern.
 */
const val LIBRARY_ROUTE = "library?$DOCUMENT_ID={$DOCUMENT_ID}"

const val LIBRARY_DOCUMENT_DEEPLINK = "https://mobile-app.example/mobile/document/{$DOCUMENT_ID}"

/**
 * Opens the library, which opens the document with this id at once.
 */
fun NavController.navigateToLibrary(documentId: String, navOptions: NavOptions? = null) {
    val route = "library?$DOCUMENT_ID=$documentId"
    this.navigate(route, navOptions)
}

fun NavGraphBuilder.libraryScreen(
    isUserAuthorized: Boolean,
    navController: NavController,
    bottomPadding: PaddingValues,
    showSnackbar: suspend (String, String?) -> Boolean,
    onNoAuthorization: () -> Unit,
) {
    // A deep link or a QR code opens this same destination, so it goes through the authorization
    // check below.
    composable(
        route = LIBRARY_ROUTE,
        arguments = listOf(
            navArgument(DOCUMENT_ID) {
                type = NavType.StringType
                // Being nullable with a null default lets the tab open with no document selected.
                nullable = true
                defaultValue = null
            }
        ),
        deepLinks = listOf(navDeepLink { uriPattern = LIBRARY_DOCUMENT_DEEPLINK }),
    ) {
        if (isUserAuthorized) {
            LibraryRoute(
                bottomNavPaddings = bottomPadding,
                navController = navController,
                onShowSnackbar = showSnackbar,
            )
        } else {
            // Keyed on the flag, so the callback fires once when this branch enters composition
            // rather than on every recomposition.
            LaunchedEffect(isUserAuthorized) {
                onNoAuthorization()
            }
        }
    }
}
