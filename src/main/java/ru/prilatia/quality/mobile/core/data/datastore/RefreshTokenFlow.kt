/*
 * Turns a source flow into a flow of refresh tokens by wrapping each collector passed to collect
 * in RefreshTokenCollector.
 */
package ru.prilatia.quality.mobile.core.data.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RefreshTokenFlow<T>(private val source: Flow<T>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(RefreshTokenCollector(collector))
    }
}
