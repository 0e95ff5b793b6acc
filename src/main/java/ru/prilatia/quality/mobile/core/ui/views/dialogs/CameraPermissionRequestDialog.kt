/*
 * Shows a two-button dialog saying camera permission is missing. Confirming closes the dialog and
 * then opens this app's page in system settings. Dismissing only closes it. Test tags default to
 * the constants in the shared tag object.
 */
package ru.prilatia.quality.mobile.core.ui.views.dialogs

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import ru.prilatia.quality.mobile.R

@Composable
fun CameraPermissionRequestDialog(
    closeDialog: () -> Unit,
    testTag: String = CameraPermissionRequestDialogTestTags.Root,
    confirmButtonTestTag: String = CameraPermissionRequestDialogTestTags.ConfirmButton,
    dismissButtonTestTag: String = CameraPermissionRequestDialogTestTags.DismissButton
) {
    // The safe cast yields null when the context is not a ComponentActivity; confirm then closes
    // the dialog and launches nothing.
    val activity = LocalContext.current as? ComponentActivity
    TwoButtonDialog(
        title = stringResource(R.string.main_camera_permission_not_granted_title),
        text = stringResource(R.string.main_camera_permission_not_granted),
        confirmButtonText = stringResource(R.string.settings),
        onConfirm = {
            closeDialog()
            activity?.let {
                // The package-scheme URI carrying the activity's package name picks which app's
                // details page the settings screen opens.
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", it.packageName, null)
                ).let { intent ->
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // The launch happens after closeDialog, so the dialog is already asked to
                    // close before settings appears.
                    it.startActivity(intent)
                }
            }
        },
        onDismiss = { closeDialog() },
        testTag = testTag,
        confirmButtonTestTag = confirmButtonTestTag,
        dismissButtonTestTag = dismissButtonTestTag
    )
}
