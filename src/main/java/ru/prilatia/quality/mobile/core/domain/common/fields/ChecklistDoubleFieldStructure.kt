/*
 * Holds the shared checklist field properties plus a decimalPlaces count, as an immutable data
 * class with value-based equality and copy.
 */
package ru.prilatia.quality.mobile.core.domain.common.fields

data class ChecklistDoubleFieldStructure(
    override val id: String,
    override val name: String,
    override val type: FieldType,
    override val required: Boolean,
    override val position: Long,
    override val description: String,
    override val isDisabled: Boolean,
    val decimalPlaces: Int,
) : ChecklistFieldStructure()
