/*
 * Enumerates the four notification dialog kinds a DialogState can name.
 */
package ru.prilatia.quality.mobile.features.dashboard.notifications.viewmodel.models

enum class NotificationDialogType {
    DELETE_NOTIFICATION_PERMISSION,
    NO_INTERNET_CONNECTION,
    CANT_EARLY_STAGE_FILLING,
    UNKNOWN_ERROR,
}
