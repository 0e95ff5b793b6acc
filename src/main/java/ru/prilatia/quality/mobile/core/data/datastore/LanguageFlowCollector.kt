/*
 * Reads the stored language id from each snapshot and converts it with Language.fromId; a missing
 * key emits null without calling fromId.
 */
package ru.prilatia.quality.mobile.core.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import ru.prilatia.quality.mobile.features.localization.Language

class LanguageFlowCollector(
    private val collector: FlowCollector<Language?>,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        collector.emit(value[UserDataStore.LANGUAGE]?.let { Language.fromId(it) })
    }
}
