/*
 * Holds a list-type checklist field: the shared ChecklistFieldStructure properties, plus a
 * multiple flag and its list of options.
 */
package ru.prilatia.quality.mobile.core.domain.common.fields

/**
 * weightData is nullable, so a list field can have no weight data at all.
 */
data class ChecklistListFieldStructure(
    override val id: String,
    override val name: String,
    override val type: FieldType,
    override val required: Boolean,
    override val position: Long,
    override val description: String,
    override val isDisabled: Boolean,
    val multiple: Boolean,
    val options: List<ChecklistListOptionStructure>,
    val weightData: WeightData?
) : ChecklistFieldStructure()
