/*
 * Registers the QR scanner destination under a fixed route with no arguments and navigates to it;
 * scannerScreen must be in the graph for navigateToQrScanner to resolve.
 */
package ru.prilatia.quality.mobile.features.camerax.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import ru.prilatia.quality.mobile.features.camerax.scanner.ui.ScannerRoute

const val SCANNER_ROUTE = "scanner"

fun NavController.navigateToQrScanner(navOptions: NavOptions? = null) {
    this.navigate(SCANNER_ROUTE, navOptions)
}

fun NavGraphBuilder.scannerScreen(navController: NavController) {
    composable(route = SCANNER_ROUTE) {
        ScannerRoute(navController)
    }
}
