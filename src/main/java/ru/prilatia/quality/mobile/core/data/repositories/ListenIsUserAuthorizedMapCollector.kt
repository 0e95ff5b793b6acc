/*
 * Maps each string to whether it is non-empty and forwards that Boolean downstream.
 */
package ru.prilatia.quality.mobile.core.data.repositories

import kotlinx.coroutines.flow.FlowCollector

internal class ListenIsUserAuthorizedMapCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<String> {

    /**
     * For example, "abc" gives true and "" gives false.
     */
    override suspend fun emit(
        value: String
    ) = collector.emit(value.isNotEmpty())
}
