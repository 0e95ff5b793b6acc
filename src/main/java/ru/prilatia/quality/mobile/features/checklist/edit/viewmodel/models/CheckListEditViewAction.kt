/*
 * One-off actions for the screen to carry out, each subclass carrying the values that action
 * needs, such as a photo index for the image viewer, a photo count for the camera, or a field id
 * for corrective actions.
 */
package ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models

sealed class CheckListEditViewAction {

    data class OpenImageViewer(
        val currentPhotoIndex: Int,
        val onlyRead: Boolean
    ) : CheckListEditViewAction()

    data class Back(
        val checkIsSuccessfullyCompleted: Boolean,
        val backToChecklistsScreen: Boolean
    ) : CheckListEditViewAction()

    data class OpenCamera(val allAvailablePhotosCount: Int) : CheckListEditViewAction()

    data class OpenCorrectiveActionScreen(
        val fieldId: String,
        val haveData: Boolean,
        val readOnly: Boolean
    ) : CheckListEditViewAction()
}
