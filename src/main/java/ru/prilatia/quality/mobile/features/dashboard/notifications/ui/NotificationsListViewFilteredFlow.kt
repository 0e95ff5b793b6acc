/*
 * Applies the pagination filter lazily. Each collect wraps the given collector in a
 * NotificationsListViewFilterCollector and collects the upstream through it, so only permitted
 * triples arrive.
 */
package ru.prilatia.quality.mobile.features.dashboard.notifications.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.prilatia.quality.mobile.core.ui.pagination.PaginationState

private class NotificationsListViewFilteredFlow(
    private val upstream: Flow<Triple<Boolean, PaginationState, Boolean>>,
) : Flow<Triple<Boolean, PaginationState, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Triple<Boolean, PaginationState, Boolean>>) {
        upstream.collect(NotificationsListViewFilterCollector(collector))
    }
}
