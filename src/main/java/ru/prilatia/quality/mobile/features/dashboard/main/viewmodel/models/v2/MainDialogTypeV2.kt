/*
 * Lists three dialog kinds: camera permission, notifications permission and draft editing.
 */
package ru.prilatia.quality.mobile.features.dashboard.main.viewmodel.models.v2

enum class MainDialogTypeV2 {
    CAMERA_PERMISSION,
    NOTIFICATIONS_PERMISSION,
    LOGBOOK_EDIT_DRAFT,
}
