/*
 * Error dialogs the tasks branching screen can show, each drawn with its own text by
 * ChecklistTasksBranchingDialogs.
 */
package ru.prilatia.quality.mobile.features.checklist.tasks_branching_screen.viewmodel.models

enum class ChecklistTasksBranchingDialogType {
    TEMPLATE_NOT_FOUND,
    CREATE_CHECK_FAILED,
    CHECKLIST_QR_CODE_NO_ACCESS,
    NO_INTERNET,
    UNKNOWN_ERROR,
}
