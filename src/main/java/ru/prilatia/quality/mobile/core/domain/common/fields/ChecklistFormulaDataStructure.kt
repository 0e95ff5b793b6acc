/*
 * Bundles formula settings: calculatedFields and resultIn may be null, while decimalPlaces is
 * always present.
 */
package ru.prilatia.quality.mobile.core.domain.common.fields

data class ChecklistFormulaDataStructure(
    val calculatedFields:List<String>?,
    val resultIn: FormulaResultType?,
    val decimalPlaces: Int,
)
