/*
 * Holds at most one logbook structure in a volatile field. A lookup returns it only when the
 * stored id matches the requested one. Consume reads the value and then always clears it.
 */
package ru.prilatia.quality.mobile.core.data.repositories.logbooks

import javax.inject.Inject
import javax.inject.Singleton

import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookStructure
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.logbook.LogbookStructureCacheRepository

@Singleton
class LogbookStructureCacheRepositoryImpl @Inject constructor() : LogbookStructureCacheRepository {

    @Volatile
    private var logbookStructureCache: LogbookStructure? = null

    override fun cacheLogbookStructure(logbookStructure: LogbookStructure) {
        logbookStructureCache = logbookStructure
    }

    /**
     * Returns null when nothing is cached or the ids differ, and the cached value stays in place.
     */
    override fun getLogbookStructureCache(logbookId: String): LogbookStructure? = if (logbookStructureCache?.id == logbookId) logbookStructureCache else null

    override fun deleteLogbookStructureCache() {
        logbookStructureCache = null
    }

    override fun consumeLogbookStructureCache(logbookId: String): LogbookStructure? {
        val cachedStructure = getLogbookStructureCache(logbookId)
        // The cache is cleared even when the id did not match, so consuming with another id
        // discards the stored structure.
        deleteLogbookStructureCache()
        return cachedStructure
    }
}
