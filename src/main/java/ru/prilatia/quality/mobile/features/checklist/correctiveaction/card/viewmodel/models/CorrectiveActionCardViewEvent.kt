/*
 * Declares the closed set of inputs for the corrective action card screen: lifecycle signals,
 * clicks, bottom-sheet edits, photo results and errors. Signals without data are singleton
 * objects, while inputs that carry a value are data classes, so two events with equal fields
 * compare equal. Because the hierarchy is sealed, a `when` over it can be exhaustive without an
 * else branch.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.viewmodel.models

import android.net.Uri
import java.time.Instant
import ru.prilatia.quality.mobile.core.ui.list_items.ListOptionData

/**
 * Subclasses must live in this package and module, so adding an event forces every exhaustive
 * `when` over this type to handle it.
 */
sealed class CorrectiveActionCardViewEvent {

    object ScreenResumed : CorrectiveActionCardViewEvent()
    object ScreenPaused : CorrectiveActionCardViewEvent()

    object OnBackClicked : CorrectiveActionCardViewEvent()

    object OnMenuClicked : CorrectiveActionCardViewEvent()
    object OnMenuDismissed : CorrectiveActionCardViewEvent()
    object OnEditClicked : CorrectiveActionCardViewEvent()
    object OnDeleteClicked : CorrectiveActionCardViewEvent()
    object OnDeleteConfirmed : CorrectiveActionCardViewEvent()
    object OnCloseDialogClicked : CorrectiveActionCardViewEvent()

    object OnRetryClicked : CorrectiveActionCardViewEvent()
    object OnNotFoundConfirmed : CorrectiveActionCardViewEvent()

    data class OnTabSelected(val tab: CardTab) : CorrectiveActionCardViewEvent()
    object ActionInvoked : CorrectiveActionCardViewEvent()
    object OnAddChildClicked : CorrectiveActionCardViewEvent()
    object OnAcceptClicked : CorrectiveActionCardViewEvent()

    data class OnCorrectiveActionClicked(val correctiveActionId: String) : CorrectiveActionCardViewEvent()
    /**
     * The class places no bound on index, so any receiver that indexes photoIds with it must keep
     * it within the list's size.
     */
    data class OnRemotePhotoClicked(val photoIds: List<String>, val index: Int) : CorrectiveActionCardViewEvent()
    data class OnReloadPhotoClicked(val photoId: String) : CorrectiveActionCardViewEvent()

    data class OnSheetOpened(val type: CardSheetType) : CorrectiveActionCardViewEvent()
    object OnSheetDismissed : CorrectiveActionCardViewEvent()
    object OnSheetSubmitClicked : CorrectiveActionCardViewEvent()
    object OnSheetAddPhotoClicked : CorrectiveActionCardViewEvent()
    object OnSheetCameraClicked : CorrectiveActionCardViewEvent()
    object OnSheetPhotoChooserClosed : CorrectiveActionCardViewEvent()
    data class OnSheetPhotoClicked(val index: Int) : CorrectiveActionCardViewEvent()
    data class OnSheetTextChanged(val value: String) : CorrectiveActionCardViewEvent()
    data class OnSheetReasonChanged(val value: String) : CorrectiveActionCardViewEvent()
    /**
     * The nullable Instant lets the sheet send null for a cleared deadline as well as a chosen
     * time.
     */
    data class OnSheetDeadlineChanged(val value: Instant?) : CorrectiveActionCardViewEvent()
    data class OnSheetPositionsChanged(val value: List<ListOptionData>) : CorrectiveActionCardViewEvent()
    data class OnSheetCascadeChanged(val value: Boolean) : CorrectiveActionCardViewEvent()

    object GetPhotosFromCamera : CorrectiveActionCardViewEvent()
    object GetPhotosFromImageViewer : CorrectiveActionCardViewEvent()
    /**
     * Carries the content Uris picked from media; an empty list is a valid value.
     */
    data class OnSheetPhotosFromMedia(val uris: List<Uri>) : CorrectiveActionCardViewEvent()

    /**
     * Wraps any Throwable, so errors from different sources reach the same handler as ordinary
     * events.
     */
    data class OnError(val error: Throwable) : CorrectiveActionCardViewEvent()
}
