/*
 * Defines the navigation entry for the timer completion screen. navigateToTimerCompletionScreen
 * builds a route string whose literal text mirrors LOGBOOK_TIMER_ROUTE, and logbookTimerScreen
 * registers that template with seven nullable string arguments. Both strings must be changed
 * together, or the route stops matching.
 */
package ru.prilatia.quality.mobile.features.logbook.timer.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import ru.prilatia.quality.mobile.core.data.mappers.main_tasks.TaskModuleType
import ru.prilatia.quality.mobile.core.domain.notifications.models.NotificationType
import ru.prilatia.quality.mobile.features.logbook.timer.TimerCompletionRoute

private const val MODULE_TYPE = "module"
private const val NOTIFICATION_TYPE = "notification_type"
private const val LOGBOOK_ID = "logbookId"
private const val ENTRY_ID = "entryId"
private const val STAGE_ENTRY_ID = "stageEntryId"
/**
 * Unlike the other keys this one is public, so code outside this file can use the same argument
 * name.
 */
const val CHECK_TEMPLATE_ID = "check_template_id"
private const val TIMER_FIELD_ID = "fieldId"

/**
 * Each {name} placeholder takes its value from the matching part of the navigated route. The
 * literal text around the placeholders, including the "or" pieces, must appear exactly the same in
 * the navigate call.
 */
private const val LOGBOOK_TIMER_ROUTE =
    "timer/module={$MODULE_TYPE}" +
        "or$NOTIFICATION_TYPE={$NOTIFICATION_TYPE}/" +
        "logbookId={$LOGBOOK_ID}?entryId={$ENTRY_ID}&" +
        "stageEntryId={$STAGE_ENTRY_ID}/" +
        "or?$CHECK_TEMPLATE_ID={$CHECK_TEMPLATE_ID}=timer?$TIMER_FIELD_ID={$TIMER_FIELD_ID}"

fun NavController.navigateToTimerCompletionScreen(
    taskModuleType: TaskModuleType?,
    notificationType: NotificationType?,
    logbookId: String?,
    entryId: String?,
    stageEntryId: String?,
    checkTemplateId: String?,
    timerFieldId: String?,
    navOptions: NavOptions? = null
) {
    // Kotlin string templates turn a null value into the text "null", so an absent ID is sent as
    // that text rather than left out. Both enums are converted with their toValue functions before
    // they are inserted.
    navigate(
        route = "timer/module=${TaskModuleType.toValue(taskModuleType)}" +
            "or$NOTIFICATION_TYPE=${NotificationType.toValue(notificationType)}/" +
            "logbookId=$logbookId?$ENTRY_ID=$entryId&$STAGE_ENTRY_ID=$stageEntryId/" +
            "or?$CHECK_TEMPLATE_ID=$checkTemplateId=timer?$TIMER_FIELD_ID=$timerFieldId",
        navOptions
    )
}

fun NavGraphBuilder.logbookTimerScreen(
    navController: NavController,
    onShowSnackbar: suspend (String, String?) -> Boolean
) {
    // Every argument is a nullable string, so no type conversion happens here.
    composable(
        route = LOGBOOK_TIMER_ROUTE,
        arguments = listOf(
            navArgument(MODULE_TYPE) {
                type = NavType.StringType
                nullable = true
            },
            navArgument(NOTIFICATION_TYPE) {
                type = NavType.StringType
                nullable = true
            },
            navArgument(LOGBOOK_ID) {
                type = NavType.StringType
                nullable = true
            },
            navArgument(ENTRY_ID) {
                type = NavType.StringType
                nullable = true
            },
            navArgument(STAGE_ENTRY_ID) {
                type = NavType.StringType
                nullable = true
            },
            navArgument(CHECK_TEMPLATE_ID) {
                type = NavType.StringType
                nullable = true
            },
            navArgument(TIMER_FIELD_ID) {
                type = NavType.StringType
                nullable = true
            }
        )
    ) {
        // Only the controller and the snackbar callback are passed here, and no route argument is
        // given as a parameter.
        TimerCompletionRoute(
            navController = navController,
            onShowSnackbar = onShowSnackbar
        )
    }
}
