/*
 * Composable row for a timer notification that takes the notification, edit, selection, loading
 * and divider flags, and separate item-click and stage-info callbacks.
 */
package ru.prilatia.quality.mobile.features.dashboard.notifications.ui.item

import androidx.compose.runtime.Composable
import ru.prilatia.quality.mobile.core.domain.notifications.models.NotificationModel

@Composable
fun NotificationTimerItem(
    notification: NotificationModel,
    isEditMode: Boolean,
    isSelected: Boolean,
    isLoading: Boolean,
    showDivider: Boolean,
    onItemClick: () -> Unit,
    onExpandStageInfoClick: () -> Unit,
) {
}
