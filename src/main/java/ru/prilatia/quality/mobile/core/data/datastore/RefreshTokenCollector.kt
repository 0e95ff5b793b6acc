/*
 * Forwards the refresh token from each emitted preferences snapshot to the wrapped string
 * collector.
 */
package ru.prilatia.quality.mobile.core.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class RefreshTokenCollector<T>(private val downstream: FlowCollector<String>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A missing key emits an empty string; any value that is not Preferences fails the cast.
        downstream.emit((value as Preferences)[UserDataStore.REFRESH_TOKEN_KEY].orEmpty())
    }
}
