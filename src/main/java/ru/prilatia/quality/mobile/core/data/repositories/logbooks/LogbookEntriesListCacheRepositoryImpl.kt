/*
 * Keeps one unfinished logbook entry section per logbook id in memory; a later write for the same
 * id replaces the earlier one, and consume returns the section and clears it so it is handed out
 * once.
 */
package ru.prilatia.quality.mobile.core.data.repositories.logbooks

import javax.inject.Inject
import javax.inject.Singleton
import ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.incomplete_entries.LogbookEntriesCacheRepository
import ru.prilatia.quality.mobile.features.logbook.fillrecord.LogbookEntrySection

/**
 * Implementation of [LogbookEntriesCacheRepository]
 */
@Singleton
class LogbookEntriesListCacheRepositoryImpl @Inject constructor() : LogbookEntriesCacheRepository {

    private val logbookEntriesCache: HashMap<String, LogbookEntrySection?> = hashMapOf()

    override fun cacheLogbookSection(logbookId: String, logbookEntrySection: LogbookEntrySection) {
        logbookEntriesCache[logbookId] = logbookEntrySection
    }

    override fun getLogbookSectionCache(logbookId: String): LogbookEntrySection? {
        return logbookEntriesCache[logbookId]
    }

    override fun deleteLogbookSectionCache(logbookId: String) {
        // The key stays in the map with a null value, so a later get returns null just as for an
        // id that was never cached.
        logbookEntriesCache[logbookId] = null
    }

    override fun consumeLogbookSectionCache(logbookId: String): LogbookEntrySection? {
        return getLogbookSectionCache(logbookId).also {
            deleteLogbookSectionCache(logbookId)
        }
    }

}
