package ru.prilatia.quality.mobile.features.checklist.check_creation.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import ru.prilatia.quality.mobile.features.checklist.check_creation.ui.CreateCheckRoute

/**
 * Идентификатор аргумента, содержащего идентификатор шаблона для создания проверки.
 */
const val FIXED_TEMPLATE_ID = "fixedTemplateId"

/**
 * Ключ для отправки результата создания проверки.
 */
const val CREATE_CHECK_RESULT = "CREATE_CHECK_RESULT"

/**
 * Маршрут на экран создания проверки.
 */
const val CREATE_CHECK_ROUTE = "check/create?$FIXED_TEMPLATE_ID={$FIXED_TEMPLATE_ID}"

/**
 * Осуществляет переход на экран создания проверки.
 *
 * @param fixedTemplateId Идентификатор шаблона для создания проверки.
 *                        Передать null, если будет решено чек-листом не ограничиваться.
 * @param navOptions [NavOptions].
 */
fun NavController.navigateToCreateCheckScreen(fixedTemplateId: String?, navOptions: NavOptions? = null) {
    // Must match the CREATE_CHECK_ROUTE pattern. A null fixedTemplateId is written into the query
    // as the text "null"; the argument is declared nullable, so the route still matches.
    navigate("check/create?$FIXED_TEMPLATE_ID=$fixedTemplateId", navOptions)
}

/**
 * Добавляет экран создания проверки в граф.
 *
 * @param navController Контроллер навигации.
 */
fun NavGraphBuilder.createCheckScreen(
    navController: NavController,
) {
    composable(
        route = CREATE_CHECK_ROUTE,
        arguments = listOf(
            navArgument(FIXED_TEMPLATE_ID) {
                type = NavType.StringType
                // Nullable and passed as a query parameter, so the screen opens with or without a
                // fixed template.
                nullable = true
            },
        ),
    ) {
        CreateCheckRoute(
            navController = navController,
        )
    }
}
