package ru.prilatia.quality.mobile.features.logbook.edit.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.logbook.repository.LogbookRepository
import ru.prilatia.quality.mobile.core.misc.formatToDecimalsString
import ru.prilatia.quality.mobile.core.ui.viewModel.BaseViewModel
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.FormulaCalculationCache
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditViewAction
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditViewEvent
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.LogbookEditViewState
import ru.prilatia.quality.mobile.features.logging.logE

/**
 * View model for editing a logbook entry: calculates formula fields, caches their results
 * and handles sending the form.
 */
class LogbookEditViewModel(
    private val logbookId: String,
    private val autofillGroupId: String,
    private val logbookRepository: LogbookRepository,
) :
    BaseViewModel<LogbookEditViewState, LogbookEditViewAction, LogbookEditViewEvent>(
        initialState = LogbookEditViewState(),
    ) {

    /**
     * Cache keyed by formula field id, holding the inputs of the last calculation and its result.
     */
    private val formulaCalculationCache = mutableMapOf<String, FormulaCalculationCache>()

    /**
     * Builds a map of input values for formula calculation from current form fields.
     * Integer, double, datetime and formula fields contribute their values; other fields map to null.
     *
     * @param fieldsForCalculation list of fields for formula calculation
     * @return map of field IDs to their input values (null if there is no value)
     */
    private fun buildInputValuesMap(fieldsForCalculation: List<FieldsEditForm.Field>): Map<String, String?> {
        // Every field gets an entry, even when its value is null, so two maps are only equal when
        // both the set of fields and their values match. Formula results are included, so a
        // formula that depends on another formula is seen as changed when the upstream result
        // changes.
        return fieldsForCalculation.associate { field ->
            field.structure.id to when (field) {
                is FieldsEditForm.IntegerField -> field.value
                is FieldsEditForm.DoubleField -> field.value
                is FieldsEditForm.DatetimeField -> field.value?.toString()
                is FieldsEditForm.FormulaField -> field.value
                else -> null
            }
        }
    }

    /**
     * Resets the formula field to initial state with null result.
     *
     * @param formulaField the formula field to reset
     * @param inputValues current input values map
     */
    private suspend fun resetFormulaField(
        formulaField: FieldsEditForm.FormulaField,
        inputValues: Map<String, String?>
    ) {
        // State updates are made on the main dispatcher.
        withContext(Dispatchers.Main) {
            setFormulaFieldResult(
                formulaField = formulaField,
                inputValues = inputValues,
                result = null,
                isLoading = false,
            )
        }
    }

    /**
     * Checks whether a non-blank formula calculation result is already cached for the given formula ID
     * and the exact same set of [inputValues].
     */
    private fun isFormulaCached(formulaId: String, inputValues: Map<String, String?>): Boolean {
        // A blank result never counts as a hit, so entries stored while loading or after a failure
        // are always recalculated on the next check.
        val cached = formulaCalculationCache[formulaId] ?: return false
        return cached.inputValues == inputValues && cached.result.isNotBlank()
    }

    /**
     * Executes a server-side formula calculation request and updates the form field with the result.
     * On error, resets the field result and logs the exception.
     *
     * @param formulaField the formula field to calculate
     * @param formulaCalculatedFields fields used as input for the formula calculation
     * @param currentInputs input values the result is cached for
     */
    private suspend fun requestFormulaResult(
        formulaField: FieldsEditForm.FormulaField,
        formulaCalculatedFields: List<FieldsEditForm.Field>,
        currentInputs: Map<String, String?>? = null
    ) {
        // Any failure in the request or parsing ends with the field not loading and having no
        // result.
        try {
            // Switch to Main Thread context for modifying UI-related state properties
            withContext(Dispatchers.Main) {
                // Set result is null and state is loading
                setFormulaFieldResult(
                    formulaField = formulaField,
                    inputValues = currentInputs,
                    result = null,
                    isLoading = true,
                )
            }

            // The entry id is read from the state at request time rather than passed in.
            val logbookEntryId = viewState.incompleteEntryState.logbookEntryId

            val response = logbookRepository.getResultFromFormulaCalculation(
                logbookId = logbookId,
                logbookEntryId = logbookEntryId,
                autofillGroupId = autofillGroupId,
                formulaId = formulaField.structure.id,
                formulaCalculatedFieldsResult = formulaCalculatedFields,
            )

            val calculatedResult = formatToDecimalsString(
                num = response.toDouble(),
                decimalPlaces = formulaField.structure.formulaData?.decimalPlaces ?: 0,
            )

            withContext(Dispatchers.Main) {
                // Set result from server and state is ready
                setFormulaFieldResult(
                    formulaField = formulaField,
                    inputValues = currentInputs,
                    result = calculatedResult,
                    isLoading = false,
                )
            }
        } catch (throwable: Throwable) {
            logE(
                loggerTag = "LogbookEditViewModel",
                message = "Formula id: ${formulaField.structure.id} calculation failed",
                throwable = throwable,
            )

            withContext(Dispatchers.Main) {
                setFormulaFieldResult(
                    formulaField = formulaField,
                    inputValues = currentInputs,
                    result = null,
                    isLoading = false,
                )
            }
        }
    }

    /**
     * Updates the form field with the calculated result and caches it together with its input values.
     *
     * @param formulaField the formula field to update
     * @param inputValues the input values used for the calculation (null skips caching)
     * @param result the calculation result (null if no result yet)
     * @param isLoading whether the calculation is in progress
     */
    private fun setFormulaFieldResult(
        formulaField: FieldsEditForm.FormulaField,
        inputValues: Map<String, String?>?,
        result: String?,
        isLoading: Boolean,
        isTriggeredCalculation: Boolean = false,
    ) {
        // The cache entry is overwritten on every update, including the loading and failure ones.
        // A null result is stored as an empty string, so a pending or failed calculation is never
        // treated as cached.
        inputValues?.let { currentInputValues ->
            formulaCalculationCache[formulaField.structure.id] = FormulaCalculationCache(
                inputValues = currentInputValues,
                result = result.orEmpty(),  // cache empty value when there is no result (null value)
            )
        }

        // Only the value and the loading flag change; the rest of the field is kept from the given
        // formulaField.
        onUpdateField(
            updatedField = formulaField.copy(
                value = result,
                isLoading = isLoading,
            ),
            isTriggeredCalculation = isTriggeredCalculation,
        )
    }

    /**
     * Handles the send form click: validates the form and, if no field has errors,
     * stores [allowCreateNewEntry] in the state and sends the form.
     *
     * @param allowCreateNewEntry whether creating a new entry is allowed upon successful send
     */
    private fun onSendFormClick(allowCreateNewEntry: Boolean) {
        // Validation runs first so that errorResIds reflect the current field values before they
        // are checked.
        validateForm()

        // The form is sent only when no field has any error; otherwise nothing else happens here.
        if (viewState.form.fields.map { field -> field.errorResIds }.flatten().isEmpty()) {
            val nextViewState = viewState.copy(
                isCreateNewEntryAllowed = allowCreateNewEntry,
            )
            // The flag is stored in the state before sendForm() is called.
            setViewState(nextViewState)

            sendForm()

            return
        }
    }
}
