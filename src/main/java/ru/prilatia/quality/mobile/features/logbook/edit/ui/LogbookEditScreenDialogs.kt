/*
 * Shows the logbook edit screen's modal dialog, chosen by the type in the view state's dialog
 * state; when there is no dialog state, nothing is drawn. For the send-result type, one of three
 * private composable helpers turns the form sending status into a SendingResultDialog holding a
 * title, a description and an allowBackToMainScreen flag, and this is shown in a one-button
 * dialog. The other dialog types use fixed string resources and pass a fixed flag to
 * onDismissDialog. The helpers read string resources, so they can only be called during
 * composition, as they are here.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.common.exceptions.NoInternetException
import ru.prilatia.quality.mobile.core.domain.logbook.errors.CantEarlyStageFillingLogbook
import ru.prilatia.quality.mobile.core.domain.logbook.errors.IncompleteEntryOutdatedAutofillError
import ru.prilatia.quality.mobile.core.domain.logbook.errors.LogbookEntryNotFound
import ru.prilatia.quality.mobile.core.domain.logbook.errors.LogbookEntryWasCompleted
import ru.prilatia.quality.mobile.core.domain.logbook.errors.LogbookPreviousStageNotCompleted
import ru.prilatia.quality.mobile.core.domain.logbook.errors.LogbookStageAccessDenied
import ru.prilatia.quality.mobile.core.domain.logbook.errors.LogbookVersionMismatch
import ru.prilatia.quality.mobile.core.domain.logbook.errors.LogbookWithStagesNoInternetException
import ru.prilatia.quality.mobile.core.domain.logbook.errors.NoLogbookPermissions
import ru.prilatia.quality.mobile.core.domain.logbook.errors.OutdatedAutofillError
import ru.prilatia.quality.mobile.core.domain.logbook.errors.SendLogbookIncompleteEntryServerError
import ru.prilatia.quality.mobile.core.domain.logbook.models.fillrecord.TaskEntryType
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.FormSendingStatus
import ru.prilatia.quality.mobile.core.ui.views.dialogs.OneButtonDialog
import ru.prilatia.quality.mobile.core.ui.views.dialogs.TwoButtonDialog
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditDialogType
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditViewState

/**
 * Every dismiss path reports a flag through onDismissDialog: true for the load failures and for
 * most send results, false for the leave confirmation's dismiss button, for photo errors and for
 * some send warnings.
 */
