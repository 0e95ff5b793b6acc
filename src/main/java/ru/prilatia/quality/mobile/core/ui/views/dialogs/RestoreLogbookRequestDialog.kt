package ru.prilatia.quality.mobile.core.ui.views.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.prilatia.quality.mobile.R

/**
 * Yes/No confirmation. The first button (Yes) runs onConfirmClick and the second (No) runs
 * onCancelClick; back press and outside tap run onDismiss. Callers can override the test tags, for
 * example when several copies appear on one screen.
 */
@Composable
fun RestoreLogbookRequestDialog(
    onConfirmClick: () -> Unit,
    onCancelClick: () -> Unit,
    onDismiss: () -> Unit,
    testTag: String = RestoreLogbookRequestDialogTestTags.Root,
    confirmButtonTestTag: String = RestoreLogbookRequestDialogTestTags.ConfirmButton,
    dismissButtonTestTag: String = RestoreLogbookRequestDialogTestTags.DismissButton,
) = TwoButtonDialog(
    title = stringResource(id = R.string.main_logbook_restore_dialog_title),
    text = stringResource(id = R.string.main_logbook_restore_dialog_text),
    confirmButtonText = stringResource(id = R.string.yes),
    dismissButtonText = stringResource(id = R.string.no),
    onConfirm = onConfirmClick,
    onDismiss = onCancelClick,
    testTag = testTag,
    confirmButtonTestTag = confirmButtonTestTag,
    dismissButtonTestTag = dismissButtonTestTag,
    onDismissRequest = onDismiss,
)
