/*
 * Click handler that reports a partition's stage id, null when it has no stage, and the partition
 * id; the cast throws unless the entry is a PartitionEntry.
 */
package ru.prilatia.quality.mobile.features.checklist.edit.ui

import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.ListEntry

internal class SectionExpandClick(
    private val onExpandSectionClick: (String?, String) -> Unit,
    private val entry: ListEntry,
) : Function0<Unit> {
    override fun invoke() {
        onExpandSectionClick(
            (entry as ListEntry.PartitionEntry).stage?.id,
            (entry as ListEntry.PartitionEntry).partition.id,
        )
    }
}
