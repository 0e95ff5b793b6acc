package ru.prilatia.quality.mobile.features.checklist.edit.viewmodel

import androidx.lifecycle.viewModelScope
import io.sentry.SentryLevel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsRepository
import ru.prilatia.quality.mobile.core.domain.checklists.repository.ChecklistRepository
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.ui.viewModel.BaseViewModel
import ru.prilatia.quality.mobile.features.checklist.edit.navigation.ChecklistEditEntryPoint
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.AdditionalPhotosData
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.CheckListEditViewAction
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.CheckListEditViewState
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.ChecklistEditDialogType
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.ChecklistEditViewEvent
import ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models.DialogState

/**
 * Edits one check's checklist in viewState. When checkId is null, saveAndBack does nothing.
 */
class ChecklistEditViewModel(
    private val checklistRepository: ChecklistRepository,
    private val analyticsRepository: AnalyticsRepository,
    val checkId: String?,
    val autofillGroupId: String?,
) :
    BaseViewModel<CheckListEditViewState, CheckListEditViewAction, ChecklistEditViewEvent>() {

    /**
     * Set before each post and cleared only after it succeeds. It is kept apart from
     * viewState.isDataSending, which only completeCheck updates.
     */
    private var isDataSending = false

    private var formulaCalculationFlow: MutableSharedFlow<Unit>? = null
    private var syncCheckDataTimerJob: Job? = null

    /**
     * Both flows stay null until assigned. Edits call them with ?., so nothing is signalled before
     * then.
     */
    var fieldValueChangedFlow: MutableSharedFlow<Unit>? = null

    private fun onUpdateField(updatedField: FieldsEditForm.Field, isTriggeredCalculation: Boolean) {
        // Fields always live in partitions; with stages they sit one level deeper, so each stage's
        // partitions are rewritten.
        val updatedChecklist = if (viewState.hasStages) {
            viewState.checklist.copy(
                stages = viewState.checklist.stages.map { stage ->
                    stage.copy(
                        partitions = updateFieldInPartitions(stage.partitions, updatedField)
                    )
                }
            )
        } else {
            viewState.checklist.copy(
                partitions = updateFieldInPartitions(viewState.checklist.partitions, updatedField)
            )
        }
        viewState = viewState.copy(
            checklist = updatedChecklist
        )
        fieldValueChangedFlow?.tryEmit(Unit)
        // Every edit signals fieldValueChangedFlow, but formulas are recalculated only when the
        // change asks for it.
        if (isTriggeredCalculation) {
            formulaCalculationFlow?.tryEmit(Unit)
        }
    }

    private fun updateComment(text: String) {
        viewState = viewState.copy(
            tempCommentData = viewState.tempCommentData.copy(commentText = text)
        )
    }

    /**
     * Writes the comment into every addition whose parentFieldId matches. tempCommentData is kept,
     * unlike the photo data.
     */
    private fun handleSaveCommentData() {
        val checklist = with(viewState.checklist) {
            copy(
                fieldsAdditions = fieldsAdditions.map { fieldAddition ->
                    if (fieldAddition.parentFieldId == viewState.tempCommentData.fieldId) {
                        fieldAddition.copy(
                            textValue = viewState.tempCommentData.commentText,
                        )
                    } else {
                        fieldAddition
                    }
                }
            )
        }
        viewState = viewState.copy(
            checklist = checklist,
            bottomSheetType = null,
        )
        fieldValueChangedFlow?.tryEmit(Unit)
    }

    private fun handleSavePhotoAdditionsData() {
        val checklist = with(viewState.checklist) {
            copy(
                fieldsAdditions = fieldsAdditions.map { fieldAddition ->
                    if (fieldAddition.parentFieldId == viewState.tempAdditionalPhotosData.fieldId) {
                        fieldAddition.copy(
                            photoIds = viewState.tempAdditionalPhotosData
                                .photosData
                                .attachedPhotos
                                .map { it.id },
                        )
                    } else {
                        fieldAddition
                    }
                }
            )
        }
        // Resets the temporary photo data so the next photo sheet starts empty.
        viewState = viewState.copy(
            checklist = checklist,
            bottomSheetType = null,
            tempAdditionalPhotosData = AdditionalPhotosData(),
        )
        fieldValueChangedFlow?.tryEmit(Unit)
    }

    private fun back() {
        setViewAction(
            CheckListEditViewAction.Back(
                hideBottomNavBar = false,
                withClearData = viewState.entryPoint == ChecklistEditEntryPoint.SCANNER,
            )
        )
    }

    /**
     * Not a pure check. It sets isAttemptToComplete and expands every partition that holds an
     * error. The result is read from viewState.checklist.fields after that update.
     */
    private fun isFormValidated(): Boolean {
        if (viewState.hasStages) {
            val updatedStages = viewState.checklist.stages.map { stage ->
                val updatedPartitions = stage.partitions.map { partition ->
                    val (updatedFields, hasError) = validateAndExpandFields(partition.fields)
                    partition.copy(
                        fields = updatedFields,
                        isExpanded = partition.isExpanded || hasError
                    )
                }
                // A stage gets expanded as soon as one of its partitions is expanded
                stage.copy(
                    partitions = updatedPartitions,
                    isExpanded = stage.isExpanded || updatedPartitions.any { it.isExpanded }
                )
            }
            viewState = viewState.copy(
                checklist = viewState.checklist.copy(stages = updatedStages),
                isAttemptToComplete = true
            )
        } else {
            val updatedPartitions = viewState.checklist.partitions.map { partition ->

                val (updatedFields, hasError) = validateAndExpandFields(partition.fields)

                partition.copy(
                    fields = updatedFields,
                    isExpanded = partition.isExpanded || hasError
                )
            }
            viewState = viewState.copy(
                checklist = viewState.checklist.copy(partitions = updatedPartitions),
                isAttemptToComplete = true
            )
        }
        // An empty field list counts as valid.
        return viewState.checklist.fields.all {
            it.errorResIds.isEmpty()
        }
    }

    private fun saveAndBack() {
        if (checkId == null) return
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                // Cancels the sync timer before the final post.
                syncCheckDataTimerJob?.cancel()
                isDataSending = true
                checklistRepository.postChecklistData(
                    checkId = checkId,
                    checklist = viewState.checklist,
                    autofillGroupId = autofillGroupId,
                )
                isDataSending = false
                setViewAction(
                    CheckListEditViewAction.Back(
                        hideBottomNavBar = false,
                        withClearData = viewState.entryPoint == ChecklistEditEntryPoint.SCANNER,
                    )
                )
            }.onFailure { error ->
                handlePatchDataErrors(error)
            }
        }
    }

    // Asks for confirmation first when an enabled optional field has been left empty
    private fun validateNotRequiredFields() {
        // On failure the form stays open, showing the expanded errors.
        if (isFormValidated()) {
            // Every enabled field is checked. The first empty one ends the loop and shows the
            // confirmation dialog instead of sending.
            val notRequiredFields = viewState.checklist.fields
                .filterNot { it.structure.isDisabled }
            var isNotRequiredFieldsEmpty = false

            for (field in notRequiredFields) {
                if (notRequiredValueEmpty(field)) {
                    isNotRequiredFieldsEmpty = true
                    break
                }
            }

            if (isNotRequiredFieldsEmpty) {
                viewState = viewState.copy(
                    dialogState = DialogState(
                        dialogType = ChecklistEditDialogType.SENDING_NOT_REQUIRED_FIELDS_FORM_CONFIRMATION
                    )
                )
            } else {
                // completeCheck does network work, so it runs on IO.
                viewModelScope.launch(Dispatchers.IO) {
                    completeCheck()
                }
            }
        }
    }

    /**
     * Posts the data before completing, so the completed check carries the latest values. Any
     * failure, including from either call, resets the visible sending flag, reports it at INFO
     * level and goes to handlePatchDataErrors.
     */
    private suspend fun completeCheck() {
        runCatching {
            syncCheckDataTimerJob?.cancel()
            viewState = viewState.copy(isDataSending = true)
            isDataSending = true
            checklistRepository.postChecklistData(
                checkId = this@ChecklistEditViewModel.checkId!!,
                checklist = viewState.checklist,
                autofillGroupId = autofillGroupId,
            )
            checklistRepository.completeCheck(
                checklistId = this@ChecklistEditViewModel.checkId,
                stageId = viewState.currentStageId,
                autofillGroupId = autofillGroupId
            )
            isDataSending = false
            // Unlike a plain back or save, this also hides the bottom nav bar. Data is cleared
            // only when the entry point is SCANNER.
            setViewAction(
                CheckListEditViewAction.Back(
                    hideBottomNavBar = true,
                    withClearData = viewState.entryPoint == ChecklistEditEntryPoint.SCANNER,
                )
            )
        }.onFailure { error ->
            viewState = viewState.copy(isDataSending = false)
            analyticsRepository.sendReport("Failed to completeCheck. Error: $error", SentryLevel.INFO)
            handlePatchDataErrors(error)
        }
    }
}
