/*
 * Applies a loaded check to the view state, making its form both the current form and the baseline
 * for unsaved-changes tracking.
 */
package ru.prilatia.quality.mobile.features.checklist.edit.viewmodel

import ru.prilatia.quality.mobile.core.domain.checklists.models.edit.CheckDataStructure
import ru.prilatia.quality.mobile.core.domain.checklists.models.edit.ChecklistEditForm

internal suspend fun ChecklistEditViewModel.applyLoadedCheck(checkDataStructure: CheckDataStructure, checklistEditForm: ChecklistEditForm) {
    viewState = viewState.copy(
        currentStageId = checkDataStructure.currentStageId,
        checklistEditForm = checklistEditForm,
        showAutofillProgress = autofillGroupId != null && checklistEditForm.fields.isEmpty(),
        hasUnsavedChanges = false,
        initialChecklistEditForm = checklistEditForm
    )
}
