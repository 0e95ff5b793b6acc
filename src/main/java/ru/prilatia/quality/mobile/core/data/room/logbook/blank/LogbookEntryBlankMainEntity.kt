/*
 * Room read model that pairs a blank row with every LogbookImageEntity whose blank-id column
 * equals the blank's id. A blank with no images gets an empty list.
 */
package ru.prilatia.quality.mobile.core.data.room.logbook.blank

import androidx.room.Embedded
import androidx.room.Relation
import ru.prilatia.quality.mobile.core.data.room.logbook.image.LogbookImageEntity

data class LogbookEntryBlankMainEntity(
    @Embedded
    val logbookEntryBlankEntity: LogbookEntryBlankEntity,

    @Relation(
        parentColumn = LogbookEntryBlankEntity.COLUMN_ID,
        entityColumn = LogbookImageEntity.COLUMN_LOGBOOK_ENTRY_BLANK_ID
    )
    val logbookImageEntityList: List<LogbookImageEntity>
)
