/*
 * Holds an entry type with its entries, and at construction derives a preview of at most three
 * entries and a flag for whether more exist.
 */
package ru.prilatia.quality.mobile.features.logbook.fillrecord

import ru.prilatia.quality.mobile.core.domain.logbook.models.fillrecord.LogbookEntryStructure
import ru.prilatia.quality.mobile.core.domain.logbook.models.fillrecord.TaskEntryType

data class LogbookEntrySection(
    val type: TaskEntryType = TaskEntryType.RECORD,
    val items: List<LogbookEntryStructure> = emptyList(),
) {
    /**
     * Computed once at construction, so copies get fresh values; five items yield the first three,
     * two items yield both.
     */
    val limitedLogbookEntries: List<LogbookEntryStructure> = items.take(LOGBOOKS_COUNT_THRESHOLD)

    /**
     * Признак того, что в секции больше элементов, чем LOGBOOKS_COUNT_THRESHOLD
     */
    val isItemsLimitReached: Boolean = items.count() > LOGBOOKS_COUNT_THRESHOLD

    companion object {
        const val LOGBOOKS_COUNT_THRESHOLD = 3
    }
}
