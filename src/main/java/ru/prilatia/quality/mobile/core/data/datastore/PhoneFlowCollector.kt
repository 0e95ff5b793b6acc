/*
 * Emits the stored phone number for each Preferences snapshot, using an empty string when the key
 * is missing so downstream never gets null.
 */
package ru.prilatia.quality.mobile.core.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PhoneFlowCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        collector.emit(value[UserDataStore.USER_PHONE_KEY].orEmpty())
    }
}
