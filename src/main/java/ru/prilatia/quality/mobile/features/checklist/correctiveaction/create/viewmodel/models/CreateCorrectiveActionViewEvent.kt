/*
 * Declares the closed set of events that a screen for creating a corrective action sends to its
 * view model. Events without data are singleton objects, and events that carry data are data
 * classes, which compare by value. Because the class is sealed, a `when` over these events can be
 * exhaustive.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.models

import android.net.Uri
import java.time.Instant
import ru.prilatia.quality.mobile.core.ui.list_items.ListOptionData

internal sealed class CreateCorrectiveActionViewEvent {
    object OnValidationFailed : CreateCorrectiveActionViewEvent()
    object ActionInvoked : CreateCorrectiveActionViewEvent()
    object ScreenPaused : CreateCorrectiveActionViewEvent()
    object OnBackClicked : CreateCorrectiveActionViewEvent()
    object OnSaveClicked : CreateCorrectiveActionViewEvent()
    object OnCameraClicked : CreateCorrectiveActionViewEvent()
    object OnCloseDialogClicked : CreateCorrectiveActionViewEvent()
    object OnDeleteClicked : CreateCorrectiveActionViewEvent()
    object OnAddPhotoClicked : CreateCorrectiveActionViewEvent()
    object GetPhotosFromImageViewer : CreateCorrectiveActionViewEvent()
    object GetPhotosFromCamera : CreateCorrectiveActionViewEvent()
    /**
     * Picks a photo by its position, while OnReloadPhotoClicked picks one by string id.
     */
    data class OnPhotoClicked(val photoIndex: Int) : CreateCorrectiveActionViewEvent()
    data class OnAddPhotoErrorCalled(val error: Throwable) : CreateCorrectiveActionViewEvent()
    data class OnPhotoLoadedFromMedia(
        val photoUris: List<Uri>,
    ) : CreateCorrectiveActionViewEvent()
    data class OnLeaveScreenConfirmed(val wasDeleted: Boolean) : CreateCorrectiveActionViewEvent()
    /**
     * fieldType lets one event type serve every text field; OnCheckedChanged uses it the same way
     * for option lists.
     */
    data class OnTextFieldInputChanged(
        val value: String,
        val fieldType: CorrectiveActionFieldType,
    ) : CreateCorrectiveActionViewEvent()

    data class OnCheckedChanged(
        val value: List<ListOptionData>,
        val fieldType: CorrectiveActionFieldType,
    ) : CreateCorrectiveActionViewEvent()

    /**
     * The instant is nullable, so this event can carry no date at all.
     */
    data class OnDateChanged(val instant: Instant?) : CreateCorrectiveActionViewEvent()
    data class OnReloadPhotoClicked(val photoId: String) : CreateCorrectiveActionViewEvent()
}
