/*
 * Template-side checklist boolean field. CreateChecklistFormUseCase copies its titles into
 * BooleanFieldStructure and turns its nullable weightData into per-option weights and violation
 * flags.
 */
package ru.prilatia.quality.mobile.core.domain.common.fields

data class ChecklistBooleanFieldStructure(
    override val id: String,
    override val name: String,
    override val type: FieldType,
    override val required: Boolean,
    override val position: Long,
    override val description: String,
    override val isDisabled: Boolean,
    val trueTitle: String,
    val falseTitle: String,
    val weightData: WeightData?,
) : ChecklistFieldStructure()
