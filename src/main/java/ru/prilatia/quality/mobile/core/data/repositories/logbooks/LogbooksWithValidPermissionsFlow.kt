/*
 * Exposes stored logbook structures as a Flow of permitted domain structures, and each collect
 * subscribes to the entity source through LogbooksWithValidPermissionsCollector, which decodes,
 * maps and filters every emitted list.
 */
package ru.prilatia.quality.mobile.core.data.repositories.logbooks

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.prilatia.quality.mobile.core.data.room.logbook.structure.LogbookStructureEntity
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookStructure

internal class LogbooksWithValidPermissionsFlow(
    private val source: Flow<List<LogbookStructureEntity>>,
    private val repository: LogbookRepositoryImpl
) : Flow<List<LogbookStructure>> {
    override suspend fun collect(collector: FlowCollector<List<LogbookStructure>>) {
        source.collect(LogbooksWithValidPermissionsCollector<List<LogbookStructureEntity>>(collector, repository))
    }
}