@Composable
fun LogbookEditScreenDialogs(
    viewState: LogbookEditViewState,
    onLeaveScreenConfirm: () -> Unit,
    onFormSent: () -> Unit,
    onDismissDialog: (allowBackToLogbooksListScreen: Boolean) -> Unit,
) {
    val logbookDialogState = viewState.dialogState
    if (logbookDialogState != null) {
        when (logbookDialogState.type) {
            LogbookEditDialogType.SENT_STATUS -> {
                // A send-result dialog with no status returns from the whole composable, so no
                // dialog is drawn in that state.
                val formSentStatus = logbookDialogState.formSentStatus ?: return
                // Success maps to null, so a successful send shows no dialog; each other status
                // picks its own helper, and Warning also needs the incomplete entry's type and id
                // to choose and format its text.
                val sendingResultDialog = when (formSentStatus) {
                    is FormSendingStatus.Success -> null

                    is FormSendingStatus.Pending -> handlePendingDialog(formSentStatus)

                    is FormSendingStatus.Error -> handleErrorDialog(formSentStatus)

                    is FormSendingStatus.Warning -> handleWarningDialog(
                        entryType = viewState.incompleteEntryState.entryType,
                        error = formSentStatus.error,
                        logbookEntryId = viewState.incompleteEntryState.logbookEntryId ?: "",
                    )
                }
                // Inside the button callback, `it` still refers to this SendingResultDialog,
                // because the inner lambda takes no parameter. The remember keys make the callback
                // rebuild whenever the view state, either callback or the mapped dialog changes.
                sendingResultDialog?.let {
                    OneButtonDialog(
                        title = it.title,
                        text = it.description,
                        onButtonClick = remember(
                            viewState,
                            onFormSent,
                            onDismissDialog,
                            sendingResultDialog
                        ) {
                            {
                                // When the view state asks to repeat the form, onFormSent runs and
                                // allowBackToMainScreen is ignored; otherwise that flag is
                                // forwarded to onDismissDialog.
                                if (viewState.repeatForm) {
                                    onFormSent()
                                } else {
                                    onDismissDialog(it.allowBackToMainScreen)
                                }
                            }
                        },
                        testTag = "LogbookEditScreenTestTags.SendResultDialogRoot",
                        buttonTestTag = "LogbookEditScreenTestTags.SendResultDialogButton"
                    )
                }
            }

            // Failing to get the logbook leaves nothing to edit here, so dismissing passes true.
            LogbookEditDialogType.CANT_GET_LOGBOOK -> {
                OneButtonDialog(
                    title = stringResource(R.string.logbook_edit_error_title),
                    text = stringResource(R.string.logbook_edit_error_try_again),
                    onButtonClick = remember(onDismissDialog) { { onDismissDialog(true) } },
                )
            }

            // A logbook with no fields is handled the same way as a failed load: dismissing passes
            // true.
            LogbookEditDialogType.LOGBOOK_IS_EMPTY -> {
                OneButtonDialog(
                    title = stringResource(R.string.logbook_edit_error_title),
                    text = stringResource(R.string.logbook_edit_error_no_fields),
                    onButtonClick = remember(onDismissDialog) { { onDismissDialog(true) } },
                )
            }

            // Confirming goes straight to onLeaveScreenConfirm, while dismissing passes false so
            // the user can stay and keep editing.
            LogbookEditDialogType.LEAVE_LOGBOOK -> {
                TwoButtonDialog(
                    title = stringResource(R.string.logbook_edit_cancel_confirm_title),
                    text = stringResource(R.string.logbook_edit_cancel_confirm),
                    onConfirm = onLeaveScreenConfirm,
                    onDismiss = remember(onDismissDialog) { { onDismissDialog(false) } },
                    testTag = "LogbookEditScreenTestTags.LeaveLogbookDialogRoot",
                    confirmButtonTestTag = "LogbookEditScreenTestTags.LeaveLogbookDialogConfirmButton",
                    dismissButtonTestTag = "LogbookEditScreenTestTags.LeaveLogbookDialogDismissButton"
                )
            }

            // A failed photo load passes false on dismiss, keeping the user on the form.
            LogbookEditDialogType.ADD_PHOTO_ERROR -> {
                OneButtonDialog(
                    title = stringResource(R.string.logbook_edit_photo_load_fail_title),
                    text = stringResource(R.string.logbook_edit_photo_load_fail),
                    onButtonClick = remember(onDismissDialog) { { onDismissDialog(false) } },
                    testTag = "LogbookEditScreenTestTags.AddPhotoErrorDialogRoot",
                    buttonTestTag = "LogbookEditScreenTestTags.AddPhotoErrorDialogButton"
                )
            }
        }
    }
}

/**
 * A pending send always gets the same title and allowBackToMainScreen = true; only the description
 * depends on the attached error.
 */
@Composable
private fun handlePendingDialog(formSendingStatus: FormSendingStatus.Pending): SendingResultDialog {
    // A NoInternetException gives the plain pending message, an OutdatedAutofillError gives the
    // outdated-autofill message, and any other error, including null, falls back to the
    // server-error description.
    val errorMessage = when (formSendingStatus.error) {
        is NoInternetException -> {
            stringResource(R.string.logbook_edit_data_sent_pending)
        }

        is OutdatedAutofillError -> {
            stringResource(R.string.logbook_edit_data_sent_outdated_autofill)
        }

        else -> {
            stringResource(R.string.logbook_edit_error_send_form_server_error_description)
        }
    }
    return SendingResultDialog(
        title = stringResource(R.string.logbook_edit_data_sent_pending_title),
        description = errorMessage,
        allowBackToMainScreen = true,
    )
}

/**
 * An Error status always gets the error title and allowBackToMainScreen = true; a
 * LogbookVersionMismatch gets its own description, and every other error gets the generic one.
 */
@Composable
private fun handleErrorDialog(formSendingStatus: FormSendingStatus.Error): SendingResultDialog {
    val errorMessage = when (formSendingStatus.error) {
        is LogbookVersionMismatch -> stringResource(R.string.logbook_edit_data_sent_error_version)
        else -> stringResource(R.string.logbook_edit_data_sent_error)
    }
    return SendingResultDialog(
        title = stringResource(R.string.logbook_edit_data_sent_error_title),
        description = errorMessage,
        allowBackToMainScreen = true,
    )
}

/**
 * Branches are checked from top to bottom and the first matching type wins, so a new error class
 * must go above the final else to get its own text. Only the two no-internet errors and
 * CantEarlyStageFillingLogbook set allowBackToMainScreen to false.
 */
