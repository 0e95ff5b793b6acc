/*
 * Renders one row of the notifications lazy list. It looks up the notification by index and reads
 * the selection, edit-mode and loading flags from the current view state. It then wraps each
 * per-notification callback in a remembered no-argument handler and passes everything to
 * NotificationItem.
 */
package ru.prilatia.quality.mobile.features.dashboard.notifications.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.prilatia.quality.mobile.core.domain.notifications.models.NotificationModel
import ru.prilatia.quality.mobile.core.ui.utils.StableList
import ru.prilatia.quality.mobile.features.dashboard.notifications.ui.item.NotificationItem
import ru.prilatia.quality.mobile.features.dashboard.notifications.viewmodel.models.NotificationViewState

private class NotificationsListItemContent(
    private val items: List<NotificationModel>,
    private val viewState: NotificationViewState,
    private val notifications: StableList<NotificationModel>,
    private val onNotificationClick: (NotificationModel) -> Unit,
    private val onExpandStageInfoClick: (NotificationModel) -> Unit,
    private val onCompleteTaskClick: (NotificationModel) -> Unit,
    private val onPostponeTaskClick: (NotificationModel) -> Unit,
) : @Composable LazyItemScope.(index: Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index comes from the lazy list and must lie within items, or this lookup throws.
        val notification = items[index]
        // A row is selected when its id is in the state's set of selected ids.
        val isSelected = viewState.notificationSelectedIdSet.contains(notification.id)
        val isEditMode = viewState.isEditMode
        val isLoading = viewState.isLoading
        // The last row is judged against notifications, not items; with five notifications only
        // index 4 counts as last.
        val isLastItem = index == notifications.lastIndex

        // Each handler is remembered with its callback and the notification as keys. It is rebuilt
        // only when one of them changes, so the same instance is kept across recompositions.
        val onNotificationClickAction = remember(onNotificationClick, notification) {
            NotificationClickHandler(onNotificationClick, notification)
        }
        val onExpandStageInfoClickAction = remember(onExpandStageInfoClick, notification) {
            ExpandStageInfoClickHandler(onExpandStageInfoClick, notification)
        }
        val onCompleteTaskClickAction = remember(onCompleteTaskClick, notification) {
            CompleteTaskClickHandler(onCompleteTaskClick, notification)
        }
        val onPostponeTaskClickAction = remember(onPostponeTaskClick, notification) {
            PostponeTaskClickHandler(onPostponeTaskClick, notification)
        }

        NotificationItem(
            item = notification,
            isEditMode = isEditMode,
            isSelected = isSelected,
            isLoading = isLoading,
            isLastItem = isLastItem,
            onNotificationClick = onNotificationClickAction,
            onExpandStageInfoClick = onExpandStageInfoClickAction,
            onCompleteTaskClick = onCompleteTaskClickAction,
            onPostponeTaskClick = onPostponeTaskClickAction,
        )
    }
}
