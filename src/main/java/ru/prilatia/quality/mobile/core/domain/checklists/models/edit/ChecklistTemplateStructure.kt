/*
 * Describes a checklist built from a template as immutable data: stages carrying their own
 * partitions, a separate top-level partition list, and partitions holding ChecklistFieldStructure
 * entries with a SectionType.
 */
package ru.prilatia.quality.mobile.core.domain.checklists.models.edit

import ru.prilatia.quality.mobile.core.domain.common.fields.ChecklistFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.SectionType

data class ChecklistTemplateStructure(
    val id: String,
    val name: String,
    val templateId: String,
    val templateVersion: Int,
    val stages: List<StageStructure>,
    val partitions: List<PartitionStructure>,
) {

    data class StageStructure(
        val id: String,
        val type: StageType,
        val position: Long,
        val title: String,
        val partitions: List<PartitionStructure> = emptyList(),
    )

    data class PartitionStructure(
        val id: String,
        val title: String,
        val position: Long,
        val fields: List<ChecklistFieldStructure>,
        val type: SectionType,
    )
}
