/*
 * Immutable snapshot whose defaults describe a still-loading screen with no dialog and no template
 * id; as a data class it is changed through copy().
 */
package ru.prilatia.quality.mobile.features.checklist.tasks_branching_screen.viewmodel.models

import ru.prilatia.quality.mobile.core.ui.checklist_tasks.ChecklistsState

data class ChecklistTasksBranchingViewState(
    val checklistsState: ChecklistsState = ChecklistsState(),
    val isChecklistsEmpty: Boolean = false,
    val isCreateCheckButtonAvailable: Boolean = false,
    val isLoading: Boolean = true,
    val dialogType: ChecklistTasksBranchingDialogType? = null,
    val templateId: String? = null
)
