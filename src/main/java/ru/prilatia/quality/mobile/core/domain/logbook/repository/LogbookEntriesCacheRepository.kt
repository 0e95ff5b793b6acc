/*
 * Contract for caching a LogbookEntrySection under a logbook id, with separate get, store, consume
 * and delete operations.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.repository

import ru.prilatia.quality.mobile.features.logbook.fillrecord.LogbookEntrySection

interface LogbookEntriesCacheRepository {
    fun getLogbookSectionCache(logbookId: String): LogbookEntrySection?
    fun cacheLogbookSection(logbookId: String, logbookEntrySection: LogbookEntrySection)
    fun consumeLogbookSectionCache(logbookId: String): LogbookEntrySection?
    fun deleteLogbookSectionCache(logbookId: String)
}
