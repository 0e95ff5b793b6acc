/*
 * Defines the closed set of user and lifecycle events for the notifications screen; actions
 * without arguments are singleton objects, while actions aimed at one notification are data
 * classes carrying that NotificationModel, so a `when` over this sealed type can be exhaustive.
 */
package ru.prilatia.quality.mobile.features.dashboard.notifications.viewmodel.models

import ru.prilatia.quality.mobile.core.domain.notifications.models.NotificationModel

sealed class NotificationViewEvent {
    object OnToggleExpandAllNotificationsClicked : NotificationViewEvent()
    object OnNextNotificationsPageLoaded : NotificationViewEvent()
    object OnToggleEditMode : NotificationViewEvent()
    /**
     * Data class equality compares the carried notification, so clicks on two equal models produce
     * equal events.
     */
    data class OnNotificationClicked(val notification: NotificationModel) : NotificationViewEvent()
    object OnToggleSelectionButtonClicked : NotificationViewEvent()
    object OnDeleteButtonClicked : NotificationViewEvent()
    object OnConfirmNotificationDeleteClicked : NotificationViewEvent()
    object DialogShown : NotificationViewEvent()
    object ActionInvoked : NotificationViewEvent()
    data class OnCompleteTaskClicked(val notification: NotificationModel) : NotificationViewEvent()
    data class OnExpandStageInfoClicked(val notification: NotificationModel) : NotificationViewEvent()
    data class OnPostponeTaskClicked(val notification: NotificationModel) : NotificationViewEvent()

    object OnBackClicked : NotificationViewEvent()
    data class OnAtTopChanged(val isAtTop: Boolean) : NotificationViewEvent()

    /**
     * Screen lifecycle signals, kept apart from the user actions above.
     */
    object ScreenOpened : NotificationViewEvent()
    object ScreenResumed : NotificationViewEvent()
    object ScreenPaused : NotificationViewEvent()

}
