/*
 * Commands for the screen: open the execution screen for an action, or the image viewer at an
 * index.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.viewmodel.models

sealed class ShowCorrectiveActionViewAction {
    data class OpenCorrectiveActionExecutionScreen(val actionId: String) :
        ShowCorrectiveActionViewAction()

    data class OpenImageViewer(val imageIndex: Int) : ShowCorrectiveActionViewAction()
}
