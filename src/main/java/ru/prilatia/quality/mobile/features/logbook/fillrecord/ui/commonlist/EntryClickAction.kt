/*
 * Zero-argument click handler bound to one logbook entry; invoking it passes that entry's id,
 * stageId and type to the supplied onLogbookEntryClick callback.
 */
package ru.prilatia.quality.mobile.features.logbook.fillrecord.ui.commonlist

import ru.prilatia.quality.mobile.core.domain.logbook.models.fillrecord.LogbookEntryStructure
import ru.prilatia.quality.mobile.core.domain.logbook.models.fillrecord.TaskEntryType

class EntryClickAction(
    private val onLogbookEntryClick: (id: String, stageId: String, type: TaskEntryType) -> Unit,
    private val entry: LogbookEntryStructure,
) : () -> Unit {

    override fun invoke() {
        onLogbookEntryClick(entry.id, entry.stageId, entry.type)
    }
}
