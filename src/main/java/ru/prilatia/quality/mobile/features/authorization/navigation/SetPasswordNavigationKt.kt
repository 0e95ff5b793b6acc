/*
 * Registers the set-password destination and navigates to it. The login and temporary password
 * travel as encoded path segments and are read back as string arguments. The screen gets the back
 * stack entry of "password-parent", so that entry must already be on the back stack.
 */
@file:JvmName("SetPasswordNavigationKt")

package ru.prilatia.quality.mobile.features.authorization.navigation

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import ru.prilatia.quality.mobile.features.authorization.ui.password.SetPasswordRoute

/**
 * The placeholders must match TMP_PASSWORD and LOGIN, or navArgument cannot bind them.
 */
const val SET_PASSWORD_ROUTE = "password/{TMP_PASSWORD}/login/{LOGIN}"

const val TMP_PASSWORD = "TMP_PASSWORD"

const val LOGIN = "LOGIN"

fun NavController.navigateToSetPassword(
  login: String,
  tmpPassword: String,
  navOptions: NavOptions? = null,
) {
  // Both values are encoded into the path, so each stays a single path segment to match
  // SET_PASSWORD_ROUTE.
  navigate("password/${Uri.encode(tmpPassword)}/login/${Uri.encode(login)}", navOptions)
}

fun NavGraphBuilder.setPasswordScreen(
  navController: NavController,
  onShowSnackbar: suspend (String, String?) -> Boolean,
  onContinueClick: () -> Unit,
  onAuthorizationFail: () -> Unit,
) {
  composable(
    route = SET_PASSWORD_ROUTE,
    arguments =
      listOf(
        navArgument(TMP_PASSWORD) { type = NavType.StringType },
        navArgument(LOGIN) { type = NavType.StringType },
      ),
  ) { backStackEntry ->
    // System back is swallowed on this screen.
    BackHandler {}
    // Remembered per entry, so the lookup runs once for that entry and not on each recomposition.
    // getBackStackEntry throws if "password-parent" is absent.
    val parentEntry =
      remember(backStackEntry) {
        navController.getBackStackEntry("password-parent")
      }
    // The callbacks are positional, with onAuthorizationFail before onContinueClick, so they must
    // follow SetPasswordRoute's parameter order.
    SetPasswordRoute(
      parentEntry,
      onShowSnackbar,
      onAuthorizationFail,
      onContinueClick,
    )
  }
}
