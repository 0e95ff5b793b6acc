package ru.prilatia.quality.mobile.core.data.datastore

import androidx.datastore.preferences.core.Preferences
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.withLock

// Emits the stored device id, generating and persisting a new one when none is stored yet.
internal fun UserDataStore.deviceIdFlow(
    data: Flow<Preferences>
): Flow<String> = data.map {
    // The lock makes the stored-id check and id generation run one at a time across emissions.
    mutex.withLock {
        it[UserDataStore.DEVICE_ID] ?: data.first()[UserDataStore.DEVICE_ID] ?: UUID.randomUUID().toString().also { id ->
            setDeviceId(id)
        }
    }
}
