/*
 * Exposes the stored user email as a flow by collecting upstream Preferences through an
 * EmailFlowCollector per collector.
 */
package ru.prilatia.quality.mobile.core.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmailFlow(private val upstream: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(EmailFlowCollector(collector))
    }

}
