/*
 * Screen state holding the logbook id and the section to show. Until the cache supplies a section,
 * it is an empty section of RECORD type.
 */
package ru.prilatia.quality.mobile.features.logbook.fillrecord.viewmodel.sectionlist.models

import ru.prilatia.quality.mobile.core.domain.logbook.models.fillrecord.TaskEntryType
import ru.prilatia.quality.mobile.features.logbook.fillrecord.LogbookEntrySection

data class EntriesSectionListViewState(
    val logbookId: String? = "",
    val logbookEntrySection: LogbookEntrySection = LogbookEntrySection(
        TaskEntryType.RECORD,
        emptyList()
    )
)
