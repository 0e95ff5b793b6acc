/*
 * Turns the error state of the common entries list into one dialog on screen. The caller passes a
 * DialogState, or null when no dialog should show. Each dialog type picks its own title and
 * message resources. When the user closes the dialog, onDismiss receives one Boolean, and that is
 * the only signal this code sends back. In most branches that Boolean is fixed to true, in two it
 * comes from the state, and in one it is false.
 */
package ru.prilatia.quality.mobile.features.logbook.fillrecord.ui.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.misc.ShowStoreHelper
import ru.prilatia.quality.mobile.core.ui.views.dialogs.OneButtonDialog
import ru.prilatia.quality.mobile.core.ui.views.dialogs.TwoButtonDialog
import ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.commonlist.models.CommonEntriesDialogType
import ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.commonlist.models.DialogState

/**
 * Renders nothing when the state is null, so the caller hides the dialog by clearing the state.
 * The dialog is never closed from inside this function.
 */
@Composable
fun EntriesCommonListDialogs(
    dialogState: DialogState?,
    logbookId: String?,
    onDismiss: (backToMainScreen: Boolean) -> Unit
) {
    if (dialogState == null) return
    // The context is read here during composition, because composition locals such as LocalContext
    // cannot be read inside the non-composable click lambdas below. The LOGBOOK_UNKNOWN_TYPE
    // branch uses it.
    val context = LocalContext.current
    when (dialogState.type) {
        // A null logbookId is formatted into the message as an empty string rather than being
        // passed as null.
        CommonEntriesDialogType.LOGBOOK_NOT_FOUND -> {
            OneButtonDialog(
                title = stringResource(id = R.string.logbook_edit_error_title),
                description = stringResource(id = R.string.logbook_edit_error_not_found, logbookId ?: ""),
                onOkClicked = {
                    onDismiss(true)
                }
            )
        }
        CommonEntriesDialogType.LOGBOOK_ID_IS_EMPTY -> {
            OneButtonDialog(
                title = stringResource(id = R.string.logbook_edit_error_title),
                description = stringResource(id = R.string.logbook_edit_error_logbook_id_is_empty),
                onOkClicked = {
                    onDismiss(true)
                }
            )
        }
        CommonEntriesDialogType.LOGBOOK_FIRST_STAGE_ACCESS_DENIED -> {
            OneButtonDialog(
                title = stringResource(id = R.string.logbook_user_access_error_title),
                description = stringResource(id = R.string.logbook_user_access_first_stage_error_description),
                onOkClicked = {
                    onDismiss(true)
                }
            )
        }
        // This is the only two-button case. The OK button, labelled with the update string, hands
        // the context to ShowStoreHelper.showStore and does not call onDismiss, so the dialog
        // stays up as long as the caller keeps the state. Only Cancel dismisses, and it asks to
        // return to the main screen.
        CommonEntriesDialogType.LOGBOOK_UNKNOWN_TYPE -> {
            TwoButtonDialog(
                title = stringResource(id = R.string.logbook_edit_error_title),
                description = stringResource(id = R.string.logbook_edit_error_unknown_type),
                buttonOkText = stringResource(id = R.string.update),
                onOkClicked = {
                    ShowStoreHelper.showStore(context)
                },
                onCancelClicked = {
                    onDismiss(true)
                }
            )
        }
        CommonEntriesDialogType.NO_INTERNET_EXCEPTION_LOGBOOK_WITH_STAGES -> {
            OneButtonDialog(
                title = stringResource(id = R.string.authorization_error_access_failed_title),
                description = stringResource(id = R.string.logbook_with_stages_internet_error_description),
                onOkClicked = {
                    onDismiss(true)
                }
            )
        }
        CommonEntriesDialogType.FAILED_TO_GET_INCOMPLETE_ENTRIES -> {
            OneButtonDialog(
                title = stringResource(id = R.string.logbook_get_entries_error_title),
                description = stringResource(id = R.string.logbook_get_entries_error_description),
                onOkClicked = {
                    onDismiss(true)
                }
            )
        }
        CommonEntriesDialogType.NO_LOGBOOK_PERMISSIONS -> {
            OneButtonDialog(
                title = stringResource(id = R.string.authorization_error_access_failed_title),
                description = stringResource(id = R.string.logbook_no_permissions_description),
                onOkClicked = {
                    onDismiss(true)
                }
            )
        }
        // Unlike the fixed-true branches above, this one and NO_INTERNET_CONNECTION forward
        // dialogState.backToMainScreen. The producer of the state therefore decides whether
        // leaving is needed. For example, a state with backToMainScreen false just closes the
        // dialog.
        CommonEntriesDialogType.UNKNOWN_ERROR -> {
            OneButtonDialog(
                title = stringResource(id = R.string.scanner_error_title),
                description = stringResource(id = R.string.logbook_edit_error_try_again),
                onOkClicked = {
                    onDismiss(dialogState.backToMainScreen)
                }
            )
        }
        CommonEntriesDialogType.NO_INTERNET_CONNECTION -> {
            OneButtonDialog(
                title = stringResource(id = R.string.scanner_error_title),
                description = stringResource(id = R.string.error_network),
                onOkClicked = {
                    onDismiss(dialogState.backToMainScreen)
                }
            )
        }
        // This is the only branch that always passes false, so after the timer restriction message
        // the user stays on the current screen.
        CommonEntriesDialogType.CANT_EARLY_STAGE_FILLING -> {
            OneButtonDialog(
                title = stringResource(id = R.string.logbook_sending_timer_error),
                description = stringResource(id = R.string.logbook_early_stage_filling_restricted_by_timer),
                onOkClicked = {
                    onDismiss(false)
                }
            )
        }
    }
}
