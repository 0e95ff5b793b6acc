/*
 * Declares the Compose route for the second version of the main dashboard screen, taking bottom
 * navigation paddings, a navigation controller, a suspend snackbar callback returning a Boolean,
 * and a view model.
 */
package ru.prilatia.quality.mobile.features.dashboard.main.ui.v2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.MainViewModelV2

/**
 * The view model defaults to hiltViewModel(), so callers may omit it and get an instance scoped to
 * the current navigation back stack entry.
 */
@Composable
fun MainRouteV2(
    bottomNavPaddings: PaddingValues,
    navController: NavController,
    onShowSnackbar: suspend (message: String, actionLabel: String?) -> Boolean,
    viewModel: MainViewModelV2 = hiltViewModel(),
) {

}
