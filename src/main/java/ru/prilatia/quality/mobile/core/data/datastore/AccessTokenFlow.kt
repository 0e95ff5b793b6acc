/*
 * Turns a source flow into a flow of access tokens by wrapping each collector passed to collect in
 * AccessTokenCollector.
 */
package ru.prilatia.quality.mobile.core.data.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AccessTokenFlow<T>(private val source: Flow<T>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(AccessTokenCollector(collector))
    }
}
