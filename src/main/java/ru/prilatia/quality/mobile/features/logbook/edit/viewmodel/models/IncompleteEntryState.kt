/*
 * Carries an entry id, entry type, stage id and first-stage permission. The entry counts as
 * incomplete only when logbookEntryId is non-null, whatever the other fields hold.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models

import ru.prilatia.quality.mobile.core.domain.logbook.models.fillrecord.TaskEntryType

data class IncompleteEntryState(
    val logbookEntryId: String? = null,
    val entryType: TaskEntryType? = null,
    val userCanFillFirstStage: Boolean = false,
    val stageId: String? = null,
) {
    val isIncompleteEntry: Boolean
        get() = logbookEntryId != null
}
