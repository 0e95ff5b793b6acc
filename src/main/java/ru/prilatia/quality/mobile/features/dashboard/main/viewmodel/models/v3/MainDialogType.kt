/*
 * The dialogs of the main screen; MainScreenDialogs draws one branch for every value.
 */
package ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.models.v3

enum class MainDialogType {
    CAMERA_PERMISSION,
    NOTIFICATIONS_PERMISSION,
    LOGBOOK_EDIT_DRAFT,
    NO_INTERNET_CONNECTION,
    CANT_EARLY_STAGE_FILLING,
    UNKNOWN_ERROR,
}
