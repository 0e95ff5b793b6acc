package ru.prilatia.quality.mobile.features.checklist.edit.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.prilatia.quality.mobile.core.domain.checklists.repository.ChecklistRepository
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.misc.formatToDecimalsString
import ru.prilatia.quality.mobile.core.ui.viewModel.BaseViewModel
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.CheckListEditViewAction
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.CheckListEditViewState
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.ChecklistEditViewEvent
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.ListEntry
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.buildFlatList
import ru.prilatia.quality.mobile.features.logbook.edit.viewmodel.models.FormulaCalculationCache
import ru.prilatia.quality.mobile.features.logging.logE

private const val LOG_TAG = "ChecklistEditViewModel"

class ChecklistEditViewModel(
    private val checklistRepository: ChecklistRepository,
) : BaseViewModel<CheckListEditViewState, CheckListEditViewAction, ChecklistEditViewEvent>() {
    // Last inputs and result of each formula, keyed by formula id
    private val formulaCalculationCache = mutableMapOf<String, FormulaCalculationCache>()

    private suspend fun requestFormulaResult(
        formulaField: FieldsEditForm.FormulaField,
        formulaCalculatedFields: List<FieldsEditForm.Field>,
        currentInputs: Map<String, String?>? = null,
    ) {
        try {
            // The loading state is published on the main dispatcher before the repository call, so
            // the field shows progress while the calculation runs on the caller's dispatcher.
            withContext(Dispatchers.Main) {
                setFormulaFieldResult(
                    formulaField = formulaField,
                    inputValues = currentInputs,
                    result = null,
                    isLoading = true,
                )
            }

            val formulaResult = checklistRepository.getResultFromFormulaCalculation(
                viewState.checklist.id,
                formulaField.structure.id,
                formulaCalculatedFields,
            ).toDouble()

            // Without formula data the result is rounded to zero decimal places.
            val formattedResult = formulaResult
                .formatToDecimalsString(formulaField.structure.formulaData?.decimalPlaces ?: 0)

            withContext(Dispatchers.Main) {
                setFormulaFieldResult(
                    formulaField = formulaField,
                    inputValues = currentInputs,
                    result = formattedResult,
                    isLoading = false,
                    isTriggeredCalculation = false,
                )
            }
        } catch (error: Throwable) {
            logE(LOG_TAG, "Formula id: ${formulaField.structure.id} calculation failed", error)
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

    private fun setFormulaFieldResult(
        formulaField: FieldsEditForm.FormulaField,
        inputValues: Map<String, String?>?,
        result: String?,
        isLoading: Boolean,
        isTriggeredCalculation: Boolean = false,
    ) {
        // The cache is written only when inputs are passed. The loading and failure calls also
        // overwrite the entry for this formula, with no result.
        if (inputValues != null) {
            formulaCalculationCache[formulaField.structure.id] = FormulaCalculationCache(
                inputValues,
                result.orEmpty(),
            )
        }

        onUpdateField(
            updatedField = formulaField.copy(
                result = result,
                isLoading = isLoading,
            ),
            isTriggeredCalculation = isTriggeredCalculation,
        )
    }

    /**
     * Expands the chosen partition and its stage, then asks the list to scroll to that partition.
     */
    private fun setSelectedPartitionFromBottomSheet(stageId: String, partitionId: String) {
        val updatedStages = viewState.checklist.stages.map { stage ->
            val isSelectedStage = stage.id == stageId
            stage.copy(
                partitions = stage.partitions.map { section ->
                    if (isSelectedStage && section.id == partitionId) {
                        section.copy(isExpanded = true)
                    } else {
                        section
                    }
                },
                isExpanded = stage.isExpanded || isSelectedStage,
            )
        }
        // Stage-less partitions are matched by id alone, whatever stageId was passed.
        val updatedSections = viewState.checklist.partitions.map { section ->
            if (section.id == partitionId) {
                section.copy(isExpanded = true)
            } else {
                section
            }
        }
        val partitionScrollIndex =
            buildFlatList(updatedStages, viewState.checklist.partitions)
                .indexOfFirst { entry ->
                    entry is ListEntry.PartitionEntry && entry.partition.id == partitionId
                }
                .coerceAtLeast(0)

        // The field scroll target is cleared so only the partition scroll applies.
        viewState = viewState.copy(
            checklist = viewState.checklist.copy(
                partitions = updatedSections,
                stages = updatedStages,
            ),
            scrollFieldId = null,
            partitionScrollIndex = partitionScrollIndex,
            isPartitionScrollEnabled = true,
        )
    }

    private fun toggleExpandableStage(stageId: String) {
        val updatedStages = viewState.checklist.stages.map { stage ->
            if (stage.id == stageId) {
                stage.copy(isExpanded = !stage.isExpanded)
            } else {
                stage
            }
        }
        viewState = viewState.copy(
            checklist = viewState.checklist.copy(stages = updatedStages),
        )
    }

    private fun toggleExpandableSection(
        stageId: String?,
        sectionId: String,
    ) {
        // A null stageId means the section sits in the checklist's own partition list, not inside
        // a stage.
        if (stageId == null) {
            val updatedSections = viewState.checklist.partitions.map { section ->
                if (section.id == sectionId) {
                    section.copy(isExpanded = !section.isExpanded)
                } else {
                    section
                }
            }
            viewState = viewState.copy(
                checklist = viewState.checklist.copy(partitions = updatedSections),
            )
            return
        }

        val updatedStages = viewState.checklist.stages.map { stage ->
            if (stage.id == stageId) {
                stage.copy(
                    partitions = stage.partitions.map { section ->
                        if (section.id == sectionId) {
                            section.copy(isExpanded = !section.isExpanded)
                        } else {
                            section
                        }
                    },
                )
            } else {
                stage
            }
        }
        viewState = viewState.copy(
            checklist = viewState.checklist.copy(stages = updatedStages),
        )
    }
}
