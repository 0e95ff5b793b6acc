/*
 * Adapts the Preferences flow into a flow of the checklists feature flag, nullable when unset;
 * each collect starts its own upstream collection.
 */
package ru.prilatia.quality.mobile.core.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChecklistsFeatureFlagFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean?> {

    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        upstream.collect(ChecklistsFeatureFlagFlowCollector(collector))
    }
}
