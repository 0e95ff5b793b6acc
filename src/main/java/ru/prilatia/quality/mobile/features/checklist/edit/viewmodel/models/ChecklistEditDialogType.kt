/*
 * Enumerates the dialog kinds a DialogState can carry; the view state holds null in dialogState
 * when no dialog is set.
 */
package ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models

enum class ChecklistEditDialogType {
    SENDING_NOT_REQUIRED_FIELDS_FORM_CONFIRMATION,
    CHECK_NOT_FOUND,
    CHECK_ALREADY_STARTED,
    USER_NO_RIGHTS,
    CHECK_WAS_COMPLETED,
    TEMPLATE_NOT_FOUND,
    TEMPLATE_SCHEMA_NOT_FOUND,
    STAGE_IS_COMPLETED,
    STAGE_NOT_FOUND,
    PREVIOUS_STAGE_NOT_COMPLETED,
    NO_STAGE_ID_FOR_COMPLETE_CHECK,
    NO_INTERNET,
    OUTDATED_AUTOFILL_GROUP,
    TEMPLATE_OUTDATED_AUTOFILL,
    UNKNOWN
}
