/*
 * Registers the camera destination in a Compose navigation graph and opens it with an attached
 * image count passed as an integer query argument. cameraScreen must be added to the graph before
 * navigateToCamera is called, or the concrete route cannot be resolved.
 */
package ru.prilatia.quality.mobile.features.camerax.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import ru.prilatia.quality.mobile.features.camerax.camera.ui.CameraRoute

/**
 * The placeholder name must equal ATTACHED_IMAGES_COUNT so that the route built by
 * navigateToCamera matches this pattern.
 */
const val CAMERA_ROUTE = "camera?attached_images={attached_images}"

const val CAMERA_PHOTOS = "CAMERA_PHOTOS"

const val ATTACHED_IMAGES_COUNT = "attached_images"

fun NavController.navigateToCamera(
    attachedImagesCount: Int = 0,
    navOptions: NavOptions? = null,
) {
    // For a count of 3 this yields camera?attached_images=3, which the graph parses back to an Int
    // through the IntType argument below.
    val routeWithArgument = "camera?$ATTACHED_IMAGES_COUNT=${attachedImagesCount}"
    this.navigate(routeWithArgument, navOptions)
}

fun NavGraphBuilder.cameraScreen(
    navController: NavController,
    onShowSnackbar: suspend (String, String?) -> Boolean,
) {
    composable(
        route = CAMERA_ROUTE,
        arguments =
            listOf(
                navArgument("attached_images") { type = NavType.IntType },
            ),
    ) {
        CameraRoute(
            navController,
            onShowSnackbar,
        )
    }
}
