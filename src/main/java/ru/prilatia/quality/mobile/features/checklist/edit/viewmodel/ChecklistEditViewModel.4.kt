package ru.prilatia.quality.mobile.features.checklist.edit.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.ui.viewModel.BaseViewModel
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.CheckListEditViewAction
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.CheckListEditViewState
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.ChecklistEditViewEvent
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.FormulaCalculationCache

class ChecklistEditViewModel(
    private val autofillGroupId: String?,
    private val formulaCalculationCache: MutableMap<String, FormulaCalculationCache>,
) : BaseViewModel<CheckListEditViewState, CheckListEditViewAction, ChecklistEditViewEvent>(
    Default,
) {
    private lateinit var fieldValueChangedFlow: MutableSharedFlow<Unit>
    private lateinit var formulaCalculationFlow: MutableSharedFlow<Unit>

    private suspend fun subscribeToFormulaFlow() {
        // Without formulas the lateinit flow is never assigned, and reading it throws
        // UninitializedPropertyAccessException.
        if (viewState.hasFormulas) {
            // No replay, so emissions made before this collector starts are lost. The one-slot
            // buffer lets an emit go through without suspending while the collector is busy.
            formulaCalculationFlow = MutableSharedFlow(replay = 0, extraBufferCapacity = 1)
            formulaCalculationFlow
                .debounce(500L)
                .collect { handleCalculationFormula() }
        }
    }

    private fun subscribeToFieldValueChangedFlow() {
        viewModelScope.launch(Dispatchers.IO) {
            fieldValueChangedFlow = MutableSharedFlow(replay = 0, extraBufferCapacity = 1)
            // onEach runs handleFieldValueChanged on every emission, while fieldValueCollected
            // runs only after 500 ms without a new emission. Swapping the two operators would
            // debounce both.
            fieldValueChangedFlow
                .onEach { handleFieldValueChanged() }
                .debounce(500L)
                .collect { fieldValueCollected() }
        }
    }

    /*
        Проверить - можно ли сделать так ->
        а группировке по списку имен использованных полей
    */
    private suspend fun handleCalculationFormula() {
        // Each formula is processed in its own coroutine, and withContext returns only after all
        // of them finish.
        withContext(SupervisorJob() + Dispatchers.IO) {
            viewState.formulaFieldIdToCalculateFieldsMap.forEach { (formulaFieldId, calculateFieldIds) ->
                launch {
                    processFormula(formulaFieldId, calculateFieldIds)
                }
            }
        }
    }

    private suspend fun processFormula(formulaFieldId: String, calculateFieldIds: List<String>?) {
        val formulaField = viewState.checklist.fields
            .firstOrNull { it.structure.id == formulaFieldId && it.structure.isDisabled.not() }
            ?.let { it as? FieldsEditForm.FormulaField } ?: return

        if (calculateFieldIds == null) {// Случай формулы без ссылок на другие поля
            handleConstantFormula(formulaField)
            return
        }

        val calculatedFields = calculateFieldIds
            .mapNotNull { fieldId ->
                viewState.checklist.fields.firstOrNull { it.structure.id == fieldId }
            }

        // When autofillGroupId is set, the request still goes out even if none of the referenced
        // fields was found.
        if (calculatedFields.isEmpty() && autofillGroupId == null) return

        val currentInputs = buildInputValuesMap(calculatedFields)
        // Any field type not listed in buildInputValuesMap maps to null, so a formula that
        // references one is always reset here.
        if (currentInputs.values.any { it.isNullOrBlank() }) {
            // Если нет результата рассчета значение поля сбрасываем на пустоту
            resetFormulaField(formulaField, currentInputs)
            return
        }

        // A hit needs equal inputs (map equality, key order ignored) and a non-blank cached
        // result.
        if (isFormulaCached(formulaFieldId, currentInputs)) {
            return
        }

        requestFormulaResult(
            formulaField = formulaField,
            formulaCalculatedFields = calculatedFields,
            currentInputs = currentInputs,
        )
    }

    // Метод для сброса результата формулы, когда недостаточно данных
    private suspend fun resetFormulaField(
        formulaField: FieldsEditForm.FormulaField,
        currentInputs: Map<String, String?>
    ) {
        // The field result is set on the main thread.
        withContext(Dispatchers.Main) {
            setFormulaFieldResult(formulaField, currentInputs, null, false)
        }
    }

    // Метод для построения карты значений полей для расчета
    private fun buildInputValuesMap(
        calculateFields: List<FieldsEditForm.Field>
    ): Map<String, String?> {
        // If a field id appears twice, associate keeps the last value.
        return calculateFields.associate { field ->
            val value = when (field) {
                is FieldsEditForm.IntegerField -> field.value
                is FieldsEditForm.DoubleField -> field.value
                is FieldsEditForm.DatetimeField -> field.value?.toString()
                is FieldsEditForm.FormulaField -> field.value
                else -> null
            }
            field.structure.id to value
        }
    }

    // Метод для проверки, имеется ли кэшированный результат формулы
    private fun isFormulaCached(
        formulaFieldId: String,
        currentInputs: Map<String, String?>
    ): Boolean {
        val cache = formulaCalculationCache[formulaFieldId]
        return cache != null && cache.inputValues == currentInputs && cache.result.isNotBlank()
    }

    // Метод для обработки случая формулы без ссылок на другие поля
    private suspend fun handleConstantFormula(formulaField: FieldsEditForm.FormulaField) {
        // A constant formula is requested only while its field is empty.
        if (formulaField.value.isNullOrBlank().not()) return
        requestFormulaResult(
            formulaField = formulaField,
            formulaCalculatedFields = emptyList(),
            currentInputs = null,
        )
    }

}
