/*
 * Turns upstream Preferences into a flow of the chosen Language; collection is delegated to a
 * LanguageFlowCollector, and nothing is read until collect runs.
 */
package ru.prilatia.quality.mobile.core.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.prilatia.quality.mobile.features.localization.Language

class LanguageFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Language?> {

    override suspend fun collect(collector: FlowCollector<Language?>) {
        upstream.collect(LanguageFlowCollector(collector))
    }
}
