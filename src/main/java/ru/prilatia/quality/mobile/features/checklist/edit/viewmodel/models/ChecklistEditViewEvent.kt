/*
 * Defines the closed set of events a checklist-edit screen can emit. Each event is either a
 * singleton object with no payload or a data class carrying the ids, flags or values it needs.
 * Because the hierarchy is sealed, a Kotlin when over it can be exhaustive, so a new subtype must
 * be handled by every such when. Data-class events compare by value, so two events with equal
 * fields are equal.
 */
package ru.prilatia.quality.mobile.features.checklist.edit.viewmodel.models

import android.net.Uri
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm

sealed class ChecklistEditViewEvent {

    object OnSaveAndExitClicked : ChecklistEditViewEvent()

    object OnBackClicked : ChecklistEditViewEvent()

    /**
     * Carries a whole FieldsEditForm.Field instance rather than only an id and a new value.
     */
    data class OnUpdateField(
        val updatedField: FieldsEditForm.Field,
    ) : ChecklistEditViewEvent()

    object OnFinishCheckClicked : ChecklistEditViewEvent()

    data class OnExpandStageClicked(
        val stageId: String,
    ) : ChecklistEditViewEvent()

    object ScreenPaused : ChecklistEditViewEvent()

    object ScreenResumed : ChecklistEditViewEvent()

    /**
     * Here stageId is nullable, unlike in OnExpandStageClicked, so a section can be addressed
     * without a stage. sectionId is always required.
     */
    data class OnExpandSectionClicked(
        val stageId: String?,
        val sectionId: String
    ) : ChecklistEditViewEvent()

    data class OnCorrectiveActionToFieldClicked(
        val fieldId: String,
        val readOnly: Boolean,
    ) : ChecklistEditViewEvent()

    data class OnCommentClicked(
        val fieldId: String,
        val readOnly: Boolean,
    ) : ChecklistEditViewEvent()

    object OnAllPartitionsClicked : ChecklistEditViewEvent()

    object OnDismissBottomSheet : ChecklistEditViewEvent()

    /**
     * This follows the same rule as section expansion: stageId may be null, but partitionId is
     * required.
     */
    data class PartitionInBottomSheetSelected(
        val stageId: String?,
        val partitionId: String
    ) : ChecklistEditViewEvent()

    data class OnDismissDialog(
        val backToPrevScreen: Boolean,
    ) : ChecklistEditViewEvent()

    object OnExitDialogConfirmationClicked : ChecklistEditViewEvent()

    data class OnFieldFocusChanged(
        val fieldId: String,
        val isFocused: Boolean
    ) : ChecklistEditViewEvent()

    object OnScrollEnded : ChecklistEditViewEvent()

    data class OnCommentTextChanged(
        val text: String
    ) : ChecklistEditViewEvent()

    object OnSaveCommentClicked : ChecklistEditViewEvent()

    object OnDeleteCommentDataClicked : ChecklistEditViewEvent()

    data class OnAddPhotoClicked(
        val fieldId: String,
        val addedFrom: PhotoAddedFrom
    ) : ChecklistEditViewEvent()

    /**
     * Identifies the photo by an Int index, whereas OnReloadPhotoClicked identifies it by a String
     * id.
     */
    data class OnPhotoClicked(
        val fieldId: String,
        val photoIndex: Int,
        val from: PhotoAddedFrom
    ) : ChecklistEditViewEvent()

    data class OnReloadPhotoClicked(
        val fieldId: String,
        val photoId: String,
        val from: PhotoAddedFrom,
    ) : ChecklistEditViewEvent()

    object ActionInvoked : ChecklistEditViewEvent()

    object CorrectiveActionCreationResultReceived: ChecklistEditViewEvent()

    object CorrectiveActionDeletionResultReceived: ChecklistEditViewEvent()

    object GetPhotosFromImageViewer: ChecklistEditViewEvent()

    object GetPhotosFromCamera: ChecklistEditViewEvent()

    data class OnCameraClicked(
        val fieldId: String,
        val photoAddedFrom: PhotoAddedFrom
    ) : ChecklistEditViewEvent()

    /**
     * photoUris is a list, so one event can carry several photos, or none if the list is empty.
     */
    data class OnPhotoLoaded(
        val fieldId: String,
        val photoUris: List<Uri>,
        val photoAddedFrom: PhotoAddedFrom
    ) : ChecklistEditViewEvent()

    object OnDeleteAdditionalPhotosClicked : ChecklistEditViewEvent()

    data class OnAddPhotoAdditionClicked(
        val fieldId: String,
        val readOnly: Boolean
    ) : ChecklistEditViewEvent()

    object OnSavePhotoAdditionsClicked : ChecklistEditViewEvent()
}
