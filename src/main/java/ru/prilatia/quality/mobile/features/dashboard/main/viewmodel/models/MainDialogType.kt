/*
 * Lists the two dialog kinds a DialogState can name.
 */
package ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.models

enum class MainDialogType {
    CAMERA_PERMISSION,
    LOGBOOK_EDIT_DRAFT,
}
