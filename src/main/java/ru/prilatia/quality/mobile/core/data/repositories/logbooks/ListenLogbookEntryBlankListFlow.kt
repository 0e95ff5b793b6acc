/*
 * A cold Flow that subscribes to the entity source on every collect and routes its lists through
 * ListenLogbookEntryBlankListCollector, so the caller receives LogbookEntryBlank lists instead of
 * entities.
 */
package ru.prilatia.quality.mobile.core.data.repositories.logbooks

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.prilatia.quality.mobile.core.data.room.logbook.blank.LogbookEntryBlankMainEntity
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookEntryBlank

internal class ListenLogbookEntryBlankListFlow(
    private val source: Flow<List<LogbookEntryBlankMainEntity>>,
    private val repository: LogbookRepositoryImpl,
) : Flow<List<LogbookEntryBlank>> {

    override suspend fun collect(
        collector: FlowCollector<List<LogbookEntryBlank>>,
    ) {
        // collect returns only when the source completes or throws, and mapping errors surface
        // here too.
        source.collect(
            ListenLogbookEntryBlankListCollector(
                unsafeFlow = collector,
                repository = repository,
            ),
        )
    }

}
