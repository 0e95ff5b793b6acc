/*
 * Holds the shared checklist field properties plus an onlyDate flag, as an immutable data class
 * with value equality and copy.
 */
package ru.prilatia.quality.mobile.core.domain.common.fields

data class ChecklistDatetimeFieldStructure(
    override val id: String,
    override val name: String,
    override val type: FieldType,
    override val required: Boolean,
    override val position: Long,
    override val description: String,
    override val isDisabled: Boolean,
    val onlyDate: Boolean,
) : ChecklistFieldStructure()
