/*
 * Builds the domain structure of an unfinished logbook entry from the server response. The entry
 * type is chosen from the next stage, and the last stage's creation time is shown in the
 * organization's time zone.
 */
package ru.prilatia.quality.mobile.core.data.mappers.logbook

import javax.inject.Inject
import ru.prilatia.quality.mobile.core.data.network.data.logbook.entries.GetIncompleteEntryStructureResponse
import ru.prilatia.quality.mobile.core.domain.logbook.models.fillrecord.LogbookEntryStructure
import ru.prilatia.quality.mobile.core.domain.logbook.models.fillrecord.TaskEntryType
import ru.prilatia.quality.mobile.core.domain.logbook.models.fillrecord.TaskEntryType.Companion.toLogbookEntryType
import ru.prilatia.quality.mobile.core.misc.convertUtcToTimeZone

class IncompleteLogbookMapper @Inject constructor() {

    fun mapResponseToLogbookEntryStructure(
        response: GetIncompleteEntryStructureResponse,
        organizationTimeZone: Int
    ): LogbookEntryStructure {
        // A missing next stage type falls back to RECORD.
        val entryType = response.nextStageType?.toLogbookEntryType() ?: TaskEntryType.RECORD
        // A null or unconvertible timestamp becomes an empty string, so lastStageCreatedAt never
        // holds null.
        val formattedCreatedAt = convertUtcToTimeZone(response.lastStageCreatedAt, organizationTimeZone) ?: ""
        return LogbookEntryStructure(
            id = response.logbookEntryId,
            type = entryType,
            logbookTitle = response.logbookTitle,
            lastStageCreatedAt = formattedCreatedAt,
            stageId = response.nextStageId
        )
    }

    companion object {
        const val TAG = "IncompleteLogbookMapper"
    }
}
