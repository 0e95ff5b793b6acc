/*
 * Wraps one notification dialog type so view state can hold it.
 */
package ru.prilatia.quality.mobile.features.dashboard.notifications.viewmodel.models

data class DialogState(val type: NotificationDialogType)
