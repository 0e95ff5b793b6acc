/*
 * Keeps one user signature image as raw bytes in a preferences DataStore, keyed by the image id.
 * Each save empties the store first, and reads take just the current snapshot.
 */
package ru.prilatia.quality.mobile.core.data.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.byteArrayPreferencesKey
import androidx.datastore.preferences.core.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

@Singleton
class UserSignatureDataStore @Inject constructor(
    @ApplicationContext appContext: Context
) {
    suspend fun saveUserSignature(imageId: String, imageData: ByteArray) {
        val key = byteArrayPreferencesKey(imageId)
        // Clearing inside the same edit lets the new id replace any earlier signature, so the
        // store never holds two images.
        store.edit { preferences ->
            preferences.clear()
            preferences[key] = imageData
        }
    }

    suspend fun getUserSignature(imageId: String): ByteArray? {
        val key = byteArrayPreferencesKey(imageId)
        // Reads only the present data and returns null when nothing is stored under this id.
        return store.data.map {
            it[key]
        }.firstOrNull()
    }

    suspend fun clear() {
        store.edit {
            it.clear()
        }
    }

    private val store: DataStore<Preferences> = appContext.userSignatureDataStore
}
