/*
 * Holds a text checklist field: the shared ChecklistFieldStructure properties plus weightData.
 */
package ru.prilatia.quality.mobile.core.domain.common.fields

/**
 * weightData is nullable, as in the list structure, so a text field can have no weight data.
 */
data class ChecklistTextFieldStructure(
    override val id: String,
    override val name: String,
    override val type: FieldType,
    override val required: Boolean,
    override val position: Long,
    override val description: String,
    override val isDisabled: Boolean,
    val weightData: WeightData?
) : ChecklistFieldStructure()
