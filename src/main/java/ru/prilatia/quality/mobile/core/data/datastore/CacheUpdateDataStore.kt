/*
 * Keeps a logbooks update timestamp and offline sync progress in one Preferences DataStore and
 * exposes both as flows mapped from the stored data. Each writer changes its keys in a single
 * store.edit transaction. startOfflineSync sets the in-progress flag and the start time and drops
 * any old cursor. saveOfflineSyncCursor records progress. finishOfflineSync clears the flag and
 * the cursor. clear wipes every key in this store.
 */
package ru.prilatia.quality.mobile.core.data.datastore

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal val Context.cacheUpdateDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "cache_update_store"
)

class CacheUpdateDataStore @Inject constructor(
    @ApplicationContext appContext: Context
) {

    private val store: DataStore<Preferences> = appContext.cacheUpdateDataStore

    // Emits 0 when no timestamp has been saved yet.
    val logbooksUpdateTimestamp: Flow<Long> =
        store.data.map { preferences ->
            preferences[LOGBOOKS_TOKEN_KEY] ?: 0L
        }

    // Missing keys map to not in progress, a null cursor and a start time of 0, so a fresh or
    // cleared store reads as idle.
    val offlineSyncState: Flow<OfflineSyncState> = store.data.map { preferences ->
        OfflineSyncState(
            inProgress = preferences[OFFLINE_SYNC_IN_PROGRESS_KEY] ?: false,
            cursor = preferences[OFFLINE_SYNC_CURSOR_KEY],
            startedAt = preferences[OFFLINE_SYNC_STARTED_AT_KEY] ?: 0L
        )
    }

    suspend fun saveLogbooksUpdateTimestamp(timestamp: Long) = store.edit { preferences ->
        preferences[LOGBOOKS_TOKEN_KEY] = timestamp
    }

    suspend fun startOfflineSync(startedAt: Long) = store.edit { preferences ->
        preferences[OFFLINE_SYNC_IN_PROGRESS_KEY] = true
        preferences[OFFLINE_SYNC_STARTED_AT_KEY] = startedAt
        // Removing the cursor means a new sync never resumes from the position left by an earlier
        // run.
        preferences.remove(OFFLINE_SYNC_CURSOR_KEY)
    }

    suspend fun saveOfflineSyncCursor(cursor: String) = store.edit { preferences ->
        preferences[OFFLINE_SYNC_CURSOR_KEY] = cursor
    }

    suspend fun finishOfflineSync() = store.edit { preferences ->
        preferences[OFFLINE_SYNC_IN_PROGRESS_KEY] = false
        // startedAt is left unchanged, so offlineSyncState still reports the last start time after
        // the sync finishes.
        preferences.remove(OFFLINE_SYNC_CURSOR_KEY)
    }

    suspend fun clear() {
        store.edit { preferences -> preferences.clear() }
    }

    private companion object {
        val LOGBOOKS_TOKEN_KEY = longPreferencesKey("LOGBOOKS_TOKEN_KEY")
        val OFFLINE_SYNC_IN_PROGRESS_KEY = booleanPreferencesKey("OFFLINE_SYNC_IN_PROGRESS_KEY")
        val OFFLINE_SYNC_CURSOR_KEY = stringPreferencesKey("OFFLINE_SYNC_CURSOR_KEY")
        val OFFLINE_SYNC_STARTED_AT_KEY = longPreferencesKey("OFFLINE_SYNC_STARTED_AT_KEY")
    }
}
