/*
 * Holds a formula id and its related field ids, and passes both unchanged to the view model's
 * processFormula when calculate runs.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.viewmodel

internal class FormulaCalculation(
    private val viewModel: LogbookEditViewModel,
    private val formulaId: String,
    private val relatedFieldIds: List<String>,
) {
    suspend fun calculate() {
        viewModel.processFormula(
            formulaId = formulaId,
            relatedFieldIds = relatedFieldIds,
        )
    }
}
