/*
 * One-off navigation requests to the UI: two actions carry the id of the checklist or corrective
 * action to open, and check creation carries none.
 */
package ru.prilatia.quality.mobile.features.dashboard.checklists.viewmodel.models

/**
 * Navigation requested by the checklists tab.
 */
sealed class ChecklistTasksViewAction {

    data class OpenChecklistEditScreen(
        val checklistId: String,
    ) : ChecklistTasksViewAction()

    data class OpenShowCorrectiveActionScreen(
        val correctiveActionId: String,
    ) : ChecklistTasksViewAction()

    object OpenCheckCreationScreen : ChecklistTasksViewAction()
}
