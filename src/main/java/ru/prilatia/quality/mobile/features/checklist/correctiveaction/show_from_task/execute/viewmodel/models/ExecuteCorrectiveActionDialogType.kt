/*
 * Lists the kinds of dialog that the corrective action execution screen can show.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.execute.viewmodel.models

internal enum class ExecuteCorrectiveActionDialogType {
    EXIT_CONFIRMATION,
    PHOTO_CHOOSER,
    NO_INTERNET,
    UNKNOWN_ERROR
}
