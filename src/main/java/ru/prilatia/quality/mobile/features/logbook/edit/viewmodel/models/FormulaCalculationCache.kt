/*
 * Keeps a formula result together with the input values it was computed from.
 */
package ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models

data class FormulaCalculationCache(
    val inputValues: Map<String, String?>,
    val result: String,
)
