/*
 * One-off navigation commands for the screen, kept apart from the view state.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.models

sealed class CreateCorrectiveActionViewAction {

  /**
   * withResult is nullable, so it can be true, false or absent.
   */
  data class Back(val withResult: Boolean?) : CreateCorrectiveActionViewAction()

  data class OpenCamera(val allAvailablePhotosCount: Int) : CreateCorrectiveActionViewAction()

  data class OpenImageViewer(val photoIndex: Int, val onlyRead: Boolean) : CreateCorrectiveActionViewAction()
}
