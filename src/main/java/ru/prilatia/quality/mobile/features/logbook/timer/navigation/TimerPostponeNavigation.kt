/*
 * Registers the timer postpone destination in a navigation graph and provides the matching call
 * that opens it. postponeTimerScreen binds LOGBOOK_TIMER_ROUTE with six nullable string arguments
 * and renders TimerPostponeRoute, passing the controller and snackbar callback through.
 * navigateToTimerPostponeScreen fills the same keys into a concrete route string. Module type,
 * notification type and logbook id travel as path segments, while entry, stage entry and timer
 * field ids travel as query parameters after the question mark.
 */
package ru.prilatia.quality.mobile.features.logbook.timer.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import ru.prilatia.quality.mobile.core.domain.notifications.models.NotificationType
import ru.prilatia.quality.mobile.core.domain.tasks.models.TaskModuleType
import ru.prilatia.quality.mobile.features.logbook.timer.TimerPostponeRoute

internal fun NavGraphBuilder.postponeTimerScreen(
    navController: NavController,
    onShowSnackbar: suspend (String, String?) -> Boolean,
) {
    composable(
        route = LOGBOOK_TIMER_ROUTE,
        arguments = listOf(
            navArgument(MODULE_TYPE) { type = NavType.StringType; nullable = true },
            navArgument(NOTIFICATION_TYPE) { type = NavType.StringType; nullable = true },
            navArgument(LOGBOOK_ID) { type = NavType.StringType; nullable = true },
            navArgument(ENTRY_ID) { type = NavType.StringType; nullable = true },
            navArgument(STAGE_ENTRY_ID) { type = NavType.StringType; nullable = true },
            navArgument(TIMER_FIELD_ID) { type = NavType.StringType; nullable = true },
        ),
    ) {
        TimerPostponeRoute(
            navController,
            onShowSnackbar = onShowSnackbar,
        )
    }
}

/**
 * The built string must keep the key names and segment order of LOGBOOK_TIMER_ROUTE, for example
 * logbookId L1 and entryId E2 give .../logbookId=L1?entryId=E2&..., which the graph matches back
 * into the same named arguments.
 */
internal fun NavController.navigateToTimerPostponeScreen(
    taskModuleType: TaskModuleType?,
    notificationType: NotificationType?,
    logbookId: String?,
    entryId: String?,
    stageEntryId: String?,
    timerFieldId: String?,
    navOptions: NavOptions? = null,
) = navigate(
    route = "timer/$MODULE_TYPE=${with(TaskModuleType) { taskModuleType.toValue() }}/" +
            "$NOTIFICATION_TYPE=${NotificationType.toValue(notificationType)}/" +
            "$LOGBOOK_ID=$logbookId?" +
            "$ENTRY_ID=$entryId&" +
            "$STAGE_ENTRY_ID=$stageEntryId&" +
            "$TIMER_FIELD_ID=$timerFieldId",
    navOptions = navOptions,
)

private const val MODULE_TYPE: String = "module"
private const val NOTIFICATION_TYPE: String = "notification_type"
private const val LOGBOOK_ID = "logbookId"
private const val ENTRY_ID = "entryId"
private const val STAGE_ENTRY_ID = "stageEntryId"
/**
 * The route key is fieldId, which differs from the constant's name.
 */
private const val TIMER_FIELD_ID = "fieldId"

/**
 * Each braced placeholder needs a navArgument with the same key in postponeTimerScreen.
 */
private const val LOGBOOK_TIMER_ROUTE =
    "timer/$MODULE_TYPE={$MODULE_TYPE}/$NOTIFICATION_TYPE={$NOTIFICATION_TYPE}/$LOGBOOK_ID={$LOGBOOK_ID}?" +
            "$ENTRY_ID={$ENTRY_ID}&" +
            "$STAGE_ENTRY_ID={$STAGE_ENTRY_ID}&" +
            "$TIMER_FIELD_ID={$TIMER_FIELD_ID}"
