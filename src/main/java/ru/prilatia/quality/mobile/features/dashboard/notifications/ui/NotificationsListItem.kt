/*
 * Builds one notification row: the selection is read from the view state, each list callback is
 * bound to this notification, and NotificationItem gets the rest.
 */
package ru.prilatia.quality.mobile.features.dashboard.notifications.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.prilatia.quality.mobile.core.domain.notifications.models.NotificationModel
import ru.prilatia.quality.mobile.core.ui.utils.StableList
import ru.prilatia.quality.mobile.features.dashboard.notifications.ui.item.NotificationItem
import ru.prilatia.quality.mobile.features.dashboard.notifications.viewmodel.models.NotificationViewState

/**
 * One row of the notifications list. Every row but the last one shows a divider.
 */
@Composable
fun NotificationsListItem(
    index: Int,
    item: NotificationModel,
    displayItems: StableList<NotificationModel>,
    viewState: NotificationViewState,
    onNotificationClick: (NotificationModel) -> Unit,
    onExpandStageInfoClick: (NotificationModel) -> Unit,
    onCompleteTaskClick: (NotificationModel) -> Unit,
    onPostponeTaskClick: (NotificationModel) -> Unit,
) {
    // Selection goes by id, not by index, so it follows the notification if the list shifts.
    val isSelected = viewState.notificationSelectedIdSet.contains(item.id)

    // Keyed on callback and notification, so each row keeps its handlers across recompositions.
    val onItemClick = remember(onNotificationClick, item) { { onNotificationClick(item) } }
    // Each wrapper closes over item, so NotificationItem calls it with no arguments and the list
    // callback still learns which notification it was for.
    val onExpandClick = remember(onExpandStageInfoClick, item) { { onExpandStageInfoClick(item) } }
    val onCompleteClick = remember(onCompleteTaskClick, item) { { onCompleteTaskClick(item) } }
    val onPostponeClick = remember(onPostponeTaskClick, item) { { onPostponeTaskClick(item) } }

    // With three display items, indexes 0 and 1 get a divider and 2 does not; loading and edit
    // mode come from the screen's state, so every row shares them.
    NotificationItem(
        notification = item,
        isEditMode = viewState.isEditMode,
        isSelected = isSelected,
        isLoading = viewState.isLoading,
        showDivider = index < displayItems.lastIndex,
        onItemClick = onItemClick,
        onExpandStageInfoClick = onExpandClick,
        onCompleteTaskClick = onCompleteClick,
        onPostponeTaskClick = onPostponeClick,
    )
}
