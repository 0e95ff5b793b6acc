/*
 * Shows the error dialog that matches the view state's dialog type, or nothing when there is none.
 * Each case pairs a title resource and a message resource in a one-button dialog, and dismissing
 * it calls onDismissDialog. The dialog is drawn from viewState.dialogType alone, so it stays on
 * screen until that state changes.
 */
package ru.prilatia.quality.mobile.features.checklist.tasks_branching_screen.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.ui.views.dialogs.OneButtonDialog
import ru.prilatia.quality.mobile.features.checklist.tasks_branching_screen.viewmodel.models.ChecklistTasksBranchingDialogType
import ru.prilatia.quality.mobile.features.checklist.tasks_branching_screen.viewmodel.models.ChecklistTasksBranchingViewState

@Composable
fun ChecklistTasksBranchingDialogs(viewState: ChecklistTasksBranchingViewState, onDismissDialog: () -> Unit) {

    // A null dialogType skips the whole block, so no dialog is composed. The when is exhaustive
    // over the enum, so any new dialog type needs a branch here.
    viewState.dialogType?.let { type ->
        when (type) {
            // The missing template's id is formatted into the message, and a null templateId is
            // passed as an empty string.
            ChecklistTasksBranchingDialogType.TEMPLATE_NOT_FOUND -> {
                OneButtonDialog(
                    stringResource(R.string.checklist_edit_check_template_error),
                    stringResource(
                        R.string.checklist_edit_check_template_not_found,
                        viewState.templateId.orEmpty()
                    ),
                    onDismiss = onDismissDialog
                )
            }
            // The title reuses the check-patch error text, while the message is specific to check
            // creation.
            ChecklistTasksBranchingDialogType.CREATE_CHECK_FAILED -> {
                OneButtonDialog(
                    stringResource(R.string.checklist_edit_check_patch_error_title),
                    stringResource(R.string.checklist_create_check_error),
                    onDismiss = onDismissDialog
                )
            }
            ChecklistTasksBranchingDialogType.CHECKLIST_QR_CODE_NO_ACCESS -> {
                OneButtonDialog(
                    stringResource(R.string.authorization_error_access_failed_title),
                    stringResource(R.string.scan_checklist_template_qr_no_access),
                    onDismiss = onDismissDialog
                )
            }
            // This case and UNKNOWN_ERROR share the scanner error title and differ only in their
            // message.
            ChecklistTasksBranchingDialogType.NO_INTERNET -> {
                OneButtonDialog(
                    stringResource(R.string.scanner_error_title),
                    stringResource(R.string.error_network),
                    onDismiss = onDismissDialog
                )
            }
            ChecklistTasksBranchingDialogType.UNKNOWN_ERROR -> {
                OneButtonDialog(
                    stringResource(R.string.scanner_error_title),
                    stringResource(R.string.logbook_edit_error_try_again),
                    onDismiss = onDismissDialog
                )
            }
        }
    }
}
