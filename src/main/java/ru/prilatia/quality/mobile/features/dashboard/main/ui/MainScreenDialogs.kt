package ru.prilatia.quality.mobile.features.dashboard.main.ui

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.ui.views.dialogs.CameraPermissionRequestDialog
import ru.prilatia.quality.mobile.core.ui.views.dialogs.OneButtonDialog
import ru.prilatia.quality.mobile.core.ui.views.dialogs.RestoreLogbookRequestDialog
import ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.models.v3.DialogState
import ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.models.v3.MainDialogType

/**
 * The dialogs of the main screen. Every dialog reports its type through onDialogShown when it is
 * closed. The draft dialog needs openLogbookEdit and onRestoreLogbookCancel; where they are null
 * (the all timers screen) it is not shown.
 */
@Composable
fun MainScreenDialogs(
    dialogState: DialogState,
    activity: ComponentActivity?,
    onDialogShown: (MainDialogType) -> Unit,
    openLogbookEdit: (() -> Unit)?,
    onRestoreLogbookCancel: (() -> Unit)?,
) {
    val type = dialogState.type
    when (type) {
        MainDialogType.CAMERA_PERMISSION ->
            CameraPermissionRequestDialog(closeDialog = { onDialogShown(type) })

        // The system dialog has already answered; the refusal is only recorded, so that the
        // draft dialog can follow.
        MainDialogType.NOTIFICATIONS_PERMISSION ->
            LaunchedEffect(dialogState) { onDialogShown(type) }

        MainDialogType.LOGBOOK_EDIT_DRAFT ->
            if (openLogbookEdit != null && onRestoreLogbookCancel != null) {
                RestoreLogbookRequestDialog(
                    onConfirmClick = openLogbookEdit,
                    onCancelClick = onRestoreLogbookCancel,
                    onDismiss = { onDialogShown(type) },
                )
            }

        MainDialogType.NO_INTERNET_CONNECTION ->
            OneButtonDialog(
                title = stringResource(id = R.string.scanner_error_title),
                text = stringResource(id = R.string.error_network),
                onDismiss = { onDialogShown(type) },
            )

        MainDialogType.CANT_EARLY_STAGE_FILLING ->
            OneButtonDialog(
                title = stringResource(id = R.string.logbook_sending_timer_error),
                text = stringResource(id = R.string.logbook_early_stage_filling_restricted_by_timer),
                onDismiss = { onDialogShown(type) },
            )

        MainDialogType.UNKNOWN_ERROR ->
            OneButtonDialog(
                title = stringResource(id = R.string.scanner_error_title),
                text = stringResource(id = R.string.logbook_edit_error_try_again),
                onDismiss = { onDialogShown(type) },
            )
    }
}
