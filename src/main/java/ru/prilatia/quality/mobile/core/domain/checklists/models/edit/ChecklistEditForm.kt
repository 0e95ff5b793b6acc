/*
 * Models an editable checklist whose sections are either flat partitions or stages that group
 * partitions, and hands the base form one flattened field list. Per-field extras such as comments,
 * photos, corrective actions and weights sit apart in fieldsAdditions, each linked to a field by
 * parentFieldId. Each partition counts its filled fields when it is built.
 */
package ru.prilatia.quality.mobile.core.domain.checklists.models.edit

import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.common.fields.SectionType
import ru.prilatia.quality.mobile.core.domain.common.fields.WeightData
import ru.prilatia.quality.mobile.features.checklist.edit.CorrectiveActionData

data class ChecklistEditForm(
    override val id: String,
    override val title: String,
    override val version: Int,
    val partitions: List<PartitionStructure>,
    val stages: List<StageStructure>,
    val fieldsAdditions: List<FieldAdditions>
) : FieldsEditForm(
    id = id,
    title = title,
    version = version,
    fields = if (stages.isEmpty()) {
        /**
         * With no stages, fields come only from the top-level partitions; for example, partitions
         * of 3 and 2 fields give 5 fields.
         */
        partitions.flatMap { it.fields }
    } else {
        // Once any stage exists, top-level partitions are ignored and fields follow stage order,
        // then partition order within each stage.
        stages.flatMap { stage ->
            stage.partitions.flatMap { it.fields }
        }
    }
) {

    // weightData has no default, so every caller must pass it, even as null.
    data class FieldAdditions(
        val parentFieldId: String,
        val localId: String,
        val commentText: String = "",
        val additionalPhotosIds: List<String> = emptyList(),
        val correctiveActionData: CorrectiveActionData? = null,
        val weightData: WeightData?
    )

    // In the count below, formula and timer fields always count as filled, whatever their state.
    data class PartitionStructure(
        val id: String,
        val title: String,
        val position: Long,
        val fields: List<Field>,
        val isExpanded: Boolean = true,
        val type: SectionType,
    ) {
        // Number of fields holding a value, computed once on creation
        val filledFieldsCount = fields.count { field ->
            when (field) {
                is TextField -> !field.value.isNullOrEmpty()
                is DoubleField -> !field.value.isNullOrEmpty()
                is IntegerField -> !field.value.isNullOrEmpty()
                is DatetimeField -> field.value != null
                is BooleanField -> field.value != null
                is ListField -> field.value.isNotEmpty()
                is PhotoField -> field.imageIdsMap.isNotEmpty()
                is FormulaField,
                is TimerField -> true
                is SignatureField -> !field.signatureData.isEmpty()
            }
        }
    }

    // Partitions default to empty, so a stage built without them adds no fields to the form.
    data class StageStructure(
        val id: String,
        val title: String,
        val type: StageType,
        val position: Long,
        val partitions: List<PartitionStructure> = listOf(),
        val isExpanded: Boolean = true
    )
}
