/*
 * Sealed set of actions the notifications view model hands to the UI: go back, scroll to top, or
 * open a target screen with the ID or notification model it needs. Because it is sealed, a `when`
 * over it can be exhaustive.
 */
package ru.prilatia.quality.mobile.features.dashboard.notifications.viewmodel.models

import ru.prilatia.quality.mobile.core.domain.notifications.models.NotificationModel

sealed class NotificationViewAction {
    object Back: NotificationViewAction()
    object ScrollToTop: NotificationViewAction()
    data class OpenLogbookStage(val notificationModel: NotificationModel): NotificationViewAction()

    data class OpenChecklistEditScreen(val checkId: String): NotificationViewAction()
    data class OpenShowCorrectiveActionScreen(val correctiveActionId: String): NotificationViewAction()
    data class OpenPostponeTimerScreen(val notificationModel: NotificationModel): NotificationViewAction()

    data class OpenEditLogbook(val logbookId: String): NotificationViewAction()
    /**
     * Unlike the other logbook actions, this one also carries the title to show in the app bar.
     */
    data class OpenWebViewLogbook(val appBarTitle: String, val logbookId: String): NotificationViewAction()
    data class OpenIncompleteEntriesListScreen(val logbookId: String): NotificationViewAction()
}
