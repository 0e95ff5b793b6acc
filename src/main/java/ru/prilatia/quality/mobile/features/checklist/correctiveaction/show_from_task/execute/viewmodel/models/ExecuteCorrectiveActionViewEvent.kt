/*
 * Inputs that the screen sends to its view model: lifecycle signals, message edits, photo adding,
 * results from the camera and image viewer, dialog dismissal, exit confirmation and sending.
 * Events with no parameters are singleton objects and hold no state. Events that carry data are
 * data classes compared by value, so two OnInputChanged events with the same text are equal.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.show_from_task.execute.viewmodel.models

import android.net.Uri

internal sealed class ExecuteCorrectiveActionViewEvent {

    object ActionInvoked: ExecuteCorrectiveActionViewEvent()

    object ScreenPaused: ExecuteCorrectiveActionViewEvent()

    data class OnInputChanged(val input: String) : ExecuteCorrectiveActionViewEvent()

    object OnAddPhotoClicked : ExecuteCorrectiveActionViewEvent()
    object OnCameraClicked : ExecuteCorrectiveActionViewEvent()
    object GetPhotosFromCamera : ExecuteCorrectiveActionViewEvent()
    object GetPhotosFromImageViewer : ExecuteCorrectiveActionViewEvent()
    data class OnPhotoClicked(val photoIndex: Int) : ExecuteCorrectiveActionViewEvent()
    data class OnPhotoLoadedFromMedia(val photoUris: List<Uri>) : ExecuteCorrectiveActionViewEvent()
    data class OnAddPhotoErrorCalled(val error: Throwable) : ExecuteCorrectiveActionViewEvent()

    object OnDismissDialogClicked : ExecuteCorrectiveActionViewEvent()
    object OnBackOrCancelClicked : ExecuteCorrectiveActionViewEvent()
    object OnConfirmExitClicked: ExecuteCorrectiveActionViewEvent()

    object OnSendButtonClicked: ExecuteCorrectiveActionViewEvent()
}
