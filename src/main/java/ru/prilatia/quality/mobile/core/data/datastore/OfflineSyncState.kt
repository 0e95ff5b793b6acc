/*
 * Snapshot of offline sync progress built from CacheUpdateDataStore preferences.
 */
package ru.prilatia.quality.mobile.core.data.datastore

data class OfflineSyncState(
    val inProgress: Boolean,
    val cursor: String?,
    val startedAt: Long,
)
