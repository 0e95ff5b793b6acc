package ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models

import ru.prilatia.quality.mobile.core.domain.checklists.models.edit.ChecklistEditForm

/**
 * Flattens stages into list entries; without stages, the partitions are listed directly.
 * Children of collapsed stages and partitions are left out.
 */
fun buildFlatList(
    stages: List<ChecklistEditForm.StageStructure>,
    partitions: List<ChecklistEditForm.PartitionStructure>
): List<ListEntry> = buildList {
    // Stages take precedence: when any exist, the top-level partitions list is ignored.
    if (stages.isNotEmpty()) {
        stages.forEach { stage ->
            if (stage.partitions.isNotEmpty()) {
                // Stages without partitions are skipped, so no empty stage header appears.
                add(ListEntry.StageEntry(stage))
                if (stage.isExpanded) {
                    stage.partitions.forEach { partition -> addPartition(stage, partition) }
                }
            }
        }
    } else {
        partitions.forEach { addPartition(null, it) }
    }
}

fun MutableList<ListEntry>.addPartition(
    stage: ChecklistEditForm.StageStructure?,
    partition: ChecklistEditForm.PartitionStructure
) {
    // The partition header is always added, even when collapsed; only its fields are hidden.
    add(ListEntry.PartitionEntry(stage, partition))
    if (partition.isExpanded) {
        partition.fields.forEach { field ->
            add(ListEntry.FieldEntry(stage?.id, partition, field))
        }
    }
}
