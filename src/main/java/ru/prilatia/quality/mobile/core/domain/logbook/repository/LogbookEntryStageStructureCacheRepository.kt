/*
 * Contract for caching a LogbookStructure under a logbook entry id, offering get, store, consume
 * and delete operations, each keyed by that entry id.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.repository

import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookStructure

interface LogbookEntryStageStructureCacheRepository {
    fun getLogbookEntryStageStructureCache(logbookEntryId: String): LogbookStructure?
    fun cacheLogbookEntryStageStructure(
        logbookEntryId: String,
        logbookStructure: LogbookStructure
    )
    fun consumeLogbookEntryStageStructureCache(logbookEntryId: String): LogbookStructure?
    fun deleteLogbookEntryStageStructureCache(logbookEntryId: String)
}
