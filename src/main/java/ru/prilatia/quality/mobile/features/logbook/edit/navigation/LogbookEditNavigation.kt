/*
 * Builds and registers the logbook edit destination. navigateToLogbookEdit writes a query route
 * holding only the values it was given, and logbookEditScreen declares the same seven keys with
 * their types, nullability and defaults, so the route matches LOGBOOK_EDIT_ROUTE and
 * LogbookEditRoute finds the parsed values on its back stack entry. Both sides use the constants
 * below, so a key is renamed in one place.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import ru.prilatia.quality.mobile.core.domain.logbook.models.fillrecord.TaskEntryType
import ru.prilatia.quality.mobile.features.logbook.edit.ui.LogbookEditRoute

/**
 * The keys are the ones LogbookEditViewModel reads from its SavedStateHandle.
 */
internal const val LOGBOOK_ID = "logbookId"
internal const val LOGBOOK_ENTRY_TYPE = "logbookEntryType"
internal const val LOGBOOK_ENTRY_ID = "logbookEntryId"
internal const val LOGBOOK_ENTRY_STAGE_ID = "logbookEntryStageId"
internal const val AUTOFILL_GROUP_ID = "autofillGroupId"
internal const val RESTORE_STATE = "restoreState"
internal const val ALLOW_UPDATE = "allow_update"

/**
 * Every key is a query placeholder and query parameters are matched by name, so the order in which
 * navigateToLogbookEdit writes them does not need to follow this pattern.
 */
const val LOGBOOK_EDIT_ROUTE = "logbook/edit?" +
        "$LOGBOOK_ID={$LOGBOOK_ID}&" +
        "$LOGBOOK_ENTRY_TYPE={$LOGBOOK_ENTRY_TYPE}&" +
        "$LOGBOOK_ENTRY_ID={$LOGBOOK_ENTRY_ID}&" +
        "$LOGBOOK_ENTRY_STAGE_ID={$LOGBOOK_ENTRY_STAGE_ID}&" +
        "$AUTOFILL_GROUP_ID={$AUTOFILL_GROUP_ID}&" +
        "$RESTORE_STATE={$RESTORE_STATE}&" +
        "$ALLOW_UPDATE={$ALLOW_UPDATE}"

/**
 * Opens the form of a new entry, or of [logbookEntryId]'s stage [logbookEntryStageId]. A null
 * value is left out of the route, so the destination gets the argument's default.
 */
fun NavController.navigateToLogbookEdit(
    allowUpdate: Boolean,
    logbookId: String,
    logbookEntryId: String? = null,
    logbookEntryStageId: String? = null,
    entryType: TaskEntryType? = null,
    autofillGroupId: String? = null,
    restoreState: Boolean = false,
    navOptions: NavOptions? = null,
) {
    // listOfNotNull drops each optional pair whose value is null. For example, logbookId "42" with
    // allowUpdate true and nothing else gives "logbookId=42&restoreState=false&allow_update=true".
    // The entry type travels as its enum name, which is why the destination declares it as a
    // string.
    val arguments = listOfNotNull(
        "$LOGBOOK_ID=$logbookId",
        entryType?.let { "$LOGBOOK_ENTRY_TYPE=${it.name}" },
        logbookEntryId?.let { "$LOGBOOK_ENTRY_ID=$it" },
        logbookEntryStageId?.let { "$LOGBOOK_ENTRY_STAGE_ID=$it" },
        autofillGroupId?.let { "$AUTOFILL_GROUP_ID=$it" },
        "$RESTORE_STATE=$restoreState",
        "$ALLOW_UPDATE=$allowUpdate",
    )
    // The route is built by hand rather than from LOGBOOK_EDIT_ROUTE, so it contains only the
    // pairs that survived the filter above.
    navigate(
        route = "logbook/edit?" + arguments.joinToString("&"),
        navOptions = navOptions,
    )
}

fun NavGraphBuilder.logbookEditScreen(
    navController: NavController,
    onShowSnackbar: suspend (String, String?) -> Boolean,
) {
    // LOGBOOK_ID is neither nullable nor defaulted, so every route must carry it. The two booleans
    // fall back to false when absent, and the other keys fall back to null.
    composable(
        route = LOGBOOK_EDIT_ROUTE,
        arguments = listOf(
            navArgument(LOGBOOK_ID) { type = NavType.StringType },
            navArgument(LOGBOOK_ENTRY_ID) { type = NavType.StringType; nullable = true },
            navArgument(LOGBOOK_ENTRY_STAGE_ID) { type = NavType.StringType; nullable = true },
            navArgument(AUTOFILL_GROUP_ID) { type = NavType.StringType; nullable = true },
            navArgument(RESTORE_STATE) { type = NavType.BoolType; defaultValue = false },
            navArgument(LOGBOOK_ENTRY_TYPE) { type = NavType.StringType; nullable = true },
            navArgument(ALLOW_UPDATE) { type = NavType.BoolType; defaultValue = false },
        ),
    ) { backStackEntry ->
        LogbookEditRoute(
            navController = navController,
            backStackEntry = backStackEntry,
            onShowSnackbar = onShowSnackbar,
        )
    }
}
