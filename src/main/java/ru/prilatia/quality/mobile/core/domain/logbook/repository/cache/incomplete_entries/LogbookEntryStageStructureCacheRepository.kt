/*
 * Stores LogbookEntryFillStructure values keyed by logbookEntryId, with cache, get, consume and
 * delete operations. None of them suspend, so every call is synchronous.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.incomplete_entries

import ru.prilatia.quality.mobile.core.domain.logbook.models.fillrecord.LogbookEntryFillStructure

interface LogbookEntryStageStructureCacheRepository {

    /**
     * filledStructure is nullable, so callers may pass null for an entry id.
     */
    fun cacheLogbookFilledStructureCache(
        logbookEntryId: String,
        filledStructure: LogbookEntryFillStructure?
    )

    fun getLogbookFilledStructureCache(logbookEntryId: String): LogbookEntryFillStructure?

    fun consumeLogbookFilledStructureCache(logbookEntryId: String): LogbookEntryFillStructure?

    fun deleteLogbookFilledStructureCache(logbookEntryId: String)
}
