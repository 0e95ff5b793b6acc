/*
 * Holds the shared checklist field properties plus nullable formula settings, so a formula field
 * can exist with no ChecklistFormulaDataStructure attached.
 */
package ru.prilatia.quality.mobile.core.domain.common.fields

data class ChecklistFormulaFieldStructure(
    override val id: String,
    override val name: String,
    override val type: FieldType,
    override val required: Boolean,
    override val position: Long,
    override val description: String,
    override val isDisabled: Boolean,
    val formulaData:ChecklistFormulaDataStructure?,
) : ChecklistFieldStructure()
