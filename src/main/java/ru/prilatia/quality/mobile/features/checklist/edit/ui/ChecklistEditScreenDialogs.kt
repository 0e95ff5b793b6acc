/*
 * Turns the screen's current dialog state into one modal dialog, or into nothing when no dialog is
 * set. The caller passes the whole view state, a callback for confirming completion and a dismiss
 * callback that takes a boolean. The function keeps no state of its own, so it draws whatever
 * dialogState holds on each recomposition. A dialog goes away only when the caller clears that
 * state after a callback fires. Every case except the completion confirmation is a one-button
 * error dialog whose only action is dismissal.
 */
package ru.prilatia.quality.mobile.features.checklist.edit.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.ui.views.dialogs.OneButtonDialog
import ru.prilatia.quality.mobile.core.ui.views.dialogs.TwoButtonDialog
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.CheckListEditViewState
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.ChecklistEditDialogType

/**
 * The isPop flag passed to onDismissDialog is true in every branch except the confirmation's "no"
 * button and OUTDATED_AUTOFILL_GROUP, which both pass false. A caller can use this flag to tell
 * those two apart from the rest.
 */
@Composable
fun ChecklistEditScreenDialogs(
    viewState: CheckListEditViewState,
    completeCheckClick: () -> Unit,
    onDismissDialog: (isPop: Boolean) -> Unit,
) {
    // When dialogState is null the safe call skips the whole block and nothing is drawn. Inside
    // run, type refers to dialogState.type.
    viewState.dialogState?.run {
        when (type) {
            // This is the only two-button case. Confirming calls completeCheckClick directly and
            // does not call onDismissDialog, so after a confirmation the caller must clear
            // dialogState itself or the dialog stays shown.
            ChecklistEditDialogType.SENDING_NOT_REQUIRED_FIELDS_FORM_CONFIRMATION -> {
                TwoButtonDialog(
                    title = stringResource(id = R.string.checklist_edit_checklist_not_filled_title),
                    text = stringResource(id = R.string.checklist_edit_checklist_not_filled_description),
                    confirmButtonText = stringResource(id = R.string.yes),
                    onConfirm = completeCheckClick,
                    dismissButtonText = stringResource(id = R.string.no),
                    onDismiss = { onDismissDialog(false) },
                )
            }
            // checkId is nullable, and a missing value is filled into the message as the literal
            // text "null". For example, a null checkId still produces a full message that contains
            // the word null instead of an id.
            ChecklistEditDialogType.CHECK_NOT_FOUND -> {
                OneButtonDialog(
                    title = stringResource(id = R.string.checklist_edit_check_get_error_title),
                    text = stringResource(
                        id = R.string.checklist_edit_check_not_found,
                        viewState.checkId ?: "null"
                    ),
                    onDismiss = { onDismissDialog(true) },
                )
            }
            // This branch and the later CHECK_WAS_COMPLETED and OUTDATED_AUTOFILL_GROUP use the
            // same title resource and differ only in their message text.
            ChecklistEditDialogType.CHECK_ALREADY_STARTED -> {
                OneButtonDialog(
                    title = stringResource(id = R.string.checklist_edit_check_patch_error_title),
                    text = stringResource(id = R.string.checklist_edit_check_already_started),
                    onDismiss = { onDismissDialog(true) },
                )
            }
            ChecklistEditDialogType.USER_NO_RIGHTS -> {
                OneButtonDialog(
                    title = stringResource(id = R.string.authorization_error_access_failed_title),
                    text = stringResource(id = R.string.checklist_edit_check_no_rights),
                    onDismiss = { onDismissDialog(true) },
                )
            }
            ChecklistEditDialogType.CHECK_WAS_COMPLETED -> {
                OneButtonDialog(
                    title = stringResource(id = R.string.checklist_edit_check_patch_error_title),
                    text = stringResource(id = R.string.checklist_edit_check_was_completed),
                    onDismiss = { onDismissDialog(true) },
                )
            }
            // This reads checklist.id with no null handling, so viewState.checklist must be
            // non-null whenever this type is set. The same holds for the version read in the next
            // branch.
            ChecklistEditDialogType.TEMPLATE_NOT_FOUND -> {
                OneButtonDialog(
                    title = stringResource(id = R.string.checklist_edit_check_template_error),
                    text = stringResource(
                        id = R.string.checklist_edit_check_template_not_found,
                        viewState.checklist.id
                    ),
                    onDismiss = { onDismissDialog(true) },
                )
            }
            ChecklistEditDialogType.TEMPLATE_SCHEMA_NOT_FOUND -> {
                OneButtonDialog(
                    title = stringResource(id = R.string.checklist_edit_check_template_error),
                    text = stringResource(
                        id = R.string.checklist_edit_check_template_version_not_found,
                        viewState.checklist.version
                    ),
                    onDismiss = { onDismissDialog(true) },
                )
            }
            ChecklistEditDialogType.STAGE_IS_COMPLETED -> {
                OneButtonDialog(
                    title = stringResource(id = R.string.checklist_edit_check_stage_error),
                    text = stringResource(id = R.string.checklist_edit_check_stage_was_completed),
                    onDismiss = { onDismissDialog(true) },
                )
            }
            // currentStageId is nullable; orEmpty fills an empty string into the message instead
            // of leaving the format argument null.
            ChecklistEditDialogType.STAGE_NOT_FOUND -> {
                OneButtonDialog(
                    title = stringResource(id = R.string.checklist_edit_check_stage_error),
                    text = stringResource(
                        id = R.string.checklist_edit_check_stage_id_not_found,
                        viewState.currentStageId.orEmpty()
                    ),
                    onDismiss = { onDismissDialog(true) },
                )
            }
            // The stage branches from STAGE_IS_COMPLETED to NO_STAGE_ID_FOR_COMPLETE_CHECK all use
            // the same stage error title and differ only in their message.
            ChecklistEditDialogType.PREVIOUS_STAGE_NOT_COMPLETED -> {
                OneButtonDialog(
                    title = stringResource(id = R.string.checklist_edit_check_stage_error),
                    text = stringResource(id = R.string.checklist_edit_check_previous_stage_not_completed),
                    onDismiss = { onDismissDialog(true) },
                )
            }
            ChecklistEditDialogType.NO_STAGE_ID_FOR_COMPLETE_CHECK -> {
                OneButtonDialog(
                    title = stringResource(id = R.string.checklist_edit_check_stage_error),
                    text = stringResource(id = R.string.checklist_edit_check_stage_no_id),
                    onDismiss = { onDismissDialog(true) },
                )
            }
            ChecklistEditDialogType.NO_INTERNET -> {
                OneButtonDialog(
                    title = stringResource(id = R.string.scanner_error_title),
                    text = stringResource(R.string.error_network),
                    onDismiss = { onDismissDialog(true) },
                )
            }
            // This shows the same message as TEMPLATE_OUTDATED_AUTOFILL, but with a different
            // title and with isPop false rather than true.
            ChecklistEditDialogType.OUTDATED_AUTOFILL_GROUP -> {
                OneButtonDialog(
                    title = stringResource(id = R.string.checklist_edit_check_patch_error_title),
                    text = stringResource(id = R.string.checklist_edit_check_outdated_autofill),
                    onDismiss = { onDismissDialog(false) },
                )
            }
            ChecklistEditDialogType.TEMPLATE_OUTDATED_AUTOFILL -> {
                OneButtonDialog(
                    title = stringResource(id = R.string.checklist_edit_check_template_error),
                    text = stringResource(id = R.string.checklist_edit_check_outdated_autofill),
                    onDismiss = { onDismissDialog(true) },
                )
            }
            // This branch is the catch-all for an unrecognised failure. It shows a generic retry
            // message and dismisses with isPop true, like the other error branches.
            ChecklistEditDialogType.UNKNOWN -> {
                OneButtonDialog(
                    title = stringResource(id = R.string.unknown_error),
                    text = stringResource(id = R.string.logbook_edit_error_try_again),
                    onDismiss = { onDismissDialog(true) },
                )
            }
        }
    }
}
