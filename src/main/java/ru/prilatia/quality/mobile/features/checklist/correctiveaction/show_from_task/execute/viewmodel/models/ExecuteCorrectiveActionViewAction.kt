/*
 * Actions for the screen to carry out: going back with the send outcome, opening the camera, or
 * showing a photo by its index.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.execute.viewmodel.models

internal sealed class ExecuteCorrectiveActionViewAction {
    data class Back(val isSuccessSending: Boolean) : ExecuteCorrectiveActionViewAction()
    data class OpenCamera(val allAvailablePhotosCount: Int) : ExecuteCorrectiveActionViewAction()
    data class OpenImageViewer(val photoIndex: Int) : ExecuteCorrectiveActionViewAction()
}
