package ru.prilatia.quality.mobile.core.data.datastore

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The delegate keeps one DataStore per process for this file name. Keep it top-level.
 */
internal val Context.cacheUpdateDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "cache_update_store"
)
