/*
 * Turns each upstream list of stored logbook structures into domain LogbookStructure objects by
 * JSON-decoding and mapping them, then keeps only those that grant MOBILE_LIST.
 */
package ru.prilatia.quality.mobile.core.data.repositories.logbooks

import kotlinx.coroutines.flow.FlowCollector

import ru.prilatia.quality.mobile.core.data.mappers.logbook.LogbookEntryBlankMapper
import ru.prilatia.quality.mobile.core.data.room.logbook.structure.LogbookStructureEntity
import ru.prilatia.quality.mobile.core.data.serialization.logbook.LogbookStructureSerializable
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookStructure
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.PermissionType

internal class LogbooksWithValidPermissionsCollector<T>(
    private val unsafeFlow: FlowCollector<List<LogbookStructure>>,
    private val repository: LogbookRepositoryImpl
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val logbookStructureEntities = value as List<LogbookStructureEntity>

        // Decoding comes before filtering, so malformed data in any row makes decodeFromString
        // throw out of emit and end collection, even when that row would have been dropped.
        val logbookStructureList = logbookStructureEntities.map {
            with(repository) {
                val mapper: LogbookEntryBlankMapper = logbookEntryBlankMapper
                mapper.toLogbookStructure(
                    logbookStructure = serializationJson.decodeFromString<LogbookStructureSerializable>(it.data),
                )
            }
        }.filter { logbookStructure ->
            logbookStructure.permissions.contains(PermissionType.MOBILE_LIST)
        }

        unsafeFlow.emit(logbookStructureList)
    }
}
