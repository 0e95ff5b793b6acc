/*
 * Marks a first-page notifications refresh as successful and uses the size of that page to decide
 * whether pagination should stop.
 */
package ru.prilatia.quality.mobile.features.dashboard.notifications.viewmodel

import ru.prilatia.quality.mobile.core.ui.pagination.Pagination
import ru.prilatia.quality.mobile.core.ui.utils.RefreshState

internal fun NotificationsViewModel.applyFirstPageRefresh(notificationsCount: Int) {
    // For example, 20 items leave isAllDataReceived false so paging continues, while 19 items set
    // it to true.
    viewState = viewState.copy(
        refreshState = RefreshState.Success,
        // меньше 20 элементов на первой странице — больше данных нет
        pagination = viewState.pagination.copy(isAllDataReceived = notificationsCount < 20),
    )
}
