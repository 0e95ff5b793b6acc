/*
 * Describes a formula field as a FieldStructure with extra formula settings; formulaData may be
 * null, and its calculatedFields and resultIn may each be null as well.
 */
package ru.prilatia.quality.mobile.core.domain.common.fields

data class FormulaFieldStructure(
    override val id: String,
    override val name: String,
    override val type: FieldType,
    override val required: Boolean,
    override val position: Long,
    override val description: String,
    override val isDisabled: Boolean,
    override val stageId: String? = null,
    val formulaData: FormulaDataStructure?
) : FieldStructure() {
    data class FormulaDataStructure(
        val calculatedFields: List<String>?,
        val resultIn: FormulaResultType?,
        val decimalPlaces: Int
    )
}
