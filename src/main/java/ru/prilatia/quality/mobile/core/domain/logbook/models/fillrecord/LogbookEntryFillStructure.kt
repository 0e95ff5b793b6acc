/*
 * Groups an entry id with a list of field structures and a list of stage values in one immutable
 * value.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.models.fillrecord

import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookFillStageValues
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookFillStructure

data class LogbookEntryFillStructure(
    val entryId: String,
    val fields: List<LogbookFillStructure.LogbookFillFieldStructure>,
    val stageValues: List<LogbookFillStageValues>,
)
