package ru.prilatia.quality.mobile.core.domain.config

import ru.prilatia.quality.mobile.core.domain.config.models.UpdateData

/**
 * Repository for managing remote app configuration.
 */
interface RemoteConfigRepository {

    /**
     * Refreshes the remote configuration.
     */
    suspend fun refreshConfig()

    /**
     * Returns the current remote update configuration.
     */
    suspend fun getUpdateData(): UpdateData

    /**
     * Resets the configuration.
     */
    suspend fun resetConfig()
}
