/*
 * Passes a formula id and the ids of the fields that changed to processFormula, suspending until
 * it returns.
 */
package ru.prilatia.quality.mobile.features.checklist.edit.viewmodel

internal suspend fun ChecklistEditViewModel.runFormulaProcessing(formulaId: String, changedFieldIds: List<String>) {
    processFormula(
        formulaId = formulaId,
        changedFieldIds = changedFieldIds
    )
}
