/*
 * Registers the logbook entries common-list destination and provides a matching navigate helper.
 * The helper builds a concrete route whose argument order follows
 * LOGBOOK_COMMON_LIST_SCREEN_ROUTE. The graph builder declares each argument's type and default,
 * and binds the deep-link pattern. As a result, the screen opens either from in-app navigation or
 * from an external link that carries only the logbook id and autofill group id. The destination
 * shows EntriesCommonListRoute only for an authorized user and otherwise hands control to the
 * caller's callback.
 */
package ru.prilatia.quality.mobile.features.logbook.fillrecord.navigation

import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import androidx.navigation.compose.composable
import ru.prilatia.quality.mobile.features.logbook.fillrecord.ui.commonlist.EntriesCommonListRoute

internal const val LOGBOOK_EDIT_ID = "logbookEditId"
internal const val AUTOFILL_GROUP_ID = "autofillGroupId"
internal const val ALLOW_UPDATE = "allowUpdate"
internal const val ENTRY_POINT = "entryPoint"

/**
 * Deep links supply only the edit id and autofill group id, so entry point and allow-update fall
 * back to their declared defaults.
 */
internal const val LOGBOOK_EDIT_DEEPLINK = "https://app.sample-host.example/mobile/logbook/{$LOGBOOK_EDIT_ID}/edit?autofill-group-id={$AUTOFILL_GROUP_ID}"
internal const val LOGBOOK_COMMON_LIST_SCREEN_ROUTE =
    "logbook/$ENTRY_POINT={$ENTRY_POINT}&$LOGBOOK_EDIT_ID={$LOGBOOK_EDIT_ID}?$AUTOFILL_GROUP_ID={$AUTOFILL_GROUP_ID}&$ALLOW_UPDATE={$ALLOW_UPDATE}"

internal fun NavController.navigateToLogbookEntriesCommonListScreen(
    logbookId: String,
    autofillGroupId: String?,
    allowUpdate: Boolean,
    entryPoint: LogbookEntriesEntryPoint = LogbookEntriesEntryPoint.OTHER,
    navOptions: NavOptions? = null
) {
    // Keys must appear in the same order and with the same separators as
    // LOGBOOK_COMMON_LIST_SCREEN_ROUTE, or this route will not match the registered destination.
    val route = "logbook/" +
            "$ENTRY_POINT=${with(LogbookEntriesEntryPoint) { entryPoint.toValue() }}&" +
            "$LOGBOOK_EDIT_ID=$logbookId?" +
            "$AUTOFILL_GROUP_ID=$autofillGroupId&" +
            "$ALLOW_UPDATE=$allowUpdate"
    navigate(
        route = route,
        navOptions = navOptions,
    )
}

@Suppress("FunctionName")
internal fun NavGraphBuilder.entriesCommonListScreen(
    isUserAuthorized: Boolean,
    navController: NavController,
    onNoAuthorization: () -> Unit
) {
    composable(
        route = LOGBOOK_COMMON_LIST_SCREEN_ROUTE,
        arguments = listOf(
            navArgument(ENTRY_POINT) {
                type = NavType.StringType
                defaultValue = with(LogbookEntriesEntryPoint) { LogbookEntriesEntryPoint.SCANNER.toValue() }
            },
            navArgument(LOGBOOK_EDIT_ID) {
                type = NavType.StringType
            },
            navArgument(AUTOFILL_GROUP_ID) {
                type = NavType.StringType
                nullable = true
            },
            navArgument(ALLOW_UPDATE) {
                type = NavType.BoolType
                defaultValue = true
            }
        ),
        deepLinks = listOf(
            navDeepLink {
                uriPattern = LOGBOOK_EDIT_DEEPLINK
            }
        ),
    ) {
        if (isUserAuthorized) {
            EntriesCommonListRoute(navController = navController)
        } else {
            // Keying on isUserAuthorized fires the callback once when the destination enters
            // composition, not on every recomposition.
            LaunchedEffect(isUserAuthorized) {
                onNoAuthorization()
            }
        }
    }
}
