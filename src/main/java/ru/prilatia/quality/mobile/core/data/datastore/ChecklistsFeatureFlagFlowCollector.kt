/*
 * For every Preferences snapshot received, emits the checklists flag entry downstream, or null
 * when that key is absent, so no emission is skipped.
 */
package ru.prilatia.quality.mobile.core.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ChecklistsFeatureFlagFlowCollector(
    private val collector: FlowCollector<Boolean?>,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        collector.emit(value[UserDataStore.CHECKLISTS_FEATURE_FLAG_ENABLED])
    }
}
