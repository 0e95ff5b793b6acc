/*
 * Lists the dialogs the check creation screen can show: exit confirmation, creation failure,
 * connectivity and rights errors, and date interval checks.
 */
package ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel.models

enum class CreateCheckDialogType {
    EXIT_CONFIRMATION,

    CREATE_CHECK_FAILED,

    NO_INTERNET,
    NO_RIGHTS,

    START_DATE_AFTER_END,
    INTERVAL_GREATER_THAN_DAY,
    INTERVAL_GREATER_THAN_WEEK,
    INTERVAL_GREATER_THAN_MONTH,
    INTERVAL_GREATER_THAN_YEAR,
    INTERVAL_IN_THE_PAST
}
