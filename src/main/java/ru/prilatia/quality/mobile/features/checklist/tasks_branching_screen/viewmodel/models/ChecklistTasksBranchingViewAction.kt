/*
 * Navigation targets for the tasks branching screen: check creation from an optional template,
 * corrective actions, checklist editing, or going back.
 */
package ru.prilatia.quality.mobile.features.checklist.tasks_branching_screen.viewmodel.models

sealed class ChecklistTasksBranchingViewAction {
    data class OpenCheckCreationScreen(val templateId: String?) : ChecklistTasksBranchingViewAction()

    data class OpenShowCorrectiveActionScreen(val checklistId: String) : ChecklistTasksBranchingViewAction()

    data class OpenChecklistEditScreen(val checkId: String, val autofillGroupId: String?) : ChecklistTasksBranchingViewAction()

    /**
     * backToMainScreen chooses between the main screen and an ordinary back step.
     */
    data class Back(val backToMainScreen: Boolean) : ChecklistTasksBranchingViewAction()
}
