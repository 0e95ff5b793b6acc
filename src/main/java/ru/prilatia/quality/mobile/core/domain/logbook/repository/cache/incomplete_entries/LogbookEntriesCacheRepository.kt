package ru.prilatia.quality.mobile.core.domain.logbook.repository.cache.incomplete_entries

import ru.prilatia.quality.mobile.features.logbook.fillrecord.LogbookEntrySection

/**
 * Interface for caching an incompleted entries list
 */
interface LogbookEntriesCacheRepository {

    /**
     * Caches the logbook section for a specific logbook id.
     * @param logbookId The logbook id
     * @param logbookEntrySection The logbook section to cache
     */
    fun cacheLogbookSection(logbookId: String, logbookEntrySection: LogbookEntrySection)

    /**
     * Retrieves the cached logbook section for a specific logbook id.
     * @param logbookId The logbook id
     * @return The cached logbook section, or null if not found
     */
    fun getLogbookSectionCache(logbookId: String): LogbookEntrySection?

    /**
     * Deletes the cached logbook section for a specific logbook id.
     * @param logbookId The logbook id
     */
    fun deleteLogbookSectionCache(logbookId: String)

    /**
     * Consumes the cached logbook section for a specific logbook id.
     * This method retrieves the cached logbook section and deletes it in a single operation.
     * @param logbookId The logbook id
     * @return The cached logbook section, or null if not found
     */
    fun consumeLogbookSectionCache(logbookId: String): LogbookEntrySection?
}
