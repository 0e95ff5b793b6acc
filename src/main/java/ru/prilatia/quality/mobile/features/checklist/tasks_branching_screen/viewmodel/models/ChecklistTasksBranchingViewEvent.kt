/*
 * Defines a closed set of events: payload-free ones are singleton objects, and the rest are data
 * classes carrying a task model, an item model or a string. Because the class is sealed, a `when`
 * over it can be exhaustive.
 */
package ru.prilatia.quality.mobile.features.checklist.tasks_branching_screen.viewmodel.models

import ru.prilatia.quality.mobile.core.domain.common.sections.ChecklistTaskModel
import ru.prilatia.quality.mobile.core.domain.common.sections.ItemModel

sealed class ChecklistTasksBranchingViewEvent {
    /**
     * Singleton events have no fields, so every emission of one is equal to any other.
     */
    object OnCreateCheckClicked : ChecklistTasksBranchingViewEvent()
    data class OnTaskClicked(val checklistTaskModel: ChecklistTaskModel) :
        ChecklistTasksBranchingViewEvent()

    object OnDismissDialogClicked : ChecklistTasksBranchingViewEvent()
    object ActionInvoked : ChecklistTasksBranchingViewEvent()
    object OnBackClicked : ChecklistTasksBranchingViewEvent()

    data class OnNextSectionPageLoaded(val sectionType: String) :
        ChecklistTasksBranchingViewEvent()

    data class OnChecklistSectionClicked(val checklistStatus: String) :
        ChecklistTasksBranchingViewEvent()

    data class OnExpandStageInfoClicked(val taskModel: ItemModel) : ChecklistTasksBranchingViewEvent()
}
