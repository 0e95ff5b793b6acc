package ru.prilatia.quality.mobile.features.checklist.edit.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.compose.composable
import ru.prilatia.quality.mobile.features.checklist.edit.ui.ChecklistEditRoute

/**
 * Параметр, указывающий [ChecklistEditEntryPoint]
 */
const val ENTRY_POINT = "entryPoint"

/**
 * Параметр в пути экрана, указывающий идентификатор чек-листа
 */
const val CHECK_ID = "checkId"

/**
 * Параметр в пути экрана, указывающий идентификатор группы на автозаполнение
 */
const val CHECKLIST_AUTOFILL_GROUP_ID = "autofillGroupId"

/**
 * Путь экрана для навигации
 */
const val CHECKLIST_EDIT_ROUTE = "checklist/edit?entryPoint={$ENTRY_POINT}&$CHECK_ID={$CHECK_ID}&$CHECKLIST_AUTOFILL_GROUP_ID={$CHECKLIST_AUTOFILL_GROUP_ID}"

/**
 * Ключ результата отправки чек-листа
 */
const val CHECK_SENT_RESULT = "CHECK_SENT_RESULT"

/**
 * Переход на экран просмотра и редактирования чек-листа
 *
 * @param checkId идентификатор чек-листа
 * @param autofillGroupId идентификатор группы на автозаполнение (опционально)
 * @param entryPoint [ChecklistEditEntryPoint] точка входа на экран
 * @param navOptions параметры навигации
 */
fun NavController.navigateToChecklistEdit(
    checkId: String,
    autofillGroupId: String?,
    entryPoint: ChecklistEditEntryPoint = ChecklistEditEntryPoint.OTHER,
    navOptions: NavOptions? = null
) {
    // Parameter names here must match the placeholders in CHECKLIST_EDIT_ROUTE. The entry point is
    // passed in lower case so that ChecklistEditEntryPoint.fromValue can map it back. A null
    // autofillGroupId is inserted into the string as is.
    navigate(
        route = "checklist/edit"
                + "?entryPoint=${ChecklistEditEntryPoint.toValue(entryPoint)}"
                + "&$CHECK_ID=$checkId"
                + "&$CHECKLIST_AUTOFILL_GROUP_ID=$autofillGroupId",
        navOptions = navOptions
    )
}

/**
 * Экран чек-листа
 * @param navController контроллер навигации
 * @param onShowSnackbar функция для отображения сообщений в снэкбаре
 */
fun NavGraphBuilder.checklistEditScreen(
    navController: NavController,
    onShowSnackbar: suspend (String, String?) -> Boolean
) {
    // Each navArgument name must match a placeholder in CHECKLIST_EDIT_ROUTE, or its value is not
    // filled in from the route.
    composable(
        route = CHECKLIST_EDIT_ROUTE,
        arguments = listOf(
            navArgument(CHECK_ID) { type = NavType.StringType },
            navArgument(ENTRY_POINT) {
                type = NavType.StringType
                // Used when the route has no entryPoint. It is lower case, like the values sent by
                // navigateToChecklistEdit.
                defaultValue = ChecklistEditEntryPoint.toValue(ChecklistEditEntryPoint.OTHER)
            },
            navArgument(CHECKLIST_AUTOFILL_GROUP_ID) {
                type = NavType.StringType
                // Lets the autofill group id be null.
                nullable = true
            }
        )
    ) { backStackEntry ->
        ChecklistEditRoute(
            navController = navController,
            backStackEntry = backStackEntry,
            onShowSnackbar = onShowSnackbar
        )
    }
}
