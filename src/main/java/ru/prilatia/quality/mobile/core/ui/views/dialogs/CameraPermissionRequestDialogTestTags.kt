/*
 * Holds the fixed test-tag strings the camera permission dialog puts on its root and on both
 * buttons, each prefixed with the object's name.
 */
package ru.prilatia.quality.mobile.core.ui.views.dialogs

object CameraPermissionRequestDialogTestTags {
    private const val objectName = "CameraPermissionRequestDialogTestTags"
    const val Root = "CameraPermissionRequestDialogTestTags.Root"
    const val ConfirmButton = "CameraPermissionRequestDialogTestTags.ConfirmButton"
    const val DismissButton = "CameraPermissionRequestDialogTestTags.DismissButton"
}
