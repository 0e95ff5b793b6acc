/*
 * Presents a string flow as a Boolean flow by collecting the source through
 * ListenIsUserAuthorizedMapCollector, so non-empty strings read as true.
 */
package ru.prilatia.quality.mobile.core.data.repositories

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ListenIsUserAuthorizedMapFlow(
    private val flow: Flow<String>
) : Flow<Boolean> {

    override suspend fun collect(
        collector: FlowCollector<Boolean>
    ) = flow.collect(ListenIsUserAuthorizedMapCollector(collector))
}
