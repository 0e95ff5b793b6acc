/*
 * Presents a string flow as a flow of nullable Jwt values by routing every source item through
 * ListenAccessTokenMapCollector.
 */
package ru.prilatia.quality.mobile.core.data.repositories

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.prilatia.quality.mobile.core.domain.authorization.jwt.Jwt

private class ListenAccessTokenMapFlow(
    private val flow: Flow<String>
) : Flow<Jwt?> {

    /**
     * Every collect call starts its own collection of the wrapped source flow.
     */
    override suspend fun collect(
        collector: FlowCollector<Jwt?>
    ) = flow.collect(ListenAccessTokenMapCollector(collector))
}
