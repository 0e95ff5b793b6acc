/*
 * Shows the dialog chosen by the view state of the corrective action screen. A null dialogState
 * draws nothing; otherwise the dialog type picks between a leave confirmation and a form deletion
 * confirmation. Each calls onLeaveScreenConfirm with a flag telling which one was confirmed, and
 * dismissing either calls onCloseDialog.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.ui.views.dialogs.TwoButtonDialog
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.models.CorrectiveActionDialogType
import ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.models.CorrectiveActionViewState

@Composable
internal fun CorrectiveActionDialogs(
    viewState: CorrectiveActionViewState,
    onCloseDialog: () -> Unit,
    onLeaveScreenConfirm: (Boolean) -> Unit
) {
    viewState.dialogState?.let { dialogState ->
        when (dialogState.type) {
            CorrectiveActionDialogType.PHOTO_CHOOSER_BOTTOM_SHEET -> {

            }

            // Confirming here passes false to onLeaveScreenConfirm, marking a plain leave of the
            // screen rather than a deletion.
            CorrectiveActionDialogType.EXIT_CONFIRMATION -> {
                TwoButtonDialog(
                    title = stringResource(R.string.logbook_edit_cancel_confirm_title),
                    text = stringResource(R.string.logbook_edit_cancel_confirm),
                    onDismiss = onCloseDialog,
                    onConfirm = { onLeaveScreenConfirm(false) }
                )
            }

            // Confirming passes true, and the confirm button is given the delete string as its
            // label.
            CorrectiveActionDialogType.CONFIRM_DELETION_FORM -> {
                TwoButtonDialog(
                    title = stringResource(R.string.checklist_edit_create_corrective_action_form_deletion_title),
                    text = stringResource(R.string.checklist_edit_create_corrective_action_form_deletion_description),
                    onDismiss = onCloseDialog,
                    onConfirm = { onLeaveScreenConfirm(true) },
                    confirmButtonText = stringResource(R.string.delete)
                )
            }
        }
    }
}
