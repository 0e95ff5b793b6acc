/*
 * These wrappers return permission states for Compose. In inspection mode, as in previews, they
 * return fixed stub objects whose request calls do nothing, and they never register permission
 * launchers. Otherwise they delegate to the accompanist remember functions with the given
 * permissions and result callback. The preview branch ignores the arguments, so
 * onPermissionsResult never fires there.
 */
package ru.prilatia.quality.mobile.core.misc

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalInspectionMode

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.accompanist.permissions.rememberPermissionState

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun rememberPermissionStatePreviewSafe(
    permission: String,
    onPermissionsResult: (Boolean) -> Unit = {},
): PermissionState {
    // The stub always reports Granted, so previews render the granted UI.
    return if (LocalInspectionMode.current) {
        object : PermissionState {
            override val permission = ""
            override val status = PermissionStatus.Granted
            override fun launchPermissionRequest() = Unit
        }
    } else {
        rememberPermissionState(permission, onPermissionsResult)
    }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun rememberMultiplePermissionsStatePreviewSafe(
    permissions: List<String>,
    onPermissionsResult: (Map<String, Boolean>) -> Unit = {},
): MultiplePermissionsState {
    // Unlike the single-permission stub, this one reports that not all permissions are granted,
    // with empty permission lists and no rationale.
    return if (LocalInspectionMode.current) {
        object : MultiplePermissionsState {
            override val allPermissionsGranted = false
            override val shouldShowRationale = false
            override val permissions = emptyList<PermissionState>()
            override val revokedPermissions = emptyList<PermissionState>()
            override fun launchMultiplePermissionRequest() = Unit
        }
    } else {
        rememberMultiplePermissionsState(permissions, onPermissionsResult)
    }
}