@Composable
private fun handleWarningDialog(
    entryType: TaskEntryType?,
    logbookEntryId: String,
    error: Throwable,
): SendingResultDialog {
    return when (error) {
        is LogbookVersionMismatch -> {
            SendingResultDialog(
                title = stringResource(R.string.logbook_edit_data_sent_error_title),
                description = stringResource(R.string.logbook_edit_data_sent_error_version),
                allowBackToMainScreen = true,
            )
        }

        is NoLogbookPermissions -> {
            SendingResultDialog(
                title = stringResource(R.string.authorization_error_access_failed_title),
                description = stringResource(R.string.logbook_permissions_error_description),
                allowBackToMainScreen = true,
            )
        }

        is LogbookStageAccessDenied -> {
            SendingResultDialog(
                title = stringResource(R.string.logbook_user_access_error_title),
                description = stringResource(R.string.logbook_user_access_stage_error_description),
                allowBackToMainScreen = true,
            )
        }

        is LogbookEntryWasCompleted -> {
            // The text depends on the entry type: RECORD says the entry was refilled, SIGNATURE
            // says it was signed, and any other or null type leaves the description empty under
            // the shared sending-error title.
            val description = when (entryType) {
                TaskEntryType.RECORD -> stringResource(R.string.logbook_sending_entry_was_refilled_description)
                TaskEntryType.SIGNATURE -> stringResource(R.string.logbook_sending_entry_was_signed_description)
                else -> ""
            }
            SendingResultDialog(
                title = stringResource(R.string.logbook_sending_error),
                description = description,
                allowBackToMainScreen = true,
            )
        }

        is LogbookPreviousStageNotCompleted -> {
            SendingResultDialog(
                title = stringResource(R.string.logbook_sending_error),
                description = stringResource(R.string.logbook_sending_missing_stage_description),
                allowBackToMainScreen = true,
            )
        }

        is LogbookEntryNotFound -> {
            // The entry id is formatted into the not-found message, so the string resource must
            // have a placeholder for it.
            SendingResultDialog(
                title = stringResource(R.string.logbook_sending_error),
                description = stringResource(
                    R.string.logbook_sending_entry_not_found_description,
                    logbookEntryId
                ),
                allowBackToMainScreen = true,
            )
        }

        is LogbookWithStagesNoInternetException, is NoInternetException -> {
            // Both no-internet error types share one message, and their false flag means
            // dismissing does not allow going back to the logbooks list.
            SendingResultDialog(
                title = stringResource(R.string.logbook_sending_error),
                description = stringResource(R.string.logbook_with_stages_sending_entry_without_ethernet),
                allowBackToMainScreen = false,
            )
        }

        is SendLogbookIncompleteEntryServerError -> {
            // Only SIGNATURE gets the signature server-error text; RECORD, any other type and a
            // null type all get the record text.
            val description = when (entryType) {
                TaskEntryType.SIGNATURE -> stringResource(R.string.logbook_edit_error_send_signature_entry_server_error_title)
                else -> stringResource(R.string.logbook_edit_error_send_record_entry_server_error_title)
            }
            SendingResultDialog(
                title = stringResource(R.string.logbook_sending_error),
                description = description,
                allowBackToMainScreen = true,
            )
        }

        is CantEarlyStageFillingLogbook -> {
            // Filling a stage too early is reported with a timer title and a false flag, so the
            // user stays on the screen after dismissing.
            SendingResultDialog(
                title = stringResource(R.string.logbook_sending_timer_error),
                description = stringResource(R.string.logbook_early_stage_filling_restricted_by_timer),
                allowBackToMainScreen = false,
            )
        }

        is IncompleteEntryOutdatedAutofillError -> {
            // As with the server error above, SIGNATURE picks the signature wording, and every
            // other entry type, null included, gets the record wording.
            val description = when (entryType) {
                TaskEntryType.SIGNATURE -> stringResource(R.string.logbook_sending_outdated_autofill_signature_description)
                else -> stringResource(R.string.logbook_sending_outdated_autofill_record_description)
            }
            SendingResultDialog(
                title = stringResource(R.string.logbook_sending_error),
                description = description,
                allowBackToMainScreen = true,
            )
        }

        else -> {
            // Any warning error not matched above gets the generic send-form failure title and
            // text, and dismissing still allows going back.
            SendingResultDialog(
                title = stringResource(R.string.logbook_edit_error_send_form_title),
                description = stringResource(R.string.logbook_edit_error_send_form),
                allowBackToMainScreen = true,
            )
        }
    }
}
