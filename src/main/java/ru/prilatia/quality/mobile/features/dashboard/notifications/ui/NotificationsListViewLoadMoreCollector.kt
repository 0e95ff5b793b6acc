/*
 * Final collector for the filtered pagination flow. Every triple it receives triggers one
 * next-page load, and the values inside the triple are ignored.
 */
package ru.prilatia.quality.mobile.features.dashboard.notifications.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.prilatia.quality.mobile.core.ui.pagination.PaginationState

/** Подгрузка следующей страницы списка уведомлений. */
private class NotificationsListViewLoadMoreCollector(
    private val loadNextNotificationsPage: () -> Unit,
) : FlowCollector<Triple<Boolean, PaginationState, Boolean>> {
    override suspend fun emit(value: Triple<Boolean, PaginationState, Boolean>) {
        loadNextNotificationsPage()
    }
}
