/*
 * Turns the dialog type chosen on the create-check screen into the dialog that is drawn. Each
 * branch picks a title and a text from string resources and draws either a one-button or a
 * two-button dialog. The function keeps no state of its own. The dialog therefore stays on screen
 * until the caller stops calling this function or passes another type. Closing any dialog only
 * calls onDismissDialogClicked, so the caller decides what happens next.
 */
package ru.prilatia.quality.mobile.features.checklist.check_creation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.ui.views.dialogs.OneButtonDialog
import ru.prilatia.quality.mobile.core.ui.views.dialogs.TwoButtonDialog
import ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel.models.CreateCheckDialogType

/**
 * Диалоги для экрана создания проверки.
 *
 * @param dialogType Тип диалога.
 * @param onConfirmExitClicked Обработчик нажатия на кнопку "Подтвердить" в диалоге подтверждения выхода со страницы.
 * @param onDismissDialogClicked Обработчик закрытия диалога.
 */
@Composable
internal fun CreateCheckDialogs(
    dialogType: CreateCheckDialogType,
    onConfirmExitClicked: () -> Unit,
    onDismissDialogClicked: () -> Unit,
) {
    // Each constant listed below maps to exactly one dialog, so a new CreateCheckDialogType
    // constant also needs its own branch here.
    when (dialogType) {
        // This is the only dialog with two buttons: confirming calls onConfirmExitClicked, while
        // dismissing only calls onDismissDialogClicked.
        CreateCheckDialogType.EXIT_CONFIRMATION -> TwoButtonDialog(
            title = stringResource(R.string.logbook_edit_cancel_confirm_title),
            text = stringResource(R.string.logbook_edit_cancel_confirm),
            onConfirm = onConfirmExitClicked,
            onDismiss = onDismissDialogClicked,
        )

        // Shows that the creation request failed, under the error title that the validation
        // dialogs below also use; only the text tells these dialogs apart.
        CreateCheckDialogType.CREATE_CHECK_FAILED -> OneButtonDialog(
            title = stringResource(R.string.create_check_error_title),
            text = stringResource(R.string.checklist_create_check_error),
            onDismiss = onDismissDialogClicked,
        )

        // Shows a network error; like the other one-button dialogs, it offers only a dismiss
        // action.
        CreateCheckDialogType.NO_INTERNET -> OneButtonDialog(
            title = stringResource(R.string.scanner_error_title),
            text = stringResource(R.string.error_network),
            onDismiss = onDismissDialogClicked,
        )

        // Shows that the user lacks the rights needed to create a check.
        CreateCheckDialogType.NO_RIGHTS -> OneButtonDialog(
            title = stringResource(R.string.authorization_error_access_failed_title),
            text = stringResource(R.string.checklist_create_check_no_rights),
            onDismiss = onDismissDialogClicked,
        )

        // Shows a date-range check error: the start date comes after the end date.
        CreateCheckDialogType.START_DATE_AFTER_END -> OneButtonDialog(
            title = stringResource(R.string.create_check_error_title),
            text = stringResource(R.string.create_check_start_date_after_end),
            onDismiss = onDismissDialogClicked,
        )

        // The four INTERVAL_GREATER_THAN_* branches differ only in their text, one for each unit:
        // day, week, month and year.
        CreateCheckDialogType.INTERVAL_GREATER_THAN_DAY -> OneButtonDialog(
            title = stringResource(R.string.create_check_error_title),
            text = stringResource(R.string.create_check_interval_greater_than_day),
            onDismiss = onDismissDialogClicked,
        )

        CreateCheckDialogType.INTERVAL_GREATER_THAN_WEEK -> OneButtonDialog(
            title = stringResource(R.string.create_check_error_title),
            text = stringResource(R.string.create_check_interval_greater_than_week),
            onDismiss = onDismissDialogClicked,
        )

        CreateCheckDialogType.INTERVAL_GREATER_THAN_MONTH -> OneButtonDialog(
            title = stringResource(R.string.create_check_error_title),
            text = stringResource(R.string.create_check_interval_greater_than_month),
            onDismiss = onDismissDialogClicked,
        )

        CreateCheckDialogType.INTERVAL_GREATER_THAN_YEAR -> OneButtonDialog(
            title = stringResource(R.string.create_check_error_title),
            text = stringResource(R.string.create_check_interval_greater_than_year),
            onDismiss = onDismissDialogClicked,
        )

        // Shows an interval that lies in the past, using the same one-button error form.
        CreateCheckDialogType.INTERVAL_IN_THE_PAST -> OneButtonDialog(
            title = stringResource(R.string.create_check_error_title),
            text = stringResource(R.string.create_check_interval_in_past),
            onDismiss = onDismissDialogClicked,
        )
    }
}
