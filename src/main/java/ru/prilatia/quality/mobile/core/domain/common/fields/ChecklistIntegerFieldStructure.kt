/*
 * Holds only the shared checklist field properties and adds no fields of its own, as an immutable
 * data class.
 */
package ru.prilatia.quality.mobile.core.domain.common.fields

data class ChecklistIntegerFieldStructure(
    override val id: String,
    override val name: String,
    override val type: FieldType,
    override val required: Boolean,
    override val position: Long,
    override val description: String,
    override val isDisabled: Boolean,
) : ChecklistFieldStructure()
