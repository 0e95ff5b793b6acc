/*
 * Models the inputs the checklists view model receives from its screen. User actions carry the
 * popup type, query, section key or task they concern, while ScreenResumed, ScreenPaused and
 * ActionInvoked carry no data.
 */
package ru.prilatia.quality.mobile.features.dashboard.checklists.viewmodel.models

import ru.prilatia.quality.mobile.core.domain.common.sections.ChecklistTaskModel
import ru.prilatia.quality.mobile.core.domain.common.sections.ItemModel

/**
 * Events sent from the checklists tab.
 */
sealed class ChecklistTasksViewEvent {

    data class OnShowPopup(
        val popupType: PopupType,
    ) : ChecklistTasksViewEvent()

    data class OnSearchQueryChanged(
        val query: String,
    ) : ChecklistTasksViewEvent()

    data class OnChecklistSectionClicked(
        val checklistStatus: String,
    ) : ChecklistTasksViewEvent()

    /**
     * The section is named by a plain string, the same kind of key that OnChecklistSectionClicked
     * passes as a status.
     */
    data class OnNextSectionPageLoaded(
        val sectionType: String,
    ) : ChecklistTasksViewEvent()

    data class OnTaskClicked(
        val checklist: ChecklistTaskModel,
    ) : ChecklistTasksViewEvent()

    /**
     * Takes an ItemModel rather than the ChecklistTaskModel that OnTaskClicked uses.
     */
    data class OnExpandStageInfoClicked(
        val checklist: ItemModel,
    ) : ChecklistTasksViewEvent()

    object OnCreateCheckClicked : ChecklistTasksViewEvent()

    object ScreenResumed : ChecklistTasksViewEvent()

    object ScreenPaused : ChecklistTasksViewEvent()

    object ActionInvoked : ChecklistTasksViewEvent()
}
