/*
 * Keeps LogbookStructure values readable by logbookId. cacheLogbookStructure takes no separate
 * key, and deleteLogbookStructureCache takes no id at all.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.logbook

import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookStructure

interface LogbookStructureCacheRepository {

    fun cacheLogbookStructure(logbookStructure: LogbookStructure)

    fun getLogbookStructureCache(logbookId: String): LogbookStructure?

    fun consumeLogbookStructureCache(logbookId: String): LogbookStructure?

    fun deleteLogbookStructureCache()
}
