package ru.prilatia.quality.mobile.features.dashboard.checklists.viewmodel.models

/**
 * The success popups the checklists tab shows after returning from another screen.
 */
enum class PopupType {
    CORRECTIVE_ACTION_WAS_COMPLETED,
    CREATE_CHECK_SUCCESSFULLY,
    CHECKLIST_SUCCESSFULLY_SENT,
}
