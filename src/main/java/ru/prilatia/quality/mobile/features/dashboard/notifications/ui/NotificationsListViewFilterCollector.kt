/*
 * Gates pagination triggers. A triple of should-load flag, pagination state and reached-end flag
 * goes downstream only when a new page may be requested.
 */
package ru.prilatia.quality.mobile.features.dashboard.notifications.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.prilatia.quality.mobile.core.ui.pagination.PaginationState

internal class NotificationsListViewFilterCollector(
    private val downstream: FlowCollector<Triple<Boolean, PaginationState, Boolean>>,
) : FlowCollector<Triple<Boolean, PaginationState, Boolean>> {
    override suspend fun emit(value: Triple<Boolean, PaginationState, Boolean>) {
        val (shouldLoadPage, paginationState, isReachedEnd) = value
        // For example, (true, Paging, false) is dropped, while true with a non-paging, non-error
        // state and not at the end is forwarded unchanged.
        val canEmit =
            shouldLoadPage &&
                paginationState != PaginationState.Paging &&
                paginationState !is PaginationState.Error &&
                !isReachedEnd
        if (canEmit) {
            downstream.emit(value)
        }
    }
}
