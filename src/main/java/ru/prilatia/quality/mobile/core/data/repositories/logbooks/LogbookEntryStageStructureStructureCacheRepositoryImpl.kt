/*
 * Keeps an in-memory map from logbook entry id to its fill structure, with store, peek, delete and
 * take-once operations. As a singleton, all injection points share one map for the process
 * lifetime, and the concurrent map lets callers on different threads use it.
 */
package ru.prilatia.quality.mobile.core.data.repositories.logbooks

import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import ru.prilatia.quality.mobile.core.domain.logbook.models.fillrecord.LogbookEntryFillStructure
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.incomplete_entries.LogbookEntryStageStructureCacheRepository

@Singleton
class LogbookEntryStageStructureStructureCacheRepositoryImpl @Inject constructor() : LogbookEntryStageStructureCacheRepository{

    private val logbookFilledStructureCache: ConcurrentHashMap<String, LogbookEntryFillStructure> =
        ConcurrentHashMap()

    override fun cacheLogbookFilledStructureCache(logbookEntryId: String, filledStructure: LogbookEntryFillStructure?) {
        // A null structure is ignored and leaves any existing entry for that id in place. A
        // non-null one replaces it.
        filledStructure?.let {
            logbookFilledStructureCache.put(
                logbookEntryId,
                filledStructure
            )
        }
    }

    override fun getLogbookFilledStructureCache(logbookEntryId: String): LogbookEntryFillStructure? {
        // Peeks without removing, and returns null when nothing is cached for the id.
        return logbookFilledStructureCache[logbookEntryId]
    }

    override fun deleteLogbookFilledStructureCache(logbookEntryId: String) {
        logbookFilledStructureCache.remove(logbookEntryId)
    }

    override fun consumeLogbookFilledStructureCache(logbookEntryId: String): LogbookEntryFillStructure? {
        // Remove returns the prior value atomically, so when two callers consume the same id, only
        // one gets the structure and the other gets null.
        return logbookFilledStructureCache.remove(logbookEntryId)
    }

}
