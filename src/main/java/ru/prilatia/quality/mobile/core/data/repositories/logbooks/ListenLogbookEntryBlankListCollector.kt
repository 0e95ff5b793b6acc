/*
 * Maps each list of LogbookEntryBlankMainEntity received from upstream to domain LogbookEntryBlank
 * objects with the repository's mapper, then emits the mapped list downstream with the same size
 * and order.
 */
package ru.prilatia.quality.mobile.core.data.repositories.logbooks

import kotlinx.coroutines.flow.FlowCollector

import ru.prilatia.quality.mobile.core.data.room.logbook.blank.LogbookEntryBlankMainEntity
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookEntryBlank

internal class ListenLogbookEntryBlankListCollector<T>(
    private val unsafeFlow: FlowCollector<List<LogbookEntryBlank>>,
    private val repository: LogbookRepositoryImpl,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val entityList = value as List<LogbookEntryBlankMainEntity>

        val mapper = repository.logbookEntryBlankMapper
        // An empty upstream list still produces one emission, which is an empty list.
        val blankList = entityList.map { logbookEntryBlankEntity ->
            mapper.toLogbookEntryBlank(logbookEntryBlankEntity)
        }

        unsafeFlow.emit(blankList)
    }

}
