/*
 * Turns a source flow into a flow of user ids by wrapping each collector passed to collect in
 * UserIdCollector.
 */
package ru.prilatia.quality.mobile.core.data.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserIdFlow<T>(private val source: Flow<T>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(UserIdCollector(collector))
    }
}
