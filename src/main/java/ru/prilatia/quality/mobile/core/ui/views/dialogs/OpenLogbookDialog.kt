/*
 * Shows at most one single-button dialog when a logbook cannot be opened. The state's type picks
 * the branch, and for some types the task section type picks the text. A null state shows nothing.
 * Each dialog that is shown gets onDismiss as its only action, so the caller must clear the state
 * there to close it.
 */
package ru.prilatia.quality.mobile.core.ui.views.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.common.dialogs.OpenLogbookDialogState
import ru.prilatia.quality.mobile.core.domain.common.dialogs.OpenLogbookDialogType
import ru.prilatia.quality.mobile.core.domain.tasks.models.MainTaskSectionType

@Composable
fun OpenLogbookDialog(
    state: OpenLogbookDialogState?,
    logbookId: String?,
    logbookEntryId: String?,
    type: MainTaskSectionType?,
    onDismiss: () -> Unit,
) {
    // An early return draws nothing in this composition, so clearing the state elsewhere removes
    // the dialog.
    if (state == null) return

    when (state.type) {
        // This branch reuses the generic access-failed title and adds a text about logbooks with
        // stages needing a connection.
        OpenLogbookDialogType.LOGBOOK_WITH_STAGES_NO_INTERNET ->
            OneButtonDialog(
                title = stringResource(id = R.string.authorization_error_access_failed_title),
                text = stringResource(id = R.string.logbook_with_stages_internet_error_description),
                onDismiss = onDismiss,
            )

        // The title shows only when there is no section type. With a section, the text alone says
        // whether write or read permission is missing.
        OpenLogbookDialogType.NO_ACCESS_FOR_LOGBOOK ->
            OneButtonDialog(
                title = if (type == null) stringResource(id = R.string.authorization_error_access_failed_title) else null,
                text = when (type) {
                    null -> stringResource(id = R.string.logbook_no_permissions_description)
                    MainTaskSectionType.TODAY,
                    MainTaskSectionType.TIMER,
                    MainTaskSectionType.RECORD,
                    MainTaskSectionType.SIGNATURE,
                        -> stringResource(id = R.string.logbook_no_permissions_for_write_text)

                    MainTaskSectionType.OVERDUE -> stringResource(id = R.string.logbook_no_permissions_for_read_text)
                    // For CORRECTIVE_ACTION the dialog still opens, with no title and an empty
                    // text.
                    MainTaskSectionType.CORRECTIVE_ACTION -> ""
                },
                onDismiss = onDismiss,
            )

        OpenLogbookDialogType.NO_ACCESS_FOR_LOGBOOK_FIRST_STAGE ->
            OneButtonDialog(
                title = stringResource(id = R.string.logbook_user_access_error_title),
                text = stringResource(id = R.string.logbook_user_access_first_stage_error_description),
                onDismiss = onDismiss
            )

        // When null, TODAY or TIMER get the general scan hint and RECORD gets the stage hint.
        // SIGNATURE, OVERDUE and CORRECTIVE_ACTION draw nothing, even though the state stays set.
        OpenLogbookDialogType.SCAN_QR_CODE ->
            when (type) {
                null,
                MainTaskSectionType.TODAY,
                MainTaskSectionType.TIMER,
                    -> OneButtonDialog(
                    text = stringResource(id = R.string.logbook_fill_logbook_scan_qr_text),
                    onDismiss = onDismiss,
                )

                MainTaskSectionType.RECORD -> OneButtonDialog(
                    text = stringResource(id = R.string.logbook_stage_fill_logbook_scan_qr_text),
                    onDismiss = onDismiss,
                )

                else -> Unit
            }

        // The logbook id fills the format argument of the text. A null id is passed as an empty
        // string, so the message still renders.
        OpenLogbookDialogType.LOGBOOK_NOT_FOUND ->
            OneButtonDialog(
                title = stringResource(id = R.string.logbook_edit_error_title),
                text = stringResource(id = R.string.logbook_edit_error_not_found, logbookId ?: ""),
                onDismiss = onDismiss,
            )

        // The entry id fills the format argument in the same way, with a null id passed as an
        // empty string.
        OpenLogbookDialogType.LOGBOOK_ENTRY_NOT_FOUND ->
            OneButtonDialog(
                title = stringResource(id = R.string.logbook_edit_error_title),
                text = stringResource(id = R.string.logbook_sending_entry_not_found_description, logbookEntryId ?: ""),
                onDismiss = onDismiss,
            )
    }
}
