/*
 * Registers the signature destination and navigates to it. The builder extension binds a route
 * with a required string field id and a boolean read-only flag (false by default) to
 * SignatureScreen, and the NavController extension fills that same pattern.
 */
package ru.prilatia.quality.mobile.features.signature.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import ru.prilatia.quality.mobile.features.signature.ui.SignatureScreen

const val SIGNATURE_ROUTE = "signature/fieldId={fieldId}&read_only={read_only}"
const val SIGNATURE_FIELD_ID = "fieldId"
const val SIGNATURE_IMAGE = "SIGNATURE_IMAGE"
const val READ_ONLY = "read_only"

/**
 * The field id goes into the route unencoded, so it has to fit the {fieldId} slot; the boolean
 * prints as true or false for the BoolType argument.
 */
fun NavController.navigateToSignatureScreen(fieldId: String, readOnly: Boolean, navOptions: NavOptions? = null) {
    this.navigate(
        route = "signature/fieldId=$fieldId&read_only=$readOnly",
        navOptions = navOptions
    )
}

fun NavGraphBuilder.signatureScreen(navController: NavController) {
    composable(
        route = SIGNATURE_ROUTE,
        arguments = listOf(
            navArgument(SIGNATURE_FIELD_ID) { type = NavType.StringType; nullable = false },
            navArgument(READ_ONLY) { type = NavType.BoolType; defaultValue = false }
        )
    ) {
        SignatureScreen(navController)
    }
}
