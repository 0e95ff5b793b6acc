/*
 * Registers the image viewer destination and gives a helper for navigating to it. The route
 * carries only the clicked photo index and the onlyRead flag as query arguments. The ViewModel
 * reads these back from SavedStateHandle under the same names, so the route, the helper and those
 * keys must stay in step.
 */
package ru.prilatia.quality.mobile.features.imageviewer

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import ru.prilatia.quality.mobile.features.imageviewer.ui.ImageViewerRoute

const val CLICKED_PHOTO_INDEX = "clickedPhotoIndex"
const val IMAGE_VIEWER_PHOTOS = "IMAGE_VIEWER_PHOTOS"
const val ONLY_READ = "onlyRead"

const val IMAGE_VIEWER_ROUTE =
    "imageViewer?clickedPhotoIndex={clickedPhotoIndex}&onlyRead={onlyRead}"

fun NavController.navigateToImageViewer(
    clickedImageIndex: Int = 0,
    onlyRead: Boolean = false,
    navOptions: NavOptions? = null,
) {
    // Builds the route by hand, so it must keep the same parameter names as IMAGE_VIEWER_ROUTE;
    // for example, index 2 with onlyRead true gives
    // "imageViewer?clickedPhotoIndex=2&onlyRead=true".
    navigate("imageViewer?clickedPhotoIndex=$clickedImageIndex&onlyRead=$onlyRead", navOptions)
}

fun NavGraphBuilder.imageViewerScreen(
    navController: NavController,
) {
    composable(
        route = IMAGE_VIEWER_ROUTE,
        arguments =
            listOf(
                navArgument(CLICKED_PHOTO_INDEX) {
                    // No default is set here, so callers are expected to always pass the index,
                    // which the helper does.
                    type = NavType.IntType
                },
                navArgument(ONLY_READ) {
                    type = NavType.BoolType
                    // The false default lets the route resolve even when onlyRead is left out of
                    // the query.
                    defaultValue = false
                },
            ),
    ) {
        // Arguments reach the screen through the back stack entry's saved state, not as
        // parameters.
        ImageViewerRoute(navController)
    }
}
